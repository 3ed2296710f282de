package app.modes;

import java.util.HashMap;

/**
 * An add-on mode set: its modes are looked up in its holder's source instead of the default one.
 */
public interface ModePlugin {
	/** Puts each mode name this plugin owns into modes. */
	void addModes(HashMap<String, ModePlugin> modes);

	/**
	 * The holder whose source supplies the modes this plugin adds.
	 */
	ModeHolder holder();
}
