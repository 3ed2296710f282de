package app.quiz.core.data;

/**
 * One item of a data set: an id and a value for each named column.
 */
public abstract class DataItem {
	public final int id;

	public DataItem(int id) {
		this.id = id;
	}

	public abstract int columnIndex(String colName);

	/**
	 * The value in that column; ItemBinder uses it as a resource id.
	 */
	public abstract int getValue(String colName);

	public abstract String[] getFieldNames();
}
