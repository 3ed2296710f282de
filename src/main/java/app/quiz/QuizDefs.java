/*
 * Holds the quiz question types and the per-quiz option flags.
 */
package app.quiz;

public final class QuizDefs {
	public enum QuestionType { MULTIPLE_CHOICE, SEQUENTIAL_CHOICE, FLASHCARD, LETTER_EASY, LETTER_HARD }

	public enum Option { SHOW_TITLE }
}
