/*
 * Abstract holder that creates its mode group on the first getGroup call and returns that same
 * instance afterwards.
 */
package app.modes;

import app.flowers.catalog.FlowerCatalogBase;

public abstract class ModeHolder {
	public FlowerCatalogBase source;
	public ModeSource group;
	public ModeSource getGroup() {
		if (group == null) {
			group = createGroup();
		}
		return group;
	}

	public abstract FlowerCatalogBase createSource();
	public abstract ModeSource createGroup();
}
