package app.flowers;

import app.flowers.menu.FlowerMenu;
import app.modes.ModeGroup;
import app.modes.ModeSource;
import app.quiz.core.menu.MenuCategory;

/**
 * The modes of the flowers app: one group per FlowerMenu category, named as it.
 */
public class FlowersModeSource extends ModeSource {

    /**
     * The item columns the quiz modes ask and answer with; these are FlowerMenu's arrays.
     */
    public static final String[] NAMES = FlowerMenu.nameKeys;
    public static final String[] PICTURES = FlowerMenu.pictureKeys;
    public static final String[] LETTER_QUESTIONS = FlowerMenu.imageKeys;
    /**
     * Letter answers use the same name keys as NAMES.
     */
    public static final String[] LETTER_ANSWERS = FlowerMenu.nameKeys;

    public FlowersModeSource() {
        // groups keeps insertion order, so groups and allModeNames follow FlowerMenu.CATEGORIES.
        for (MenuCategory category : FlowerMenu.CATEGORIES) {
            groups.put(category.name, new ModeGroup(category.subMenus, category.modes));
        }
    }
}
