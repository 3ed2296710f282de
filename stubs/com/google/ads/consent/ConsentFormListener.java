// Stand-in for the ad consent SDK (an ad service, not rebuilt): the events of a consent form.
package com.google.ads.consent;

public abstract class ConsentFormListener {
	/** The form loaded. */
	public abstract void c();

	/** The form is shown. */
	public abstract void d();

	/** The user chose. */
	public abstract void a(ConsentStatus status, Boolean userPrefersAdFree);

	/** The form failed to load. */
	public abstract void b(String errorDescription);
}
