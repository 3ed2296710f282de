/*
 * Builds the two menu categories of the flowers quiz once, in a static initializer, and hands them
 * to the base Menu. The main category points to the Flowers sub-menu by name and offers two modes.
 * The Flowers category lists seven quiz modes.
 */
package app.flowers.menu;

import com.asmolgam.flowers.R;

import app.quiz.core.menu.Menu;
import app.quiz.core.menu.MenuCategory;

/**
 * Menu categories of the flowers quiz and the modes they offer.
 */
public class FlowerMenu extends Menu {

    /**
     * Each key array names Flower columns ("name", "picture", "fullname"); imageKeys holds the
     * same key as pictureKeys.
     */
    public static final String[] nameKeys = new String[]{"name"};
    public static final String[] pictureKeys = new String[]{"picture"};
    public static final String[] fullnameKeys = new String[]{"fullname"};
    public static final String[] imageKeys = new String[]{"picture"};


    /**
     * Index 0 holds the main menu and index 1 the Flowers sub-menu; every instance gets this same
     * array.
     */
    public static final MenuCategory[] CATEGORIES;

    static {
        MenuCategory[] categories = new MenuCategory[2];
        MenuCategory.Builder mainMenu = new MenuCategory.Builder("MainMenu", R.string.app_name, 0);
        mainMenu.subMenus = new String[]{"Flowers"};
        mainMenu.modes = new String[]{"FlowersFlashcards", "FlowersTable"};
        // There is one flag per mode, in order: FlowersFlashcards gets 1 and FlowersTable gets 2.
        mainMenu.modeFlags = new int[]{1, 2};
        mainMenu.extras = null;
        categories[0] = new MenuCategory(mainMenu, null);
        // Unlike the main menu, this builder sets no sub-menus, flags or extras.
        MenuCategory.Builder flowersMenu = new MenuCategory.Builder("Flowers", R.string.Quizzes, R.drawable.main_quizzes);
        flowersMenu.modes = new String[]{"FlowersMultiple",
                "FlowersMultiplePics",
                "FlowersEasy",
                "FlowersSequential",
                "FlowersTime",
                "FlowersTimePics",
                "FlowersHard"};
        categories[1] = new MenuCategory(flowersMenu, null);
        CATEGORIES = categories;
    }

    public FlowerMenu() {
        super(CATEGORIES);
    }
}
