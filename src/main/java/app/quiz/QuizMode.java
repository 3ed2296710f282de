package app.quiz;

import java.util.EnumSet;

import app.modes.ModeInfo;

/**
 * A quiz: which item columns it asks and answers with, how many questions, and its goal.
 */
public class QuizMode extends ModeInfo {
	public static class Builder extends ModeInfo.Builder<Builder> {
		public String dataName;
		public QuizDefs.QuestionType questionType;
		public String[] questions;
		public String[] answers;
		/** Milliseconds; 0 is no limit. */
		public int timeLimit;
		public int questionCount;
		/**
		 * Four choices unless a mode sets another count.
		 */
		public int choiceCount = 4;
		public int hintCount;
		/** The best score that counts the quiz as done; 0 means every question, -1 no goal. */
		public int goal;
		/**
		 * Starts empty; a mode adds options such as SHOW_TITLE.
		 */
		public final EnumSet<QuizDefs.Option> options = EnumSet.noneOf(QuizDefs.Option.class);

		public void setQuestions(String[] keys) {
			questions = keys;
		}

		public void setAnswers(String[] keys) {
			answers = keys;
		}

		public QuizMode build() {
			return new QuizMode(this);
		}
	}

	public final QuizDefs.QuestionType questionType;
	public final int questionCount;
	public final int goal;

	/**
	 * Package-private, so quizzes are made through Builder.build.
	 */
	QuizMode(Builder builder) {
		super(builder);
		questionType = builder.questionType;
		questionCount = builder.questionCount;
		// Only questionType, questionCount and goal are kept here; the other builder fields stay
		// on the builder.
		goal = builder.goal;
	}
}
