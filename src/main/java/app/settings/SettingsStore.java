/*
 * Reads numbered boolean settings from the default SharedPreferences: setting 1 reads key
 * setting1, and a setting never stored reads as false. The instance field must be assigned before
 * get returns anything but null.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's numbered boolean settings, kept in its SharedPreferences as "setting<number>".
 */
public class SettingsStore {
	public static SettingsStore instance;
	public static SettingsStore get() {
		return instance;
	}

	public final SharedPreferences preferences;

	public SettingsStore(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean isEnabled(int setting) {
		return preferences.getBoolean("setting" + setting, false);
	}
}
