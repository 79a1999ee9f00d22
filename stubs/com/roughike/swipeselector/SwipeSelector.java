/*
 * Replacement for SwipeSelector, which is not served here: a small working selector that shows one
 * item at a time, moves between items with its arrows or a swipe, and tells its listener which
 * item is selected. Only the members the app calls.
 */
package com.roughike.swipeselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeSelector extends LinearLayout {

    public interface OnSwipeItemSelectedListener {
        void onItemSelected(SwipeItem item);
    }

    private final TextView title;
    private final TextView description;
    private final GestureDetector swipes;
    private SwipeItem[] items = new SwipeItem[0];
    private int selected = -1;
    private OnSwipeItemSelectedListener listener;

    public SwipeSelector(Context context, AttributeSet attrs) {
        // Only LinearLayout's own attributes apply here; the library's own layout attributes for
        // its indicators and buttons are not read.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> selectItemAt(selected - 1));
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> selectItemAt(selected + 1));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(context);
        title.setTextSize(18);
        description = new TextView(context);
        texts.addView(title);
        texts.addView(description);
        addView(previous);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(next);
        swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                selectItemAt(velocityX < 0 ? selected + 1 : selected - 1);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipes.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnItemSelectedListener(OnSwipeItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItems(SwipeItem... items) {
        this.items = items;
        selected = -1;
        selectItemAt(0);
    }

    public SwipeItem getSelectedItem() {
        return selected < 0 ? null : items[selected];
    }

    /** Selects the item at the index; an index outside the items changes nothing. */
    public void selectItemAt(int index) {
        if (index < 0 || index >= items.length) {
            return;
        }
        selected = index;
        title.setText(items[index].title);
        description.setText(items[index].description);
        if (listener != null) {
            listener.onItemSelected(items[index]);
        }
    }
}
