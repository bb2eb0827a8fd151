package app.ui2;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import app.content.ContentBuilderApi31;
import app.content.ContentBuilderCompat;
import app.content.ContentCompat;

/**
 * Accepts dropped clip data into a view.
 */
public abstract class DragHelper {

    /**
     * Places the cursor at the drop point and inserts the dropped clip.
     *
     * @return {@code true} (drag is always accepted)
     */
    public static boolean handleDragWithSelection(android.view.DragEvent event, TextView target, Activity activity) {
        // Permissions for the dragged content are requested before the clip data is read.
        activity.requestDragAndDropPermissions(event);
        // The drop coordinates are turned into a text offset so the insertion lands where the drop
        // happened.
        int dropPos = target.getOffsetForPosition(event.getX(), event.getY());
        // The selection change and the insertion form one batch edit. finally ends the batch even
        // if the insertion throws.
        target.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) target.getText(), dropPos);
            ClipData clipData = event.getClipData();
            // The API 31 builder is used only on SDK 31 and above. Both builders get the same clip
            // and source value.
            ContentCompat.performReceiveContent(target, (Build.VERSION.SDK_INT >= 31
                    ? new ContentBuilderApi31(clipData, 3) : new ContentBuilderCompat(clipData, 3)).build());
        } finally {
            target.endBatchEdit();
        }
        // Returns true whatever the receive call did with the content.
        return true;
    }

    /**
     * Inserts the dropped clip into the view.
     *
     * @return {@code true} (drag is always accepted)
     */
    public static boolean handleDragWithoutSelection(android.view.DragEvent event, View target, Activity activity) {
        activity.requestDragAndDropPermissions(event);
        ClipData clipData = event.getClipData();
        ContentCompat.performReceiveContent(target, (Build.VERSION.SDK_INT >= 31
                ? new ContentBuilderApi31(clipData, 3) : new ContentBuilderCompat(clipData, 3)).build());
        return true;
    }
}
