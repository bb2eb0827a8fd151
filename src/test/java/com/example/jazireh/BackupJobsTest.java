/*
 * Drives BackupActivity, opened with the "where" extra set to "main", against a Robolectric
 * application whose setUp stores a token under the "token" prefs and one selected profile with id
 * 7. Results that arrive from request threads are awaited with waitFor, which keeps idling the
 * main looper so their posted callbacks run. The restore tests skip the network by calling
 * ResponseHandler.onResponse with hand-made JSON. They then inspect the activity's public state
 * (mode, pendingPath, retryCount, stepIndex, runnable.m_Flag) and the profile table. The banner
 * test needs only a bare host activity and two image views.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.database.DatabaseHelper;
import app.network.ResponseHandler;
import backup.BackupTask;

import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Class.RequestForImagesClass;

import java.util.List;
import java.util.function.BooleanSupplier;

import model.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs B14 (cloud backup and restore) and B21 (promo banner); the server URLs are hidden, so requests fail. */
@RunWith(RobolectricTestRunner.class)
public class BackupJobsTest {
    /**
     * Robolectric gives each test a fresh application, so the prefs and databases written through
     * this context start empty in every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A returning user: the login left its token and a profile.
        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", "user-token").commit();
        // The write test expects these values at the start of the serialized chunk, in the order
        // 7;sara;0912;-;…;30;61.5;165;…, with other fields' values in between.
        UserProfile user = new UserProfile();
        user.id = 7;
        user.name = "sara";
        user.phone = "0912";
        user.email = "-";
        user.age = 30;
        user.weight = 61.5f;
        user.height = 165;
        user.userSelected = 1;
        user.image = "none";
        new DatabaseHelper(context, 1).insertUserProfile(user);
    }

    /**
     * Polls up to 750 times with a 20 ms sleep, about 15 s, and throws AssertionError if the
     * condition never holds. Each round idles the main looper first, because the screen's
     * reactions to failed requests reach the views only as posted main-thread work.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    private BackupActivity openFromMain() {
        Intent intent = new Intent(context, BackupActivity.class).putExtra("where", "main");
        return Robolectric.buildActivity(BackupActivity.class, intent).setup().get();
    }

    @Test
    public void screenOpensAndTheFailedCheckOffersRetry() throws Exception {
        // Opening the screen starts a check that fails. The test waits for the retry button, then
        // expects the loading bar hidden and the status text set.
        BackupActivity backup = openFromMain();
        waitFor(() -> backup.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, backup.loadingBar.getVisibility());
        assertEquals("لطفا اتصال به اینترنت را بررسی کنید", backup.statusText.getText().toString());
    }

    @Test
    public void screenWithoutATokenFreesItsButtons() {
        // The token is removed before the screen opens, so the screen has no token to send. The
        // test expects the loading bar hidden and the write button clickable straight away,
        // without waiting.
        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().remove("token").commit();
        BackupActivity backup = openFromMain();
        assertEquals(View.GONE, backup.loadingBar.getVisibility());
        assertTrue(backup.writeButton.isClickable());
    }

    @Test
    public void confirmedWriteSendsTheProfileChunkAndGivesUpAfterThreeTries() throws Exception {
        BackupActivity backup = openFromMain();
        backup.writeButton.performClick();
        // The write click is expected to show a confirmation dialog; its yes button starts the
        // upload.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_dialog_profileyes).performClick();
        // One idle runs the work the yes button posted, so mode and pendingPath are already set
        // when they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("write", backup.mode);
        // The chunk itself is the assertion message, so a mismatch prints the whole serialized
        // profile.
        assertTrue(backup.pendingPath, backup.pendingPath.startsWith("7;sara;0912;-;0;30;61.5;165;0;1;"));
        assertTrue(backup.pendingPath.endsWith(";#"));
        waitFor(() -> backup.loadText.getText().toString().startsWith("با موفقیت انجام نشد"));
        // After the third failed try the screen gives up: pendingPath is emptied and the write
        // button is clickable again.
        assertEquals(3, backup.retryCount);
        assertEquals("", backup.pendingPath);
        assertTrue(backup.writeButton.isClickable());
    }

    @Test
    public void restoredChunkReplacesTheProfilesAndMovesToTheNextStep() throws Exception {
        BackupActivity backup = openFromMain();
        // Running a BackupTask built with 10 fills pendingPath with the serialized profile. The
        // test reuses that chunk, with the name changed, as the server's restore answer.
        new BackupTask(backup, 10).run();
        String chunk = backup.pendingPath.replace("sara", "mina");
        backup.mode = "read";
        backup.subMode = "hast";

        // The JSON {"str": chunk} goes straight to the handler built with 5, bypassing any
        // request.
        new ResponseHandler(5, new BackupTask(backup, 3)).onResponse("{\"str\":\"" + chunk + "\"}");

        List users = new DatabaseHelper(context, 1).getUserRecords();
        // Exactly one row remains after the restore, so the restored chunk replaced profile 7
        // rather than adding a second one.
        assertEquals(1, users.size());
        UserProfile restored = (UserProfile) users.get(0);
        assertEquals(7, restored.id);
        assertEquals("mina", restored.name);
        assertEquals(61.5f, restored.weight, 0.001f);
        assertEquals("nashod", context.getSharedPreferences("backup", Context.MODE_PRIVATE).getString("value", ""));
        assertEquals(1, backup.stepIndex);
        // Besides the replaced profile, the handler is expected to store "nashod" under the
        // "backup" prefs, advance stepIndex to 1 and set the runnable's flag to 4.
        assertEquals(4, backup.runnable.m_Flag);
    }

    @Test
    public void emptyRestoreAnswerCountsARetry() throws Exception {
        BackupActivity backup = openFromMain();
        backup.mode = "read";
        // A "khali" answer is treated as nothing to restore. The retry count rises to 1, the flag
        // stays 3 and the seeded profile is left as it was.
        new ResponseHandler(5, new BackupTask(backup, 3)).onResponse("{\"str\":\"khali\"}");
        assertEquals(1, backup.retryCount);
        assertEquals(3, backup.runnable.m_Flag);
        assertEquals(1, new DatabaseHelper(context, 1).getUserRecords().size());
    }

    @Test
    public void bannerStaysHiddenWhenItsRequestFails() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView image = new ImageView(host);
        ImageView close = new ImageView(host);
        boolean[] answered = new boolean[1];
        // The callback records that the banner request has been answered, and waitFor blocks on
        // that flag.
        RequestForImagesClass banner = new RequestForImagesClass(host, "food", image, close, done -> answered[0] = done);
        banner.sendRequest("food");
        waitFor(() -> answered[0]);
        // With the request failed, both the image and its close button are expected to stay GONE.
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.GONE, close.getVisibility());
    }
}
