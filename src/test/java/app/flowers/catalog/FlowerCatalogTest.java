/*
 * Checks that the first flower's column indexes follow the order of Flower.FIELD_NAMES and that
 * the catalog holds 110 distinct ids.
 */
package app.flowers.catalog;

import static org.junit.Assert.assertEquals;

import java.util.TreeSet;

import org.junit.Test;

public class FlowerCatalogTest {

    @Test
    public void columnIndexAgreesWithFieldNames() {
        Flower flower = (Flower) new FlowerCatalog().item(0);
        for (int i = 0; i < Flower.FIELD_NAMES.length; i++) {
            assertEquals(Flower.FIELD_NAMES[i], i, flower.columnIndex(Flower.FIELD_NAMES[i]));
        }
    }

    @Test
    public void idsCoverOneTo110EachOnce() {
        FlowerCatalog catalog = new FlowerCatalog();
        TreeSet<Integer> ids = new TreeSet<>();
        for (int i = 0; i < catalog.count(); i++) {
            ids.add(catalog.item(i).id);
        }
        assertEquals(110, catalog.count());
        // The TreeSet sorts and drops repeats, so 110 entries running from 1 to 110 means each id
        // appears exactly once.
        assertEquals(110, ids.size());
        assertEquals(1, (int) ids.first());
        assertEquals(110, (int) ids.last());
    }
}
