/*
 * Fetches a promotional image description from a server with a Volley POST, then either shows it
 * in the given ImageView with its close button or hides both. The constructor resolves the request
 * URL through decryptWithToken. sendRequest posts the request and stores the click flags from the
 * JSON reply, and clickedManager later acts on those flags when the image or close button is
 * tapped. Every path through sendRequest ends in requestForImageClassCallback.response(true):
 * offline, server error, bad JSON or image shown. The RequestQueue is static, so all instances
 * share it.
 */
package com.example.jazireh.Class;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.jazireh.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestForImagesClass {

    Context context;
    ImageView imageView, imageView_close;
    String where;
    RequestForImageClassCallback requestForImageClassCallback;

    String requestUrl = "";
    /**
     * Click flags copied from the last successful reply; each counts as set only when it equals
     * the literal bale, so the empty defaults make taps do nothing until a reply arrives.
     */
    String clickable = "", clickableMessage = "", clickableMessageShow = "", intentToBuy = "", gotoInsta = "",
            gotoSite = "";

    WhichMyket whichMyket;

    /**
     * Shared by every instance and built lazily in sendRequest from the application context, so it
     * does not keep one screen's Context alive.
     */
    static RequestQueue requestQueue;

    SharedPreferences sharedPreferences;

    public RequestForImagesClass(Context context, String where, ImageView imageView, ImageView imageView_close, RequestForImageClassCallback requestForImageClassCallback) {
        this.context = context;
        this.where = where;
        this.imageView = imageView;
        this.imageView_close = imageView_close;
        this.whichMyket = new WhichMyket(context);
        this.requestForImageClassCallback = requestForImageClassCallback;
        // The resource holds the URL in encoded form; it is usable only after decryptWithToken,
        // and with no saved token the URL becomes empty.
        requestUrl = context.getResources().getString(R.string.name57);
        requestUrl = decryptWithToken(requestUrl);
    }

    /**
     * Only checks that an active network is reported, not that the server is reachable; failures
     * past this point reach the error listener instead.
     */
    private boolean ChekNetworkConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Decodes b64 with the token stored under tokenp in the token preferences; when no token is
     * saved it returns an empty string without attempting the decode.
     */
    private String decryptWithToken(String b64) {
        SDB CIP_DB = new SDB(context);
        CIP_DB.readLine(new File(Environment.getExternalStorageDirectory() + "/db", "temp"), 20);
        sharedPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        String tok = sharedPreferences.getString("tokenp", "");
        Code code = new Code();
        if (!tok.equals("")) {
            return code.decrypt(b64, tok);
        } else {
            return "";
        }
    }

    private void goneAndVisible(boolean goVi) {
        if (goVi) {
            imageView.setVisibility(View.VISIBLE);
            imageView_close.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            imageView_close.setVisibility(View.GONE);
        }
    }

    /**
     * The filter accepts every request, so this cancels all pending requests in the shared queue,
     * including those of other instances; cancelled Volley requests reach neither listener, so the
     * callback does not fire for them.
     */
    public void cancellRequest() {
        if (requestQueue != null) {
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    Log.i("app_debug", "cancell: ");
                        return true;
                }
            });
        }
    }

    /**
     * Flags are checked in a fixed order: message dialog, then market, then Instagram, then site.
     * Only the first one set to bale acts, so a reply setting both clickableMessageShow and
     * gotoSite just shows the dialog. Actions other than imgClick and close are ignored.
     */
    public void clickedManager(String action) {
        if (action.equals("imgClick")) {
            if (clickable.equals("bale")) {
                if (clickableMessageShow.equals("bale")) {
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_simple_text);
                    dialog.setCancelable(true);
                    TextView txt_desc = dialog.findViewById(R.id.txt_dialogSample_text);
                    txt_desc.setText(clickableMessage);
                    dialog.show();
                }else if (intentToBuy.equals("bale")) {
                    whichMyket.intenttomarket();
                }else if (gotoInsta.equals("bale")) {
                    Uri uri = Uri.parse("http://instagram.com/_u/sample_account");
                    Intent i = new Intent(Intent.ACTION_VIEW,uri);

                    // Restricting the intent to the Instagram app makes it fail when that app is
                    // absent; the exception is caught and the tap does nothing.
                    i.setPackage("com.instagram.android");

                    try {
                        context.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (gotoSite.equals("bale")) {
                    Intent viewIntent =
                            new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://vendor.example/"));
                    context.startActivity(viewIntent);
                }
            }
        } else if (action.equals("close")) {
            goneAndVisible(false);
        }
    }

    public void sendRequest(String where) {
        if (ChekNetworkConnection()) {
            final String Status;
            sharedPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
            // Read from the token key, not tokenp used for decoding, and null when nothing was
            // saved.
            Status = sharedPreferences.getString("token", null);
            // Method 1 is Volley's POST, so the map from getParams is sent as a form body.
            StringRequest serverRequest = new StringRequest(1, requestUrl, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getString("status").equals("ok")) {
                            String imagenamee = jsonObject.getString("link");
                            // Each getString throws JSONException when its key is missing, which
                            // hides the image through the catch branch. The flags are stored
                            // before the link is checked, so they update even when no image is
                            // shown.
                            clickable = jsonObject.getString("clickable");
                            clickableMessage = jsonObject.getString("clickableMessage");
                            clickableMessageShow = jsonObject.getString("clickableMessageShow");
                            intentToBuy = jsonObject.getString("intentToBuy");
                            gotoInsta = jsonObject.getString("gotoInsta");
                            gotoSite = jsonObject.getString("gotoSite");
                            if (!imagenamee.equals("")) {
                                goneAndVisible(true);
                                // DiskCacheStrategy.ALL keeps both the downloaded and the cropped
                                // image on disk, so repeat loads of the same link can skip the
                                // network.
                                Glide.with(context).load(imagenamee).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(imageView);
                            } else {
                                goneAndVisible(false);
                            }
                        } else {
                            goneAndVisible(false);
                        }
                        requestForImageClassCallback.response(true);
                    } catch (JSONException e) {
                        goneAndVisible(false);
                        requestForImageClassCallback.response(true);
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    goneAndVisible(false);
                    requestForImageClassCallback.response(true);
                }
            }) {
                // The map belongs to this request object, so repeated getParams calls overwrite
                // the same keys.
                Map<String, String> params = new HashMap<>();

                @Override
                public Map<String, String> getParams() {
                    this.params.put("where", where);
                    // Parameter names and values are resolved from encoded resources in the same
                    // way as the URL; without a token they become empty strings.
                    this.params.put(decryptWithToken(context.getResources().getString(R.string.name12)), decryptWithToken(context.getResources().getString(R.string.name13)));
                    this.params.put(decryptWithToken(context.getResources().getString(R.string.name14)), Status);

                    return this.params;
                }
            };
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
            requestQueue.add(serverRequest);
        } else {
            goneAndVisible(false);
            requestForImageClassCallback.response(true);
        }
    }
}
