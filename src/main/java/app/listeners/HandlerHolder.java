/*
 * Turns a support chat reply into the screen's message list: each JSON item becomes a
 * BillingServiceConnection that replaces the activity's messages, then the list is sorted and the
 * adapter redrawn, sharing Poshtibani's messages, messageInput and adapter fields.
 */
package app.listeners;

import com.android.volley.Response;
import com.example.jazireh.Poshtibani.Poshtibani;

import messaging.BillingServiceConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 21: the support chat's answer, the whole conversation as a JSON array of
 * {"id", "text", "fromUser"}. The list is replaced, ordered by id, and a sent message's input is
 * cleared.
 */
public final class HandlerHolder implements Response.Listener<String> {
    public final Poshtibani activity;
    public final String mode;
    public final BillingServiceConnection message;
    public final int kind;

    public HandlerHolder(Poshtibani activity, String mode, BillingServiceConnection message, int kind) {
        this.activity = activity;
        this.mode = mode;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray array = new JSONArray(response);
            // The list is cleared before parsing, so a JSONException partway through leaves only
            // the items read so far, and the adapter is never notified of them.
            activity.messages.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                BillingServiceConnection item = new BillingServiceConnection();
                item.sortKey = o.getInt("id");
                item.text = o.getString("text");
                item.fromUser = o.getInt("fromUser");
                activity.messages.add(item);
            }
            // Any mode but "get" counts as a send and empties the input; a null mode would throw
            // here.
            if (!mode.equals("get")) {
                activity.messageInput.setText("");
            }
            // Sorting comes before the notify so the adapter draws the ordered list.
            Poshtibani.sortMessages(activity, activity.messages);
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
