package app.modes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A mode at run time: the ModeInfo it runs and the state it keeps.
 */
public abstract class Mode {
	/**
	 * The description it runs; subclasses keep their own typed reference to it.
	 */
	public final ModeInfo info;

	public Mode(ModeInfo info) {
		this.info = info;
	}

	/** Clears the kept state. */
	public void reset() {
	}

	/** Restores the state saved under the mode's name. */
	public void loadState(JSONObject json) throws JSONException {
	}
}
