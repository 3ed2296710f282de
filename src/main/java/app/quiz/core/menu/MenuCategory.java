package app.quiz.core.menu;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One screen of the menu: rows for its submenus (other categories, by name), then one for each
 * mode.
 */
public class MenuCategory {
	public static class Builder {
		public final String name;
		@StringRes public final int titleRes;
		@DrawableRes public final int iconRes;
		/**
		 * Empty by default, so a category that sets none shows no rows of that kind.
		 */
		public String[] subMenus = new String[0];
		public String[] modes = new String[0];
		/** One flag per mode. */
		public int[] modeFlags;
		public Object extras;

		public Builder(String name, @StringRes int titleRes, @DrawableRes int iconRes) {
			this.name = name;
			this.titleRes = titleRes;
			this.iconRes = iconRes;
		}
	}

	public final String name;
	@StringRes public final int titleRes;
	@DrawableRes public final int iconRes;
	public final String[] subMenus;
	public final String[] modes;
	public final int[] modeFlags;
	public final Object extras;

	public MenuCategory(Builder builder, Object extra) {
		name = builder.name;
		titleRes = builder.titleRes;
		iconRes = builder.iconRes;
		// The arrays are shared with the builder, not copied.
		subMenus = builder.subMenus;
		modes = builder.modes;
		// May be null, since the builder gives modeFlags no default.
		modeFlags = builder.modeFlags;
		extras = builder.extras;
	}
}
