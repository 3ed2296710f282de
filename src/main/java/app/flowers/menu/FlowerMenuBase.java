/*
 * Declares a final class with no members, so it cannot be subclassed.
 */
package app.flowers.menu;

public final class FlowerMenuBase {
}
