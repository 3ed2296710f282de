package app.quiz;

/**
 * A quiz answered letter by letter.
 */
public class LetterQuizMode extends ScoredMode {
	/**
	 * Behaves as ScoredMode; only the type marks a letter quiz.
	 */
	public LetterQuizMode(QuizMode quiz) {
		super(quiz);
	}
}
