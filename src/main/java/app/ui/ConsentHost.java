package app.ui;

/**
 * The screen that waits for the consent step.
 */
public interface ConsentHost {
	/** The consent step is over. */
	void onHostClosed();
}
