/*
 * Writes a formatted error message to the Android log under tag App.
 */
package app;

import android.util.Log;

public final class AppLog {
	public static void error(String format, Object... args) {
		Log.e("App", String.format(format, args));
	}
}
