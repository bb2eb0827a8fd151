/*
 * Builds a form-encoded POST for the support chat. Volley calls getParams when it sends the
 * request, and the body is made there: the token is read from the "token" shared preferences, and
 * the message text is added only when it is set.
 */
package messaging;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The support chat's request: mode "get" asks for the conversation, any other mode sends the
 * message. Both carry the user's token.
 */
public final class ApiRequest extends StringRequest {
    public final Context context;
    public final String mode;
    public final BillingServiceConnection message;

    public ApiRequest(Context context, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                      String mode, BillingServiceConnection message) {
        super(Method.POST, url, listener, errorListener);
        this.context = context;
        this.mode = mode;
        this.message = message;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // A missing stored token is sent as an empty string, not left out.
        params.put("token", context.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", ""));
        params.put("mode", mode);
        // A null text leaves only token and mode in the body.
        if (message.text != null) {
            params.put("message", message.text);
        }
        return params;
    }
}
