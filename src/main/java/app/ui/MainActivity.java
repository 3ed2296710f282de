package app.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import b.b.c.j;

import app.consent.ConsentManager;
import app.flowers.FlowersConfig;
import app.modes.Mode;
import app.modes.ModeConfig;
import app.modes.ModeGroup;
import app.modes.ModeRegistry;
import app.modes.TableModeHandler;
import app.quiz.core.menu.Menu;
import app.quiz.core.menu.MenuCategory;
import app.settings.SettingsStore;
import core.config.AppConfig;

/**
 * The launcher: installs the app's config, settings and saved state, runs the consent step, then
 * shows the menu.
 */
public class MainActivity extends j implements ConsentHost {
	/** A submenu or the table is on screen, and back returns to the main menu. */
	public boolean subScreen;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Config, settings and saved state are installed before the consent step can show the
		// menu.
		AppConfig.config = new FlowersConfig();
		SettingsStore.instance = new SettingsStore(this);
		ModeConfig.instance = new ModeConfig(this);
		ConsentManager consent = new ConsentManager(this);
		ConsentManager.instance = consent;
		// The menu appears only once the consent step calls onHostClosed.
		consent.consentInfo.l(consent.new ConsentInfoCallback(this));
	}

	@Override public void onHostClosed() {
		showCategory("MainMenu");
	}

	/** A row for each submenu, with its progress, then one for each mode. */
	public void showCategory(String name) {
		Menu menu = AppConfig.getConfig().menu;
		// name must be a category of the menu; a null result is not checked before use.
		MenuCategory shown = menu.getCategory(name);
		// Any category but MainMenu counts as a subscreen, so back returns to MainMenu.
		subScreen = !name.equals("MainMenu");
		setTitle(shown.titleRes);
		LinearLayout rows = new LinearLayout(this);
		rows.setOrientation(LinearLayout.VERTICAL);
		for (String subMenu : shown.subMenus) {
			MenuCategory category = menu.getCategory(subMenu);
			// Counted from ModeRegistry on every show, so the progress is current, e.g. "Quizzes
			// 1/7".
			ModeGroup.GroupCount count = ModeRegistry.countItems(ModeRegistry.getGroup(subMenu));
			addRow(rows, getString(category.titleRes) + "   " + count.doneCount + "/" + count.itemCount,
					category.iconRes).setOnClickListener(v -> showCategory(subMenu));
		}
		for (String modeName : shown.modes) {
			Mode mode = ModeRegistry.getMode(modeName);
			TextView row = addRow(rows, getString(mode.info.titleRes), mode.info.iconRes);
			// Only table modes react to a tap; other mode rows get no click listener.
			if (mode instanceof TableModeHandler) {
				row.setOnClickListener(v -> showTable((TableModeHandler) mode));
			}
		}
		ScrollView screen = new ScrollView(this);
		screen.addView(rows);
		// Replaces the whole content, so the previous screen is dropped, not stacked.
		setContentView(screen);
	}

	private TextView addRow(LinearLayout rows, String text, int iconRes) {
		TextView row = new TextView(this);
		row.setText(text);
		row.setTextSize(20);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setPadding(24, 24, 24, 24);
		row.setCompoundDrawablePadding(24);
		row.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
		rows.addView(row);
		return row;
	}

	public void showTable(TableModeHandler table) {
		// Back from the table goes to MainMenu, even when the table was opened from a submenu.
		subScreen = true;
		setTitle(table.info.titleRes);
		setContentView(table.createView(this));
	}

	/** Back from a submenu or the table returns to the main menu. */
	@Override public void onBackPressed() {
		if (subScreen) showCategory("MainMenu");
		else super.onBackPressed();
	}
}
