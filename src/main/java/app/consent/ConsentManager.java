/*
 * Drives the ad-consent flow for one ConsentManager. A ConsentInfoCallback stores the fetched
 * status, then either loads a consent form or releases the host activity, and a
 * ConsentFormCallback reacts to the form loading, closing or failing. Both callbacks write the
 * outer fields form, status, inEea, consentUpdated and updatedAt, which needsConsentForm,
 * hasConsentData and isAdsAllowed read. The host is released through notifyHostClosed, which
 * reaches only contexts implementing ConsentHost. A close with an ad-free choice opens an
 * AdFreeDialog instead of releasing the host.
 */
package app.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

import b.b.c.j;
import b.l.b.q;
import b.o.d_2;

import com.asmolgam.flowers.R;
import com.google.ads.consent.ConsentData;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import app.dialogs.AdFreeDialog;
import app.settings.SettingsStore;
import app.ui.ConsentHost;
import core.config.AppConfig;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Objects;

public class ConsentManager {
	/**
	 * Holds the context weakly so a pending request does not keep it alive; once it is collected,
	 * get() returns null, and then loadConsentForm returns early and notifyHostClosed does
	 * nothing.
	 */
	public class ConsentInfoCallback implements ConsentInfoUpdateListener {
		public final WeakReference<Context> activityRef;
		public ConsentInfoCallback(Context context) {
			activityRef = new WeakReference<>(context);
		}

		// Consent info was fetched.
		@Override public void b(ConsentStatus consentStatus) {
			consentUpdated = true;
			// elapsedRealtime is a monotonic clock, so updatedAt is unaffected by wall-clock
			// changes.
			updatedAt = SystemClock.elapsedRealtime();
			status = consentStatus;
			inEea = consentInfo.g();
			log("onConsentInfoUpdated: status = " + consentStatus
					+ ", eu = " + inEea);

			// needsConsentForm reads the status and inEea just stored, so only an unanswered
			// status in the EEA with setting 1 off loads the form, with force = true; every other
			// result releases the host.
			if (needsConsentForm()) {
				loadConsentForm(
						activityRef.get(), true);
			} else {
				notifyHostClosed(activityRef.get());
			}
		}

		/**
		 * Callback that fires on only failure during fetching consent info
		 * @param errorDescription error description if caught any
		 */
		@Override public void a(String errorDescription) {
			log("onFailedUpdateConsentInfo: " + errorDescription);
			// A failed fetch ends the flow the same way as a status that needs no form.
			notifyHostClosed(activityRef.get());
		}
	}

	/**
	 * Keeps the context weakly like ConsentInfoCallback; handler is non-null from the first error
	 * until a later load clears it.
	 */
	public class ConsentFormCallback extends ConsentFormListener {
		public final WeakReference<Context> activityRef;
		public Handler handler;
		public ConsentFormCallback(Context context) {
			activityRef = new WeakReference<Context>(context);
		}

		@Override public void c() {
			// Consent form loaded successfully.
			log("onConsentFormLoaded");
			if (form != null) {
				// A load that follows an error cancels the timeout posted by b and clears handler,
				// so a later error can post a fresh one.
				if (handler != null) {
					handler.removeCallbacksAndMessages(null);
					handler = null;
				}
				// If form.j() throws, the host is released so the flow still ends.
				try {
					form.j();
				} catch (Exception e) {
					e.printStackTrace();
					notifyHostClosed(activityRef.get());
				}
			}
		}

		@Override public void d() {
			// Consent form was displayed.
			log("onConsentFormOpened");
		}

		/**
		 * Callback that fires on the user consent choice.
		 * @param consentStatus user consent choice returned from form
		 * @param userPrefersAdFree if user choice is either to remove ads or
		 *        not.
		 */
		@Override public void a(ConsentStatus consentStatus,
												  Boolean userPrefersAdFree) {
			log("onConsentFormClosed: " +
					"status = " + consentStatus + ", adFree = " + userPrefersAdFree);
			status = consentStatus;
			// Clearing form lets loadConsentForm build a new one later, since it returns early
			// while form is non-null.
			form = null;
			if (userPrefersAdFree) {
				Context context = activityRef.get();
				// Only an activity at least STARTED gets the dialog; any fragment already tagged
				// "dialog" is removed first, so the new AdFreeDialog takes that tag. The host is
				// not notified on this path.
				if ((context instanceof j) && isLifecycleAtLeast(context, d_2.b_2.STARTED)) {
					j activity = (j) context;
					q fm = activity.u();
					Fragment f = fm.H("dialog");
					if (f != null) {
						b.l.b.a_2 ft = new b.l.b.a_2(fm);
						ft.q(f);
						ft.p = true;
						ft.j();
					}
					AdFreeDialog.newInstance(true).K0(fm, "dialog");
				}
			} else {
				notifyHostClosed(activityRef.get());
			}
		}

		@Override public void b(String errorDescription) {
			// Consent form error.
			log("onConsentFormError: " + errorDescription);
			// Only the first error posts a ConsentFormTimeout after 7000 ms; further errors while
			// it is pending add none.
			if (handler == null) {
				handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new ConsentFormTimeout(this), 7000);
			}
		}
	}

	/**
	 * Must be assigned before getInstance is called, which throws IllegalStateException while it
	 * is null.
	 */
	public static ConsentManager instance;
	public static ConsentManager getInstance() {
		ConsentManager inst = instance;
		if (inst == null) throw new IllegalStateException("instance == null");
		return inst;
	}

	public final ConsentInformation consentInfo;
	public ConsentForm form;
	public boolean consentUpdated = false;
	public long updatedAt;
	/**
	 * With status UNKNOWN and inEea true before any fetch, needsConsentForm depends only on
	 * setting 1.
	 */
	public ConsentStatus status = ConsentStatus.UNKNOWN;
	public boolean inEea = true;

	public ConsentManager(Context context) {
		consentInfo = ConsentInformation.e(context);
	}

	private void log(String message) {
		Log.d("[studio] [Consent]", message);
	}

	public boolean hasConsentData() {
		// When inEea is true and consentInfo.g() is true, the provider list from
		// consentInfo.i().a() is copied while locked on consentInfo, and the result is whether
		// that copy is non-empty.
		if (!inEea) return false;
		if (consentInfo.g()) {
			ArrayList<?> adProviderList;
			synchronized (consentInfo) {
				ConsentData consentData = consentInfo.i();
				adProviderList = new ArrayList<>(consentData.a());
			}
			return !adProviderList.isEmpty();
		}
		return false;
	}
	public final boolean needsConsentForm() {
		return inEea && (status == ConsentStatus.UNKNOWN) &&
			!SettingsStore.get().isEnabled(1);
	}
	public final void notifyHostClosed(Context context) {
		if (context instanceof ConsentHost) {
			((ConsentHost) context).onHostClosed();
		}
	}
	public final boolean isLifecycleAtLeast(Context context, d_2.b_2 state) {
		return context instanceof j &&
				((j) context).c.b_4.compareTo(state) >= 0;
	}
	/**
	 * PERSONALIZED and NON_PERSONALIZED are taken as a recorded yes and no. Any other status falls
	 * back to EEA plus setting 1.
	 */
	public boolean isAdsAllowed() {
		switch (status) {
		case PERSONALIZED:
			return true;
		case NON_PERSONALIZED:
			return false;
		}
		// For example, UNKNOWN with inEea true and setting 1 enabled gives true; the same status
		// with inEea false gives false.
		return inEea && SettingsStore.get().isEnabled(1);
	}
	public void loadConsentForm(Context context, boolean force) {
		// Also returns for a j context that is below CREATED. Any exception while building,
		// including the NullPointerException from a null config, releases the host.
		if (form != null || context == null) return;
		if ((context instanceof j) && !isLifecycleAtLeast(context, d_2.b_2.CREATED))  {
			return;
		}
		try {
			URL privacyUrl = null;
			try {
				Objects.requireNonNull(AppConfig.getConfig());
				privacyUrl = new URL("https://developer.example/privacy/");
			} catch (MalformedURLException e) {
				e.printStackTrace();
			}
			ConsentFormCallback consentFormListener = new ConsentFormCallback(context);
			ConsentForm.Builder builder = new ConsentForm.Builder(context, privacyUrl,
					context.getString(R.string.app_name));
			builder.i(consentFormListener);
			builder.k();
			builder.j();
			if (force) builder.h();
			// form is set before form.i() runs; callback c acts only while form is non-null, and
			// the same field blocks a second load.
			form = new ConsentForm(builder, null);
			form.i();
		} catch (Exception e) {
			e.printStackTrace();
			notifyHostClosed(context);
		}
	}
}
