/*
 * Runs on the handler's thread after the inventory refresh posted by IabHelper.inventoryTask. It
 * takes the first result from its list. When the refresh succeeded, it starts a purchase flow on
 * the buy activity for the subscription period its buttonState selects. A failed refresh shows an
 * error toast instead.
 */
package billing;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Myket.MyketBuy;

import app.common.PurchaseResultPair;
import app.purchase.PurchaseListener;
import app.store.Inventory;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseVerifier implements Runnable {
    public final PurchaseResultPair pair;
    /**
     * Single-element list of IabResult built by inventoryTask; only index 0 is read.
     */
    public final List responses;

    public PurchaseVerifier(PurchaseResultPair purchaseResultPair, ArrayList arrayList) {
        this.pair = purchaseResultPair;
        this.responses = arrayList;
    }

    @Override
    public final void run() {
        PurchaseResultPair purchaseResultPair = this.pair;
        PurchaseListener purchaseListener = (PurchaseListener) purchaseResultPair.listener;
        List purchases = (List) purchaseResultPair.purchases;
        Inventory inventory = (Inventory) purchases.get(0);
        IabResult iabResult = (IabResult) this.responses.get(0);
        boolean success = iabResult.responseCode == 0;
        MyketBuy myketBuy = purchaseListener.activity;
        if (success) {
            try {
                // The four buttonState values map to the monthly, three-month, six-month and
                // yearly sku fields, each bought with myketId as extra data; any other state
                // starts nothing.
                switch (myketBuy.buttonState) {
                    case "mahane":
                        myketBuy.billingHelper.launchPurchaseFlow(myketBuy, myketBuy.monthlyInfo, myketBuy.finishListener, myketBuy.myketId);
                        break;
                    case "semahe":
                        myketBuy.billingHelper.launchPurchaseFlow(myketBuy, myketBuy.threeMonthInfo, myketBuy.finishListener, myketBuy.myketId);
                        break;
                    case "sishmahe":
                        myketBuy.billingHelper.launchPurchaseFlow(myketBuy, myketBuy.sixMonthInfo, myketBuy.finishListener, myketBuy.myketId);
                        break;
                    case "salane":
                        myketBuy.billingHelper.launchPurchaseFlow(myketBuy, myketBuy.yearlyInfo, myketBuy.finishListener, myketBuy.myketId);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Reached only when the refresh result code was not 0.
        new CustomToast(myketBuy, "پاسخی از سمت مایکت ارسال نشد . دوباره تلاش کنید", "den");
    }
}
