package app.food;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.errors.SyncErrorListener;
import app.network.ResponseHandler;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.NetworkUtils;
import com.example.jazireh.Class.SDB;

import app.database.FoodDatabase;

import java.io.File;
import java.util.ArrayList;

/**
 * A static flag lets only one sync run at a time across all instances. Callers that arrive during
 * a sync are queued and notified together when it finishes.
 */
public final class FoodDatabaseSync {
    public final FoodDatabase loader;
    public final ProgressCallback listener;
    public static boolean syncing = false;
    public static final ArrayList pendingListeners = new ArrayList();
    public String endpoint = "";
    public final Context appContext;


    public FoodDatabaseSync(Context context, String endpoint, BackupErrorListener listener) {
        this.appContext = context.getApplicationContext();
        this.endpoint = endpoint;
        this.listener = listener;
        this.loader = new FoodDatabase(context, 1);
    }

    /**
     * Returns "" when no token is stored, without attempting decryption.
     */
    public static String decryptWithToken(FoodDatabaseSync sync, String encryptedData) {
        new SDB(sync.appContext).readLine(new File(Environment.getExternalStorageDirectory() + "/db", "temp"), 20);
        String token = sync.appContext.getSharedPreferences("token", 0).getString("tokenp", "");
        Code codes = new Code();
        if (!token.equals("")) {
            return codes.decrypt(encryptedData, token);
        }
        return "";
    }

    /**
     * The queue is copied and cleared under the lock, so callbacks run outside it and a callback
     * may start a new sync. This instance's listener is notified first, then the queued ones.
     */
    public final void dispatchResult(boolean success) {
        ArrayList<ProgressCallback> snapshot;
        synchronized (FoodDatabaseSync.class) {
            syncing = false;
            snapshot = new ArrayList<ProgressCallback>(pendingListeners);
            pendingListeners.clear();
        }
        ProgressCallback listener = this.listener;
        if (listener != null) {
            if (success) {
                ((BackupErrorListener) listener).onSuccess();
            } else {
                ((BackupErrorListener) listener).onFailure();
            }
        }
        for (ProgressCallback l : snapshot) {
            if (success) {
                ((BackupErrorListener) l).onSuccess();
                continue;
            }
            ((BackupErrorListener) l).onFailure();
        }
    }

    public final void startSync() {
        synchronized (FoodDatabaseSync.class) {
            // A sync is already running. This listener is queued for its result, and no second
            // request starts.
            if (syncing) {

                ProgressCallback listener = this.listener;
                if (listener != null) {
                    pendingListeners.add(listener);
                }
                return;
            }
                syncing = true;
        }
        if (NetworkUtils.isOnline(this.appContext)) {
             FoodListRequest request = new FoodListRequest(this, "http://food-sync.example/api/sendFoodDatabase.php", new ResponseHandler(19, this),new SyncErrorListener(this), 1);
            t2.p_2 queue = com.bumptech.glide.e_2.m(this.appContext);
            request.setRetryPolicy(new d3.h_2(30000, 1));
            queue.a(request);

        } else {
            // Failure is posted to the main thread rather than called directly, so callers never
            // get a callback before startSync returns.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            SyncFinishRunnable offlineTask = new SyncFinishRunnable(this, 0);
            mainHandler.post(offlineTask);
            return;
        }
    }
}
