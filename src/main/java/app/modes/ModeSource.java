package app.modes;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The mode groups of an app, by name.
 */
public class ModeSource {
	/**
	 * Insertion-ordered, so allModeNames follows the order in which the groups were put.
	 */
	public final LinkedHashMap<String, ModeGroup> groups = new LinkedHashMap<>();

	/** The modes of every group, in group order. */
	public String[] allModeNames() {
		ArrayList<String> names = new ArrayList<>();
		for (ModeGroup group : groups.values()) {
			names.addAll(group.modeNames);
		}
		return names.toArray(new String[0]);
	}
}
