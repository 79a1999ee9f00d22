/*
 * Replacement for SwipeSelector, which is not served here: only the members the app calls.
 */
package com.roughike.swipeselector;

/** One item of a SwipeSelector: a value and the title and description it shows. */
public class SwipeItem {
    public Object value;
    public String title;
    public String description;

    public SwipeItem(Object value, String title, String description) {
        this.value = value;
        this.title = title;
        this.description = description;
    }
}
