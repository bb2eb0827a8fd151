package app.click;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Myket.MyketBuy;
import com.example.jazireh.Poshtibani.Poshtibani;

import model.BuyRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listener shared by several screens; kind picks the case, extra is what the caller hands in.
 * Kind 1: the answer of the purchase screen's product check (MyketBuy.requestProductCheck, extra
 * "first", "buy" or "retry"): the user's purchase list, as at start-up.
 * Kind 2: the support chat's request failed (extra is its mode): only a sent message is reported.
 */
public final class ExpansionHolder implements Response.Listener<String>, Response.ErrorListener {
    public final Object target;
    public final int kind;
    public final Object extra;

    public ExpansionHolder(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 1: {
                // The active purchases ("fayal") go to filteredItems, which the subscription card
                // shows; after the buy button the purchase flow starts.
                MyketBuy myketBuy = (MyketBuy) target;
                try {
                    JSONArray array = new JSONArray(response);
                    myketBuy.items.clear();
                    myketBuy.filteredItems.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject o = array.getJSONObject(i);
                        BuyRecord buy = new BuyRecord();
                        buy.sku = o.getString("sku");
                        buy.buyDate = o.getLong("buyDate");
                        buy.expire = o.getLong("expire");
                        buy.vaziyat = o.getString("vaziyat");
                        buy.rozBagiMande = o.getInt("rozBagiMande");
                        myketBuy.items.add(buy);
                        if (buy.vaziyat.equals("fayal")) {
                            myketBuy.filteredItems.add(buy);
                        }
                    }
                    if ("buy".equals(extra)) {
                        myketBuy.onComplete();
                    }
                } catch (JSONException e) {
                    new CustomToast(myketBuy, "لطفا اتصال به اینترنت را بررسی و دوباره تلاش کنید", "den");
                }
                break;
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 2 && !"get".equals(extra)) {
            new CustomToast((Poshtibani) target, "پیام ارسال نشد. لطفا اتصال به اینترنت را بررسی نمایید", "den");
        }
    }
}
