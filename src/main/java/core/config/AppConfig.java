package core.config;

import java.util.HashMap;

import app.modes.ModePlugin;
import app.modes.ModeSource;
import app.quiz.DataSet;
import app.quiz.core.menu.Menu;
import app.quiz.core.view.ItemBinder;

/**
 * What an app is made of: its menu, the binder of its items, its data sets by name and the add-on
 * mode sets it brings. The running app installs its config in config.
 */
public abstract class AppConfig {
	/**
	 * Set by the app; getConfig and getPlugins need it to be set first.
	 */
	public static AppConfig config;
	/** The source of the default modes; ModeRegistry creates it when it is still null. */
	public static ModeSource modeSource;

	public static AppConfig getConfig() {
		return config;
	}

	public static ModePlugin[] getPlugins() {
		// Null when the config sets no plugins, as with FlowersConfig.
		return config.plugins;
	}

	public Menu menu;
	public ItemBinder itemBinder;
	/**
	 * Keyed by data set name, which is how DataSets.open looks it up.
	 */
	public final HashMap<String, DataSet> dataSets = new HashMap<>();
	public ModePlugin[] plugins;
}
