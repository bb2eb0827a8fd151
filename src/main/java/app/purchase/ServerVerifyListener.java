/*
 * Handles the server's reply to a purchase-token submission. It keeps the token, sku, local row id
 * and buy time so the same submission can be sent again. A JSON "status" field decides the
 * outcome. A registered purchase marks the row sent and sets lock true in the "buyInfo"
 * preferences. A rejected one marks it unsent, and a wrong token clears lock. Network errors,
 * unparseable replies and rejections resend only while the activity's pageIndex is 0, and the
 * first resend increments it.
 */
package app.purchase;

import android.content.SharedPreferences;
import android.util.Log;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Myket.MyketBuy;

import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ServerVerifyListener implements Response.Listener<String>, Response.ErrorListener {

    public final MyketBuy myketBuy;
    public final String buyToken;
    public final String sku;
    public final int rowId;
    public final String buyTime;

    public ServerVerifyListener(MyketBuy myketBuy, String buyToken, String sku, int rowId, String buyTime) {
        this.myketBuy = myketBuy;
        this.buyToken = buyToken;
        this.sku = sku;
        this.rowId = rowId;
        this.buyTime = buyTime;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        Log.i("buylog", "onErrorResponse(VolleyError error)::" + requestError.toString());
        MyketBuy myketBuy = this.myketBuy;
        // This gates the resend to one attempt: the first error resends and sets pageIndex to 1,
        // and later errors skip this block while it stays above 0.
        if (myketBuy.pageIndex == 0) {
            myketBuy.failDialog.dismiss();
            myketBuy.sendBuyToken(this.rowId, this.buyToken, this.sku, this.buyTime);
            myketBuy.failDialog.dismiss();
            myketBuy.prefs = myketBuy.getSharedPreferences("buyInfo", 0);
            SharedPreferences.Editor edit = myketBuy.prefs.edit();
            edit.putBoolean("lock", false);
            edit.apply();
            new CustomToast(myketBuy, "مطمئن شوید اینترنت وصل است . نرم افزار را به طور کامل ببندید و دوباره باز کنید", "den");
            myketBuy.pageIndex++;
        }
    }

    @Override
    public final void onResponse(String str) {
        String string;
        String buyToken = this.buyToken;
        int rowId = this.rowId;
        String buyTime = this.buyTime;
        String sku = this.sku;
        MyketBuy myketBuy = this.myketBuy;
        Log.i("buylog", "response::" + str);
        try {
            // A reply that is not JSON, or has no status field, reaches the catch. There status
            // becomes "", so none of the branches below match.
            string = new JSONObject(str).getString("status");
            Log.i("buylog", "try::status::" + string);
        } catch (Exception e) {
            Log.i("buylog", "catch (Exception e)::" + e.toString());
            if (myketBuy.pageIndex == 0) {
                myketBuy.failDialog.dismiss();
                myketBuy.sendBuyToken(rowId, buyToken, sku, buyTime);
                myketBuy.failDialog.dismiss();
                new CustomToast(myketBuy, "مطمئن شوید اینترنت وصل است . نرم افزار را به طور کامل ببندید و دوباره باز کنید", "den");
                myketBuy.pageIndex++;
            }
            e.printStackTrace();
            string = "";
        }
        // On success the row is flagged "1", lock is set true and lastCheck is reset to 0, then a
        // product check with "retry" runs.
        if (string.equals("sabtshod")) {
            Log.i("buylog", "status==sabtshod");
            myketBuy.databaseHelper.updateSendToServer(rowId, "1");
            myketBuy.failDialog.dismiss();
            myketBuy.prefs = myketBuy.getSharedPreferences("buyInfo", 0);
            SharedPreferences.Editor edit = myketBuy.prefs.edit();
            edit.putBoolean("lock", true);
            edit.putInt("lastCheck", 0);
            edit.apply();
            new CustomToast(myketBuy, "از خرید شما سپاسگزاریم", "acc");
            myketBuy.requestProductCheck("retry");
        } else if (string.equals("sabtNashod")) {
            Log.i("buylog", "status==sabtNashod");
            myketBuy.databaseHelper.updateSendToServer(rowId, "0");
            myketBuy.failDialog.dismiss();
            if (myketBuy.pageIndex == 0) {
                myketBuy.sendBuyToken(rowId, buyToken, sku, buyTime);
                myketBuy.failDialog.dismiss();
                new CustomToast(myketBuy, "لطفا نرم افزار را به طور کامل ببندید و دوباره باز کنید", "den");
                myketBuy.pageIndex++;
            }
        } else if (string.equals("wrongToken")) {
            Log.i("buylog", "status==wrongToken");
            myketBuy.prefs = myketBuy.getSharedPreferences("buyInfo", 0);
            SharedPreferences.Editor edit2 = myketBuy.prefs.edit();
            edit2.putBoolean("lock", false);
            edit2.apply();
            new CustomToast(myketBuy, "توکن امنیتی نا معتبر است . برنامه را به طور کامل ببندید و دوباره تلاش کنید", "den");
            myketBuy.failDialog.dismiss();
        } else if (string.equals("ghablan sabt shode")) {
            Log.i("buylog", "status==ghablan sabt shode");
            myketBuy.databaseHelper.updateSendToServer(rowId, "1");
            myketBuy.failDialog.dismiss();
        }
    }
}
