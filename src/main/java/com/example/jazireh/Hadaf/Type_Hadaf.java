/*
 * Loads the selected user's profile and goals, shows the active goals, and routes the tiles and
 * banner views to GoalClickListener by numeric code. refreshList runs from onResume and from
 * refreshGoals, and it recomputes selectedIndex, hasWeightGoal and weightEnabled from the stored
 * goals. setMode builds the goal form dialog for one mode and hands its inputs, together with this
 * activity, to the watcher, the pace listeners and the submit listener.
 */
package com.example.jazireh.Hadaf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapters.UiHelper;
import app.database.DatabaseHelper;
import app.goal.GoalClickListener;
import app.goal.GoalModeCheckListener;
import app.goal.GoalSubmitListener;
import app.goal.WeightGoalTextWatcher;
import app.listeners.BaseActivity;
import app.tordevik.handlers.TrackerDbHelper;

import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.RequestForImageClassCallback;
import com.example.jazireh.Class.RequestForImagesClass;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;

import java.util.ArrayList;
import java.util.List;

import model.GoalEntry;
import model.UserProfile;

/**
 * Goal hub of the selected user: keep, lose or gain weight and body-size goals (through the goal
 * form), the weight and sport goal screens, the goal history and the resets. Users with an active
 * pregnancy or breast-feeding goal can't set weight goals.
 */
public class Type_Hadaf extends BaseActivity implements RequestForImageClassCallback {
    /** The mode of the last opened goal form (0 keep, 1 lose, 2 gain, 4 to 8 sizes). */
    public static int currentState;

    /** 0 normal user, 1 active pregnancy goal, 2 active breast-feeding goal. */
    public int selectedIndex = 0;
    /**
     * hasPlan mirrors the "lock" flag of the "buyInfo" preferences and is read once in onCreate;
     * hasWeightGoal and weightEnabled are recomputed by every refreshList.
     */
    public boolean hasPlan, hasWeightGoal, weightEnabled, resetPending, hasInitialSize;
    /**
     * Set back to true each time setMode opens a form.
     */
    public boolean submitEnabled = true;
    public boolean needsRefresh, goalsChanged;
    public boolean showActive, showCompleted, showFailed, showAll, showExtra;
    /** Pace of a lose or gain goal: 0 fast, 1 normal, 2 slow. */
    public int paceMode = 1;

    public WhichMyket marketLauncher;
    public RequestForImagesClass clickManager;
    /**
     * Final and shared by every currentDate call, with each call re-reading today.
     */
    public final PersianCalendar calendarHelper = new PersianCalendar();
    public TrackerDbHelper dataAccess;
    public DatabaseHelper calorieStore;
    public BMR_FormolGhazayi calorieCalculator;
    /**
     * Holds every profile marked as selected, but only the first is used; an empty list ends the
     * activity in onCreate.
     */
    public List<UserProfile> profiles = new ArrayList<>();
    /**
     * Replaced as a whole by each refreshList.
     */
    public ArrayList<GoalEntry> goals = new ArrayList<>();
    public GoalEntry newGoal;

    /**
     * dialog holds the last goal form of any mode, while sizeDialog is set to that same dialog
     * only for size modes.
     */
    public Dialog dialog, sizeDialog, bottomDialog, profileDialog;
    public View goalForm, weightHintLayout;
    public TextView noteText, goalsText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_hadaf);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        SharedPreferences buyPrefs = getSharedPreferences("buyInfo", MODE_PRIVATE);
        hasPlan = buyPrefs.getBoolean("lock", false);
        marketLauncher = new WhichMyket(this);
        dataAccess = new TrackerDbHelper(this, 3);
        calorieStore = new DatabaseHelper(this, 1);

        // This is a raw list, so each element is cast to UserProfile.
        List users = calorieStore.getUserRecords();
        for (int i = 0; i < users.size(); i++) {
            if (((UserProfile) users.get(i)).userSelected == 1) {
                profiles.add((UserProfile) users.get(i));
            }
        }
        // With no selected user, the rest of onCreate, which needs profiles.get(0), never runs.
        if (profiles.isEmpty()) {
            new CustomToast(this, "هیچ کاربری انتخاب نشده", "den");
            finish();
            return;
        }
        UserProfile user = profiles.get(0);
        // The calculator is built once, from the first profile's jensiyat, weight, height, age and
        // activity values.
        calorieCalculator = new BMR_FormolGhazayi(user.jensiyat, user.weight, user.height, user.age, user.activity);

        noteText = findViewById(R.id.txt_type_hadaf_note);
        goalsText = findViewById(R.id.txt_type_hadaf_goals);
        weightHintLayout = findViewById(R.id.ln_type_hadaf_weight_hint);

        // The codes are GoalClickListener's: 0 to 3 and the default open the size goals, 9, 12
        // and 13 the gain, lose and keep forms.
        findViewById(R.id.ln_type_hadaf_keep).setOnClickListener(new GoalClickListener(this, 13));
        findViewById(R.id.ln_type_hadaf_lose).setOnClickListener(new GoalClickListener(this, 12));
        findViewById(R.id.ln_type_hadaf_gain).setOnClickListener(new GoalClickListener(this, 9));
        findViewById(R.id.ln_type_hadaf_weight).setOnClickListener(new GoalClickListener(this, 15));
        findViewById(R.id.ln_type_hadaf_sport).setOnClickListener(new GoalClickListener(this, 14));
        findViewById(R.id.ln_type_hadaf_thigh).setOnClickListener(new GoalClickListener(this, 0));
        findViewById(R.id.ln_type_hadaf_arm).setOnClickListener(new GoalClickListener(this, 1));
        findViewById(R.id.ln_type_hadaf_hip).setOnClickListener(new GoalClickListener(this, 2));
        findViewById(R.id.ln_type_hadaf_belly).setOnClickListener(new GoalClickListener(this, 3));
        findViewById(R.id.ln_type_hadaf_chest).setOnClickListener(new GoalClickListener(this, 19));
        findViewById(R.id.ln_type_hadaf_report).setOnClickListener(new GoalClickListener(this, 7));
        findViewById(R.id.txt_type_hadaf_reset_size).setOnClickListener(new GoalClickListener(this, 4));
        findViewById(R.id.txt_type_hadaf_reset_weight).setOnClickListener(new GoalClickListener(this, 5));
        findViewById(R.id.txt_type_hadaf_reset_sport).setOnClickListener(new GoalClickListener(this, 6));
        View sizeLock = findViewById(R.id.rl_type_hadaf_size_lock);
        // With a plan the lock view is hidden; otherwise it stays visible and takes taps with code
        // 16.
        if (hasPlan) {
            sizeLock.setVisibility(View.GONE);
        } else {
            sizeLock.setOnClickListener(new GoalClickListener(this, 16));
        }

        ImageView banner = findViewById(R.id.img_type_hadaf_banner);
        ImageView bannerClose = findViewById(R.id.img_type_hadaf_banner_close);
        // The activity is passed as the callback, and its response ignores the result.
        clickManager = new RequestForImagesClass(this, "hadaf", banner, bannerClose, this);
        banner.setOnClickListener(new GoalClickListener(this, 10));
        bannerClose.setOnClickListener(new GoalClickListener(this, 11));
        // The request is sent last, after both banner views have their listeners.
        clickManager.sendRequest("hadaf");
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Guards profiles.get(0) in refreshList for the case where onCreate found no selected
        // user.
        if (!profiles.isEmpty()) {
            refreshList();
        }
    }

    @Override
    public final void response(boolean a) {
    }

    /** Reloads the user's goals and shows the active ones, the sport note and the weight hint. */
    public final void refreshList() {
        goals = dataAccess.getHadafEntries(profiles.get(0).id);
        // The flags restart at their defaults on every reload, so a goal that is no longer active
        // stops counting.
        selectedIndex = 0;
        hasWeightGoal = false;
        String sport = null;
        StringBuilder active = new StringBuilder();
        for (GoalEntry goal : goals) {
            // Only goals with active == 1 count, and any other value is skipped.
            if (goal.active != 1) {
                continue;
            }
            // Types are matched by their Persian names for pregnancy, breast-feeding, weight and
            // sport. When several are active, the later match in the list decides both
            // selectedIndex and the sport note.
            if (goal.type.equals("بارداری")) {
                selectedIndex = 1;
            } else if (goal.type.equals("شیردهی")) {
                selectedIndex = 2;
            } else if (goal.type.equals("وزن")) {
                hasWeightGoal = true;
            } else if (goal.type.equals("ورزش")) {
                // For a sport goal, targetWeight is shown as the daily calorie target after a cast
                // to int.
                sport = "هدف ورزشی روزانه: " + (int) goal.targetWeight + " کالری";
            }
            // Every active goal is listed as "type: targetWeight", one per line. trim drops the
            // last newline, and with no active goal the text is left empty.
            active.append(goal.type).append(": ").append(goal.targetWeight).append('\n');
        }
        weightEnabled = hasWeightGoal;
        // The weight hint shows only while the user has no active weight goal.
        weightHintLayout.setVisibility(hasWeightGoal ? View.GONE : View.VISIBLE);
        // Without a sport goal, the note asks the user to set one.
        noteText.setText(sport != null ? sport : "برای خود هدف ورزشی تعیین کنید");
        goalsText.setText(active.toString().trim());
    }

    /** After a goal is stored: reload the list. */
    public final void refreshGoals() {
        // needsRefresh is cleared first, which marks the pending reload as done.
        needsRefresh = false;
        refreshList();
    }

    public static String currentDate(Type_Hadaf hadaf) {
        return hadaf.calendarHelper.getCurrentShamsiShort();
    }

    public static String currentTime(Type_Hadaf hadaf) {
        return UiHelper.getTimeText("time");
    }

    /**
     * Opens the goal form for a mode: 0 keep weight (number of weeks), 1 lose and 2 gain (target
     * weight and pace), 4 to 8 a body size (belly, hip, arm, thigh, chest).
     */
    public static void setMode(Type_Hadaf hadaf, int mode) {
        // Stored in the static field before the dialog exists, so it holds the last form opened,
        // even after that form is closed and across every instance.
        currentState = mode;
        hadaf.submitEnabled = true;
        Dialog d = new Dialog(hadaf);
        // The title feature has to be removed before the dialog gets any content, because Android
        // throws once content has been added.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        UiHelper.setupDialog(d, R.layout.dialog_type_hadaf_goal, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, android.R.color.white);
        hadaf.dialog = d;
        hadaf.goalForm = d.findViewById(R.id.ln_goal_form);
        TextView title = d.findViewById(R.id.txt_goal_form_title);
        EditText weightInput = d.findViewById(R.id.edt_goal_form_weight);
        EditText sizeInput = d.findViewById(R.id.edt_goal_form_size);
        TextView result = d.findViewById(R.id.txt_goal_form_result);
        CheckBox fast = d.findViewById(R.id.chk_goal_form_fast);
        CheckBox normal = d.findViewById(R.id.chk_goal_form_normal);
        CheckBox slow = d.findViewById(R.id.chk_goal_form_slow);
        View paces = d.findViewById(R.id.ln_goal_form_pace);
        UserProfile user = hadaf.profiles.get(0);
        // Modes 0 to 2 use the weight input; every other mode, 3 included, takes the size branch.
        if (mode <= 2) {
            sizeInput.setVisibility(View.GONE);
            title.setText(mode == 0 ? "نگهداری وزن: چند هفته؟" : mode == 1 ? "کاهش وزن: وزن هدف" : "افزایش وزن: وزن هدف");
            weightInput.addTextChangedListener(new WeightGoalTextWatcher(hadaf, weightInput, mode, result));
            if (mode == 0) {
                // Keeping weight has no pace, so the pace boxes are hidden and paceMode is left as
                // it was.
                paces.setVisibility(View.GONE);
            } else {
                // paceMode and the normal box are reset before any listener is attached, so this
                // setChecked fires no GoalModeCheckListener.
                hadaf.paceMode = 1;
                normal.setChecked(true);
                // Each pace box receives the other two boxes, the weight input, the mode, the
                // result view and the normal box, plus a code of its own.
                fast.setOnCheckedChangeListener(new GoalModeCheckListener(hadaf, normal, slow, weightInput, mode, result, normal, 0));
                slow.setOnCheckedChangeListener(new GoalModeCheckListener(hadaf, fast, normal, weightInput, mode, result, normal, 1));
                normal.setOnCheckedChangeListener(new GoalModeCheckListener(hadaf, fast, slow, weightInput, mode, result, normal, 2));
            }
        } else {
            weightInput.setVisibility(View.GONE);
            paces.setVisibility(View.GONE);
            // Size forms are kept in sizeDialog as well as in dialog.
            hadaf.sizeDialog = d;
            int start;
            // Each size mode reads its starting measure from the profile: 4 uses doreKamar, 5
            // doreBasan, 6 doreBazo and 7 doreRan. Every other mode, 8 included, uses doreGardan
            // with the chest title.
            switch (mode) {
                case 4: start = user.doreKamar; title.setText("سایز شکم هدف"); break;
                case 5: start = user.doreBasan; title.setText("سایز باسن هدف"); break;
                case 6: start = user.doreBazo; title.setText("سایز بازو هدف"); break;
                case 7: start = user.doreRan; title.setText("سایز ران هدف"); break;
                default: start = user.doreGardan; title.setText("سایز سینه هدف"); break;
            }
            // A start of 0 or less counts as having no initial size, so a doreKamar of 0 gives
            // false.
            hadaf.hasInitialSize = start > 0;
        }
        // Both inputs are passed whatever the mode, including the one hidden above.
        d.findViewById(R.id.txt_goal_form_submit).setOnClickListener(new GoalSubmitListener(hadaf, mode, weightInput, sizeInput));
        d.show();
    }
}
