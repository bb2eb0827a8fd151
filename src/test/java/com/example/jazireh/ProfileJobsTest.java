/*
 * Robolectric tests that build the app's activities, click their views and check the result in the
 * database, the shared preferences, toasts or started intents. Before each test, seedUser writes
 * one user row through DatabaseHelper, and the assertions read it back through user(index).
 * Several tests first set the "lock" flag in the "buyInfo" preferences, and the outcome then
 * differs from the same test run without it. Each test starts from Robolectric's fresh
 * application, so the seeded user is always at index 0.
 */
package com.example.jazireh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Main.About_Us;
import com.example.jazireh.Main.Contact_Us;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Mavad_madani;
import com.example.jazireh.Poshtibani.Poshtibani;
import com.example.jazireh.login.Learning;
import com.example.jazireh.login.Profile;
import com.example.jazireh.login.Tanzimat_BMR;

import java.time.Duration;
import java.util.List;

import model.GoalEntry;
import model.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs B7-B13, B19 and F: nutrient targets, profile, tutorials, about, contact, support chat, team
 * messages, micronutrients of the day, and the developer screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Every helper, preference file and activity in these tests uses this one application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private DatabaseHelper users;

    /** The user onboarding leaves behind: a man of 30, 80 kg, 180 cm, moderately active. */
    @Before
    public void seedUser() {
        // Opened anew before each test, so every test starts with exactly one user row.
        users = new DatabaseHelper(context, 1);
        // The profile values here must match the arguments of BMR_FormolGhazayi in
        // resetSavesTheFormulaValuesUnrounded, and the 90 is the waist size that
        // anOutOfRangeSizeIsRefused expects to stay unchanged.
        users.insertUser("Ali", "khali", "khali", 0, 30, 80f, 180, 90, 100, 55, 30, 100, 3, 1, 3);
    }

    /**
     * Calls getUserRecords on each use, so an assertion made after a click reads the rows as they
     * are stored at that point.
     */
    private UserProfile user(int index) {
        return (UserProfile) users.getUserRecords().get(index);
    }

    /**
     * Needs a toast to have been shown already, because getLatestToast gives null when there is
     * none.
     */
    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void nutrientTargetsFromTheSlidersAreSaved() {
        Tanzimat_BMR screen = Robolectric.buildActivity(Tanzimat_BMR.class).setup().get();
        // The slider value 120 must reach user(0).protein exactly, which is why the assertion
        // below has a zero tolerance.
        screen.bubbleSeekBar.setProgress(120);
        screen.findViewById(R.id.txt_tanzimat_bmr_sabt).performClick();
        assertEquals(120f, user(0).protein, 0f);
    }

    @Test
    public void savedNutrientTargetsShowOnTheMainScreen() {
        Tanzimat_BMR screen = Robolectric.buildActivity(Tanzimat_BMR.class).setup().get();
        screen.bubbleSeekBar.setProgress(120);
        screen.findViewById(R.id.txt_tanzimat_bmr_sabt).performClick();

        // commit writes synchronously, so both preference files are in place before the next lines
        // build MainActivity.
        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("token", "t").commit();
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("first_time_guide", false).putBoolean("migration_done", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper for one second lets delayed tasks run before the progress text is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Only the target part of the text is checked, so the intake shown before the slash does
        // not matter.
        assertTrue(main.proteinProgress.getProgressText().endsWith("/ 120"));
    }

    @Test
    public void resetSavesTheFormulaValuesUnrounded() {
        Tanzimat_BMR screen = Robolectric.buildActivity(Tanzimat_BMR.class).setup().get();
        // The reset must come before the save, so the stored value is the formula's value and not
        // a slider value.
        screen.findViewById(R.id.txt_tanzimat_bmr_reset).performClick();
        screen.findViewById(R.id.txt_tanzimat_bmr_sabt).performClick();
        // The expected value is rebuilt from the seeded profile, and the 0.001 tolerance means a
        // rounded save would fail whenever the formula does not give a whole number.
        assertEquals(new BMR_FormolGhazayi(0, 80f, 180, 30, 3).Protein(), user(0).protein, 0.001f);
    }

    @Test
    public void aBodySizeEditIsSavedAndShownAgain() {
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        profile.stomackTxt.setText("95");
        // Saving writes doreKamar, and the second Profile instance checks that the value is read
        // back from the database.
        profile.sizeSaveBack.performClick();
        assertEquals(95, user(0).doreKamar);

        Profile reopened = Robolectric.buildActivity(Profile.class).setup().get();
        // The trailing space is part of how the activity formats the size.
        assertEquals("95 cm ", reopened.backTxt.getText().toString());
    }

    @Test
    public void anOutOfRangeSizeIsRefused() {
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        // 300 itself is refused, so the allowed range ends below 300.
        profile.stomackTxt.setText("300");
        profile.sizeSaveBack.performClick();
        // The refused value must leave the seeded waist of 90 in place.
        assertEquals(90, user(0).doreKamar);
        assertEquals("سایز وارد شده نمیتواند بالاتر از 300 باشد", latestToast());
    }

    @Test
    public void aNewNameIsSavedAndTheEditorCloses() {
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        // Clicking nameRow opens the editor, and clicking changeClose saves the name and restores
        // the row.
        profile.nameRow.performClick();
        profile.changeName.setText("Reza");
        profile.changeClose.performClick();
        assertEquals("Reza", user(0).name);
        assertEquals(View.VISIBLE, profile.nameRow.getVisibility());
        assertEquals(View.GONE, profile.nameEdit2.getVisibility());
        assertEquals(View.GONE, profile.changeName.getVisibility());
    }

    @Test
    public void breastFeedingWithTheDefaultOptionShowsTheDefaultState() {
        // apply updates the in-memory preferences at once, so the activity sees the lock flag when
        // it is built.
        context.getSharedPreferences("buyInfo", Context.MODE_PRIVATE).edit().putBoolean("lock", true).apply();
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        profile.shirdehiLayout.performClick();
        // The dialog's save button is pressed without changing its default choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_dialog_shirdehi_sabt).performClick();
        assertEquals("فعال ( حالت پیش فرض )", profile.shirdehiTxt.getText().toString());
    }

    @Test
    public void aNewUserBecomesTheActiveOne() {
        context.getSharedPreferences("buyInfo", Context.MODE_PRIVATE).edit().putBoolean("lock", true).apply();
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        // The spinner's last entry is the one that creates a new user.
        int newUserItem = profile.profileNameItems.size() - 1;
        // The listener is called directly with that position, the way a user's selection would
        // trigger it.
        profile.profileSpinner.getOnItemSelectedListener().onItemSelected(profile.profileSpinner, null, newUserItem, newUserItem);
        profile.changeName.setText("Sara");
        profile.newuserCardView.performClick();

        List<UserProfile> all = users.getUserRecords();
        assertEquals(2, all.size());
        // The user created here takes over userSelected, and the earlier user drops to 0.
        assertEquals(0, all.get(0).userSelected);
        assertEquals("Sara", all.get(1).name);
        assertEquals(1, all.get(1).userSelected);

        // Deleting the active user makes the one left the active one.
        Profile again = Robolectric.buildActivity(Profile.class).setup().get();
        Profile.showDeleteDialog(again, 0);
        // Confirming the dialog deletes the row, and the row that remains must be the one marked
        // userSelected 1.
        again.dialogYesBtn.performClick();
        all = users.getUserRecords();
        assertEquals(1, all.size());
        assertEquals(1, all.get(0).userSelected);
    }

    @Test
    public void withoutASubscriptionNoUserIsAdded() {
        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        int newUserItem = profile.profileNameItems.size() - 1;
        // Without the lock flag, selecting the same entry must not reveal the card for adding a
        // user.
        profile.profileSpinner.getOnItemSelectedListener().onItemSelected(profile.profileSpinner, null, newUserItem, newUserItem);
        assertEquals(View.GONE, profile.newuserCardView.getVisibility());
    }

    @Test
    public void reachingASizeGoalMarksItDone() {
        // The goal row is written straight into the tracker database before Profile opens, so the
        // save in this test is what has to update it.
        TrackerDbHelper goals = new TrackerDbHelper(context, 3);
        GoalEntry goal = new GoalEntry();
        goal.userId = user(0).id;
        // The goal's type must be the one Profile links to the waist size edited through
        // stomackTxt.
        goal.type = "سایز شکم";
        goal.active = 1;
        goal.startWeight = 90;
        goal.targetWeight = 85;
        goals.insertHadaf(goal);

        Profile profile = Robolectric.buildActivity(Profile.class).setup().get();
        // The goal runs from 90 down to 85, so a new size of 84 passes the target and the goal
        // should become achieved 1 and active 0.
        profile.stomackTxt.setText("84");
        profile.sizeSaveBack.performClick();

        GoalEntry saved = (GoalEntry) goals.getHadafEntries(user(0).id).get(0);
        assertEquals(1, saved.achieved);
        assertEquals(0, saved.active);
    }

    @Test
    public void tutorialsHideTheMainCardAndOpenTheVideo() {
        Learning learning = Robolectric.buildActivity(Learning.class).setup().get();
        // Just opening the screen stores "gone" under "amouzesh" in the "update" preferences.
        assertEquals("gone", context.getSharedPreferences("update", Context.MODE_PRIVATE).getString("amouzesh", ""));
        learning.page1Layout.performClick();
        Intent next = shadowOf(learning).getNextStartedActivity();
        assertEquals(Help.class.getName(), next.getComponent().getClassName());
        // The first page passes "1" as the "where" extra to Help.
        assertEquals("1", next.getStringExtra("where"));
    }

    @Test
    public void aboutUsOpensTheWebsite() {
        About_Us about = Robolectric.buildActivity(About_Us.class).setup().get();
        // The click should start an intent whose data is the site address.
        about.paeensafe2Image.performClick();
        assertEquals("https://studio.example/", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void contactUsOpensTheSupportChat() {
        Contact_Us contact = Robolectric.buildActivity(Contact_Us.class).setup().get();
        contact.whatsappLayout.performClick();
        assertEquals(Poshtibani.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSupportChatChecksTheMessageAndReportsAFailedSend() throws Exception {
        Poshtibani chat = Robolectric.buildActivity(Poshtibani.class).setup().get();
        // With the input still empty, the click only shows the warning toast.
        chat.sendButton.performClick();
        assertEquals("لطفا پیام خود را بنویسید", latestToast());

        chat.messageInput.setText("سلام");
        chat.sendButton.performClick();
        String expected = "پیام ارسال نشد. لطفا اتصال به اینترنت را بررسی نمایید";
        // The send finishes off the main thread, so the loop polls up to 300 times at 50 ms each
        // (about 15 seconds) and idles the looper so the failure toast can appear.
        for (int i = 0; i < 300 && !expected.equals(latestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, latestToast());
    }

    @Test
    public void teamMessagesOfflineShowTheErrorAndTheSmsCard() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the app sees no connection at all.
        shadowOf(manager).setActiveNetworkInfo(null);
        Show_chat chat = Robolectric.buildActivity(Show_chat.class).setup().get();
        assertEquals(View.VISIBLE, chat.txt.getVisibility());
        assertEquals(View.VISIBLE, chat.cvSms.getVisibility());
        // Offline, no messages are loaded into the list.
        assertTrue(chat.arrayList.isEmpty());
    }

    /** Logs 50 g of carbohydrate and 1.5 mg of zinc for today, as the food screen would. */
    private void logTodaysFood() {
        // The date is stored in the same short Shamsi form the screens read, and it is also set as
        // MainActivity.currentDate so they ask for the same day.
        String today = new PersianCalendar().getCurrentShamsiShort();
        MainActivity.currentDate = today;
        // The arguments 50f and 1.5f are the carbohydrate and zinc amounts described above, and
        // the row belongs to the seeded user.
        new CalorieDbHelper(context, 1).insertCalori("نان", 1, 0, 250f, 8f, 50f, 2f, 1f, 3f, 0.5f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                1.5f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, user(0).id, today, "08:00", "");
    }

    @Test
    public void micronutrientsShowTheDaysIntakeAgainstTheNeed() {
        logTodaysFood();
        Mavad_madani screen = Robolectric.buildActivity(Mavad_madani.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The logged 50 g of carbohydrate has to appear as the day's intake before the slash.
        assertTrue(screen.carbUsedText.getText().toString().startsWith("50 / "));
        assertEquals(View.GONE, screen.dateShowCard.getVisibility());
    }

    @Test
    public void lockedMicronutrientsSendToThePurchaseScreen() {
        logTodaysFood();
        Mavad_madani screen = Robolectric.buildActivity(Mavad_madani.class).setup().get();
        // Without the lock flag, the row shows its lock icon.
        assertEquals(View.VISIBLE, screen.lockIcon1.getVisibility());
        screen.royRow.performClick();
        // A tap on a locked row loads no foods and opens a different activity instead.
        assertTrue(screen.pendingItems.isEmpty());
        assertTrue(shadowOf(screen).getNextStartedActivity() != null);
    }

    @Test
    public void withASubscriptionARowListsTheFoodsThatHoldIt() {
        context.getSharedPreferences("buyInfo", Context.MODE_PRIVATE).edit().putBoolean("lock", true).apply();
        logTodaysFood();
        Mavad_madani screen = Robolectric.buildActivity(Mavad_madani.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.royRow.performClick();
        // The one food logged for today is the only item listed.
        assertEquals(1, screen.pendingItems.size());
    }

    @Test
    public void theDeveloperScreensOpen() {
        Robolectric.buildActivity(TestAct.class).setup();
        RegimeTest regimeTest = Robolectric.buildActivity(RegimeTest.class).setup().get();
        // The edt view has to be present once RegimeTest has been set up.
        assertTrue(regimeTest.findViewById(R.id.edt) != null);
    }
}
