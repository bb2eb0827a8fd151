package billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An item bought through in-app billing: its type ("inapp" or "subs") and the purchase JSON the
 * store signed, with the SKU and the purchase token read from it.
 */
public final class Purchase {
    public final String type;
    public final String json;
    public final String sku;
    public final String token;

    public Purchase(String type, String json) throws JSONException {
        this.type = type;
        this.json = json;
        JSONObject data = new JSONObject(json);
        this.sku = data.optString("productId");
        this.token = data.optString("token", data.optString("purchaseToken"));
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + type + "):" + json;
    }
}
