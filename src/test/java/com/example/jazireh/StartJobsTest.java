/*
 * Exercises the app's start path under Robolectric: splash routing, purchase refresh, phone login,
 * rules, registration, the backup prompt, the onboarding wizard and Shamsi date conversion. Tests
 * share state only through named SharedPreferences ("token", "buyInfo", "backup") and the app
 * databases, where DatabaseHelper with 0 holds purchases, DatabaseHelper with 1 holds users and
 * TrackerDbHelper with 2 holds weights. A test seeds that state, builds an activity, advances the
 * main looper by virtual time so delayed routing runs, and then reads which screen was started
 * next. Server answers are either fed straight to ResponseHandler with a request code or come from
 * a LocalServer serving files under stubs/server.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;


import com.example.jazireh.Class.DateConverter;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.Auto_BackUp;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.OfflineEnter;
import com.example.jazireh.login.Register;
import com.example.jazireh.login.Rules;
import com.example.jazireh.login.Sabtenammm;
import com.example.jazireh.login.SplashActivity;
import com.example.jazireh.login.SplashActivitySecend;

import app.database.DatabaseHelper;
import app.network.ResponseHandler;
import app.tordevik.handlers.TrackerDbHelper;
import model.BuyRecord;
import model.UserProfile;
import model.WeightRecord;

import server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Jobs A1-A8: start, second splash, login, rules, register, onboarding, backup prompt, offline limit. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Robolectric's application for this test; its preferences and databases start empty in each
     * test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Seeds the token prefs a past login leaves. */
    private void loggedIn() {
        // A set "token" is what routes a start to the main screen, while "tokenr" is what the
        // second splash checks before going to login.
        prefs("token").edit().putString("token", "t").putString("tokenp", "").putString("tokenr", "r").commit();
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline, so no purchase request
        // leaves the splash.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees only later
        // starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast was shown, which keeps the assertions that follow from failing with a
        // NullPointerException.
        return toast == null ? null : ((TextView) toast.getView()).getText().toString();
    }

    private static Activity startSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's virtual clock past the splash delay so its routing runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return splash;
    }

    @Test
    public void splashShowsVersionAndSendsNewUserToLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The version text is checked before the looper runs, so it is set during setup.
        assertEquals("1.0 my", ((TextView) splash.findViewById(R.id.txt_splash_noskhe)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // With no token stored, the splash sends the user to the phone login screen.
        assertEquals(Sabtenammm.class.getName(), nextScreen(splash));
    }

    @Test
    public void startFillsMissingSendFlagOfOldPurchasesOnce() {
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("buytoken", "a");
        row.put("sku", "mahane");
        // A purchase row written without its send flag, as older rows were stored.
        new DatabaseHelper(context, 0).getWritableDatabase().insert("BuyDatabase", null, row);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Setup alone fills the missing flag with "0"; no looper time is needed.
        assertEquals("0", ((BuyRecord) new DatabaseHelper(context, 0).getBuyRecords().get(0)).sendToServer);
        // The "ok" marker is what keeps the fill from running again on later starts.
        assertEquals("ok", prefs("backup").getString("buyDatabaseNulls", ""));
    }

    @Test
    public void offlineReturningUserReachesMainAndCountsOfflineStart() {
        loggedIn();
        offline();
        // lastCheck counts offline starts; at 3 it is below the limit.
        prefs("buyInfo").edit().putBoolean("lock", true).putInt("lastCheck", 3).commit();
        Activity splash = startSplash();
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
        // no purchase in BuyDatabase: premium locks, and the offline start is counted
        assertFalse(prefs("buyInfo").getBoolean("lock", true));
        // The offline start raises the count from 3 to 4.
        assertEquals(4, prefs("buyInfo").getInt("lastCheck", 0));
    }

    @Test
    public void offlineLimitOpensOfflineEnterWhoseSecondButtonEntersLocked() {
        loggedIn();
        offline();
        // A count of 25 is past the offline limit.
        prefs("buyInfo").edit().putBoolean("lock", true).putInt("lastCheck", 25).commit();
        Activity splash = startSplash();
        assertEquals(OfflineEnter.class.getName(), nextScreen(splash));

        Activity offlineEnter = Robolectric.buildActivity(OfflineEnter.class).setup().get();
        // This button enters the app with premium locked rather than going online.
        offlineEnter.findViewById(R.id.txt_vorod_ba_ghofl).performClick();
        assertFalse(prefs("buyInfo").getBoolean("lock", true));
        assertEquals(MainActivity.class.getName(), nextScreen(offlineEnter));
    }

    @Test
    public void onlineRefreshWithHiddenUrlFailsAndRoutesOn() throws Exception {
        loggedIn();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String next = null;
        // The refresh runs on a background thread, so the loop sleeps in real time between virtual
        // looper advances; it gives up after 300 rounds, about 15 seconds.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            next = nextScreen(splash);
        }
        // the purchase server's URL is hidden, so the request fails and the error path routes on
        assertEquals(MainActivity.class.getName(), next);
    }

    @Test
    public void incompleteRestoreAsksAndStartOverClearsTheUser() {
        loggedIn();
        offline();
        // A "nashod" backup value marks a restore that did not finish, which makes the splash ask
        // before routing.
        prefs("backup").edit().putString("value", "nashod").commit();
        new DatabaseHelper(context, 1).insertUser("a", "0912", "khali", 1, 20, 60f, 160, 0, 0, 0, 0, 0, 0, 1, 0);
        Activity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Declining deletes the stored user and returns to login.
        dialog.findViewById(R.id.btn_dialog_profileno).performClick();
        assertEquals(0, new DatabaseHelper(context, 1).getUserRecords().size());
        assertEquals(Sabtenammm.class.getName(), nextScreen(splash));
    }

    /**
     * Builds one purchase in the server's JSON form, with a fixed "salane" sku and times; only the
     * token, the state and the days left vary.
     */
    private static String purchase(String token, String state, int daysLeft) {
        return "{\"id\":1,\"buyToken\":\"" + token + "\",\"sku\":\"salane\",\"buyDate\":1,\"expire\":2,"
                + "\"whichMyket\":\"my\",\"vaziyat\":\"" + state + "\",\"rozBagiMande\":" + daysLeft + ",\"buyTimeBazar\":\"\"}";
    }

    @Test
    public void purchaseRefreshKeepsOnlyActivePurchasesAndUnlocks() {
        loggedIn();
        offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the purchase server's answer to the subscription refresh
        new ResponseHandler(22, splash).onResponse("[" + purchase("a", "fayal", 10) + "," + purchase("b", "monghazi", 0) + "]");
        ArrayList buys = new DatabaseHelper(context, 0).getBuyRecords();
        assertEquals(1, buys.size());
        BuyRecord buy = (BuyRecord) buys.get(0);
        assertEquals("a", buy.buyToken);
        // expireTime is now plus the days left: 10 × 86,400,000 ms, within a minute for test run
        // time.
        assertEquals(10 * 86400000L, buy.expireTime - System.currentTimeMillis(), 60000L);
        assertTrue(prefs("buyInfo").getBoolean("lock", false));
        // A successful refresh resets the offline-start count to 0.
        assertEquals(0, prefs("buyInfo").getInt("lastCheck", -1));
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void secondSplashMergesServerPurchases() {
        loggedIn();
        offline();
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("buytoken", "a");
        row.put("sku", "mahane");
        row.put("sendtoserver", "1");
        row.put("whichmyket", "my");
        row.put("buytime", 0L);
        row.put("expiretime", 0L);
        row.put("bazartime", "");
        // A stored purchase with token "a" and a zero expiry, which the server answer must update
        // rather than duplicate.
        new DatabaseHelper(context, 0).getWritableDatabase().insert("BuyDatabase", null, row);
        SplashActivitySecend splash = Robolectric.buildActivity(SplashActivitySecend.class).setup().get();
        // Code 23 is the second splash's refresh: "a" gets 30 days and "b" is new.
        new ResponseHandler(23, splash).onResponse("[" + purchase("a", "fayal", 30) + "," + purchase("b", "fayal", 5) + "]");
        ArrayList buys = new DatabaseHelper(context, 0).getBuyRecords();
        assertEquals(2, buys.size());
        // The existing row keeps its first place with the new expiry, and the new token is added
        // after it.
        assertEquals(30 * 86400000L, ((BuyRecord) buys.get(0)).expireTime - System.currentTimeMillis(), 60000L);
        assertEquals("b", ((BuyRecord) buys.get(1)).buyToken);
        assertTrue(prefs("buyInfo").getBoolean("lock", false));
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void secondSplashWithoutRefreshTokenGoesToLogin() {
        Activity splash = Robolectric.buildActivity(SplashActivitySecend.class).setup().get();
        // The second splash waits longer than the first, so 3100 ms are needed before it routes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(Sabtenammm.class.getName(), nextScreen(splash));
    }

    @Test
    public void phoneLoginChecksRulesAndPhoneAndOpensRules() {
        Sabtenammm login = Robolectric.buildActivity(Sabtenammm.class).setup().get();
        login.phoneInput.setText("0912");
        // The rules checkbox is checked before the phone number, so an unchecked box gives the
        // rules message first.
        login.submitButton.performClick();
        assertEquals("باید ابتدا قوانین و مقررات جزیره را بپذیرید", latestToast());
        login.rulesCheckBox.setChecked(true);
        // "0912" is too short a number, so the phone message follows once the rules are accepted.
        login.submitButton.performClick();
        assertEquals("لطفا شماره همراه خود را درست وارد کنید و دوباره تلاش کنید", latestToast());
        login.rulesButton.performClick();
        assertEquals(Rules.class.getName(), nextScreen(login));
    }

    @Test
    public void phoneLoginSendsCodeAndShowsCountdown() {
        Sabtenammm login = Robolectric.buildActivity(Sabtenammm.class).setup().get();
        login.rulesCheckBox.setChecked(true);
        login.phoneInput.setText("09123456789");
        login.submitButton.performClick();
        // Two seconds into the resend countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(login.resendButton.getText().toString().contains("57"));
        // The resend button stays disabled while the countdown runs.
        assertFalse(login.resendButton.isClickable());
    }

    @Test
    public void rulesConfirmCloses() {
        Rules rules = Robolectric.buildActivity(Rules.class).setup().get();
        rules.findViewById(R.id.txt_rules_taeed).performClick();
        assertTrue(rules.isFinishing());
    }

    @Test
    public void registerRejectsBadEmail() {
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        register.emailInput.setText("not-an-email");
        register.passwordInput.setText("secret");
        register.createAccountButton.performClick();
        assertEquals("ایمیل نامعتبر است لطفا ایمیل را درست وارد کنید", latestToast());
    }

    @Test
    public void backupPromptNoSavesUserAndOpensWizard() {
        Intent intent = new Intent(context, Auto_BackUp.class).putExtra("phone", "09123456789").putExtra("email", "khali");
        Auto_BackUp prompt = Robolectric.buildActivity(Auto_BackUp.class, intent).setup().get();
        // Declining the backup stores a new user with the given phone and opens the wizard.
        prompt.noButton.performClick();
        List users = new DatabaseHelper(context, 1).getUserRecords();
        assertEquals(1, users.size());
        assertEquals("09123456789", ((UserProfile) users.get(0)).phone);
        assertEquals(Getdata.class.getName(), nextScreen(prompt));
    }

    /** Polls until the screen starts another, running the main looper in between. */
    private static String waitForNextScreen(Activity activity) throws InterruptedException {
        // Each round moves virtual time by 500 ms and sleeps 20 ms in real time so server threads
        // can finish; 600 rounds allow about 12 seconds of real time.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            String next = nextScreen(activity);
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no screen started in time");
    }

    /** Fills the wizard's pages as a new user would, up to its last page. */
    private static void fillWizard(Getdata wizard) {
        wizard.nameInput.setText("Sara");
        wizard.nextNameButton.performClick();
        wizard.womanImage.performClick();
        wizard.nextGenderButton.performClick();
        wizard.ageInput.setText("30");
        wizard.nextAgeButton.performClick();
        // Whole and decimal pickers together give 72.5 kg.
        wizard.weightPicker.setValue(72);
        wizard.weightDecimalPicker.setValue(5);
        wizard.nextWeightButton.performClick();
        wizard.heightPicker.setValue(170);
        wizard.nextHeightButton.performClick();
        // The weak-activity choice is what the profile stores as activity 2.
        wizard.weakLayout.performClick();
        wizard.nextActivityButton.performClick();
        // Six Next clicks leave the wizard on page 6, its last page.
        assertEquals(6, wizard.currentPage);
    }

    @Test
    public void onboardingSendsProfileToServerAndReachesMain() throws Exception {
        // Serves canned server answers from the stubs/server directory for the wizard's requests.
        LocalServer.start(Paths.get("stubs/server"));
        // Without tokens the splash still routes to login, which confirms the state before the
        // login is seeded.
        assertEquals(Sabtenammm.class.getName(), nextScreen(startSplash()));
        // what the login answer "no backup" leaves: the tokens and a new user, then the wizard
        loggedIn();
        new DatabaseHelper(context, 1).insertUser("", "09123456789", "khali", 1, 20, 60f, 160, 0, 0, 0, 0, 0, 0, 1, 0);
        ActivityController<Getdata> controller = Robolectric.buildActivity(Getdata.class).setup();
        Getdata wizard = controller.get();
        fillWizard(wizard);
        // The final button sends the profile and, once the server answers, opens the second
        // splash.
        wizard.nextFinalButton.performClick();
        assertEquals(SplashActivitySecend.class.getName(), waitForNextScreen(wizard));

        UserProfile user = (UserProfile) new DatabaseHelper(context, 1).getUserRecords().get(0);
        assertEquals("Sara", user.name);
        assertEquals(1, user.jensiyat);
        assertEquals(30, user.age);
        // The stored weight is the 72 from the whole picker plus the 5 from the decimal picker,
        // read as 72.5.
        assertEquals(72.5f, user.weight, 0.001f);
        assertEquals(170, user.height);
        assertEquals(2, user.activity);
        assertEquals(2, user.reng);
        List weights = new TrackerDbHelper(context, 2).getWeightsByDay(user.id, new PersianCalendar().getCurrentShamsiShort());
        assertEquals(1, weights.size());
        // Finishing also stores today's weight row with the same 72.5.
        assertEquals(72.5f, ((WeightRecord) weights.get(0)).weight, 0.001f);
        // finished: leaving keeps the login
        controller.pause();
        assertEquals("t", prefs("token").getString("token", null));
        Activity splash = Robolectric.buildActivity(SplashActivitySecend.class).setup().get();
        // With the token kept, the second splash goes to the main screen.
        assertEquals(MainActivity.class.getName(), waitForNextScreen(splash));
    }

    @Test
    public void profileWithoutWeightIsRefusedAndWizardOffersRetry() throws Exception {
        LocalServer.start(Paths.get("stubs/server"));
        loggedIn();
        new DatabaseHelper(context, 1).insertUser("", "0912", "khali", 1, 20, 60f, 160, 0, 0, 0, 0, 0, 0, 1, 0);
        Getdata wizard = Robolectric.buildActivity(Getdata.class).setup().get();
        fillWizard(wizard);
        // Posts the profile by hand, with no weight field, to the wizard's own endpoint so the
        // stub's refusal can be read.
        HttpURLConnection connection = (HttpURLConnection) new URL(wizard.urlCompleteUserData).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.getOutputStream().write("name=Sara&jensiyat=1&hate=170&age=30&activity=2&whichMyket=my".getBytes(StandardCharsets.UTF_8));
        String answer;
        try (InputStream in = connection.getInputStream()) {
            answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Code 21 is the wizard's profile-submit request; the refusal is fed to it as the server's
        // answer.
        new ResponseHandler(21, wizard).onResponse(answer);
        assertEquals("لطفا به اینترنت متصل شوید", latestToast());
        assertEquals("تلاش مجدد", wizard.enterText.getText().toString());
        // The age stays at the seeded 20 rather than the wizard's 30, so a refused answer saves
        // nothing.
        assertEquals(20, ((UserProfile) new DatabaseHelper(context, 1).getUserRecords().get(0)).age);
        assertEquals(null, nextScreen(wizard));
    }

    @Test
    public void leavingUnfinishedOnboardingDropsLogin() {
        loggedIn();
        new DatabaseHelper(context, 1).insertUser("", "0912", "khali", 1, 20, 60f, 160, 0, 0, 0, 0, 0, 0, 1, 0);
        // Pausing before the wizard finishes clears the token and deletes the stored user.
        Robolectric.buildActivity(Getdata.class).setup().pause();
        assertEquals(null, prefs("token").getString("token", null));
        assertEquals(0, new DatabaseHelper(context, 1).getUserRecords().size());
    }

    @Test
    public void onboardingBodySizesAreCheckedAndSaved() {
        loggedIn();
        new DatabaseHelper(context, 1).insertUser("", "0912", "khali", 1, 20, 60f, 160, 0, 0, 0, 0, 0, 0, 1, 0);
        Getdata wizard = Robolectric.buildActivity(Getdata.class).setup().get();
        // Opens the body-size form, whose boxes reuse the field names shown.
        wizard.moreDataText.performClick();
        // the five boxes: chest, stomach, hip, arm, leg
        wizard.passwordInput.setText("301");
        wizard.emailInput.setText("80");
        wizard.cityInput.setText("100");
        wizard.lastNameInput.setText("30");
        wizard.surnameInput.setText("55");
        wizard.submitButton.performClick();
        // 301 is over the 300 limit, so nothing is saved on the first submit.
        assertEquals("سایز وارد شده نمیتواند بیش از 300 باشد", latestToast());
        wizard.passwordInput.setText("95");
        // With 95 in the first box every value is in range and the sizes are saved.
        wizard.submitButton.performClick();
        UserProfile user = (UserProfile) new DatabaseHelper(context, 1).getUserRecords().get(0);
        assertEquals(95, user.doreGardan);
        assertEquals(80, user.doreKamar);
        // Sizes are also stored on today's weight row: the first box as chest and the second as
        // stomach.
        WeightRecord today = (WeightRecord) new TrackerDbHelper(context, 2).getWeightsByDay(user.id, new PersianCalendar().getCurrentShamsiShort()).get(0);
        assertEquals(95f, today.chest, 0.001f);
        assertEquals(80f, today.stomach, 0.001f);
    }

    @Test
    public void onboardingRejectsAgeOutOfRange() {
        Getdata wizard = Robolectric.buildActivity(Getdata.class).setup().get();
        wizard.ageInput.setText("4");
        wizard.nextAgeButton.performClick();
        // 4 is below the lower bound of 5, so the wizard stays on the age page.
        assertEquals("سن وارد شده باید بالاتر از ۵ و کم تر از ۱۲۰ باشد", latestToast());
    }

    @Test
    public void shamsiDatesConvertBothWays() {
        DateConverter converter = new DateConverter();
        // 20 March 2024 is the first day of Shamsi year 1403.
        converter.gregorianToPersian(2024, 3, 20);
        assertEquals(1403, converter.getYear());
        assertEquals(1, converter.getMonth());
        assertEquals(1, converter.getDay());
        converter.gregorianToPersian(2025, 3, 20);
        // A day before the next new year, 20 March 2025 is the 30th of the twelfth month, so 1403
        // has a 30-day last month.
        assertEquals(12, converter.getMonth());
        assertEquals(30, converter.getDay());
        assertEquals("2025/3/20", converter.persianToGregorian(1403, 12, 30));
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so the DECEMBER constant is used; the date is formatted
        // with zero-padded month and day.
        c.set(2026, Calendar.DECEMBER, 16);
        assertEquals("1405/09/25", new PersianCalendar().getShamsidate(c.getTime()));
    }
}
