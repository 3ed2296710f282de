package app.quiz;

import app.quiz.core.data.DataItem;

/**
 * The items a mode reads, by position.
 */
public interface DataSet {
	int count();

	/**
	 * index runs from 0 to count() - 1.
	 */
	DataItem item(int index);
}
