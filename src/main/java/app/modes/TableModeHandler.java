/*
 * Builds the screen of a TableMode. It inflates the header layout, sets each column's header text
 * when showHeader is on, and fills each column's cellIds from its values array resource. It then
 * inflates one item row per cell id of the first column. Each cell view is bound by the config's
 * ItemBinder to the first data item whose value under the column's key equals that id, found by a
 * linear scan of the table's data source.
 */
package app.modes;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.quiz.DataSet;
import app.quiz.core.data.DataItem;
import app.quiz.core.view.ItemBinder;
import core.config.AppConfig;

/**
 * Shows a TableMode: its header row, then one row per cell id of its columns, each cell bound by
 * the config's item binder to the item whose key value is that id.
 */
public class TableModeHandler extends Mode {
	public final TableMode table;

	public TableModeHandler(TableMode table) {
		super(table);
		this.table = table;
	}

	public View createView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(table.headerLayout, null);
		for (TableMode.TableColumn column : table.columns) {
			if (table.showHeader) {
				((TextView) view.findViewById(column.headerViewId)).setText(column.headerStringRes);
			}
			if (column.hasValuesArray()) {
				TypedArray values = context.getResources().obtainTypedArray(column.valuesArrayRes);
				column.cellIds = new int[values.length()];
				for (int i = 0; i < column.cellIds.length; i++) {
					column.cellIds[i] = values.getResourceId(i, 0);
				}
				// The TypedArray is recycled only after every resource id has been copied out of
				// it.
				values.recycle();
			}
		}
		ViewGroup rows = view.findViewById(android.R.id.list);
		ItemBinder binder = AppConfig.getConfig().itemBinder;
		// The row count comes from the first column, so every other column needs at least as many
		// cell ids or indexing its cellIds throws.
		for (int i = 0; i < table.columns[0].cellIds.length; i++) {
			View row = inflater.inflate(table.itemLayout, rows, false);
			for (TableMode.TableColumn column : table.columns) {
				binder.bindView(row.findViewById(column.cellViewId), find(column.key, column.cellIds[i]));
			}
			rows.addView(row);
		}
		return view;
	}

	/**
	 * Returns null when no item has that value, and the binder then receives null for that cell.
	 */
	private DataItem find(String key, int value) {
		DataSet items = table.dataSource;
		for (int i = 0; i < items.count(); i++) {
			if (items.item(i).getValue(key) == value) return items.item(i);
		}
		return null;
	}
}
