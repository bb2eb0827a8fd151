package com.gauravk.bubblenavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for gauravk BubbleNavigation's BubbleToggleView (library not served by any registry):
 * one item of the bar, holding the icon and title views declared inside it in XML; when active it
 * sits on a rounded highlight and its children are selected.
 */
public class BubbleToggleView extends LinearLayout {
    private boolean active;

    public BubbleToggleView(Context context) {
        super(context);
        init();
    }

    public BubbleToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(android.view.Gravity.CENTER);
        setClickable(true);
    }

    public boolean isActive() {
        return active;
    }

    /** Shows the state without animating. */
    public void setInitialState(boolean active) {
        this.active = active;
        GradientDrawable bubble = null;
        if (active) {
            bubble = new GradientDrawable();
            bubble.setCornerRadius(getResources().getDisplayMetrics().density * 20);
            bubble.setColor(Color.argb(48, 0, 150, 136));
        }
        setBackground(bubble);
        setSelected(active);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(active);
        }
    }
}
