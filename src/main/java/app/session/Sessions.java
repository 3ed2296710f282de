package app.session;

/**
 * The sessions of the app; there is one.
 */
public final class Sessions {
	/**
	 * Created when the class loads, so current() never returns null.
	 */
	private static final Sessions CURRENT = new Sessions();

	public static Sessions current() {
		return CURRENT;
	}
}
