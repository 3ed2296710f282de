/*
 * Declares a DataSummary subclass that adds no members of its own.
 */
package app.flowers.catalog;

import app.quiz.core.data.DataSummary;

public class FlowerSummary extends DataSummary {
}
