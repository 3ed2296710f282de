package app.consent;

/**
 * Posted after a form error: drops the failed form and releases the host, so a later
 * loadConsentForm can start a new form.
 */
public class ConsentFormTimeout implements Runnable {
	public final ConsentManager.ConsentFormCallback callback;

	public ConsentFormTimeout(ConsentManager.ConsentFormCallback callback) {
		this.callback = callback;
	}

	@Override public void run() {
		ConsentManager manager = ConsentManager.getInstance();
		// Cleared before the host is released, so no later step sees the failed form.
		manager.form = null;
		manager.notifyHostClosed(callback.activityRef.get());
	}
}
