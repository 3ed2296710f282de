package app.quiz;

import core.config.AppConfig;

public final class DataSets {
	/** The config's data set of that name; an unknown name throws. */
	public static DataSet open(String name) {
		// Reads the installed config, so it must be set before any open.
		DataSet dataSet = AppConfig.getConfig().dataSets.get(name);
		if (dataSet == null) {
			throw new IllegalArgumentException("DataSets: unknown data set: " + name);
		}
		return dataSet;
	}
}
