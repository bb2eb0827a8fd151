package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for florent37 ExpansionPanel's ExpansionHeader (library not served by any registry): a
 * header that on click toggles its ExpansionLayout: the first one after the header in the same
 * parent.
 */
public class ExpansionHeader extends FrameLayout implements View.OnClickListener {
    private ExpansionLayout expansionLayout;

    public ExpansionHeader(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    private ExpansionLayout getExpansionLayout() {
        if (expansionLayout == null && getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
                if (parent.getChildAt(i) instanceof ExpansionLayout) {
                    expansionLayout = (ExpansionLayout) parent.getChildAt(i);
                    break;
                }
            }
        }
        return expansionLayout;
    }

    @Override
    public void onClick(View view) {
        if (getExpansionLayout() != null) {
            expansionLayout.toggle(true);
        }
    }
}
