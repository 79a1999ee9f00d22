/*
 * Replacement for SimpleRatingBar, which is not served here: a row of five tappable stars with a
 * rating and a change listener, only the members the app calls.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Five stars are fixed here; the library takes the count from its numStars setting and layout
     * attributes, which this constructor does not read.
     */
    private static final int STARS = 5;
    private float rating;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 1; i <= STARS; i++) {
            TextView star = new TextView(context);
            star.setTextSize(32);
            final int value = i;
            // A tap on the star that already is the rating clears it to 0.
            star.setOnClickListener(v -> changeRating(rating == value ? 0 : value, true));
            addView(star);
        }
        showRating();
    }

    public void setRating(float rating) {
        changeRating(rating, false);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void changeRating(float newRating, boolean fromUser) {
        rating = Math.max(0, Math.min(STARS, newRating));
        showRating();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    /** Filled stars up to the rating in gold, the rest as grey outlines. */
    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            boolean filled = i < rating;
            star.setText(filled ? "\u2605" : "\u2606");
            star.setTextColor(filled ? Color.rgb(0xF9, 0xA8, 0x25) : Color.GRAY);
        }
    }
}
