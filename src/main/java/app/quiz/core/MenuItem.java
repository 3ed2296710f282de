package app.quiz.core;

/**
 * A menu item type of an app.
 */
public class MenuItem {
}
