package app.quiz.core.view;

import android.view.View;
import android.widget.ImageView;

import com.asmolgam.quiz.views.ScalableTextView;

import app.quiz.core.data.DataItem;

/**
 * Binds a data item to the views of a list row.
 */
public abstract class ItemBinder {
	/**
	 * row may be null when TableModeHandler finds no item for a cell id.
	 */
	public abstract void bindView(View view, DataItem row);

	/** Shows the drawable resId; fit keeps the picture's aspect within the view's bounds. */
	public void loadImage(int resId, ImageView view, boolean fit) {
		view.setAdjustViewBounds(fit);
		view.setImageResource(resId);
	}

	/** Shows the item's value for key, a string resource id. */
	public void bindText(ScalableTextView view, DataItem row, String key) {
		// setText(int) looks the value up as a string resource; an unknown id throws.
		view.setText(row.getValue(key));
	}
}
