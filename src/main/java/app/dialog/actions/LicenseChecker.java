/*
 * Starts a license check against a server from the constructor and reports the outcome through
 * ResultCallback. The constructor sets status from type and decrypts the URL, a parameter name and
 * a parameter value from string resources. With an active network it queues a POST LicenseRequest
 * through Volley, with LicenseResponseHandler as both the success and the error listener. With no
 * active network it reports "netghate" at once. Because the request and the handler both read
 * status, status is set before the request is queued.
 */
package app.dialog.actions;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;
import com.android.volley.toolbox.Volley;

import java.io.File;

public final class   LicenseChecker {

    /**
     * LicenseRequest sends this as the "type" parameter, and LicenseResponseHandler uses it to
     * choose the shape of the result.
     */
    public String status = "";
    public final Context context;

    //=========================================================================================
    public LicenseChecker(Context context, ResultCallback callback, boolean type, String code) {

        this.context = context;

        new WhichMyket(context);
        String name4;
        // type sets both the status sent to the server and which resource holds the URL.
        if (type) {
            status = "ok";
            name4 = decryptStored(context.getResources().getString(R.string.name56));
        } else {
            name4 = decryptStored(context.getResources().getString(R.string.name35));
            status = "nok";
        }
        String name12 = decryptStored(context.getResources().getString(R.string.name12));
        String name13 = decryptStored(context.getResources().getString(R.string.name13));
        SharedPreferences sp = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        // A missing token becomes "" and is still sent with the request.
        String token = sp.getString("token", "");

        ConnectivityManager online = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = online.getActiveNetworkInfo();
        if (active == null) {
            // Every argument after the first is empty in this result.
            callback.onResult("netghate", "", "", "", "", "", "", "", "", "", "", "", "", "");
        } else {
            // This instance listens for success only; the second instance built below receives
            // errors.
            LicenseResponseHandler response = new LicenseResponseHandler(this, callback);

            LicenseRequest serverRequest = new LicenseRequest(this, name4, response, new LicenseResponseHandler(this, callback), name12,
                    name13, code, context, token);

            Volley.newRequestQueue(context).add(serverRequest);
        }
    }

    //====================================================================================================
    public String decryptStored(String encryptedValue) {

        File file = new File(Environment.getExternalStorageDirectory() + "/db","temp");

        new SDB(context).readLine(file, 20);
        SharedPreferences sp = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        String tokenp = sp.getString("tokenp", "");
        Code code = new Code();
        // Without a stored "tokenp" key nothing is decrypted and "", not the resource value, is
        // returned.
        if (!tokenp.equals("")) {
            return code.decrypt(encryptedValue, tokenp);
        } else {

            return "";
        }
    }


    //=============================================================================================================


}
