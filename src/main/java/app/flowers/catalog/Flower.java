/*
 * Holds one flower's three resource ids and exposes them by column name through the DataItem
 * lookups: getFieldNames lists the columns, columnIndex maps a name to its position, and getValue
 * returns the matching id.
 */
package app.flowers.catalog;

import app.quiz.core.data.DataItem;

/**
 * This class represents a flower and its data
 */
public class Flower extends DataItem {

    /**
     * The order matches columnIndex: name is 0, fullname is 1 and picture is 2.
     */
    public static final String[] FIELD_NAMES =
            new String[]{"name", "fullname", "picture"};

    public final int nameResId;
    public final int fullnameResId;
    public final int pictureResId;


    public Flower(int id, int nameResId, int fullnameResId, int pictureResId) {
        super(id);
        this.nameResId = nameResId;
        this.fullnameResId = fullnameResId;
        this.pictureResId = pictureResId;
    }

    @Override
    public int columnIndex(String colName) {
        switch (colName) {
            case "name":
                return 0;
            case "fullname":
                return 1;
            case "picture":
                return 2;
        }
        // Any unknown name falls back to column 0, the same index as name.
        return 0;
    }

    @Override
    public int getValue(String colName) {
        switch (colName) {
            case "name":
                return nameResId;
            case "picture":
                return pictureResId;
            case "fullname":
                return fullnameResId;
        }
        // Any unknown name returns 0 instead of throwing.
        return 0;
    }

    @Override
    public String[] getFieldNames() {
        return FIELD_NAMES;
    }

}
