/*
 * Robolectric tests for the MyketBuy purchase screen, covering its plan choice, the billing
 * connection, signature checks, the discount field and the server's registration answer. Each test
 * starts offline, and the plan list arrives by calling LicenseResponseHandler.onResponse with
 * JSON, the way a server reply would. Next, ExpansionHolder.onResponse("[]") supplies the
 * product-check answer. Where a store is needed, storeInstalled maps the bind intent to a
 * BillingStandIn binder, and runUntil lets the billing helper's worker thread finish. Each outcome
 * is judged by the screen's state, its dialogs, the purchase records and the "lock" flag in the
 * "buyInfo" preferences.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.vending.billing.BillingStandIn;
import com.example.jazireh.Class.MahaneFragment;
import com.example.jazireh.Class.SeMaheFragment;
import com.example.jazireh.Myket.MyketBuy;

import app.click.ExpansionHolder;
import app.dialog.actions.LicenseChecker;
import app.dialog.actions.LicenseResponseHandler;
import app.purchase.ServerVerifyListener;
import model.BuyRecord;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs B15-B16: the purchase screen, its plans, the billing stand-in and the subscription lock. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The four plans are m1, m3, m6 and m12, and the tests expect the fourth one (m12) to end up
     * as yearlyInfo. The signature test writes a real public key into the "rsa" field.
     */
    private static final String PLANS = "{\"status\":\"ok\",\"sku1\":\"m1\",\"sku2\":\"m3\",\"sku3\":\"m6\",\"sku4\":\"m12\","
            + "\"link1\":\"\",\"link2\":\"\",\"link3\":\"\",\"link4\":\"\",\"userId\":\"u7\",\"rsa\":\"\","
            + "\"imgSaleShow\":\"0\",\"linkSale\":\"\"}";

    @Before
    public void offline() {
        // The plan and purchase servers are hidden; tests hand their answers to the app's listeners.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ConnectivityManager then reports no active network, so any server request the screen
        // makes cannot succeed.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private SharedPreferences buyInfo() {
        return context.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
    }

    /** The purchase screen with the plan list answered as the server would. */
    private MyketBuy screenWithPlans(String plans) {
        // The activity is passed twice to LicenseChecker, and the handler then gets the JSON as if
        // the server had replied.
        MyketBuy activity = Robolectric.buildActivity(MyketBuy.class).setup().get();
        new LicenseResponseHandler(new LicenseChecker(activity, activity, false, ""), activity).onResponse(plans);
        return activity;
    }

    /** Makes the store's billing service bindable, answered by the stand-in. */
    private void storeInstalled(BillingStandIn standIn) throws Exception {
        Application app = (Application) context;
        ComponentName store = new ComponentName("ir.mservices.market", "ir.mservices.market.InAppBillingService");
        Intent bind = new Intent("ir.mservices.market.InAppBillingService.BIND").setPackage("ir.mservices.market");
        // Registering the service and its intent filter lets the package manager resolve the bind
        // intent.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForService(store, new IntentFilter(bind.getAction()));
        // After this, a bindService call with this intent connects to standIn as the service
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, store, standIn);
    }

    /** Lets the main thread and the billing helper's worker thread run until done holds. */
    private static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 1000 rounds of about 10 ms each (roughly 10 seconds) and returns quietly on
        // timeout, which leaves the verdict to the caller's assertions.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private boolean toastShown(String text) {
        // Every toast shown is searched, not only the latest one, because other toasts may appear
        // after the one being looked for.
        for (Toast toast : shadowOf((Application) context).getShownToasts()) {
            if (text.equals(((TextView) toast.getView()).getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void purchaseScreenShowsThePlansAndTheChoice() {
        MyketBuy activity = Robolectric.buildActivity(MyketBuy.class).setup().get();
        // Offline the plan list cannot load: the button offers a retry.
        assertEquals(View.VISIBLE, activity.loadingFailedText.getVisibility());
        // A failed plan load puts the button into its "retry" state.
        assertEquals("retry", activity.buttonState);

        new LicenseResponseHandler(new LicenseChecker(activity, activity, false, ""), activity).onResponse(PLANS);
        assertEquals(View.VISIBLE, activity.loadInfoLayout.getVisibility());
        // Once the plans arrive, the yearly plan is chosen by default, so the state is "salane"
        // and yearlyInfo is "m12", the value of sku4.
        assertEquals("salane", activity.buttonState);
        assertEquals("m12", activity.yearlyInfo);

        activity.cardMonthly.performClick();
        // Clicking the monthly card switches the state and the button text to the monthly plan.
        assertEquals("mahane", activity.buttonState);
        assertEquals("خرید اشتراک ماهانه", activity.buyText.getText().toString());
    }

    @Test
    public void aPlanPageTapPicksItsPlan() {
        MyketBuy activity = screenWithPlans(PLANS);
        // Idling lets the pager attach its fragments, and setCurrentItem with false moves to page
        // 1 without animation.
        shadowOf(Looper.getMainLooper()).idle();
        activity.plansPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // The page is found by its type because the fragment manager gives no fixed order.
            if (page instanceof SeMaheFragment) {
                page.getView().findViewById(R.id.fm_semahe_fragment).performClick();
            }
        }
        assertEquals("semahe", activity.buttonState);
    }

    @Test
    public void planPagesComeBackWhenTheScreenIsRecreated() {
        ActivityController<MyketBuy> controller = Robolectric.buildActivity(MyketBuy.class).setup();
        new LicenseResponseHandler(new LicenseChecker(controller.get(), controller.get(), false, ""), controller.get()).onResponse(PLANS);
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, the fragment manager restores the pages, and a click on a restored page
        // must still reach the new activity.
        MyketBuy activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MahaneFragment) {
                page.getView().findViewById(R.id.fm_mahane_fragment).performClick();
            }
        }
        assertEquals("mahane", activity.buttonState);
    }

    @Test
    public void billingStandInEndsUnpaidAndTheLockStays() throws Exception {
        storeInstalled(new BillingStandIn());
        MyketBuy activity = screenWithPlans(PLANS);
        // The product check answers with no active subscription; after the buy button the
        // purchase flow starts against the store.
        new ExpansionHolder(activity, 1, "buy").onResponse("[]");
        // The confirm dialog is created after the worker thread's setup and purchase steps, so the
        // test waits for it to appear.
        runUntil(() -> activity.confirmDialog != null);

        assertTrue(activity.billingHelper.setupDone);
        assertNotNull("the purchase ends without payment", activity.confirmDialog);
        assertTrue(activity.confirmDialog.isShowing());
        // The purchase ends without payment, so no purchase record is stored and the lock flag
        // stays off.
        assertEquals(0, activity.databaseHelper.getBuyRecords().size());
        assertFalse(buyInfo().getBoolean("lock", false));
    }

    @Test
    public void purchaseWhoseSignatureTheKeyDoesNotVerifyIsRefused() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair appKey = generator.generateKeyPair();
        // The purchase is signed with otherKey, and verification uses appKey, so the signature
        // cannot match.
        KeyPair otherKey = generator.generateKeyPair();
        String data = "{\"productId\":\"m12\",\"purchaseToken\":\"t1\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(otherKey.getPrivate());
        signer.update(data.getBytes());
        BillingStandIn standIn = new BillingStandIn();
        // BillingStandIn will report this signed m12 purchase when the inventory is checked.
        standIn.reportPurchase("m12", data, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        storeInstalled(standIn);

        // getEncoded gives the X.509 form of the public key, and this is base64-encoded into the
        // plan JSON's "rsa" field.
        String rsa = Base64.encodeToString(appKey.getPublic().getEncoded(), Base64.NO_WRAP);
        MyketBuy activity = screenWithPlans(PLANS.replace("\"rsa\":\"\"", "\"rsa\":\"" + rsa + "\""));
        new ExpansionHolder(activity, 1, "buy").onResponse("[]");
        String noAnswer = "پاسخی از سمت مایکت ارسال نشد . دوباره تلاش کنید";
        runUntil(() -> toastShown(noAnswer));

        // The inventory check fails on the signature, so no purchase flow starts.
        assertTrue(toastShown(noAnswer));
        // A requestCode still at 0 shows that no purchase flow was launched.
        assertEquals(0, activity.billingHelper.requestCode);
        assertNull(activity.confirmDialog);
        assertFalse(buyInfo().getBoolean("lock", false));
    }

    @Test
    public void withoutStoreAppThePurchaseFails() {
        MyketBuy activity = screenWithPlans(PLANS);
        // With no store service registered, binding fails, so setup never completes and failDialog
        // is shown instead.
        new ExpansionHolder(activity, 1, "buy").onResponse("[]");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.billingHelper.setupDone);
        assertTrue(activity.failDialog.isShowing());
        assertNull(activity.confirmDialog);
        assertFalse(buyInfo().getBoolean("lock", false));
    }

    @Test
    public void emptyDiscountCodeIsRefused() {
        MyketBuy activity = screenWithPlans(PLANS);
        // The first click opens the discount field, and the second submits it while it is still
        // empty.
        activity.discountText.performClick();
        assertEquals(View.VISIBLE, activity.offLayout.getVisibility());
        activity.discountCard.performClick();
        assertTrue(toastShown("نمیتواند خالی باشد"));
    }

    @Test
    public void registrationAnswerDecidesTheLock() {
        MyketBuy activity = screenWithPlans(PLANS);
        // A purchase the store completed but the server has not registered yet.
        ContentValues row = new ContentValues();
        // The row is written straight into the BuyDatabase table, and "sendtoserver" is "0",
        // meaning the server has not registered it yet.
        row.put("buytoken", "tok");
        row.put("sku", "m12");
        row.put("sendtoserver", "0");
        row.put("whichmyket", "my");
        row.put("buytime", System.currentTimeMillis());
        // 31536000000 ms is 365 days, so the purchase expires a year after buytime.
        row.put("expiretime", System.currentTimeMillis() + 31536000000L);
        int id = (int) activity.databaseHelper.getWritableDatabase().insert("BuyDatabase", null, row);
        // sendBuyToken is given the new row's id, which ties the server's answer to this row.
        activity.sendBuyToken(id, "tok", "m12", "0");

        // A "sabtshod" status sets the lock flag and marks the row's sendToServer as "1".
        new ServerVerifyListener(activity, "tok", "m12", id, "0").onResponse("{\"status\":\"sabtshod\"}");
        assertTrue(buyInfo().getBoolean("lock", false));
        assertEquals("1", ((BuyRecord) activity.databaseHelper.getBuyRecords().get(0)).sendToServer);

        new ServerVerifyListener(activity, "tok", "m12", id, "0").onResponse("{\"status\":\"wrongToken\"}");
        // The default here is true, so the assertion fails unless the "wrongToken" answer actually
        // stores false.
        assertFalse(buyInfo().getBoolean("lock", true));
    }
}
