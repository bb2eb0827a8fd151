package backup;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;
import com.example.jazireh.login.Register;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST to one of the app's server URLs. getParams sends the app id pair and the user's token
 * under the keys hidden in R.string.name12-14 (decrypted with the stored "tokenp"), the market
 * code, and what the caller hands in: a params map as last argument, the e-mail and password
 * of the Register screen, or the rows a backup step serialised. The last argument otherwise only picks the caller's overload.
 */
public class TokenRequest extends StringRequest {

    public final Object host;
    public final Object extra;

    public TokenRequest(Object host, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(host, url, listener, errorListener, null);
    }

    public TokenRequest(Object host, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Object extra) {
        super(Request.Method.POST, url, listener, errorListener);
        this.host = host;
        this.extra = extra;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        if (extra instanceof Map) {
            params.putAll((Map<String, String>) extra);
        }
        if (host instanceof Register) {
            Register register = (Register) host;
            params.put(register.decryptText(register.getString(R.string.name18)).trim(), register.emailInput.getText().toString().trim());
            params.put("password", register.passwordInput.getText().toString());
            params.put(register.decryptText(register.getString(R.string.name24)).trim(), register.decryptText(register.getString(R.string.name25)));
            params.put("whichmyket", register.marketHelper.whichMyket);
        } else if (host instanceof BackupTask) {
            // A backup step: the app id pair and token decrypted by the backup screen, and the
            // step's rows as the "f1;f2;...;#" chunk.
            BackupActivity activity = ((BackupTask) host).activity;
            params.put(activity.labelFirst, activity.labelSecond);
            params.put(activity.decryptText(activity.getString(R.string.name14)), activity.token);
            params.put("str", activity.pendingPath);
        } else if (host instanceof Context) {
            Context context = (Context) host;
            SharedPreferences prefs = context.getSharedPreferences("token", Context.MODE_PRIVATE);
            String key = prefs.getString("tokenp", "");
            Code code = new Code();
            params.put(code.decrypt(context.getString(R.string.name12), key), code.decrypt(context.getString(R.string.name13), key));
            params.put(code.decrypt(context.getString(R.string.name14), key), prefs.getString("token", ""));
            params.put("whichmyket", new WhichMyket(context).whichMyket);
        }
        return params;
    }
}
