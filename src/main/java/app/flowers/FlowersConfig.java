package app.flowers;

import app.flowers.catalog.FlowerCatalog;
import app.flowers.menu.FlowerMenu;
import app.flowers.ui.FlowerItemBinder;
import core.config.AppConfig;

/**
 * The flowers app: its menu, its item binder and the catalog as the data set "FlowersData". It
 * has no add-on mode sets.
 */
public class FlowersConfig extends AppConfig {

    public FlowersConfig() {
        menu = new FlowerMenu();
        itemBinder = new FlowerItemBinder();
        // DataSets.open looks up this name. No plugins are set, so getPlugins returns null.
        dataSets.put("FlowersData", new FlowerCatalog());
    }
}
