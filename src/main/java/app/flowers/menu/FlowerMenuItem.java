/*
 * Declares a MenuItem subclass that adds no fields or methods.
 */
package app.flowers.menu;

import app.quiz.core.MenuItem;

public class FlowerMenuItem extends MenuItem {

}
