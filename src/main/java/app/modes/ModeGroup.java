/*
 * Holds a group's subgroup names and mode names as fixed-size lists backed by the given arrays;
 * GroupCount pairs a group's item count with how many of those items are done.
 */
package app.modes;

import java.util.Arrays;
import java.util.List;

/**
 * A named set of modes and of the groups below it.
 */
public class ModeGroup {
	public static class GroupCount {
		public final int itemCount;
		public final int doneCount;
		public GroupCount(int itemCount, int doneCount) {
			this.itemCount = itemCount;
			this.doneCount = doneCount;
		}
	}

	public final List<String> subgroupNames;
	public final List<String> modeNames;

	public ModeGroup(String[] subgroupNames, String[] modeNames) {
		this.subgroupNames = Arrays.asList(subgroupNames);
		this.modeNames = Arrays.asList(modeNames);
	}
}
