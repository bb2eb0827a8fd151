package com.example.jazireh.Main;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.tordevik.handlers.TrackerDbHelper;
import com.example.jazireh.Class.CallNotification;
import com.example.jazireh.Class.NetworkUtils;
import com.example.jazireh.R;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.UiHelper;

import app.listeners.BaseActivity;

import app.click.MainMenuClickListener;
import app.click.UpdateCheckHandler;
import app.click.SyncParamsRequest;
import app.click.WorkoutDataHandler;
import app.model.UserProfile;
import java.util.ArrayList;

import app.database.CalorieDbHelper;
import app.database.ExerciseDatabase;
import app.dispatch.TextFormatter;

/**
 * Home screen. setupViews wires the databases, restores the exercise tab, loads the tile images
 * and attaches the tile listeners. prefs is reassigned to a different preference file in several
 * methods, so read it only right after its assignment.
 */
public class MainActivity extends BaseActivity {


    public DrawerLayout drawerLayout;
    public LinearLayout bottomPanel,footerPanel;
    public LinearLayout contentLayout;
    public LinearLayout contentLayout2;
    public LinearLayout mainLayout;
    public LinearLayout mainLayout2;
    public LinearLayout dataRowLayout;
    public LinearLayout cardLayout;
    public LinearLayout caloriesLayout;
    public LinearLayout analizLayout;
    public LinearLayout exercisePanel0,exercisePanel1,exercisePanel2;
    public ProgressBar progressBar;
    public TextView exerciseText0,exerciseText1,exerciseText2,genderText,startWeightText,targetWeightText,remainingWeightText,
            bargashtText;
    public ImageView fullBodyImage,legImage1,legImage2,legImage3,
            stomachImage1,stomachImage2,stomachImage3,shoulderImage1,shoulderImage2,shoulderImage3,
            armImage1,armImage2,armImage3,chestImage1,chestImage2,chestImage3,
            morningImage,stretchFullImage,sleepImage,woman180Image,woman14Image,neckReliefImage,
            backReliefImage,kneeReliefImage,bowLegsImage,knockLegsImage,woman7Image,woman12Image,
            neckStretchImage,upperBodyImage,muscleImage,keepFitImage,buttLiftImage,bellyFatImage,
            easyKidsImage,mediumKidsImage,hardKidsImage,animalsKidsImage,
            tordevikImage,challengeImage,libraryImage,profileImage;
    public ArcProgress arcProgress;
    public RelativeLayout goalPanel,summaryPanel,activityTile2,activityTile3,activityTile4,activityTile5,
            activityTile6,activityTile7,activityTile8,activityTile9,activityTile10,activityTile11,
            activityTile12,activityTile13,activityTile14,activityTile16,activityTile17,activityTile18,
            activityTile19,activityTile20,activityTile21,activityTile22,activityTile23,activityTile24,
            gamShomarLayout,extraPanel;
    public RelativeLayout menuTile16,menuTile17,menuTile18,menuTile19,menuTile20,menuTile21,menuTile22,menuTile23,menuTile24,menuTile25,menuTile26,menuTile27,menuTile28,menuTile29;
    public SharedPreferences levelPrefs;
    public SharedPreferences prefs;
    public Integer userLevel;
    public CalorieDbHelper dailyDatabase;
    public TrackerDbHelper dataLoaderA,dataLoaderB,dataLoaderC;
    public ExerciseDatabase exerciseDatabase;
    public CardView cardTabFour,cardTabThree,bmrCard;
    /**
     * The activity is created on the main thread, so this handler posts to the main looper.
     */
    public final Handler handler = new Handler();
    public boolean isRunning = false;
    /**
     * Starts non-null, and setupViews reads its gender as the default tab.
     */
    public UserProfile currentUser = new UserProfile();
    public FloatingActionButton addButton;
    public String baseUrl,exerciseUrl;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public ArrayList entries;
    public ArrayList trackerItemsA;
    public ArrayList calorieEntries;
    public ArrayList trackerItemsC;
    public ArrayList dailyRecords;
    public boolean hasData;
    // True while the onboarding wizard is showing; suppresses host notifications.
    public boolean guidePending;

    /**
     * Only the exact tag "emroz" gets black text; any other tag gets red. t must be non-null.
     */
    public final void setBannerText(String t,String msg) {
        if (t.equals("emroz")) {
            genderText.setTextColor(Color.BLACK);
            genderText.setText(msg);
        } else {
            genderText.setTextColor(Color.RED);
            genderText.setText(msg);
        }
    }

    /**
     * The 0.5 rounds to nearest for non-negative dp: 3 dp at density 1.5 gives 4.5+0.5 = 5. For
     * negative dp the int cast truncates toward zero, so the result is not rounded to nearest.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Every view field and currentUser must be assigned before this runs. The database helpers are
     * created first because the update and seeding steps below use exerciseDatabase.
     */
    public final void setupViews(){
        dataLoaderA = new TrackerDbHelper(this,6);
        dataLoaderB = new TrackerDbHelper(this,4);
        dataLoaderC = new TrackerDbHelper(this,5);
        dailyDatabase = new CalorieDbHelper(this,2);
        exerciseDatabase = new ExerciseDatabase(this);

        getResources().getString(R.string.name9);
        getResources().getString(R.string.name10);
        getResources().getString(R.string.name11);
        exerciseUrl = getResources().getString(R.string.name32);

        prefs = getSharedPreferences("update", MODE_PRIVATE);
        // 0 means the update block has not run yet.
        int updateSports = prefs.getInt("updateSports", 0);

        // one-time update of stored exercise entries
        if (updateSports == 0) {
            exerciseDatabase.updateExercise(30, "", "downwardfacingdogonthewall");
            exerciseDatabase.updateExercise(54, "\u062f\u0631\u0627\u0632 \u06a9\u0634\u06cc\u062f\u0646 \u0631\u0648\u06cc \u067e\u0647\u0644\u0648\u0647\u0627 \u0648 \u0641\u0627\u0635\u0644\u0647 \u062f\u0627\u062f\u0646 \u0631\u0627\u0646 \u0647\u0627", "");
            exerciseDatabase.updateExercise(96, "\u0698\u0633\u062a \u0633\u06af \u0631\u0648 \u0628\u0647 \u067e\u0627\u06cc\u06cc\u0646 \u0686\u067e", "");
            exerciseDatabase.updateExercise(97, "\u0698\u0633\u062a \u0633\u06af \u0631\u0648 \u0628\u0647 \u067e\u0627\u06cc\u06cc\u0646 \u0631\u0627\u0633\u062a", "");
            exerciseDatabase.updateExercise(111, "\u062a\u0642\u0633\u06cc\u0645\u0627\u062a \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0686\u067e", "");
            exerciseDatabase.updateExercise(112, "\u062a\u0642\u0633\u06cc\u0645\u0627\u062a \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0631\u0627\u0633\u062a", "");
            exerciseDatabase.updateExercise(38, "", "cheststretch");
            exerciseDatabase.updateExercise(42, "", "trunkrotation");

            // The flag is written only after every update call returns. If one throws, the flag
            // stays 0 and all updates run again on the next launch.
            SharedPreferences.Editor editor1 = prefs.edit();
            editor1.putInt("updateSports", 1);
            editor1.apply();
        }

        prefs = getSharedPreferences("add", MODE_PRIVATE);
        String add=prefs.getString("add", "no");
        // Both conditions must hold. A non-empty result for 280 skips seeding whatever the flag
        // says.
        if(add.equals("no") && exerciseDatabase.getExercises(280).size() == 0) {
            seedExercises();
        }

        prefs = getSharedPreferences("exercises", MODE_PRIVATE);
        // Until a tab choice is saved, the tab follows currentUser.gender. Value 0 selects the
        // first panel, 1 the second, and any other value the third. Exactly one panel is left
        // visible.
        int c=prefs.getInt("exercisesType", currentUser.gender);

        if(c==0){
            selectTab(cardTabThree);
            highlightTab(exerciseText0);
            exercisePanel1.setVisibility(View.GONE);
            exercisePanel0.setVisibility(View.VISIBLE);
            exercisePanel2.setVisibility(View.GONE);

        }else if(c==1){

            selectTab(bmrCard);
            highlightTab(exerciseText1);
            exercisePanel1.setVisibility(View.VISIBLE);
            exercisePanel0.setVisibility(View.GONE);
            exercisePanel2.setVisibility(View.GONE);
        }else{
            selectTab(cardTabFour);
            highlightTab(exerciseText2);
            exercisePanel1.setVisibility(View.GONE);
            exercisePanel0.setVisibility(View.GONE);
            exercisePanel2.setVisibility(View.VISIBLE);
        }


        levelPrefs = getSharedPreferences("lvl", MODE_PRIVATE);
        userLevel = levelPrefs.getInt("lvl", 0);

        // each loadImage call loads one drawable into its view and hands back a request manager for the next
        com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.c(this).c(this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_full), fullBodyImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_stomack1), stomachImage1, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_stomack2), stomachImage2, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_stomack3), stomachImage3, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_arm1), armImage1, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_arm2), armImage2, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_arm3), armImage3, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_chest1), chestImage1, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_chest2), chestImage2, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_chest3), chestImage3, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_shoulder1), shoulderImage1, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_shoulder2), shoulderImage2, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_shoulder3), shoulderImage3, this, this);
        requestManager.n(R.drawable.img_man_leg1).v(legImage1);

        // Each batch ends with a direct load, and a fresh manager starts the next batch. New
        // images belong before a batch's final direct call.
        requestManager = com.bumptech.glide.b_2.c(this).c(this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_leg2), legImage2, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_man_leg3), legImage3, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_morning), morningImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_stretchfull), stretchFullImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_sleepp), sleepImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_180), woman180Image, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_14), woman14Image, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_reliefneck), neckReliefImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_releifback), backReliefImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_releifknee), kneeReliefImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_bowlegs), bowLegsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_knocklegs), knockLegsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_7), woman7Image, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_12), woman12Image, this, this);
        requestManager.n(R.drawable.img_woman_stretchneck).v(neckStretchImage);

        requestManager = com.bumptech.glide.b_2.c(this).c(this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_woman_upper), upperBodyImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_muscle), muscleImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_keepfit), keepFitImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_butt_lift), buttLiftImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.img_losebellyfat), bellyFatImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.kidfitness_1), easyKidsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.kidfitness_2), mediumKidsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.kidfitness_3), hardKidsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.kidfitness_4), animalsKidsImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.ic_tordevik_3d), tordevikImage, this, this);
        requestManager = UiHelper.loadImage(requestManager.n(R.drawable.ic_puzzle_3d), challengeImage, this, this);
        requestManager.n(R.drawable.library_icon).v(libraryImage);

        // Menu tile numbers 16–29 go to MainMenuClickListener. The activity tiles below reuse
        // 16–24 with a different handler, so the two ranges are independent.
        menuTile16.setOnClickListener(new MainMenuClickListener(this,16));
        menuTile17.setOnClickListener(new MainMenuClickListener(this,17));
        menuTile18.setOnClickListener(new MainMenuClickListener(this,18));
        menuTile19.setOnClickListener(new MainMenuClickListener(this,19));
        menuTile20.setOnClickListener(new MainMenuClickListener(this,20));
        menuTile21.setOnClickListener(new MainMenuClickListener(this,21));
        menuTile22.setOnClickListener(new MainMenuClickListener(this,22));
        menuTile23.setOnClickListener(new MainMenuClickListener(this,23));
        menuTile24.setOnClickListener(new MainMenuClickListener(this,24));
        menuTile25.setOnClickListener(new MainMenuClickListener(this,25));
        menuTile26.setOnClickListener(new MainMenuClickListener(this,26));
        menuTile27.setOnClickListener(new MainMenuClickListener(this,27));
        menuTile28.setOnClickListener(new MainMenuClickListener(this,28));
        menuTile29.setOnClickListener(new MainMenuClickListener(this,29));

        // Activity numbers run 0 to 24 with 15 absent. No activityTile15 exists.
        UiHelper.setActivityClickListener(this, 0, goalPanel);
        UiHelper.setActivityClickListener(this, 1, summaryPanel);
        UiHelper.setActivityClickListener(this, 2, activityTile2);
        UiHelper.setActivityClickListener(this, 3, activityTile3);
        UiHelper.setActivityClickListener(this, 4, activityTile4);
        UiHelper.setActivityClickListener(this, 5, activityTile5);
        UiHelper.setActivityClickListener(this, 6, activityTile6);
        UiHelper.setActivityClickListener(this, 7, activityTile7);
        UiHelper.setActivityClickListener(this, 8, activityTile8);
        UiHelper.setActivityClickListener(this, 9, activityTile9);
        UiHelper.setActivityClickListener(this, 10, activityTile10);
        UiHelper.setActivityClickListener(this, 11, activityTile11);
        UiHelper.setActivityClickListener(this, 12, activityTile12);
        UiHelper.setActivityClickListener(this, 13, activityTile13);
        UiHelper.setActivityClickListener(this, 14, activityTile14);
        UiHelper.setActivityClickListener(this, 16, activityTile16);
        UiHelper.setActivityClickListener(this, 17, activityTile17);
        UiHelper.setActivityClickListener(this, 18, activityTile18);
        UiHelper.setActivityClickListener(this, 19, activityTile19);
        UiHelper.setActivityClickListener(this, 20, activityTile20);
        UiHelper.setActivityClickListener(this, 21, activityTile21);
        UiHelper.setActivityClickListener(this, 22, activityTile22);
        UiHelper.setActivityClickListener(this, 23, activityTile23);
        UiHelper.setActivityClickListener(this, 24, activityTile24);
    }

    /**
     * Returns early when currentUser is null. A missing avatar is set synchronously by gender: 0
     * shows the boy image and any other value shows the girl image. The avatars "1" to "3" ignore
     * gender.
     */
    public final void loadProfileImage() {

        UserProfile user = currentUser;
        if(user==null) return;

        String data = user.avatar;
        int gender = user.gender;

        // no stored image: show the default for the gender
        if (data == null || data.isEmpty() || data.equals("none") || data.equals("null")) {
            if (gender == 0) {
                profileImage.setImageResource(R.drawable.img_boy);
            } else {
                profileImage.setImageResource(R.drawable.img_girl);
            }
            return;
        }

        // "1", "2" and "3" stand for built-in avatars; anything else is an image URI
        if (data.equals("1")) {
            com.bumptech.glide.b_2.c(this).c(this).n(R.drawable.img_boy).v(profileImage);

        } else if (data.equals("2")) {
            com.bumptech.glide.b_2.c(this).c(this).n(R.drawable.img_girl).v(profileImage);

        } else if (data.equals("3")) {
            com.bumptech.glide.b_2.c(this).c(this).n(R.drawable.img_babyboy).v(profileImage);

        } else {
            com.bumptech.glide.m_2 requestManager = com.bumptech.glide.b_2.c(this).c(this);
            // Any non-empty string that is not "1" to "3" ends up here. Uri.parse does not
            // validate, so a malformed value only shows up as a failed load.
            Uri uri = Uri.parse(data);

            o3.a_2 imageRequest = requestManager.l(Drawable.class).y(uri);

            ((com.bumptech.glide.l_2) imageRequest.n(i3.o_2.c, new i3.h_2())).v(profileImage);
        }
    }

    /**
     * The token defaults to an empty string when none is stored. mode 0 pairs with this handler
     * order; refreshData uses the opposite order with 1.
     */
    public final void requestServerData(){
        prefs = getSharedPreferences("token", MODE_PRIVATE);
        String token=prefs.getString("token","");

        SyncParamsRequest request=new SyncParamsRequest(this, readTokenValue(baseUrl), new UpdateCheckHandler(this), new WorkoutDataHandler(this), token, 0);

        com.bumptech.glide.e_2.m(this).a(request);
    }

    public final void refreshData(){
        // Offline, local data is kept untouched and only the empty message is shown.
        if (!NetworkUtils.isOnline(this)) {
            dataRowLayout.setVisibility(View.GONE);
            loadingBar.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            hasData=false;
            return;
        }

        // The local tables are cleared before the request is queued, so they stay empty until the
        // response is handled. hasData is left unchanged on this path.
        dataRowLayout.setVisibility(View.GONE);
        loadingBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        // Each table is cleared only when its in-memory list is non-empty, so the lists must be
        // non-null. Pairs: trackerItemsA with dataLoaderA, calorieEntries with dataLoaderB,
        // trackerItemsC with dataLoaderC, dailyRecords with dailyDatabase. A list that is empty
        // leaves its table as it is.
        if (trackerItemsA.size()>0){
            dataLoaderA.clearAll();
        }

        if (calorieEntries.size()>0){
            dataLoaderB.clearAll();
        }

        if (trackerItemsC.size()>0){
            dataLoaderC.clearAll();
        }

        if (dailyRecords.size()>0){
            dailyDatabase.clearAll();
        }

        prefs = getSharedPreferences("token", MODE_PRIVATE);
        String token=prefs.getString("token","");

        // The handler order and the final argument are swapped relative to requestServerData. Keep
        // each pairing as it stands when editing either call.
        SyncParamsRequest request= new SyncParamsRequest(this,readTokenValue(exerciseUrl), new WorkoutDataHandler(this), new UpdateCheckHandler(this), token, 1);
        com.bumptech.glide.e_2.m(this).a(request);
    }

    /**
     * Only "hide" and "show" change anything; any other value leaves visibility as it is. The
     * argument must be non-null.
     */
    public final void setContentVisibility(String visibilityStyle) {
        if(visibilityStyle.equals("hide")){
            dataRowLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            bargashtText.setVisibility(View.VISIBLE);
            gamShomarLayout.setVisibility(View.VISIBLE);
        }else  if (visibilityStyle.equals("show")){
            dataRowLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
            bargashtText.setVisibility(View.GONE);
            gamShomarLayout.setVisibility(View.GONE);
        }
    }

    public final void showNotification(String title, String message) {
        // suppress host notif while onboarding wizard is active.
        if (guidePending) {
            Log.i("MainActivity", "Host notif suppressed during onboarding");
            return;
        }

        SharedPreferences homeSharedPreferences = getSharedPreferences("notification", MODE_PRIVATE);
        // A missing key counts as enabled.
        boolean getRnot=homeSharedPreferences.getBoolean("notif_3", true);
        if (!getRnot) return;

        CallNotification p = new CallNotification(this);
        p.notif(title,"",message);
    }

    public final void finishOnboarding() {
        // flip flag so the wizard never shows again
        getSharedPreferences("prefs", MODE_PRIVATE).edit()
                .putBoolean("first_run", false).apply();
        // Cleared before showNotifications() runs, so any showNotification call from then on
        // passes the guidePending check. The preference write is asynchronous.
        guidePending = false;
        showNotifications();
    }

    /**
     * Updates the progress bar and its labels: pregnancy weeks, breastfeeding months,
     * weight maintenance, or progress from start weight toward the target weight.
     */
    public final void updateProgressDisplay(
            float cvl,
            float target_protein_f,
            float start_f,
            String type,
            long cached) {

        float s;

        if(type.equals("\u0628\u0627\u0631\u062f\u0627\u0631\u06cc")){
            // cached is a millisecond timestamp. The day length is 86,400,000 ms, which fits in an
            // int, and the division is done in long. For example, 20 days elapsed gives 20/7+1 = 3
            // weeks and 3/40×100 = 7.5, so the bar shows 7.
            long ms = System.currentTimeMillis() - cached;
            long days = ms / (1000 * 60 * 60 * 24);
            int weeks = (int) (days / 7) + 1;
            // A cached time in the future gives negative days: −10 days gives −10/7+1 = 0, which
            // is raised to 1. Unlike the next branch, cached 0 is not special-cased, so it reaches
            // the cap of 42 weeks.
            if (weeks < 1) weeks = 1;
            if (weeks > 42) weeks =42;

            // Weeks run up to 42 but the scale is 40, so weeks 40 to 42 all show a full bar.
            s=Math.max(0, Math.min(100, (weeks / (float)40) * 100));
            progressBar.setProgress((int)s);
            remainingWeightText.setText("\u0647\u0641\u062a\u0647 " + weeks + " \u0628\u0627\u0631\u062f\u0627\u0631\u06cc");
            startWeightText.setText("\u0647\u0641\u062a\u0647 \u06f1");
            targetWeightText.setText("\u0647\u0641\u062a\u0647 \u06f4\u06f0");

        }
        else if(type.equals("\u0634\u06cc\u0631\u062f\u0647\u06cc")){
            long ms = System.currentTimeMillis() - cached;
            long days = ms / (1000 * 60 * 60 * 24);
            int month=1;
            // When cached is 0 or negative, month stays 1. For example, 75 days elapsed gives
            // 75/30+1 = 3 months, shown as 25.
            if(cached>0){
                month = (int) (days / 30) + 1;
                if (month < 1) month = 1;
                if (month > 24) month = 24;
            }

            // The cast applies to month before dividing, so this is float division: month 1 gives
            // 8.33, shown as 8. Months 12 to 24 all show 100.
            float percent = (float) month / 12 * 100;
            if (percent > 100) percent = 100;
            remainingWeightText.setText("\u0645\u0627\u0647 " + month+" \u0634\u06cc\u0631\u062f\u0647\u06cc");
            progressBar.setProgress((int)percent);
            // Only this branch also overwrites genderText.
            genderText.setText("\u0645\u0627\u0647 " + month+" \u0634\u06cc\u0631\u062f\u0647\u06cc");
            startWeightText.setText("\u0645\u0627\u0647 \u06f1");
            targetWeightText.setText("\u0645\u0627\u0647 \u06f1\u06f2");

        }
        else if(type.equals("\u062a\u062b\u0628\u06cc\u062a \u0648\u0632\u0646")){

            // This branch always shows a full bar. start_f and cached are not used here.
            progressBar.setProgress(100);
            remainingWeightText.setText("\u0648\u0636\u0639\u06cc\u062a: \u0646\u06af\u0647\u062f\u0627\u0631\u06cc");
            startWeightText.setText(String.valueOf(cvl));
            targetWeightText.setText(String.valueOf(target_protein_f));

        }else{
            // This is an exact float comparison: the bar is full only when cvl and
            // target_protein_f are identical. The direction depends only on whether the target is
            // below cvl.
            float difference = cvl - target_protein_f;
            if (Math.abs(difference) == 0) {
                s= 100;
            } else if (target_protein_f < cvl) {
                // weight loss goal
                if (start_f >= cvl) {
                    s= 0;
                } else {
                    float totalLossNeeded = cvl - start_f;
                    float lostSoFar = cvl - target_protein_f;
                    // Equal values return 100 earlier, so the denominator here is never zero. For
                    // example, cvl 80, target 70 and start_f 75 give (80−75)/(80−70)×100 = 50.
                    s = (totalLossNeeded / lostSoFar) * 100;
                }
            } else {
                // weight gain goal
                if (start_f <= cvl) {
                    s = 0;
                } else {
                    float totalGainNeeded =  start_f- cvl;
                     float gainSoFar =target_protein_f-cvl;
                    // Equal values return 100 earlier, so the denominator here is never zero. For
                    // example, cvl 60, target 70 and start_f 65 give (65−60)/(70−60)×100 = 50.
                    s = (totalGainNeeded / gainSoFar) * 100;
                }
            }

            // cvl is shown as the start value and target_protein_f as the target, whatever start_f
            // holds.
            startWeightText.setText(String.valueOf(cvl));
            targetWeightText.setText(String.valueOf(target_protein_f));

            // Clamps s to 0..100 before the int cast, which truncates (66.7 becomes 66). The label
            // gets the same truncated value as the bar.
            s = Math.max(0, Math.min(100, s));
            progressBar.setProgress((int)s);
            TextFormatter.setNumberText((int)s, "% \u067e\u06cc\u0634\u0631\u0641\u062a", remainingWeightText);
        }
    }
}
