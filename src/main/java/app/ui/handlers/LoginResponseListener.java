/*
 * Receives string replies and Volley errors for the registration steps and turns them into screen
 * changes, stored tokens or navigation. Kind 0 reads a status field and posts a ViewStateRunnable
 * to the activity's timerHandler: variant 0 on ok and variant 1 on nok. Any other kind reads four
 * fields whose key names come from decrypting string resources. On ok it saves three tokens to
 * preferences and then opens one of three activities. Errors and parse failures for those kinds
 * restore the submit button as a retry button that ButtonClickListener kind 1 had hidden.
 */
package app.ui.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.ui2.DispatchRunnable;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.R;
import com.example.jazireh.login.Auto_BackUp;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.Sabtenammm;
import com.example.jazireh.login.SplashActivitySecend;
import model.UserProfile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server responses of the registration and verification requests.
 */
public final class LoginResponseListener implements Response.Listener<String>, Response.ErrorListener {

    public final Sabtenammm activity;
    public final int kind;

    public LoginResponseListener(Sabtenammm activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Both branches call handleResponse; the split by kind happens inside it.
     */
    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 0:
                handleResponse(response);
                break;
            default:
                handleResponse(response);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 0:
                // For kind 0, a DeferredAction tied to this listener is posted to timerHandler and
                // a connection toast is shown.
                activity.timerHandler.post(new DeferredAction(0, this));
                new CustomToast(activity, "لطفا اتصال به اینترنت را بررسی کرده و دوباره تلاش کنید! ", "den");
                break;
            default:
                new CustomToast(activity, "لطفا اتصال به اینترنت را بررسی کرده و دوباره تلاش کنید! ", "den");
                Log.i("devlog", "error: " + error.toString());
                // The error is logged, then the hidden code-submit button is shown, coloured, made
                // clickable and relabelled, and the progress is hidden.
                activity.submitButton2.setVisibility(View.VISIBLE);
                activity.submitButton2.setBackgroundColor(ContextCompat.getColor(activity, R.color.green_new));
                activity.submitButton2.setClickable(true);
                activity.resendProgress.setVisibility(View.GONE);
                activity.submitButton2.setText("تلاش مجدد");
                break;
        }
    }

    public void handleResponse(String body) {
        switch (kind) {
            case 0:
                try {
                    JSONObject response = new JSONObject(body);
                    // getString throws JSONException when the key is missing, and the catch below
                    // handles that.
                    String status = response.getString("status");
                    Log.i("devlog", "onResponse: " + status);
                    // A status other than ok or nok does nothing, so the progress view stays as it
                    // was.
                    if (status.equals("ok")) {
                        activity.timerHandler.post(new ViewStateRunnable(this, 0));
                    } else if (status.equals("nok")) {
                        new CustomToast(activity, "nok", "den");
                        activity.timerHandler.post(new ViewStateRunnable(this, 1));
                    }
                } catch (JSONException e) {
                    // Parse failures are passed to a DispatchRunnable with code 20 on the same
                    // handler.
                    activity.timerHandler.post(new DispatchRunnable(this, 20, e));
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    JSONObject response = new JSONObject(body);
                    // Each key name is decrypted from a resource; if any one of the four fields is
                    // missing, the catch runs before status is checked.
                    String status = response.getString(activity.decryptText(activity.getResources().getString(R.string.name27)));
                    String vers = response.getString(activity.decryptText(activity.getResources().getString(R.string.name28)));
                    String token = response.getString(activity.decryptText(activity.getResources().getString(R.string.name29)));
                    String name = response.getString(activity.decryptText(activity.getResources().getString(R.string.name26)));
                    if (status.equals("ok")) {
                        // The stored user records are reloaded on every ok reply before the phone
                        // is matched against them.
                        activity.itemList = this.activity.backupHelper.getUserRecords();
                        // The token field carries three tokens joined by ";;;;;"
                        String[] splits = token.split(";;;;;");
                        String tell = "";
                        String tokenp = "";
                        String tokenr = "";
                        // Fewer than three parts leaves all three values empty. For example,
                        // "a;;;;;b" splits into two parts, so the three preferences are written as
                        // "". Parts after the third are ignored.
                        if (splits.length > 2) {
                            tell = splits[0];
                            tokenp = splits[1];
                            tokenr = splits[2];
                        }
                        // Mode 0 is Context.MODE_PRIVATE; apply() saves without blocking the UI
                        // thread.
                        SharedPreferences preferences = activity.getSharedPreferences("token", 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("token", tell.trim());
                        editor.putString("tokenp", tokenp.trim());
                        editor.putString("tokenr", tokenr.trim());
                        editor.apply();
                        // The loop only ever sets requestSent true, when a stored phone equals the
                        // trimmed input; nothing here sets it back to false.
                        if (activity.itemList.size() > 0) {
                            for (int i = 0; i < activity.itemList.size(); i++) {
                                Log.i("devlog", "tell: " + ((UserProfile) activity.itemList.get(i)).phone);
                                if (((UserProfile) activity.itemList.get(i)).phone.equals(activity.phoneInput.getText().toString().trim())) {
                                    activity.requestSent = true;
                                }
                            }
                        }
                        // A matching local record takes precedence over vers, so vers is only
                        // consulted when no stored phone matched.
                        if (activity.itemList.size() > 0 && activity.requestSent) {
                            Intent intent = new Intent(activity, SplashActivitySecend.class);
                            activity.startActivity(intent);
                        } else if (vers.trim().equals("hast")) {
                            Intent intent = new Intent(activity, Auto_BackUp.class);
                            intent.putExtra("phone", activity.phoneInput.getText().toString());
                            intent.putExtra("email", "khali");
                            activity.startActivity(intent);
                        } else if (vers.trim().equals("nist")) {
                            // The new user record is inserted with fixed starting values; a return
                            // of -1 is treated as failure and shows a toast instead of opening
                            // Getdata.
                            long x = activity.backupHelper.insertUser(name, activity.phoneInput.getText().toString(), "khali", 1, 20, 60.0f, 160, 0, 0, 0, 0, 0, 0, 1, 0);
                            if (x != -1) {
                                Intent intent = new Intent(activity, Getdata.class);
                                intent.putExtra("name", name + "");
                                activity.startActivity(intent);
                            } else {
                                new CustomToast(activity, "دوباره تلاش کنید", "den");
                            }
                        }
                    } else if (status.equals("nok")) {
                        // A nok status restores the retry button exactly as a network error does.
                        new CustomToast(activity, "اشکال در پردازش لطفا دوباره تلاش کنید!", "den");
                        activity.submitButton2.setVisibility(View.VISIBLE);
                        activity.submitButton2.setBackgroundColor(ContextCompat.getColor(activity, R.color.green_new));
                        activity.submitButton2.setClickable(true);
                        activity.resendProgress.setVisibility(View.GONE);
                        activity.submitButton2.setText("تلاش مجدد");
                    }
                } catch (JSONException e) {
                    // A malformed reply or a missing key ends here with the same retry button as
                    // the nok branch.
                    new CustomToast(activity, "اشکال در پردازش لطفا دوباره تلاش کنید!", "den");
                    Log.i("devlog", "JSONException: " + e.toString());
                    activity.submitButton2.setVisibility(View.VISIBLE);
                    activity.submitButton2.setBackgroundColor(ContextCompat.getColor(activity, R.color.green_new));
                    activity.submitButton2.setClickable(true);
                    activity.resendProgress.setVisibility(View.GONE);
                    activity.submitButton2.setText("تلاش مجدد");
                    e.printStackTrace();
                }
                break;
        }
    }
}
