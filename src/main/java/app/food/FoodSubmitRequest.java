/*
 * Volley POST request with two uses sharing one parameter map. The Food constructor (mode 0) sends
 * a food and one of its units, turning every Food2 nutrient field and FoodUnit field into a form
 * field and sending nulls as empty strings. The MyketBuy constructor (mode 1) sends a purchase
 * check with SKU, buy token and time, plus a stored user token. The Object and String fields carry
 * a different meaning per mode, so getParams casts them according to mode, which only the
 * constructors set.
 */
package app.food;

import com.example.jazireh.Food.Food;
import com.example.jazireh.Myket.MyketBuy;
import com.example.jazireh.R;

import app.adapters.UiHelper;
import app.purchase.ServerVerifyListener;
import app.listeners.BaseActivity;
import model.Food2;
import model.FoodUnit;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class FoodSubmitRequest extends StringRequest {
    /**
     * Set only by the constructors: 0 for the food submission, 1 for the purchase request.
     * getParams treats any value other than 0 like 1.
     */
    public final int mode;
    /**
     * Created once per request and filled on each getParams call; repeat calls overwrite the same
     * keys rather than adding entries.
     */
    public final HashMap params = new HashMap();
    /**
     * Food in mode 0 and MyketBuy in mode 1; the casts in getParams rely on this pairing.
     */
    public final BaseActivity target;
    /**
     * FoodUnit in mode 0; the bazarTime string in mode 1.
     */
    public final Object foodDetails;
    /**
     * Food2 in mode 0; the buy token string in mode 1.
     */
    public final Object nutrition;
    /**
     * "send" in mode 0; the SKU in mode 1.
     */
    public final String type;

    /**
     * Purchase-check constructor. The listener and error listener are both ServerVerifyListener
     * instances, and the three strings are stored in type, nutrition and foodDetails for the
     * default branch of getParams.
     */
    public FoodSubmitRequest(MyketBuy myketBuy, String url, ServerVerifyListener listener,
                      ServerVerifyListener errorListener, String sku, String buyToken, String bazarTime) {
        // Method 1 is Volley's POST, so getParams supplies the form body.
        super(1, url, listener, errorListener);
        mode = 1;
        target = myketBuy;
        type = sku;
        nutrition = buyToken;
        foodDetails = bazarTime;
    }

    /**
     * Food-submission constructor. Because type is fixed to "send", the send block in getParams
     * runs for every request built here.
     */
    public FoodSubmitRequest(Food food, String url,
                      Response.Listener cacheConfig,
                      Response.ErrorListener response,
                      Food2 nutrition,
                      FoodUnit foodDetails) {
        super(1, url, cacheConfig, response);
        mode = 0;
        target = food;
        // This fixed value is also sent under the "type" key by getParams.
        type = "send";
        this.foodDetails = foodDetails;
        this.nutrition = nutrition;

    }

    /**
     * Volley calls this when encoding the POST body. Mode 0 fills type, the decrypted
     * name12/name13 pair and the auth token, then the food and unit fields; the default branch
     * fills the purchase fields.
     */
    @Override
    public final Map getParams() {
        switch (mode) {
            case 0:
                {
                    params.put("type", type);
                    StringBuilder sb;
                    // The key and value come from string resources name12 and name13, each passed
                    // through the activity's decryptWithToken.
                    params.put(
                            ((Food) target).decryptWithToken(((Food) target).getResources().getString(R.string.name12) ),
                            ((Food) target).decryptWithToken(((Food) target).getResources().getString(R.string.name13)));
                    // The activity's current authToken is sent exactly as it stands.
                    params.put("token", ((Food) target).authToken);
                    // True for every request from the Food constructor, since that constructor
                    // sets type to "send".
                    if (type.equals("send")) {
                        HashMap map = params;
                        sb = new StringBuilder();
                        // Integer fields go through UiHelper.appendIntAndString with a fresh
                        // StringBuilder and the empty string. A null result is replaced with that
                        // empty string, the same fallback every string field uses below.
                        int favorite = ((Food2) nutrition).favorite;
                        // Shared empty fallback; it stays "" until the unit_id step at the end.
                        String str = "";
                        String str2 = UiHelper.appendIntAndString(sb, favorite, str);
                        if (str2 == null) {
                            str2 = str;
                        }
                        map.put("favorite", str2);
                        HashMap map2 = params;
                        // Each Food2 string is copied under a snake_case key, and a null field is
                        // sent as "", so none of the food fields in the map is null.
                        String nameFa = ((Food2) nutrition).nameFa;
                        if (nameFa == null) {
                            nameFa = str;
                        }
                        map2.put("name_fa", nameFa);
                        HashMap map3 = params;
                        String nameAr = ((Food2) nutrition).nameAr;
                        if (nameAr == null) {
                            nameAr = str;
                        }
                        map3.put("name_ar", nameAr);
                        HashMap map4 = params;
                        String nameEn = ((Food2) nutrition).nameEn;
                        if (nameEn == null) {
                            nameEn = str;
                        }
                        map4.put("name_en", nameEn);
                        HashMap map5 = params;
                        // Macronutrient totals follow; values are passed on as the strings Food2
                        // holds, with no parsing or range check.
                        String totalCalorie = ((Food2) nutrition).totalCalorie;
                        if (totalCalorie == null) {
                            totalCalorie = str;
                        }
                        map5.put("total_calorie", totalCalorie);
                        HashMap map6 = params;
                        String moisture = ((Food2) nutrition).moisture;
                        if (moisture == null) {
                            moisture = str;
                        }
                        map6.put("moisture", moisture);
                        HashMap map7 = params;
                        String totalCarb = ((Food2) nutrition).totalCarb;
                        if (totalCarb == null) {
                            totalCarb = str;
                        }
                        map7.put("total_carb", totalCarb);
                        HashMap map8 = params;
                        String totalFat = ((Food2) nutrition).totalFat;
                        if (totalFat == null) {
                            totalFat = str;
                        }
                        map8.put("total_fat", totalFat);
                        HashMap map9 = params;
                        String totalProtein = ((Food2) nutrition).totalProtein;
                        if (totalProtein == null) {
                            totalProtein = str;
                        }
                        map9.put("total_protein", totalProtein);
                        HashMap map10 = params;
                        String saturatedFat = ((Food2) nutrition).saturatedFat;
                        if (saturatedFat == null) {
                            saturatedFat = str;
                        }
                        map10.put("saturated_fat", saturatedFat);
                        HashMap map11 = params;
                        String transFat = ((Food2) nutrition).transFat;
                        if (transFat == null) {
                            transFat = str;
                        }
                        map11.put("trans_fat", transFat);
                        HashMap map12 = params;
                        String cholesterol = ((Food2) nutrition).cholesterol;
                        if (cholesterol == null) {
                            cholesterol = str;
                        }
                        map12.put("cholesterol", cholesterol);
                        HashMap map13 = params;
                        String sugar = ((Food2) nutrition).sugar;
                        if (sugar == null) {
                            sugar = str;
                        }
                        map13.put("sugar", sugar);
                        HashMap map14 = params;
                        String fructose = ((Food2) nutrition).fructose;
                        if (fructose == null) {
                            fructose = str;
                        }
                        map14.put("fructose", fructose);
                        HashMap map15 = params;
                        String fiber = ((Food2) nutrition).fiber;
                        if (fiber == null) {
                            fiber = str;
                        }
                        map15.put("fiber", fiber);
                        HashMap map16 = params;
                        // Mineral fields, from sodium through selenium, use the same null-to-empty
                        // rule.
                        String sodium = ((Food2) nutrition).sodium;
                        if (sodium == null) {
                            sodium = str;
                        }
                        map16.put("sodium", sodium);
                        HashMap map17 = params;
                        String potassium = ((Food2) nutrition).potassium;
                        if (potassium == null) {
                            potassium = str;
                        }
                        map17.put("potassium", potassium);
                        HashMap map18 = params;
                        String phosphorus = ((Food2) nutrition).phosphorus;
                        if (phosphorus == null) {
                            phosphorus = str;
                        }
                        map18.put("phosphorus", phosphorus);
                        HashMap map19 = params;
                        String iron = ((Food2) nutrition).iron;
                        if (iron == null) {
                            iron = str;
                        }
                        map19.put("iron", iron);
                        HashMap map20 = params;
                        String calcium = ((Food2) nutrition).calcium;
                        if (calcium == null) {
                            calcium = str;
                        }
                        map20.put("calcium", calcium);
                        HashMap map21 = params;
                        String magnesium = ((Food2) nutrition).magnesium;
                        if (magnesium == null) {
                            magnesium = str;
                        }
                        map21.put("magnesium", magnesium);
                        HashMap map22 = params;
                        String copper = ((Food2) nutrition).copper;
                        if (copper == null) {
                            copper = str;
                        }
                        map22.put("copper", copper);
                        HashMap map23 = params;
                        String zinc = ((Food2) nutrition).zinc;
                        if (zinc == null) {
                            zinc = str;
                        }
                        map23.put("zinc", zinc);
                        HashMap map24 = params;
                        String selenium = ((Food2) nutrition).selenium;
                        if (selenium == null) {
                            selenium = str;
                        }
                        map24.put("selenium", selenium);
                        HashMap map25 = params;
                        // Vitamin fields follow the same pattern, including the B group sent as
                        // b1, b2, b3, b6 and b12.
                        String vitaminC = ((Food2) nutrition).vitaminC;
                        if (vitaminC == null) {
                            vitaminC = str;
                        }
                        map25.put("vitamin_c", vitaminC);
                        HashMap map26 = params;
                        String biotin = ((Food2) nutrition).biotin;
                        if (biotin == null) {
                            biotin = str;
                        }
                        map26.put("biotin", biotin);
                        HashMap map27 = params;
                        String folicAcid = ((Food2) nutrition).folicAcid;
                        if (folicAcid == null) {
                            folicAcid = str;
                        }
                        map27.put("folic_acid", folicAcid);
                        HashMap map28 = params;
                        String pantothenicAcid = ((Food2) nutrition).pantothenicAcid;
                        if (pantothenicAcid == null) {
                            pantothenicAcid = str;
                        }
                        map28.put("pantothenic_acid", pantothenicAcid);
                        HashMap map29 = params;
                        String b1 = ((Food2) nutrition).b1;
                        if (b1 == null) {
                            b1 = str;
                        }
                        map29.put("b1", b1);
                        HashMap map30 = params;
                        String b2 = ((Food2) nutrition).b2;
                        if (b2 == null) {
                            b2 = str;
                        }
                        map30.put("b2", b2);
                        HashMap map31 = params;
                        String b3 = ((Food2) nutrition).b3;
                        if (b3 == null) {
                            b3 = str;
                        }
                        map31.put("b3", b3);
                        HashMap map32 = params;
                        String b6 = ((Food2) nutrition).b6;
                        if (b6 == null) {
                            b6 = str;
                        }
                        map32.put("b6", b6);
                        HashMap map33 = params;
                        String b12 = ((Food2) nutrition).b12;
                        if (b12 == null) {
                            b12 = str;
                        }
                        map33.put("b12", b12);
                        HashMap map34 = params;
                        String vitaminA = ((Food2) nutrition).vitaminA;
                        if (vitaminA == null) {
                            vitaminA = str;
                        }
                        map34.put("vitamin_a", vitaminA);
                        HashMap map35 = params;
                        String betaCarotene = ((Food2) nutrition).betaCarotene;
                        if (betaCarotene == null) {
                            betaCarotene = str;
                        }
                        map35.put("beta_carotene", betaCarotene);
                        HashMap map36 = params;
                        String vitaminD = ((Food2) nutrition).vitaminD;
                        if (vitaminD == null) {
                            vitaminD = str;
                        }
                        map36.put("vitamin_d", vitaminD);
                        HashMap map37 = params;
                        String vitaminE = ((Food2) nutrition).vitaminE;
                        if (vitaminE == null) {
                            vitaminE = str;
                        }
                        map37.put("vitamin_e", vitaminE);
                        HashMap map38 = params;
                        String vitaminK = ((Food2) nutrition).vitaminK;
                        if (vitaminK == null) {
                            vitaminK = str;
                        }
                        map38.put("vitamin_k", vitaminK);
                        HashMap map39 = params;
                        // The three timestamps are also sent as plain strings; a null deletedAt
                        // becomes "" rather than an omitted key.
                        String createdAt = ((Food2) nutrition).createdAt;
                        if (createdAt == null) {
                            createdAt = str;
                        }
                        map39.put("created_at", createdAt);
                        HashMap map40 = params;
                        String updatedAt = ((Food2) nutrition).updatedAt;
                        if (updatedAt == null) {
                            updatedAt = str;
                        }
                        map40.put("updated_at", updatedAt);
                        HashMap map41 = params;
                        String deletedAt = ((Food2) nutrition).deletedAt;
                        if (deletedAt == null) {
                            deletedAt = str;
                        }
                        map41.put("deleted_at", deletedAt);
                        HashMap map42 = params;
                        StringBuilder sb2 = new StringBuilder();
                        // category_id is the second integer field and is converted like favorite,
                        // through a new StringBuilder.
                        String categoryId = UiHelper.appendIntAndString(sb2, ((Food2) nutrition).categoryId, str);
                        if (categoryId == null) {
                            categoryId = str;
                        }
                        map42.put("category_id", categoryId);
                        
                        // The unit's fields start here. Its names use keys ending in 2 so they do
                        // not overwrite the food's name_fa, name_ar and name_en in the same map.
                        HashMap params = this.params;
                        String nameFa2 = ((FoodUnit) foodDetails).nameFa;
                        if ( nameFa2 == null ) {
                            nameFa2 = str;
                        }
                        params.put("name_fa2", nameFa2);
                        
                        HashMap params2 = this.params;
                        String nameAr2 = ((FoodUnit) foodDetails).nameAr;
                        if ( nameAr2 == null ) {
                            nameAr2 = str;
                        }
                        params2.put("name_ar2", nameAr2);
                        HashMap params3 = this.params;
                        String nameEn2 = ((FoodUnit) foodDetails).nameEn;
                        if ( nameEn2 == null ) {
                            nameEn2 = str;
                        }
                        params3.put("name_en2", nameEn2);
                        HashMap params4 = this.params;
                        // factor is sent as the string FoodUnit holds, with no numeric check.
                        String factor = ((FoodUnit) foodDetails).factor;
                        if ( factor == null ) {
                            factor = str;
                        }
                        params4.put("factor", factor);
                        
                        HashMap params5 = this.params;
                        StringBuilder sb3 = new StringBuilder();
                        // food_id and unit_id are integer fields of FoodUnit, converted through
                        // the same helper.
                        String foodId = UiHelper.appendIntAndString(sb3, ( (FoodUnit) this.foodDetails ).foodId, str);
                        if ( foodId == null ) {
                            foodId = str;
                        }
                        params5.put("food_id", foodId);
                        
                        HashMap params6 = this.params;
                        StringBuilder sb4 = new StringBuilder();
                        // Here str itself takes the result, so unit_id gets the helper output or,
                        // when that is null, the untouched "" fallback; the outcome matches the
                        // other fields.
                        String unitId = UiHelper.appendIntAndString(sb4, ( (FoodUnit) this.foodDetails ).unitId, str);
                        if ( unitId != null ) {
                            str = unitId;
                        }
                        params6.put("unit_id", str);
                        
                        
                        
                    }

                    // The returned map is the field itself, so the caller gets the same instance
                    // on every call.
                    return params;
                }
            // Purchase branch, used for mode 1 and any other value. The SharedPreferences file
            // "token" is opened in mode 0 (private) and stored on the MyketBuy activity before it
            // is read two statements below.
            default:
                {
                    ((MyketBuy) target).prefs = ((MyketBuy) target)
                            .getSharedPreferences("token", 0);
                    // Same decrypted name12/name13 pair as the food branch.
                    params.put(
                            ((MyketBuy) target).decryptWithToken(((MyketBuy) target).getResources().getString(R.string.name12) ),
                            ((MyketBuy) target).decryptWithToken(((MyketBuy) target).getResources().getString(R.string.name13)));
                    // The key comes from resource name14 through decryptWithToken. The value is
                    // the stored "token" preference, or null when none has been saved.
                    params.put(
                            ((MyketBuy) target).decryptWithToken(((MyketBuy) target).getResources().getString(R.string.name14)) ,
                            ((MyketBuy) target).prefs
                                    .getString("token", null));
                    // SKU, the market choice read from the activity's market object, and the fixed
                    // request type addOrStatus.
                    params.put("sku1", type);
                    params.put("whichmyket", ((MyketBuy) target).market.whichMyket);
                    params.put("type", "addOrStatus");
                    // nutrition and foodDetails hold Strings in this mode, set by the purchase
                    // constructor, so these casts hold for requests built there.
                    params.put("buyToken1", (String) nutrition);
                    params.put("bazarTime", (String) foodDetails);
                    return params;
                }
        }
    }
}
