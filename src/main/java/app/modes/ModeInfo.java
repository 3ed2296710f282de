package app.modes;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * What a mode is: its name, and the title and icon of its menu row.
 */
public class ModeInfo {
	/**
	 * Self-typed, so subclass builders such as QuizMode.Builder keep their own type.
	 */
	public static class Builder<B extends Builder<B>> {
		public String name;
		@StringRes public int titleRes;
		@DrawableRes public int iconRes;
	}

	public final String name;
	@StringRes public final int titleRes;
	@DrawableRes public final int iconRes;

	/**
	 * Copies the builder's fields, so later builder changes do not reach this info.
	 */
	public ModeInfo(Builder<?> builder) {
		name = builder.name;
		titleRes = builder.titleRes;
		iconRes = builder.iconRes;
	}
}
