package app.quiz;

/**
 * A quiz whose questions are shuffled in the given order.
 */
public class ShuffledQuizMode extends ScoredMode {
	public enum Order { RANDOM_ORDER_INITIALLY, RANDOM_ORDER_AFTER_FIRST_SEQUENCE }

	/**
	 * Fixed when the mode is built and kept for the mode's lifetime.
	 */
	public final Order order;

	public ShuffledQuizMode(QuizMode quiz, Order order) {
		super(quiz);
		this.order = order;
	}
}
