/*
 * Receives billing and network callbacks for the MyketBuy screen. When billing setup succeeds,
 * onSetupFinished starts an inventory query on a new thread; when it fails, it shows a failure
 * dialog. onPurchaseResult turns a successful purchase into a BuyDatabase row with purchase and
 * expiry times, then passes the new row id to sendBuyToken. A failed purchase opens a confirmation
 * dialog instead. onErrorResponse, the Volley error callback, only shows a connectivity toast.
 */
package app.purchase;

import android.app.Dialog;
import android.content.ContentValues;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Myket.MyketBuy;
import com.example.jazireh.R;

import java.util.ArrayList;

import app.listeners.ClickDispatcher;

import billing.IabHelper;
import billing.IabResult;
import billing.Purchase;

import app.database.DatabaseHelper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PurchaseListener implements Response.ErrorListener {
    public final MyketBuy activity;

    public PurchaseListener(MyketBuy myketBuy) {
        this.activity = myketBuy;
    }

    public void onPurchaseResult(IabResult iabResult, Purchase purchase) {
        MyketBuy myketBuy = this.activity;
        // With no billing helper the result is dropped completely: no dialog is shown and nothing
        // is recorded.
        if (myketBuy.billingHelper == null) {
            return;
        }
        // Any nonzero code opens the dialog. Click code 13 connects its button back to this
        // listener through ClickDispatcher.
        if (!(iabResult.responseCode == 0)) {
            myketBuy.confirmDialog = new Dialog(myketBuy);
            myketBuy.confirmDialog.setContentView(R.layout.dialog_pardakht_marhaleakhar_txt);
            ((Button) myketBuy.confirmDialog.findViewById(R.id.btn_Dialog_pardakht_marhaleakhar)).setOnClickListener(new ClickDispatcher(13, this));
            myketBuy.confirmDialog.show();
            return;
        }
        int responseCode = iabResult.responseCode;
        if (responseCode != 0) {
            return;
        }
        String sku = purchase.sku;
        String whichMyket = myketBuy.market.whichMyket;
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis();
        String plan = myketBuy.buttonState;
        // Subscription length in milliseconds for the chosen plan
        long duration;
        switch (plan) {
            case "mahane":
                duration = 2678400000L;
                break;
            case "salane":
                duration = 31536000000L;
                break;
            case "semahe":
                duration = 8035200000L;
                break;
            case "sishmahe":
                duration = 16070400000L;
                break;
            default:
                duration = 0L;
                break;
        }
        // For example, a purchase at time t on "semahe" expires at t plus 8035200000 ms, which is
        // 93 days. The base is the second clock read, so it can differ slightly from buytime.
        long expireTime = currentTimeMillis2 + duration;
        new ArrayList();
        DatabaseHelper databaseHelper = myketBuy.databaseHelper;
        String marketName = myketBuy.market.whichMyket;
        String token = purchase.token;
        // A row is written and sent only when no record exists for this market and token, so a
        // repeated callback for the same purchase inserts nothing.
        if (databaseHelper.findBuyRecords(marketName, token, "").size() <= 0) {
            DatabaseHelper databaseHelper2 = myketBuy.databaseHelper;
            ContentValues contentValues = new ContentValues();
            contentValues.put("buytoken", token);
            contentValues.put("sku", sku);
            // "0" marks the row as not yet confirmed; ServerVerifyListener later updates this flag
            // by row id.
            contentValues.put("sendtoserver", "0");
            contentValues.put("whichmyket", whichMyket);
            contentValues.put("buytime", Long.valueOf(currentTimeMillis));
            contentValues.put("expiretime", Long.valueOf(expireTime));
            contentValues.put("bazartime", (String) null);
            // SQLiteDatabase.insert returns the new row id as a long, or -1 on failure. The id is
            // narrowed to int and sent along with a fresh timestamp string.
            myketBuy.sendBuyToken((int) databaseHelper2.getWritableDatabase().insert("BuyDatabase", null, contentValues), token, sku, "" + System.currentTimeMillis());
        }
    }

    public void onSetupFinished(IabResult iabResult) {
        boolean success = iabResult.responseCode == 0;
        MyketBuy myketBuy = this.activity;
        if (success) {
            IabHelper iabHelper = myketBuy.billingHelper;
            if (iabHelper == null) {
                return;
            }
            // The activity's startListener receives the inventory result. The Handler is created
            // on the calling thread before the worker thread is started.
            PurchaseListener inventoryListener = myketBuy.startListener;
            Handler handler = new Handler();
            iabHelper.checkSetupDone("queryInventory");
            iabHelper.flagStartAsync("refresh inventory");
            new Thread(iabHelper.inventoryTask(inventoryListener, handler)).start();
            return;
        }
        // On setup failure the loading dialog is closed, the helper's message is logged, and a
        // fail dialog is shown whose button uses click code 11.
        myketBuy.loadingDialog.dismiss();
        StringBuilder sb2 = new StringBuilder("kharid/onIabSetupFinished: ");
        String message = iabResult.message;
        sb2.append(message);
        Log.i("buylog", sb2.toString());
        myketBuy.failDialog = new Dialog(myketBuy);
        myketBuy.failDialog.setContentView(R.layout.dialog_kharid_anjam_nashod);
        ((Button) myketBuy.failDialog.findViewById(R.id.btn_Dialog_kharidAnjam_nashod)).setOnClickListener(new ClickDispatcher(11, this));
        myketBuy.failDialog.show();
    }

    @Override
    public void onErrorResponse(VolleyError requestError) {
        new CustomToast(this.activity, "لطفا اتصال به اینترنت را بررسی و دوباره تلاش کنید", "den");
    }
}
