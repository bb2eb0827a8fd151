/*
 * Item changes show at once through setInitialState, with no animation, whereas the library's bar
 * animates the bubble of the item it switches to.
 */
package com.gauravk.bubblenavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;

import java.util.ArrayList;

/**
 * Stand-in for gauravk BubbleNavigation's BubbleNavigationLinearView (library not served by any
 * registry): a horizontal bar whose items are the BubbleToggleView children declared in XML;
 * tapping one activates it, deactivates the rest and tells the navigation listener its position.
 */
public class BubbleNavigationLinearView extends LinearLayout implements View.OnClickListener {
    private final ArrayList<BubbleToggleView> items = new ArrayList<>();
    private BubbleNavigationChangeListener listener;
    private int currentActiveIndex = 0;

    public BubbleNavigationLinearView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public BubbleNavigationLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BubbleToggleView) {
                BubbleToggleView item = (BubbleToggleView) getChildAt(i);
                items.add(item);
                item.setOnClickListener(this);
            }
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isActive()) {
                currentActiveIndex = i;
            }
        }
        showActive();
    }

    private void showActive() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setInitialState(i == currentActiveIndex);
        }
    }

    public void setNavigationChangeListener(BubbleNavigationChangeListener listener) {
        this.listener = listener;
    }

    /** Activates the item at position without telling the listener. */
    public void setCurrentActiveItem(int position) {
        if (position >= 0 && position < items.size()) {
            currentActiveIndex = position;
            showActive();
        }
    }

    @Override
    public void onClick(View view) {
        int position = items.indexOf(view);
        if (position < 0 || position == currentActiveIndex) {
            return;
        }
        currentActiveIndex = position;
        showActive();
        if (listener != null) {
            listener.onNavigationChanged(view, position);
        }
    }
}
