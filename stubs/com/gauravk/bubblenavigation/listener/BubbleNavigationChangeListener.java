package com.gauravk.bubblenavigation.listener;

import android.view.View;

/**
 * Stand-in for gauravk BubbleNavigation's change listener (library not served by any registry):
 * told which item of the bar the user selected.
 */
public interface BubbleNavigationChangeListener {
    void onNavigationChanged(View view, int position);
}
