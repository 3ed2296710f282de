package app.quiz.core.data;

import app.quiz.DataSet;

/**
 * A data set held in memory, in the order it was given.
 */
public class DataCatalog implements DataSet {
	public final DataItem[] items;

	public DataCatalog(DataItem... items) {
		// Keeps the given array itself, so changes to it show through.
		this.items = items;
	}

	@Override public int count() {
		return items.length;
	}

	@Override public DataItem item(int index) {
		return items[index];
	}
}
