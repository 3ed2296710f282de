package app.modes;

import android.content.Context;

import app.AppLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;

/**
 * The saved app state, {"modes": {name: state}}, read from modes.json in the app's files folder.
 */
public class ModeConfig {
	/**
	 * Set by MainActivity.onCreate; get returns null before that.
	 */
	public static ModeConfig instance;
	public static ModeConfig get() {
		return instance;
	}

	public final JSONObject json;

	/** No file yet, or one that cannot be read, gives an empty state. */
	public ModeConfig(Context context) {
		File file = new File(context.getFilesDir(), "modes.json");
		JSONObject saved = new JSONObject();
		if (file.exists()) {
			try {
				// A file that is not a JSON object throws here and is logged; the state then stays
				// empty.
				saved = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			} catch (Exception e) {
				AppLog.error("Cannot read %s: %s", file, e.toString());
			}
		}
		// Assigned once, after the read, so json is never null.
		json = saved;
	}
}
