/*
 * Tests MainActivity end to end under Robolectric and supplies the helpers that ConsentStepTest
 * shares. fresh installs a new FlowersConfig and empties the mode cache, launch creates the
 * activity and idles the main looper, and shownDialog, rows and rowTexts read what is on screen.
 * The tests walk from the consent form to the menu and check row titles, icons and saved progress
 * across a submenu and back. They also open the table of all 110 flowers.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.consent.ConsentManager;
import app.flowers.FlowersConfig;
import app.modes.ModeRegistry;

import com.asmolgam.flowers.R;
import com.google.ads.consent.ConsentInformation;
import core.config.AppConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/** A fresh process: no consent recorded, no mode built yet. */
	@Before public void reset() {
		fresh();
	}

	static void fresh() {
		ConsentInformation.instance = null;
		AppConfig.config = new FlowersConfig();
		// Emptying the cache makes modes rebuild from the saved state of the current test.
		ModeRegistry.modeCache.clear();
	}

	static MainActivity launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setup runs the activity through onCreate to onResume; idling then runs work posted
		// during startup, so the form or the menu is on screen when launch returns.
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog shownDialog() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Returns null when no dialog was shown or the latest one is closed, so tests can assert
		// that none is showing.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The content's top view. */
	static ViewGroup screen(MainActivity activity) {
		// After showCategory this is the ScrollView whose only child is the row LinearLayout;
		// after showTable it is the table's header layout.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static List<TextView> rows(MainActivity activity) {
		ViewGroup list = (ViewGroup) screen(activity).getChildAt(0);
		List<TextView> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) rows.add((TextView) list.getChildAt(i));
		return rows;
	}

	static List<String> rowTexts(MainActivity activity) {
		List<String> texts = new ArrayList<>();
		for (TextView row : rows(activity)) texts.add(row.getText().toString());
		return texts;
	}

	/**
	 * The Quizzes row shows done/total joined to its title by three spaces, 0 of 7 with no saved
	 * state, followed by the Flashcards and Table rows.
	 */
	static final List<String> MAIN_ROWS = Arrays.asList("Quizzes   0/7", "Flashcards", "Table");

	private static int resId(Drawable drawable) {
		// The drawable resource the shadow drawable was created from, so icons can be compared by
		// id.
		return shadowOf(drawable).getCreatedFromResId();
	}

	@Test public void startGoesFromConsentFormToMenu() {
		MainActivity activity = launch();
		// Accepting the form closes it, shows the main menu and allows ads.
		shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(null, shownDialog());
		assertEquals(MAIN_ROWS, rowTexts(activity));
		assertTrue(ConsentManager.getInstance().isAdsAllowed());
	}

	@Test public void menuRowsShowTitlesIconsAndSavedProgress() throws Exception {
		File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "modes.json");
		// FlowersTime at 30 counts as done, giving Quizzes 1/7; inEea false skips the consent
		// form, so the menu shows right after launch.
		Files.write(saved.toPath(), "{\"modes\": {\"FlowersTime\": {\"bestScore\": 30}}}".getBytes());
		ConsentInformation.e(null).inEea = false;
		MainActivity activity = launch();
		assertEquals(Arrays.asList("Quizzes   1/7", "Flashcards", "Table"), rowTexts(activity));
		int[] icons = {R.drawable.main_quizzes, R.drawable.main_flash, R.drawable.main_table};
		for (int i = 0; i < icons.length; i++) {
			// Index 0 of the compound drawables is the left icon that addRow sets.
			assertEquals(icons[i], resId(rows(activity).get(i).getCompoundDrawables()[0]));
		}
		rows(activity).get(0).performClick();
		assertEquals(Arrays.asList("4 Words", "4 Pictures", "Easy", "Sequential", "1 Minute - Words",
				"1 Minute - Pictures", "Hard"), rowTexts(activity));
		assertEquals(R.drawable.menu_icon_hard, resId(rows(activity).get(6).getCompoundDrawables()[0]));
		// subScreen was set by opening the submenu, so back returns to the main menu with the same
		// progress.
		activity.onBackPressed();
		assertEquals(Arrays.asList("Quizzes   1/7", "Flashcards", "Table"), rowTexts(activity));
	}

	@Test public void tableRowOpensAllFlowers() {
		ConsentInformation.e(null).inEea = false;
		MainActivity activity = launch();
		rows(activity).get(2).performClick();
		ViewGroup table = screen(activity);
		assertEquals("Flower", ((TextView) table.findViewById(R.id.header1)).getText().toString());
		ViewGroup list = table.findViewById(android.R.id.list);
		// One row per catalog item: the first is Sunflower and the last Aechmea, each with its
		// name text and its picture.
		assertEquals(110, list.getChildCount());
		int[] index = {0, 109};
		String[] names = {"Sunflower", "Aechmea"};
		int[] pictures = {R.drawable.data_sunflower, R.drawable.data_aechmea};
		for (int i = 0; i < 2; i++) {
			ViewGroup row = (ViewGroup) list.getChildAt(index[i]);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.item_text)).getText().toString());
			assertEquals(pictures[i], resId(((ImageView) row.findViewById(R.id.item_image)).getDrawable()));
		}
		// Back from the table also returns to the main menu.
		activity.onBackPressed();
		assertEquals(MAIN_ROWS, rowTexts(activity));
	}
}
