/*
 * Immutable holder for one food card. It keeps the Drawable itself rather than a resource id, so
 * each instance holds the loaded image.
 */
package models;

import android.graphics.drawable.Drawable;

/**
 * A healthy food: its picture, name and a short description.
 */
public class Food {

    private final Drawable image;
    private final String title;
    private final String description;

    public Food(Drawable image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }

    public Drawable getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
