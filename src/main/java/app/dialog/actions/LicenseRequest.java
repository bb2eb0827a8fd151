/*
 * Volley string request whose POST form body carries the license check parameters. On each call,
 * getParams fills the shared params map with: the decrypted name and value from LicenseChecker, a
 * fixed "whichmyket" entry, the checker's current status, and the code. It also adds the token
 * under a parameter name that is decrypted from a resource using a key read from a file on
 * external storage.
 */
package app.dialog.actions;

import android.content.Context;
import android.os.Environment;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.toolbox.StringRequest;

public final class LicenseRequest extends StringRequest {

    /**
     * The map is reused across calls, so repeated getParams calls overwrite the same keys.
     */
    public final HashMap params = new HashMap<>();
    public final String paramName;
    public final String paramValue;
    public final String code;
    public final Context context;
    public final String value;
    public final LicenseChecker owner;

    //=======================================================================================
    public LicenseRequest(LicenseChecker licenseChecker, String url, LicenseResponseHandler response, LicenseResponseHandler errorListener, String paramName, String paramValue, String code, Context context, String value) {
        // Method 1 is Volley's POST, so getParams supplies the form body.
        super(1, url, response, errorListener);
        this.owner = licenseChecker;
        this.paramName = paramName;
        this.paramValue = paramValue;
        this.code = code;
        this.context = context;
        this.value = value;
    }

    //=======================================================================================
    @Override
    public Map getParams() {
        params.put(paramName, paramValue);
        params.put("whichmyket", "my");
        LicenseChecker licenseChecker = owner;
        // The status is read when the body is built, not when the request is constructed.
        params.put("type", licenseChecker.status);
        params.put("code", code);
        Context context = this.context;
        String name15 = context.getResources().getString(R.string.name29);
        File file = new File(Environment.getExternalStorageDirectory() + "/db","temp");
        // The text read from the file serves as the key for decrypting the parameter name below.
        String text = new SDB(licenseChecker.context).readLine(file, 20);
        // value is the stored token that LicenseChecker passes in.
        params.put(new Code().decrypt(name15, text), value);
        return params;
    }

}
