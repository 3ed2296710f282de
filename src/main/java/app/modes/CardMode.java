package app.modes;

/**
 * Runs a CardModeInfo.
 */
public class CardMode extends Mode {
	/**
	 * Keeps no state of its own, so reset and loadState do nothing.
	 */
	public CardMode(CardModeInfo info) {
		super(info);
	}
}
