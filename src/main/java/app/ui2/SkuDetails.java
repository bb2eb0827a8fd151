package app.ui2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Store details of one SKU from getSkuDetails; the app keeps them by the SKU read from the JSON.
 */
public final class SkuDetails {
    public final String sku;

    public SkuDetails(String itemType, String json) throws JSONException {
        this.sku = new JSONObject(json).optString("productId");
    }
}
