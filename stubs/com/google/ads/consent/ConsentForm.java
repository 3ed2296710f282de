// Stand-in for the ad consent SDK (an ad service, not rebuilt): the consent form, a plain
// AlertDialog with one button for each choice its builder enabled.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
	public static class Builder {
		final Context context;
		final URL privacyUrl;
		final String appName;
		public ConsentFormListener listener;
		boolean personalized;
		boolean nonPersonalized;
		boolean adFree;

		public Builder(Context context, URL privacyUrl, String appName) {
			this.context = context;
			this.privacyUrl = privacyUrl;
			this.appName = appName;
		}

		public Builder i(ConsentFormListener listener) {
			this.listener = listener;
			return this;
		}

		/** Offers personalized ads. */
		public Builder j() {
			personalized = true;
			return this;
		}

		/** Offers non-personalized ads. */
		public Builder k() {
			nonPersonalized = true;
			return this;
		}

		/** Offers the ad-free choice. */
		public Builder h() {
			adFree = true;
			return this;
		}
	}

	public final Builder builder;

	public ConsentForm(Builder builder, Object unused) {
		this.builder = builder;
	}

	/** Loads the form and answers the listener on the main thread. */
	public void i() {
		// Nothing is fetched, unlike the SDK, which loads a web form; only a failure a test set
		// decides.
		String failure = ConsentInformation.e(builder.context).failure;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (failure != null) builder.listener.b(failure);
			else builder.listener.c();
		});
	}

	/** Shows the form; a click records the choice and tells the listener. */
	public void j() {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
				.setTitle(builder.appName)
				.setMessage("May we show you personalized ads? Privacy: " + builder.privacyUrl)
				.setCancelable(false);
		if (builder.personalized) {
			dialogBuilder.setPositiveButton("Personalized ads", (d, w) -> choose(ConsentStatus.PERSONALIZED, false));
		}
		if (builder.nonPersonalized) {
			dialogBuilder.setNegativeButton("Non-personalized ads", (d, w) -> choose(ConsentStatus.NON_PERSONALIZED, false));
		}
		if (builder.adFree) {
			dialogBuilder.setNeutralButton("Ad-free", (d, w) -> choose(ConsentStatus.UNKNOWN, true));
		}
		dialogBuilder.show();
		builder.listener.d();
	}

	private void choose(ConsentStatus status, boolean adFree) {
		ConsentInformation.e(builder.context).status = status;
		builder.listener.a(status, adFree);
	}
}
