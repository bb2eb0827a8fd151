/*
 * Turns the server's reply into a single ResultCallback.onResult call with fourteen strings: a
 * status, four sku values, four link values, userId, rsa, a type, imgSaleShow and linkSale.
 * onResponse parses the reply as JSON. It picks the fields from the reply's status, the checker's
 * status and, when both are "ok", the reply's type. Network errors and malformed or incomplete
 * JSON report "nok" with empty fields. The checker's status also decides whether a "nok" result
 * carries "nok" in the type position.
 */
package app.dialog.actions;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LicenseResponseHandler implements Response.Listener<String>, Response.ErrorListener {

    public final LicenseChecker checker;
    public final ResultCallback callback;

    //===========================================================================================================
    public LicenseResponseHandler(LicenseChecker checker, ResultCallback callback) {

        this.checker = checker;
        this.callback = callback;
    }

    //===========================================================================================================
    @Override
    public void onResponse(String response) {
        String error = response;
        LicenseChecker licenseChecker = checker;

        try {
            // Invalid JSON or any missing key throws JSONException, which lands in the catch block
            // below.
            JSONObject jsonObject = new JSONObject(error);
            String status = jsonObject.getString("status");
            if (status.equals("ok")) {
                // The reply's type is read and forwarded only when the checker sent "ok".
                if (licenseChecker.status.equals("ok")) {
                    String stutusId = jsonObject.getString("type");
                    // With type "ok" the fourth sku and link come from sku5 and link5; otherwise
                    // they come from sku4 and link4.
                    if (stutusId.equals("ok")) {
                        // A reply without tokenOff throws here, so the whole response is reported
                        // as "nok".
                        jsonObject.getString("tokenOff");
                        callback.onResult("ok", jsonObject.getString("sku1"), jsonObject.getString("sku2"), jsonObject.getString("sku3"), jsonObject.getString("sku5"), jsonObject.getString("link1"), jsonObject.getString("link2"), jsonObject.getString("link3"), jsonObject.getString("link5"), jsonObject.getString("userId"), jsonObject.getString("rsa"), jsonObject.getString("type"), jsonObject.getString("imgSaleShow"), jsonObject.getString("linkSale"));
                    } else {
                        jsonObject.getString("tokenOff");
                        callback.onResult("ok", jsonObject.getString("sku1"), jsonObject.getString("sku2"), jsonObject.getString("sku3"), jsonObject.getString("sku4"), jsonObject.getString("link1"), jsonObject.getString("link2"), jsonObject.getString("link3"), jsonObject.getString("link4"), jsonObject.getString("userId"), jsonObject.getString("rsa"), jsonObject.getString("type"), jsonObject.getString("imgSaleShow"), jsonObject.getString("linkSale"));
                    }
                } else {
                    // The type position is left empty when the checker's status is "nok".
                    callback.onResult("ok", jsonObject.getString("sku1"), jsonObject.getString("sku2"), jsonObject.getString("sku3"), jsonObject.getString("sku4"), jsonObject.getString("link1"), jsonObject.getString("link2"), jsonObject.getString("link3"), jsonObject.getString("link4"), jsonObject.getString("userId"), jsonObject.getString("rsa"), "", jsonObject.getString("imgSaleShow"), jsonObject.getString("linkSale"));
                }

            } else if (status.equals("nok")) {
                if (licenseChecker.status.equals("ok")) {
                    callback.onResult("nok", "", "", "", "", "", "", "", "", "", "", "nok", "", "");
                } else {
                    callback.onResult("nok", "", "", "", "", "", "", "", "", "", "", "", "", "");
                }
            }
        } catch (JSONException e) {
            // Produces the same two result shapes as a "nok" reply from the server.
            if (licenseChecker.status.equals("ok")) {
                callback.onResult("nok", "", "", "", "", "", "", "", "", "", "", "nok", "", "");
            } else {
                callback.onResult("nok", "", "", "", "", "", "", "", "", "", "", "", "", "");
            }
        }
    }

    //==========================================================================================================
    @Override
    public void onErrorResponse(VolleyError error) {
        // Network and HTTP errors always report "nok" with an empty type, whatever the checker's
        // status.
        callback.onResult("nok", "", "", "", "", "", "", "", "", "", "", "", "", "");
        Log.i("jdoe", "error: " + error.toString());
    }
}
