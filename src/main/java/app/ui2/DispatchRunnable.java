package app.ui2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Process;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.adapters.ExerciseItem;
import app.adapters.UiHelper;
import app.anim.ViewSnapshot;
import app.barcode.ScanResult;
import app.camera.CameraOpenTask;
import app.challenges.PlankTimerTask;
import app.concurrent.FutureResult;
import app.tordevik.handlers.TordevikClockTask;
import app.listeners.ClickDispatcher;
import app.menu.MenuCallback;
import app.menu.MenuModel;
import app.net.CacheQueueWorker;
import app.net.NetRequest;
import app.recreate.RecreateHelper;
import app.recreate.RecreationCallbacks;
import app.regime.ui.DietEntry;
import app.regime.ui.RegimeTask;
import app.scanner.CameraThread;
import app.scanner.OpenedCamera;
import app.scanner.ScannerPreview;
import app.scanner.ScannerViewBase;
import app.scanner.handler.ScanResultHandler;
import app.ui.handlers.LoginResponseListener;
import app.work.RetryResult;
import app.work.WorkLogger;
import app.work.constraints.ConstraintWatcher;
import app.work.executor.SerialRunner;
import app.work.model.WorkItem;
import app.work.schedule.DelayedWorkScheduler;
import app.work.tracker.StateTracker;

import backup.MultiCallback;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.DrugsDb1.Drugsdb1;
import com.example.jazireh.Exercises.Kids_doExercises;
import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.Food.Food;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.challenges.Plank;
import com.example.jazireh.cooking.Cook1;
import com.example.jazireh.login.Sabtenammm;

import model.DetailEntry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that dispatches on {@code kind} to one of several small tasks,
 * using the captured {@code target} and {@code arg}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch run() takes. Values 0 to 22 have their own case; any other value falls
     * through to the scan-result branch. Each branch casts target and arg to its own types, so a
     * mismatched pair throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Sets the same three fields as the first constructor. Only the parameter order differs, so
     * callers pick a form by the order of their arguments.
     */
    public DispatchRunnable(Object arg, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Switch the menu mode and show the overflow popup once the menu view is attached
                OverflowMenuPresenter r = (OverflowMenuPresenter) target;
                MenuModel baseMenu = r.menu;
                if (baseMenu != null) {
                    MenuCallback presenterCallback = baseMenu.callback;
                    if (presenterCallback != null) {
                        presenterCallback.onMenuModeChange(baseMenu);
                    }
                }
                // A null window token means the menu view is not attached to a window yet, and
                // showing a popup against it can fail. In that case the popup is neither shown nor
                // stored.
                View anchor = (View) r.menuView;
                if (anchor != null && anchor.getWindowToken() != null) {
                    OverflowMenuPopup popup = (OverflowMenuPopup) arg;
                    if (!popup.isShowing()) {
                        // A popup without an anchor is not shown, and overflowPopup keeps its old
                        // value.
                        if (popup.anchor != null) {
                            popup.showPopup(0, 0, false, false);
                            r.overflowPopup = popup;
                        }
                    } else {
                        r.overflowPopup = popup;
                    }
                }
                // Cleared on every path. ViewTaskAction.onForwardingStopped refuses to hide the
                // overflow while this is non-null.
                r.pendingOpen = null;
            }
            break;
            case 1: {
                // Remember the token of the activity being recreated
                ((RecreationCallbacks) arg).recreatingToken = target;
            }
            break;
            case 2: {
                Application app = (Application) arg;
                RecreationCallbacks callbacks = (RecreationCallbacks) target;
                app.unregisterActivityLifecycleCallbacks(callbacks);
            }
            break;
            case 3: {
                // Stop the activity through reflection; only "Unable to stop" runtime errors are rethrown
                Object token = target;
                Object thread = arg;
                try {
                    // Prefers the variant that takes a reason string and falls back to
                    // stopActivity when it is null. If both are null, the NullPointerException is
                    // swallowed below.
                    Method stopWithReason = RecreateHelper.stopActivityWithReason;
                    if (stopWithReason != null) {
                        stopWithReason.invoke(thread, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreateHelper.stopActivity.invoke(thread, token, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // The exact-class check means subclasses such as NullPointerException are
                    // swallowed. Only a plain RuntimeException whose message starts with "Unable
                    // to stop" propagates. Exceptions thrown inside the invoked method arrive
                    // wrapped in InvocationTargetException and are only logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
            }
            break;
            case 4:
                throw null;
            case 5: {
                Object lock = target;
                try {
                    ((Runnable) arg).run();
                } catch (Throwable t) {
                    UiHelper.cleanUp(lock);
                    throw null;
                }
                UiHelper.cleanUp(lock);
                throw null;
            }
            case 6: {
                WorkLogger logger = WorkLogger.get();
                String tag = DelayedWorkScheduler.TAG;
                WorkItem work = (WorkItem) arg;
                // The work id is logged before the scheduler is called, so the entry appears even
                // if scheduling throws.
                logger.debug(tag, String.format("Scheduling work %s", work.id));
                ((DelayedWorkScheduler) target).scheduler.schedule(new WorkItem[]{work});
            }
            break;
            case 7: {
                // Push the tracker's current state to every watcher
                List<ConstraintWatcher> constraints = (List<ConstraintWatcher>) arg;
                // Every watcher receives the same tracker state, and each listener is passed the
                // value just stored. An empty list does nothing.
                for (ConstraintWatcher value : constraints) {
                    value.currentValue = ((StateTracker) target).currentState;
                    value.notifyListener(value.listener, value.currentValue);
                }
            }
            break;
            case 8: {
                SerialRunner serialRunner = (SerialRunner) arg;
                try {
                    ((Runnable) target).run();
                } finally {
                    // Runs in finally so the serial queue advances even when the task throws.
                    // Without it, every later task would stall.
                    serialRunner.scheduleNext();
                }
            }
            break;
            case 9: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                synchronized (worker.j) {
                    if (worker.k) {
                        RetryResult retry = new RetryResult();
                        worker.l.j(retry);
                    } else {
                        worker.l.l((FutureResult) arg);
                    }
                }
            }
            break;
            case 10: {
                CacheQueueWorker queueWorker = (CacheQueueWorker) target;
                try {
                    queueWorker.networkQueue.put((NetRequest) arg);
                } catch (InterruptedException exception) {
                    // Restores the interrupt flag so callers can still see the interruption. The
                    // request is not queued in that case.
                    Thread.currentThread().interrupt();
                }
            }
            break;
            case 11: {
                int pimeConfig = 10;
                // 10 is the value of Process.THREAD_PRIORITY_BACKGROUND. The priority is set
                // before the task runs and stays on the thread afterwards.
                Process.setThreadPriority(pimeConfig);
                ((Runnable) arg).run();
            }
            break;
            case 12: {
                String text = (String) arg;
                TordevikClockTask msg = (TordevikClockTask) target;
                msg.activity.timeText.setText(text);
            }
            break;
            case 13: {
                Drugsdb1 drugsdb1 = (Drugsdb1) target;
                drugsdb1.searchInput.setAdapter((ArrayAdapter) arg);
                drugsdb1.searchInput.setOnItemClickListener(new ItemClickDispatcher(3, this));
            }
            break;
            case 14: {
                // One tick of the kids' exercise countdown
                Kids_doExercises kidsdoexercises = (Kids_doExercises) target;
                // Reposting first keeps the tick running every second. The final branch removes it
                // again to stop.
                kidsdoexercises.handler.postDelayed(kidsdoexercises.timerTask, 1000);

                if (kidsdoexercises.secondsLeft >= 1) {
                    kidsdoexercises.secondsLeft--;
                    Log.i("applog", "value" + kidsdoexercises.secondsLeft);

                    String timeString;
                    // Zero-pads single digits, so 7 shows as "00 : 07". The minutes field is fixed
                    // at "00".
                    if (kidsdoexercises.secondsLeft < 10) {
                        timeString = "0" + kidsdoexercises.secondsLeft;
                    } else {
                        timeString = UiHelper.appendIntAndString(new StringBuilder(), kidsdoexercises.secondsLeft, "");
                    }

                    kidsdoexercises.textTimer.setText("00 : " + timeString);

                } else {
                    // Resets to 40 seconds for the next round before the preview is shown.
                    kidsdoexercises.secondsLeft = 40;
                    Log.i("applog", "value" + kidsdoexercises.secondsLeft);
                    kidsdoexercises.progressTime.setMax(40);
                    kidsdoexercises.progressTime.setProgress(40);
                    kidsdoexercises.countdownLayout.setVisibility(View.GONE);
                    kidsdoexercises.layoutMain.setVisibility(View.VISIBLE);
                    kidsdoexercises.showPreview((ExerciseItem) arg);
                    kidsdoexercises.handler.removeCallbacks(kidsdoexercises.timerTask);
                }
            }
            break;
            case 15: {
                // One tick of the exercise countdown
                Page5_DoExercise page5_do = (Page5_DoExercise) target;
                // Same one-second self-reposting tick as the kids' countdown.
                page5_do.handler.postDelayed(page5_do.timerTask, 1000);
                if (page5_do.secondsLeft >= 1) {
                    page5_do.secondsLeft--;
                    String timeText;
                    if (page5_do.secondsLeft < 10) {
                        timeText = "0" + page5_do.secondsLeft;
                    } else {
                        timeText = UiHelper.appendIntAndString(new StringBuilder(), page5_do.secondsLeft, "");
                    }
                    // Here the seconds go in the first field: 9 shows as "09 : 00".
                    page5_do.textTimer.setText(timeText + " : 00");

                } else {
                    page5_do.handler.removeCallbacks(page5_do.timerTask);
                    page5_do.countdownLayout.setVisibility(View.GONE);
                    page5_do.layoutMain.setVisibility(View.VISIBLE);
                    // The sound plays only when soundOff is exactly 0.
                    if (page5_do.soundOff == 0) {
                        page5_do.mediaPlayer = MediaPlayer.create(page5_do, R.raw.sot);
                        page5_do.mediaPlayer.start();
                    }

                    Page5_DoExercise.startExercise(page5_do, (ExerciseItem) arg);
                }

            }
            break;
            case 16: {
                // Parse the diet response and store it in the local database
                Regime_getdata regime = (Regime_getdata) ((MultiCallback) target).target;
                String result = (String) arg;
                String mealtype = Regime_getdata.currentMealType;

                try {
                    JSONObject jsonResponse = new JSONObject(result);
                    String status = jsonResponse.getString("status");

                    // The UI outcome is passed to RegimeTask: 0 for a non-"ok" status, 1 for
                    // success, and 2 for any JSONException.
                    if (!status.equals("ok")) {

                        RegimeTask task = new RegimeTask(regime, 0);
                        regime.runOnUiThread(new DispatchRunnable(regime, 17, task));

                    } else {

                       // ==================== SQLite Part ====================
                        JSONArray regimeArray = jsonResponse.getJSONArray("FoodRegime");
                        JSONArray detailsArray = jsonResponse.getJSONArray("FoodRegimeDetails");

                        // Build ArrayLists in memory
                        ArrayList<DietEntry> foodList = new ArrayList<>();
                        // Both arrays are fully parsed before the database is touched. A missing
                        // field throws JSONException here and leaves the stored tables unchanged.
                        for (int i = 0; i < regimeArray.length(); i++) {
                            JSONObject item = regimeArray.getJSONObject(i);

                            DietEntry entry = new DietEntry();
                            entry.id = item.getInt("id");
                            entry.foodNames = item.getString("foodnames");
                            entry.foodIds = item.getString("foodids");
                            entry.meal = item.getString("meal");
                            entry.percent = item.getString("percent");

                            foodList.add(entry);
                        }

                        ArrayList<DetailEntry> searchList = new ArrayList<>();
                        for (int i = 0; i < detailsArray.length(); i++) {
                            JSONObject item = detailsArray.getJSONObject(i);

                            DetailEntry entry = new DetailEntry();
                            entry.name = item.getString("name");
                            entry.foodsId = item.getString("foodsid");
                            entry.bestUnitId = item.getString("bestunitid");
                            entry.value = item.getString("value");

                            searchList.add(entry);
                        }

                        // ==================== Database Operations ====================
                        regime.saveMovafagh("nok");

                        // "nok" is saved just before the tables are cleared, and "ok" only after
                        // every insert. A failure partway through therefore leaves "nok" stored.
                        regime.regimeDb.clearRegimes();

                        // Clear the details table
                        regime.regimeDb.getWritableDatabase().delete("details", null, null);


                        // Save all food items
                        for (DietEntry entry : foodList) {
                            regime.regimeDb.insertRegime(entry);
                        }

                        // Save all details
                        for (DetailEntry detail : searchList) {
                            regime.regimeDb.insertDetail(detail);
                        }

                        // ==================== Logging ====================
                        Log.d("REGIME_TEST", "server diet=" + foodList.size()
                              + " search=" + searchList.size());

                        // ==================== Finish ====================
                        regime.saveMovafagh("ok");

                        // Flag the database for refresh
                      regime.getSharedPreferences("update", Context.MODE_PRIVATE).edit()
                                .putBoolean("regimeRefreshDatabase", true).apply();

                      // Every outcome goes through kind 17, so the task is skipped once the
                      // activity is finishing or destroyed.
                      RegimeTask task = new RegimeTask(regime, 1);
                      regime.runOnUiThread(new DispatchRunnable(regime, 17, task));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    RegimeTask task = new RegimeTask(regime, 2);
                    regime.runOnUiThread(new DispatchRunnable(regime, 17, task));
                }
            }
            break;
            case 17: {
                // Run the task only while the activity is still alive
                Regime_getdata activity = (Regime_getdata) target;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ((Runnable) arg).run();
                }
            }
            break;
            case 18: {
                // Plank start countdown: tick every second, then start the exercise timer
                ClickDispatcher clickDispatcher = (ClickDispatcher) target;
                ((Plank) clickDispatcher.target).countdownText.setText(Integer.toString(((AtomicInteger) arg).get()));
                // getAndDecrement returns the old value. Starting at 3, the runs show 3, 2 and 1;
                // the fourth run, one second later, enters the final branch.
                if (((AtomicInteger) arg).getAndDecrement() >= 1) {
                    ((Plank) clickDispatcher.target).timerHandler.postDelayed(this, 1000);
                } else {
                    ((Plank) clickDispatcher.target).elapsedSeconds = 0;
                    ((Plank) clickDispatcher.target).elapsedMinutes = 0;
                    ((Plank) clickDispatcher.target).elapsedHours = 0;
                    ((Plank) clickDispatcher.target).elapsedTotal = 0;
                    ((Plank) clickDispatcher.target).countdownText.setText("\u0628\u0631\u0648");
                    ((Plank) clickDispatcher.target).timer = new Timer();
                    ((Plank) clickDispatcher.target).timer.scheduleAtFixedRate(new PlankTimerTask(this), 1000, 1000);
                }
            }
            break;
            case 19: {
                ((Cook1) ((androidx.activity.d_2) target).e).searchView.setAdapter((ArrayAdapter) arg);
            }
            break;
            case 20: {
                // Sign-up request failed: show a message and offer a retry
                LoginResponseListener r = (LoginResponseListener) target;
                Sabtenammm activity = r.activity;
                // On failure, a toast is shown, the exception is logged, and the submit button
                // replaces the progress indicator.
                new CustomToast(activity,
                        "\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
                        "den");
                Log.i("applog", "JSONException: " + ((JSONException) arg).toString());
                activity.submitProgress.setVisibility(View.GONE);
                activity.submitButton.setVisibility(View.VISIBLE);
                activity.submitButton.setText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
                activity.timerHandler.removeCallbacks(new androidx.activity.b_2(16, this));
            }
            break;
            case 21: {
                // Record the view's screen bounds and snapshot it once
                ViewSnapshot holder = (ViewSnapshot) target;
                // The bounds are recomputed on every run. The snapshot is taken only once, and
                // only when the view has nonzero width and height, since a zero-sized bitmap
                // cannot be created.
                int[] location = new int[2];
                holder.view.getLocationOnScreen(location);
                holder.bounds = new Rect(location[0], location[1], location[0] + holder.view.getWidth(), location[1] + holder.view.getHeight());
                if (holder.snapshot == null && holder.view.getWidth() > 0 && holder.view.getHeight() > 0) {
                    Bitmap bitmap = Bitmap.createBitmap(holder.view.getWidth(), holder.view.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    holder.view.draw(canvas);
                    Resources res = holder.view.getContext().getResources();
                    holder.snapshot = new BitmapDrawable(res, bitmap);
                    // The drawable is placed at the origin at its intrinsic size.
                    holder.snapshot.setBounds(0, 0, holder.snapshot.getIntrinsicWidth(), holder.snapshot.getIntrinsicHeight());
                }
                ((Runnable) arg).run();
            }
            break;
            case 22: {
                // Hand the opened camera to the scanner view
                CameraOpenTask openTask = (CameraOpenTask) target;
                ScannerViewBase scannerView = ((CameraThread) openTask.owner).scannerView;
                Camera camera = (Camera) arg;
                int num = openTask.cameraId;
                // A null camera is passed on as a null OpenedCamera rather than skipped.
                OpenedCamera openedCamera = camera != null ? new OpenedCamera(camera, num) : null;
                scannerView.setupCameraPreview(openedCamera);
            }
            break;
            default: {
                // Deliver a scan result to its handler
                ZXingScannerView cfg = (ZXingScannerView) target;
                // The handler is read and the field cleared first, so each handler receives at
                // most one result. The preview is stopped even when no handler is set.
                ScanResultHandler handler = cfg.z;
                cfg.z = null;
                ScannerPreview preview = cfg.e;
                if (preview != null) {
                    preview.stopPreview();
                }
                if (handler == null) {
                    return;
                }
                ScanResult result = (ScanResult) arg;
                Food food1 = (Food) handler;
                Log.v("applog", result.text);
                food1.cameraContainer.removeView(food1.barcodeScanner);
                food1.barcodeScanner.b();
                food1.mainLayout.setVisibility(View.VISIBLE);
                food1.contentFrame.setVisibility(View.GONE);
                new ArrayList<>();
                throw null;
            }
        }
    }
}
