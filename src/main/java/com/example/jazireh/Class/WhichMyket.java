package com.example.jazireh.Class;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The market flavour of this build: whichMyket "my" (Myket), "ba" (Cafe Bazaar) or "pl" (web
 * pay), and the version shown and sent to the server. The context may be null where only the
 * fields are read.
 */
public class WhichMyket {

    public String whichMyket = "my";
    public String version = "1.0";
    public String Mainversion = "1";
    public final Context context;

    public WhichMyket(Context context) {
        this.context = context;
    }

    /** Opens the purchase screen of this flavour. */
    public void intenttomarket() {
        String screen = whichMyket.equals("my") ? "Myket.MyketBuy"
                : whichMyket.equals("ba") ? "Buy.BuyKotlin" : "Myket.PayWebviewActivity";
        Intent intent = new Intent().setClassName(context, "com.example.jazireh." + screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the app's page in this flavour's market (update, rating). */
    public void ertebat_ba_market() {
        String uri = whichMyket.equals("my") ? "myket://details?id="
                : whichMyket.equals("ba") ? "bazaar://details?id=" : "https://play.google.com/store/apps/details?id=";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
