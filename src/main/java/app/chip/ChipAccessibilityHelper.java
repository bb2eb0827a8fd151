/*
 * Exposes a chip's close icon to accessibility services as a virtual view separate from the chip
 * body. getVisibleVirtualViews always lists id 0 for the body, and adds id 1 only when the chip's
 * state marks it closable and chip.k is set. populateNodeInfo then fills the node for each id: id
 * 1 gets a content description, the bounds from Chip.a, a click action and the chip's enabled
 * state. Both methods read the chip held in the field, which need not be the view handed to the
 * superclass.
 */
package app.chip;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.example.jazireh.R;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import nodeinfo.NodeAction;
import nodeinfo.NodeInfoWrapper;
import touchhelper.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {

    /**
     * The chip whose state and close icon are described; both overridden methods read it.
     */
    public final Chip chip;

    //===========================================================================================
    public ChipAccessibilityHelper(Chip chip, Chip chipView) {

        // The superclass gets chipView as its host, while descriptions and bounds come from chip.
        super(chipView);
        this.chip = chip;
    }

    //===========================================================================================
    @Override
    public void getVisibleVirtualViews(ArrayList virtualViewIds) {

        // Id 0 is listed on every call, so the chip body is reported even when there is no close
        // icon.
        virtualViewIds.add(0);
        Chip chip = this.chip;
        if (chip.c()) {
            ChipState state = chip.h;
            // A null state counts as not closable, so no close icon view is listed.
            boolean Isclosable = (state == null || !state.closable) ? false : true;
            //is closable
            if (Isclosable && chip.k != null) {
                {
                    virtualViewIds.add(1);
                }

            }
        }
    }

    //============================================================================================
    @Override
    public void populateNodeInfo(int virtualViewId, NodeInfoWrapper o) {

        AccessibilityNodeInfo internalNode = o.internalNode;
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // An explicit close icon description takes priority over one built from the chip text.
            if (closeIconContentDescription != null) {
                //vojodi dare pas set in
                internalNode.setContentDescription(closeIconContentDescription);

            } else {
                CharSequence chipText = chip.getText();
                // Null or empty chip text is passed as "", and trim removes any space the format
                // then leaves at the ends.
                String closeIconFormat = chip.getContext().getString(R.string.mtrl_chip_close_icon_content_description, TextUtils.isEmpty(chipText) ? "" : chipText);
                internalNode.setContentDescription(closeIconFormat.trim());
            }
            internalNode.setBoundsInParent(Chip.a(chip));
            NodeAction ACTION_CLICK = NodeAction.ACTION_CLICK;
            o.addAction(ACTION_CLICK);
            internalNode.setEnabled(chip.isEnabled());
        } else {
            // Every id other than 1 gets an empty description and the empty bounds Chip.z, so the
            // node carries no values from an earlier id.
            internalNode.setContentDescription("");
            Rect CLOSE_ICON_EMPTY_BOUNDS = Chip.z;
            internalNode.setBoundsInParent(CLOSE_ICON_EMPTY_BOUNDS);
        }
    }
}
