/*
 * Describes a table mode. The builder collects the data set name, columns, layouts, sort column
 * and header flag; the constructor opens the data set through DataSets and copies these values
 * into final fields.
 */
package app.modes;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import app.quiz.DataSet;
import app.quiz.DataSets;

import com.asmolgam.flowers.R;

import java.util.ArrayList;

public class TableMode extends ModeInfo {
	public static class TableColumn {
		public final int columnType;
		public final String key;
		public final int valuesArrayRes;
		@StringRes public final int headerStringRes;
		@IdRes public final int headerViewId;
		@IdRes public final int cellViewId;
		/**
		 * Not set by the constructor, so it stays null until assigned.
		 */
		public int[] cellIds;
		public boolean hasValuesArray() {
			// 0 is never a valid Android resource id, so it marks a column without a values array.
			return valuesArrayRes != 0;
		}
		public TableColumn(int columnType, String key, int valuesArrayRes,
				@StringRes int headerStringRes, @IdRes int headerViewId, @IdRes int cellViewId) {
			this.columnType = columnType;
			this.key = key;
			this.valuesArrayRes = valuesArrayRes;
			this.headerStringRes = headerStringRes;
			this.headerViewId = headerViewId;
			this.cellViewId = cellViewId;
		}
	}
	public static class TableModeBuilder<B extends TableModeBuilder<B>> extends ModeInfo.Builder<B> {
		public String dataName;
		public ArrayList<TableColumn> columns = new ArrayList<>(4);
		@LayoutRes
		public int headerLayout = R.layout.fragment_table;
		@LayoutRes
		public int itemLayout = R.layout.item_table;
		/**
		 * FlowersTable in ModeRegistry sets neither field, so it gets these defaults.
		 */
		public int sortColumn = -1;
		public boolean showHeader = true;
	}

	public final DataSet dataSource;
	public final TableColumn[] columns;
	@LayoutRes
	public final int headerLayout;
	@LayoutRes
	public final int itemLayout;
	public final int sortColumn;
	public final boolean showHeader;

	TableMode(TableModeBuilder<?> builder) {
		super(builder);
		dataSource = DataSets.open(builder.dataName);
		// The columns are copied into an array, so later changes to the builder's list do not
		// reach this mode.
		columns = builder.columns
				.toArray(new TableColumn[0]);
		headerLayout = builder.headerLayout;
		itemLayout = builder.itemLayout;
		sortColumn = builder.sortColumn;
		showHeader = builder.showHeader;
	}
}
