/*
 * Drives the consent step of MainActivity under Robolectric. It covers choosing non-personalized
 * ads, choosing the ad-free option, the four cases that skip the form, and a form that fails to
 * load. Each test starts from the reset state of MainActivityTest.fresh and launches the activity.
 * It presses dialog buttons, then idles or advances the main looper so posted work runs before it
 * checks the dialog and the menu rows.
 */
package app.ui;

import static app.ui.MainActivityTest.MAIN_ROWS;
import static app.ui.MainActivityTest.fresh;
import static app.ui.MainActivityTest.idle;
import static app.ui.MainActivityTest.launch;
import static app.ui.MainActivityTest.rowTexts;
import static app.ui.MainActivityTest.rows;
import static app.ui.MainActivityTest.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import app.consent.ConsentManager;
import app.dialogs.AdFreeDialog;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentStepTest {
	@Before public void reset() {
		fresh();
	}

	private static void passSeconds(int seconds) {
		// Advances the main looper's fake clock, running anything posted to run within those
		// seconds, such as the delayed release of the host after a form error.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static void click(int button) {
		shownDialog().getButton(button).performClick();
		// Idling after the click lets the callbacks it causes run before the caller looks at the
		// screen.
		idle();
	}

	@Test public void nonPersonalizedChoiceIsRecorded() {
		MainActivity activity = launch();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.e(null).status);
		assertFalse(ConsentManager.getInstance().isAdsAllowed());
		assertEquals(MAIN_ROWS, rowTexts(activity));
	}

	@Test public void adFreeChoiceShowsDialogThenFormWithoutIt() {
		MainActivity activity = launch();
		AlertDialog form = shownDialog();
		AdFreeDialog earlier = AdFreeDialog.newInstance(false);
		// An AdFreeDialog already shown under the same tag must be replaced: after the neutral
		// button the earlier one is closed and a different instance is showing.
		earlier.K0(activity.u(), "dialog");
		form.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(earlier.dialog.isShowing());
		AdFreeDialog adFree = (AdFreeDialog) activity.u().H("dialog");
		assertNotSame(earlier, adFree);
		assertTrue(adFree.dialog.isShowing());
		click(DialogInterface.BUTTON_POSITIVE);
		// Closing the ad-free dialog reloads the form with its neutral ad-free button hidden while
		// its positive button stays visible.
		assertEquals(View.GONE, shownDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		assertEquals(View.VISIBLE, shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(MAIN_ROWS, rowTexts(activity));
	}

	@Test public void noFormOutsideEeaWithChoiceWithSettingOrFailedFetch() {
		// Case 0 is outside the EEA, case 1 has consent already recorded, case 2 has setting1 on,
		// and case 3 has a failing fetch; each must go straight to the menu with no dialog.
		for (int i = 0; i < 4; i++) {
			fresh();
			ConsentInformation info = ConsentInformation.e(null);
			if (i == 0) info.inEea = false;
			if (i == 1) info.status = ConsentStatus.PERSONALIZED;
			if (i == 3) info.failure = "offline";
			// setting1 is written on every pass, true only for case 2, so a value left by an
			// earlier pass cannot change a later case.
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
					.edit().putBoolean("setting1", i == 2).commit();
			MainActivity activity = launch();
			assertNull("case " + i, shownDialog());
			assertEquals("case " + i, MAIN_ROWS, rowTexts(activity));
		}
	}

	/** A form that fails to load releases the host 7 s after its first error, once. */
	@Test public void formErrorShowsMenuOnceAfterSevenSeconds() {
		MainActivity activity = launch();
		click(DialogInterface.BUTTON_NEUTRAL);
		// Set before the ad-free dialog is closed, so the form that closing reloads fails to load.
		ConsentInformation.e(null).failure = "no form";
		click(DialogInterface.BUTTON_POSITIVE);
		ConsentManager consent = ConsentManager.getInstance();
		passSeconds(3);
		// A second error 3 s in does not push the release back: content is still empty at 6 s, and
		// the menu appears at 7 s.
		consent.form.builder.listener.b("again");
		passSeconds(3);
		assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		passSeconds(1);
		assertNull(consent.form);
		assertEquals(MAIN_ROWS, rowTexts(activity));
		// Opening a submenu and then waiting 10 s shows that no second release fires to send the
		// activity back to the main menu.
		rows(activity).get(0).performClick();
		passSeconds(10);
		assertTrue(activity.subScreen);
	}
}
