package app.modes;

/**
 * The description of a card mode.
 */
public class CardModeInfo extends ModeInfo {
	/**
	 * Adds nothing to ModeInfo; the builder's name, title and icon are kept unchanged.
	 */
	public CardModeInfo(Builder<?> builder) {
		super(builder);
	}
}
