package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.purchase.PurchaseListener;

import com.android.vending.billing.IInAppBillingService;

/**
 * Connection to the store's billing service that IabHelper.startSetup binds: once bound, it checks
 * that billing API 3 is supported, marks the helper set up and reports the result to the listener.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final IabHelper helper;
    public final PurchaseListener listener;

    public BillingServiceConnection(IabHelper helper, PurchaseListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IabHelper helper = this.helper;
        helper.billingService = IInAppBillingService.Stub.asInterface(service);
        if (helper.billingService == null) {
            // Only an in-process service can be spoken to (see IInAppBillingService).
            listener.onSetupFinished(new IabResult(3, "Billing service unavailable on device."));
            return;
        }
        String packageName = helper.context.getPackageName();
        try {
            int response = helper.billingService.isBillingSupported(3, packageName, "inapp");
            if (response != 0) {
                helper.subscriptionsSupported = false;
                listener.onSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                return;
            }
            helper.subscriptionsSupported = helper.billingService.isBillingSupported(3, packageName, "subs") == 0;
            helper.setupDone = true;
        } catch (RemoteException e) {
            listener.onSetupFinished(new IabResult(-1001, "RemoteException while setting up in-app billing."));
            return;
        }
        listener.onSetupFinished(new IabResult(0, "Setup successful."));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.billingService = null;
    }
}
