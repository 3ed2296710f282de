/*
 * The runtime mode of flashcard quizzes; it adds nothing to ScoredMode.
 */
package app.quiz;

public class FlashcardMode extends ScoredMode {
	public FlashcardMode(QuizMode quiz) {
		super(quiz);
	}
}
