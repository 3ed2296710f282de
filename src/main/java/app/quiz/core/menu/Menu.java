package app.quiz.core.menu;

/**
 * The menu categories of an app; each is found by its name.
 */
public class Menu {
	public final MenuCategory[] categories;

	public Menu(MenuCategory[] categories) {
		this.categories = categories;
	}

	/** The category of that name, or null. */
	public MenuCategory getCategory(String name) {
		for (MenuCategory category : categories) {
			if (category.name.equals(name)) return category;
		}
		return null;
	}
}
