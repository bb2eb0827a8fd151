/*
 * Client for the app store's in-app billing service through version 3 of its bound interface.
 * startSetup binds the service, and consume, launchPurchaseFlow and queryInventory then require
 * setupDone. launchPurchaseFlow fetches a buy intent and starts it from the buy activity,
 * recording the request code, listener and type. queryInventory fills an Inventory through
 * queryPurchases (paged and signature-checked) and optionally querySkuDetails; inventoryTask runs
 * it and posts the outcome to PurchaseVerifier. flagStartAsync and flagEndAsync allow only one
 * asynchronous operation at a time.
 */
package billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.common.PurchaseResultPair;
import app.purchase.PurchaseListener;
import app.store.Inventory;
import app.ui2.SkuDetails;

import com.android.vending.billing.IInAppBillingService;
import com.example.jazireh.Myket.MyketBuy;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class IabHelper {
    /**
     * Created in startSetup with the caller's listener and handed to bindService.
     */
    public BillingServiceConnection connection;
    public Context context;
    public IInAppBillingService billingService;
    public String purchaseType;
    /**
     * Set to 1256 when a purchase flow starts.
     */
    public int requestCode;
    /**
     * Gate for checkSetupDone; startSetup refuses to run when it is already true.
     */
    public boolean setupDone;
    public boolean disposed;
    /**
     * Name and flag of the single asynchronous operation allowed at a time.
     */
    public String asyncOperationName;
    public boolean asyncInProgress;
    public PurchaseListener purchaseListener;
    public boolean subscriptionsSupported;
    /**
     * Key passed to Security.verifyPurchase for every purchase the service returns.
     */
    public String base64PublicKey;

    /**
     * Turns a response code into "code:text". Codes of -1000 and below index the helper table by
     * -1000 - code, so -1003 gives index 3, "-1003:Purchase signature verification failed". Codes
     * 0 to 8 index the store table directly, so 7 gives "7:Item Already Owned". Codes such as 9 or
     * -5 get ":Unknown" appended, and -1011 falls past the helper table and gets ":Unknown IAB
     * Helper Error".
     */
    public static String getResponseDescription(int code) {
        String[] storeCodes = "0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned".split("/");
        String[] helperCodes = "0:OK/-1001:Remote exception during initialization/-1002:Bad response received/-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/-1009:Subscriptions not available/-1010:Invalid consumption attempt".split("/");
        if (code <= -1000) {
            int index = -1000 - code;
            return (index < 0 || index >= helperCodes.length) ? String.valueOf(code) + ":Unknown IAB Helper Error" : helperCodes[index];
        } else if (code < 0 || code >= storeCodes.length) {
            return String.valueOf(code) + ":Unknown";
        } else {
            return storeCodes[code];
        }
    }

    public static void logError(String message) {
        Log.e("IabHelper", "In-app billing error: " + message);
    }

    /**
     * Throws IllegalStateException naming the operation unless setup has completed; consume,
     * launchPurchaseFlow and queryInventory begin with this check.
     */
    public final void checkSetupDone(String operation) {
        if (!this.setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: ".concat(operation));
        }
    }

    /**
     * Consumes an owned one-time item. Only type "inapp" is accepted, otherwise -1010 is thrown. A
     * null or empty token gives -1007, a non-zero service reply is thrown with that code, and a
     * RemoteException becomes -1001. Returns normally only on response 0.
     */
    public final void consume(Purchase progressListener) throws IabException {
        checkSetupDone("consume");
        if (!progressListener.type.equals("inapp")) {
            throw new IabException(-1010, "Items of type '" + progressListener.type + "' can't be consumed.");
        }
        try {
            String token = progressListener.token;
            String sku = progressListener.sku;
            if (token == null || token.equals("")) {
                logError("Can't consume " + sku + ". No token.");
                throw new IabException(-1007, "PurchaseInfo is missing token for sku: " + sku + " " + progressListener);
            }
            int consumePurchase = this.billingService.consumePurchase(3, this.context.getPackageName(), token);
            if (consumePurchase != 0) {
                getResponseDescription(consumePurchase);
                throw new IabException(consumePurchase, "Error consuming sku " + sku);
            }
        } catch (RemoteException e) {
            throw new IabException(-1001, "Remote exception while consuming. PurchaseInfo: " + progressListener, e);
        }
    }

    public final void flagEndAsync() {
        new StringBuilder("Ending async operation: ").append(this.asyncOperationName);
        this.asyncOperationName = "";
        this.asyncInProgress = false;
    }

    /**
     * Throws if an operation is already marked in progress, so two purchase flows or refreshes
     * cannot overlap. flagEndAsync clears the mark and has to run on every path that finishes the
     * operation.
     */
    public final void flagStartAsync(String refresh) {
        if (this.asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + refresh + ") because another async operation(" + this.asyncOperationName + ") is in progress.");
        }
        this.asyncOperationName = refresh;
        this.asyncInProgress = true;
    }

    /**
     * A bundle without RESPONSE_CODE counts as 0 (OK). Long values are narrowed to int, and any
     * other type is treated as a protocol error and throws RuntimeException.
     */
    public final int getResponseCodeFromBundle(Bundle bundle) {
        Object obj = bundle.get("RESPONSE_CODE");
        if (obj == null) {
            return 0;
        }
        if (obj instanceof Integer) {
            return ((Integer) obj).intValue();
        }
        if (obj instanceof Long) {
            return (int) ((Long) obj).longValue();
        }
        logError("Unexpected type for bundle response code.");
        logError(obj.getClass().getName());
        throw new RuntimeException("Unexpected type for bundle response code: ".concat(obj.getClass().getName()));
    }

    /**
     * Starts the purchase screen for one "inapp" sku, setting the async mark first. If the service
     * refuses, the intent cannot be sent or the remote call fails, the mark is cleared and the
     * listener, if any, receives the error result with a null purchase. On success the mark stays
     * set.
     */
    public final void launchPurchaseFlow(MyketBuy myketBuy, String sku, PurchaseListener listener, String extraData) {
        checkSetupDone("launchPurchaseFlow");
        flagStartAsync("launchPurchaseFlow");
        try {
            Bundle buyIntent = this.billingService.getBuyIntent(3, this.context.getPackageName(), sku, "inapp", extraData);
            int responseCodeFromBundle = getResponseCodeFromBundle(buyIntent);
            if (responseCodeFromBundle != 0) {
                logError("Unable to buy item, Error response: " + getResponseDescription(responseCodeFromBundle));
                flagEndAsync();
                IabResult iabResult = new IabResult(responseCodeFromBundle, "Unable to buy item");
                if (listener != null) {
                    listener.onPurchaseResult(iabResult, null);
                    return;
                }
                return;
            }
            PendingIntent pendingIntent = (PendingIntent) buyIntent.getParcelable("BUY_INTENT");
            // These three fields are what this helper keeps of the flow once control passes to the
            // store's screen.
            this.requestCode = 1256;
            this.purchaseListener = listener;
            this.purchaseType = "inapp";
            // The fill-in intent is empty, and the flag mask, flag values and extra flags are all
            // 0.
            myketBuy.startIntentSenderForResult(pendingIntent.getIntentSender(), this.requestCode, new Intent(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue());
        } catch (IntentSender.SendIntentException e) {
            logError("SendIntentException while launching purchase flow for sku " + sku);
            e.printStackTrace();
            flagEndAsync();
            IabResult iabResult = new IabResult(-1004, "Failed to send intent.");
            if (listener != null) {
                listener.onPurchaseResult(iabResult, null);
            }
        } catch (RemoteException e) {
            logError("RemoteException while launching purchase flow for sku " + sku);
            e.printStackTrace();
            flagEndAsync();
            IabResult iabResult = new IabResult(-1001, "Remote exception while starting purchase flow");
            if (listener != null) {
                listener.onPurchaseResult(iabResult, null);
            }
        }
    }

    public final void logDebug(String message) {
    }

    /**
     * Builds a fresh Inventory in this order: owned one-time items, their details if
     * querySkuDetails is true, then owned subscriptions and their details when subscriptions are
     * supported. The first non-zero code aborts with an IabException carrying that code, so a
     * -1003 from a failed signature also throws even though valid items were collected. Remote
     * failures map to -1001 and JSON failures to -1002.
     */
    public final Inventory queryInventory(List moreSkus, boolean querySkuDetails) throws IabException {
        checkSetupDone("queryInventory");
        try {
            Inventory inventory = new Inventory();
            int ownedItemsResponse = queryPurchases(inventory, "inapp");
            if (ownedItemsResponse != 0) {
                throw new IabException(ownedItemsResponse, "Error refreshing inventory (querying owned items).");
            }
            if (querySkuDetails) {
                int itemDetailsResponse = querySkuDetails("inapp", inventory, moreSkus);
                if (itemDetailsResponse != 0) {
                    throw new IabException(itemDetailsResponse, "Error refreshing inventory (querying prices of items).");
                }
            }
            if (this.subscriptionsSupported) {
                int ownedSubsResponse = queryPurchases(inventory, "subs");
                if (ownedSubsResponse != 0) {
                    throw new IabException(ownedSubsResponse, "Error refreshing inventory (querying owned subscriptions).");
                } else if (querySkuDetails) {
                    int subsDetailsResponse = querySkuDetails("subs", inventory, moreSkus);
                    if (subsDetailsResponse != 0) {
                        throw new IabException(subsDetailsResponse, "Error refreshing inventory (querying prices of subscriptions).");
                    }
                }
            }
            return inventory;
        } catch (RemoteException e) {
            throw new IabException(-1001, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(-1002, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    /**
     * Collects one item type page by page, passing the previous INAPP_CONTINUATION_TOKEN until the
     * service returns none. Only entries whose signature verifies are stored, keyed by sku, so a
     * repeated sku keeps the last entry. A service error or missing list returns at once, leaving
     * earlier pages in the inventory. Failed signatures do not stop the walk but make the final
     * result -1003 instead of 0.
     */
    public final int queryPurchases(Inventory inventory, String itemType) throws RemoteException, JSONException {
        Context context = this.context;
        context.getPackageName();
        int result = 0;
        boolean verificationFailed = false;
        String continueToken = null;
        do {
            Bundle purchases = this.billingService.getPurchases(3, context.getPackageName(), itemType, continueToken);
            int responseCodeFromBundle = getResponseCodeFromBundle(purchases);
            String.valueOf(responseCodeFromBundle);
            if (responseCodeFromBundle != 0) {
                getResponseDescription(responseCodeFromBundle);
                return responseCodeFromBundle;
            } else if (!purchases.containsKey("INAPP_PURCHASE_ITEM_LIST") || !purchases.containsKey("INAPP_PURCHASE_DATA_LIST") || !purchases.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                logError("Bundle returned from getPurchases() doesn't contain required fields.");
                return -1002;
            } else {
                ArrayList<String> ownedSkus = purchases.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatureList = purchases.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // The loop bound is the data list, so the signature and sku lists must be at least
                // as long; the three lists are read in parallel by index.
                for (int i = 0; i < purchaseDataList.size(); i++) {
                    String purchaseData = purchaseDataList.get(i);
                    String signature = signatureList.get(i);
                    String ownedSku = ownedSkus.get(i);
                    if (Security.verifyPurchase(this.base64PublicKey, purchaseData, signature)) {
                        Purchase progressListener = new Purchase(itemType, purchaseData);
                        if (TextUtils.isEmpty(progressListener.token)) {
                            Log.w("IabHelper", "In-app billing warning: ".concat("BUG: empty/null token!"));
                        }
                        inventory.purchaseMap.put(progressListener.sku, progressListener);
                    } else {
                        Log.w("IabHelper", "In-app billing warning: ".concat("Purchase signature verification **FAILED**. Not adding item."));
                        verificationFailed = true;
                    }
                }
                continueToken = purchases.getString("INAPP_CONTINUATION_TOKEN");
            }
        } while (!TextUtils.isEmpty(continueToken));
        if (verificationFailed) {
            result = -1003;
        }
        return result;
    }

    /**
     * Requests details for the owned skus of this type plus moreSkus, skipping any already listed:
     * owned ["a"] with moreSkus ["a","b"] asks for ["a","b"]. An empty list returns 0 without
     * calling the service. Each JSON entry in DETAILS_LIST is stored in skuDetailsMap under its
     * sku.
     */
    public final int querySkuDetails(String itemType, Inventory inventory, List moreSkus) throws RemoteException, JSONException {
        ArrayList skuList = new ArrayList();
        ArrayList ownedSkus = new ArrayList();
        for (Purchase progressListener : (Collection<Purchase>) inventory.purchaseMap.values()) {
            if (progressListener.type.equals(itemType)) {
                ownedSkus.add(progressListener.sku);
            }
        }
        skuList.addAll(ownedSkus);
        if (moreSkus != null) {
            for (String sku : (List<String>) moreSkus) {
                if (!skuList.contains(sku)) {
                    skuList.add(sku);
                }
            }
        }
        if (skuList.size() == 0) {
            return 0;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("ITEM_ID_LIST", skuList);
        Bundle skuDetails = this.billingService.getSkuDetails(3, this.context.getPackageName(), itemType, bundle);
        // Without DETAILS_LIST, the reply's code is returned if it is an error; a reply reporting
        // success with no list is reported as -1002.
        if (!skuDetails.containsKey("DETAILS_LIST")) {
            int responseCodeFromBundle = getResponseCodeFromBundle(skuDetails);
            if (responseCodeFromBundle != 0) {
                getResponseDescription(responseCodeFromBundle);
                return responseCodeFromBundle;
            }
            logError("getSkuDetails() returned a bundle with neither an error nor a detail list.");
            return -1002;
        }
        for (String detailsJson : skuDetails.getStringArrayList("DETAILS_LIST")) {
            SkuDetails details = new SkuDetails(itemType, detailsJson);
            details.toString();
            inventory.skuDetailsMap.put((String) details.sku, details);
        }
        return 0;
    }

    /**
     * Worker of the inventory refresh that PurchaseListener.onSetupFinished starts on its own
     * thread: queries the owned items, ends the async operation and hands the result to
     * PurchaseVerifier on the handler's thread.
     */
    public final Runnable inventoryTask(final PurchaseListener listener, final Handler handler) {
        // The inventory is null when the query threw. Both values go into single-element lists
        // because PurchaseVerifier reads index 0 of each. flagEndAsync runs before posting, so the
        // verifier can start a purchase flow without tripping flagStartAsync.
        return new Runnable() {
            @Override
            public void run() {
                IabResult result = new IabResult(0, "Inventory refresh successful.");
                Inventory inventory = null;
                try {
                    inventory = queryInventory(null, false);
                } catch (IabException e) {
                    result = e.result;
                }
                flagEndAsync();
                ArrayList inventories = new ArrayList();
                inventories.add(inventory);
                ArrayList results = new ArrayList();
                results.add(result);
                handler.post(new PurchaseVerifier(new PurchaseResultPair(listener, inventories), results));
            }
        };
    }

    /**
     * Binds the billing service through an explicit package, with flag 1 as
     * Context.BIND_AUTO_CREATE. If no service matches the intent, nothing is bound and the
     * listener is told at once with code 3 (Billing Unavailable). Otherwise the listener is held
     * by BillingServiceConnection.
     */
    public final void startSetup(PurchaseListener listener) {
        if (this.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        this.connection = new BillingServiceConnection(this, listener);
        Intent intent = new Intent("ir.mservices.market.InAppBillingService.BIND");
        intent.setPackage("ir.mservices.market");
        Context context = this.context;
        if (!context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            context.bindService(intent, this.connection, 1);
        } else {
            listener.onSetupFinished(new IabResult(3, "Billing service unavailable on device."));
        }
    }
}
