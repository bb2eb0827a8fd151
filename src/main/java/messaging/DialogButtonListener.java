/*
 * Handles the chat's two buttons. The send path trims the input, stops with a toast when nothing
 * is left, wraps the text in a user-written message and passes it to the activity's sendRequest
 * with mode "send". The other path opens a system chooser for images.
 */
package messaging;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Poshtibani.Poshtibani;

/** The support chat's buttons: 0 sends the typed message, 1 picks an image to attach. */
public final class DialogButtonListener implements View.OnClickListener {
    public final Poshtibani activity;
    public final int action;

    public DialogButtonListener(Poshtibani activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            String text = activity.messageInput.getText().toString().trim();
            // Input of only spaces counts as empty because it was trimmed first.
            if (text.isEmpty()) {
                new CustomToast(activity, "لطفا پیام خود را بنویسید", "den");
                return;
            }
            BillingServiceConnection message = new BillingServiceConnection();
            message.text = text;
            message.fromUser = 1;
            // The new message's sort key is the current list size, so it orders after the messages
            // already held: 5 messages give key 5.
            message.sortKey = activity.messages.size();
            activity.sendRequest(activity.query, message, "send");
        } else {
            activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null));
        }
    }
}
