/*
 * Declares an empty class with no fields or methods.
 */
package app.flowers.catalog;

public class FlowerCatalogBase {
}
