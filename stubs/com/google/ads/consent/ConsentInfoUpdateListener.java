// Stand-in for the ad consent SDK (an ad service, not rebuilt): answers a consent info fetch.
package com.google.ads.consent;

public interface ConsentInfoUpdateListener {
	/** The info was fetched; the recorded status. */
	void b(ConsentStatus status);

	/** The fetch failed. */
	void a(String errorDescription);
}
