package app.quiz;

import app.modes.Mode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A quiz at run time that keeps its best score.
 */
public class ScoredMode extends Mode {
	public final QuizMode quiz;
	public int bestScore;

	public ScoredMode(QuizMode quiz) {
		super(quiz);
		this.quiz = quiz;
	}

	/** Only a quiz with a goal counts. */
	public boolean isCounted() {
		return quiz.goal != -1;
	}

	/** The best score reaches the goal; a goal of 0 means every question. */
	public boolean isCorrect() {
		// Example: goal 0 with 10 questions needs bestScore 10; goal 25 needs 25.
		return bestScore >= (quiz.goal == 0 ? quiz.questionCount : quiz.goal);
	}

	@Override public void reset() {
		bestScore = 0;
	}

	@Override public void loadState(JSONObject json) throws JSONException {
		// getInt throws JSONException when bestScore is missing or not a number.
		bestScore = json.getInt("bestScore");
	}
}
