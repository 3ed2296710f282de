package app.quiz.core.data;

/**
 * A summary of a data set.
 */
public class DataSummary {
}
