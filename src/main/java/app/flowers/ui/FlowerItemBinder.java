/*
 * Fills a list row from a DataItem through the ItemBinder helpers. The item_image view gets the
 * row's picture resource id, and the item_text view gets its fullname field.
 */
package app.flowers.ui;

import android.view.View;
import android.widget.ImageView;

import com.asmolgam.flowers.R;
import com.asmolgam.quiz.views.ScalableTextView;

import app.quiz.core.data.DataItem;
import app.quiz.core.view.ItemBinder;

public class FlowerItemBinder extends ItemBinder {

    @Override
    public void bindView(View view, DataItem row) {
        ImageView itemImage = view.findViewById(R.id.item_image);
        loadImage(row.getValue("picture"), itemImage, true);
        ScalableTextView itemText = view.findViewById(R.id.item_text);
        bindText(itemText, row, "fullname");
    }
}
