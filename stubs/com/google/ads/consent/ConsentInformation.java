// Stand-in for the ad consent SDK (an ad service, not rebuilt): the app's consent state. It asks
// no server; only tests set its EEA flag, its provider list and a failure.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
	public static ConsentInformation instance;

	/** The one instance. */
	public static synchronized ConsentInformation e(Context context) {
		if (instance == null) instance = new ConsentInformation();
		return instance;
	}

	/**
	 * Defaults to true, unlike the SDK, which learns this from its server.
	 */
	public boolean inEea = true;
	public final ConsentData data = new ConsentData();
	/** The recorded choice. */
	public ConsentStatus status = ConsentStatus.UNKNOWN;
	/** When set, the info fetch and the form load fail with it. */
	public String failure;

	/** Whether the user is in the EEA or unknown. */
	public boolean g() {
		return inEea;
	}

	public ConsentData i() {
		return data;
	}

	/** Fetches the consent info and answers the listener on the main thread. */
	public void l(ConsentInfoUpdateListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (failure != null) listener.a(failure);
			else listener.b(status);
		});
	}
}
