/*
 * Builds a padded white-on-colour TextView as the toast's view and shows it for the short duration
 * as soon as the object is constructed.
 */
package com.example.jazireh.Class;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/** Shows a message as a toast: kind "acc" on green (success), "den" on red (error), else grey. */
public class CustomToast {

    /**
     * Kept after show so that a holder of this object can still reach the toast.
     */
    public final Toast toast;

    public CustomToast(Context context, String message, String kind) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(32, 16, 32, 16);
        text.setGravity(Gravity.CENTER);
        // Comparing from the literal side means a null kind simply falls through to grey.
        if ("acc".equals(kind)) {
            text.setBackgroundColor(Color.parseColor("#388E3C"));
        } else if ("den".equals(kind)) {
            text.setBackgroundColor(Color.parseColor("#D32F2F"));
        } else {
            text.setBackgroundColor(Color.parseColor("#616161"));
        }
        toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
