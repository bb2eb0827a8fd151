/*
 * Shows and edits the selected user's profile: name, contact, weight, height and age pickers,
 * activity level, gender, five body measurements, photo, and two status rows backed by goal
 * entries. onCreate binds every view, attaches ProfileClickListener, ProfileClickListener2 and
 * ProfileNumberPickerListener instances, each built with this activity and an integer code, and
 * then loads users from DatabaseHelper, displaying the one whose userSelected is 1. The state they
 * share lives in public fields, and the listeners and the static helpers receive the activity
 * itself. onResume runs refreshStatus, which rereads goal entries from TrackerDbHelper to set the
 * status texts. checkSizeGoals compares the size fields against active size goals. A photo is
 * picked through onRequestPermissionsResult and onActivityResult, which share one request code.
 */
package com.example.jazireh.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.listeners.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.Main.MainActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;

import app.tordevik.handlers.TrackerDbHelper;

import app.ui.handlers.ProfileClickListener;
import app.ui.handlers.ProfileClickListener2;
import app.ui.handlers.ProfileNumberPickerListener;

import model.GoalEntry;
import model.UserProfile;
import model.WeightRecord;


import app.ui2.ItemSelectedHandler;

import app.adapters.UiHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view field stays null until onCreate binds it, so the static helpers and the listeners
 * need onCreate to have run before they touch the activity.
 */
public class Profile extends BaseActivity {

    /**
     * Used as the code for the first gender in jensiyat and genderC, as the lock value when the
     * "lock" preference is true, and as the starting index and length bound in loops and array
     * checks.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * onRequestPermissionsResult reacts only to this code, and the gallery picker it launches is
     * started with the same code, which onActivityResult then matches.
     */
    private static final int PERMISSION_REQUEST_CODE = 10005;

    /**
     * Starts as a blank UserProfile in onCreate and is replaced by loadProfiles with the user
     * whose userSelected is 1. If there is no such user, the blank object stays, so refreshStatus
     * and loadProfileImage still have something to read.
     */
    public UserProfile currentProfile;
    public WhichMyket marketInfo;
    public TextView emailTxt;
    public TextView genderTxt;
    public TextView heightTxt;
    public TextView weightTxt;
    public TextView ageTxt;
    public TextView activeTxt;
    public TextView backTxt;
    public TextView buttTxt;
    public TextView legTxt;
    public TextView armTxt;
    public TextView chestTxt;
    public ImageView line1;
    public ImageView line0;

    public TextView nameTxt;
    public CardView sizeCardView;
    public CardView newuserCardView;
    public LinearLayout nameEdit2;
    public LinearLayout backEdit;
    public LinearLayout buttEdit;
    public LinearLayout legEdit;
    public LinearLayout armEdit;
    public LinearLayout chestEdit;
    public ImageView genderImg;
    public ImageView activeImg;
    public ImageView genderManImg, genderWomanImg;
    public Spinner profileSpinner;

    /**
     * Replaced on each loadProfiles by the list from profileRepository.getUserRecords().
     */
    public List<UserProfile> profileList = new ArrayList<>();
    public ArrayList profileItems = new ArrayList<>();
    /**
     * Spinner entries built by loadProfiles: selected user names first, then the others, then the
     * new-user entry last.
     */
    public final ArrayList profileNameItems = new ArrayList<>();
    public int selectedUserId = 0;

    public ImageView vgweak, weak, midle, strong, vgstrong;
    public RelativeLayout vgweakLayout, weakLayout, midleLayout, strongLayout, vgstrongLayout;

    public NumberPicker weightPicker, weightPickerAshar;
    public NumberPicker heightPicker;
    public NumberPicker agePicker;
    public Button weightSave, heightSave, ageSave;
    public Button activitySave;
    public Button genderSave;
    public ImageView deleteProfileButton;
    public ImageView profilImage;
    public Button sizeSaveBack, buttSizeSave, legSizeSave, armSizeSave, chestSizeSave;
    public LinearLayout loadingLayout;
    public EditText changeName, stomackTxt, buttSizeTxt, legSizeTxt, armSizeTxt, chestSizeTxt;
    public Button changeClose;

    public Dialog diag;
    public Button dialogYesBtn, dialogNoBtn, dialogBackupBtn, dialogCloseBtn;
    public Button ensureExit;

    public LinearLayout exitLayout, deleteLayout;
    public RelativeLayout bardariLayout;
    public WeightRecord weightRecord;
    public TextView bardariTxt;
    public TextView shirdehiTxt;
    public final PersianCalendar calendar = new PersianCalendar();
    public ImageView bardariImg;

    /**
     * 1 by default. onCreate sets it to DEFAULT_STATE (0) when the "lock" preference in "buyInfo"
     * is true, and back to 1 otherwise.
     */
    public Integer lock;
    /**
     * Built with mode 2 in onCreate and used to read the day's weight records.
     */
    public TrackerDbHelper measureRepository;
    /**
     * Built with mode 3 in onCreate and rebuilt on each refreshStatus to read goal entries.
     */
    public TrackerDbHelper measureDao;
    /**
     * Weight records for the current profile on today's short Shamsi date, loaded once in
     * onCreate.
     */
    public ArrayList<WeightRecord> weightList = new ArrayList<>();
    /**
     * Goal entries last loaded by checkSizeGoals. That method replaces the list and changes fields
     * of reached goals in place.
     */
    public ArrayList listHadaf;
    /**
     * Holds the GoalEntry objects that refreshStatus loads for the current profile. It is replaced
     * on each call.
     */
    public ArrayList measurements;

    /**
     * True after a checkSizeGoals call in which at least one size goal was reached.
     */
    public boolean hadafChanged;
    /** Set while a new user's form is being filled in, cleared once that user is saved. */
    public boolean formChanged;
    /**
     * checkSizeGoals reads these as the latest value for each measurement. The field matching
     * sizeName has to be set before that method is called.
     */
    public int sizeStomack, sizeButt, sizeLeg, sizeArm, sizeChest;
    /**
     * Activity level from 1 to 5, taken from user.activity in showProfile and painted by
     * setActivityLevel.
     */
    public int activityLevel;
    /**
     * Gender code last passed to setGender: DEFAULT_STATE (0) or 1.
     */
    public int genderC;
    public CalorieDbHelper dbprofile;
    public DatabaseHelper profileRepository;

    public MainActivity mainActivity;
    /**
     * Set to true by refreshStatus when an active goal of the bardari type exists, and reset to
     * false at the start of each refresh.
     */
    public boolean flag;
    public int flagActivity;
    /**
     * Id of the active shirdehi goal found by refreshStatus.
     */
    public int idHadaf;
    /**
     * Id of the active bardari goal found by refreshStatus.
     */
    public int idFezy;
    public boolean bardari;
    public boolean shirdehi;
    /**
     * When true, setGender also swaps profilImage to the default boy or girl picture and hides the
     * status rows and divider lines.
     */
    public boolean previewGender;

    public Button genderCancel;
    public Button weightCancel;
    public Button heightCancel;
    public Button ageCancel;
    public Button backCancel, buttCancel, legCancel, armCancel, chestCancel, activityCancel;
    public Button nameCancel;

    public Button exitProfile;
    public RelativeLayout genderEdit2;
    public RelativeLayout heightEdit;
    public RelativeLayout weightEdit2;
    public RelativeLayout ageEdit2;
    public RelativeLayout activityEdit2;
    public RelativeLayout shirdehiLayout;
    public RelativeLayout notifRow;
    public RelativeLayout backRow, buttRow, legRow, armRow, chestRow, weightRow, nameRow;
    public RelativeLayout heightRow, genderRow, ageRow, activityRow;

    /**
     * The framework constructs the activity before onCreate, so only plain defaults are set here
     * and no views exist yet.
     */
    public Profile() {
        new Handler();
        // Initial value only. onCreate overwrites it from the "buyInfo" preferences.
        lock = 1;
        listHadaf = new ArrayList<>();
        measurements = new ArrayList<>();
        hadafChanged = false;
        bardari = false;
        idHadaf = 0;
        idFezy = 0;
        flagActivity = 1;
        previewGender = false;
        shirdehi = false;
        this.flag = false;
    }

    // Marks active size goals as reached when the new measurement crosses the target.
    public static void checkSizeGoals(Profile profile, String sizeName) {
        // The goal list is reloaded on every call, and profile.listHadaf is replaced rather than
        // merged. hadafChanged is cleared at the start of each call, so it reflects only goals
        // reached in this call.
        TrackerDbHelper goalDb = new TrackerDbHelper(profile, 3);
        // Requires currentProfile to hold the user being measured, since goals are loaded by its
        // id.
        profile.listHadaf = goalDb.getHadafEntries(profile.currentProfile.id);
        profile.hadafChanged = false;
        for (int i = 0; i < profile.listHadaf.size(); i++) {
            GoalEntry goal = (GoalEntry) profile.listHadaf.get(i);
            // Only active goals whose type contains the fixed size substring are considered.
            // sizeName then chooses which of the five size fields is compared, and the goal type
            // must also contain that same name.
            if (goal.type.contains("\u0633\u0627\u06cc\u0632") && goal.active == 1) {
                PersianCalendar calendar = profile.calendar;
                boolean matches = false;
                int value = 0;
                // A sizeName matching none of the five names leaves matches false, so no goal is
                // marked for that call.
                if (sizeName.equals("\u0634\u06a9\u0645")) {
                    matches = goal.type.contains("\u0634\u06a9\u0645");
                    value = profile.sizeStomack;
                } else if (sizeName.equals("\u0633\u06cc\u0646\u0647")) {
                    matches = goal.type.contains("\u0633\u06cc\u0646\u0647");
                    value = profile.sizeChest;
                } else if (sizeName.equals("\u0628\u0627\u0632\u0648")) {
                    matches = goal.type.contains("\u0628\u0627\u0632\u0648");
                    value = profile.sizeArm;
                } else if (sizeName.equals("\u0628\u0627\u0633\u0646")) {
                    matches = goal.type.contains("\u0628\u0627\u0633\u0646");
                    value = profile.sizeButt;
                } else if (sizeName.equals("\u0631\u0627\u0646")) {
                    matches = goal.type.contains("\u0631\u0627\u0646");
                    value = profile.sizeLeg;
                }
                if (matches) {
                    // Direction comes from start versus target. For example, start 80 and target
                    // 90 counts as reached when value is at least 90, while start 100 and target
                    // 90 counts as reached when value is at most 90. When start equals target the
                    // goal is never reached.
                    float target = goal.targetWeight;
                    float start = goal.startWeight;
                    boolean reached;
                    if (start < target) {
                        reached = value >= target;
                    } else {
                        reached = start > target && value <= target;
                    }
                    if (reached) {
                        // The result is saved to the database first, and the same values are then
                        // copied into the GoalEntry in memory, so listHadaf matches the stored
                        // rows without a reload.
                        goalDb.updateHadafResult(goal.id, 1, value, calendar.getCurrentShamsiShort(), cTime(),
                                System.currentTimeMillis());
                        goal.active = 0;
                        goal.achieved = 1;
                        goal.endWeight = value;
                        goal.endDate = calendar.getCurrentShamsiShort();
                        goal.endTime = cTime();
                        goal.finishedAt = System.currentTimeMillis();
                        profile.hadafChanged = true;
                    }
                }
            }
        }
        // One toast per call, however many goals were reached.
        if (profile.hadafChanged) {
            new CustomToast(profile,
                    "\u062a\u0628\u0631\u06cc\u06a9 \u060c \u0634\u0645\u0627 \u0628\u0647 \u0647\u062f\u0641 \u062f\u0648\u0631 \u0633\u0627\u06cc\u0632 \u062e\u0648\u062f \u0631\u0633\u06cc\u062f\u0647 \u0627\u06cc\u062f",
                    "acc");
        }
    }

    public static void showDeleteDialog(Profile profile, int mode) {
        // Builds a fresh Dialog on each call and stores it and its buttons in the activity's
        // public fields, where ProfileClickListener2 codes 13 to 17 receive them through the
        // activity.
        profile.diag = new Dialog(profile);
        // Android requires requestWindowFeature to be called before setContentView, so this order
        // must stay.
        profile.diag.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = profile.diag.getWindow();
        profile.diag.setContentView(com.example.jazireh.R.layout.dialog_profile_delete);
        // Setting the layout to WRAP_CONTENT after setContentView sizes the dialog to its content
        // instead of the default dialog width.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent window background lets the layout's own background show without the
        // default dialog frame.
        profile.diag.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        profile.dialogYesBtn = profile.diag.findViewById(com.example.jazireh.R.id.btn_dialog_profileyes);
        profile.dialogNoBtn = profile.diag.findViewById(com.example.jazireh.R.id.btn_dialog_profileno);
        profile.dialogBackupBtn = profile.diag.findViewById(com.example.jazireh.R.id.btn_profile_backup);
        profile.dialogCloseBtn = profile.diag.findViewById(com.example.jazireh.R.id.btn_profile_dialogexit);
        profile.ensureExit = profile.diag.findViewById(com.example.jazireh.R.id.btn_profile_enseraf);
        profile.exitLayout = profile.diag.findViewById(com.example.jazireh.R.id.ln_profile_exit);
        profile.deleteLayout = profile.diag.findViewById(com.example.jazireh.R.id.ln_profile_delete);
        profile.diag.setCancelable(true);
        profile.dialogCloseBtn.setOnClickListener(new ProfileClickListener2(profile, 13));
        // Mode 0 shows the delete section and any other mode shows the exit section. Buttons in
        // both sections get listeners either way.
        if (mode == 0) {
            profile.deleteLayout.setVisibility(View.VISIBLE);
            profile.exitLayout.setVisibility(View.GONE);
        } else {
            profile.deleteLayout.setVisibility(View.GONE);
            profile.exitLayout.setVisibility(View.VISIBLE);
        }
        profile.dialogYesBtn.setOnClickListener(new ProfileClickListener2(profile, 14));
        profile.dialogNoBtn.setOnClickListener(new ProfileClickListener2(profile, 15));
        profile.ensureExit.setOnClickListener(new ProfileClickListener2(profile, 16));
        profile.dialogBackupBtn.setOnClickListener(new ProfileClickListener2(profile, 17));
        profile.diag.show();
    }

    public static String cTime() {
        // Time text from UiHelper with the "time" key. checkSizeGoals uses it for a goal's end
        // time.
        return UiHelper.getTimeText("time");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.example.jazireh.R.layout.activity_profile);

        dbprofile = new CalorieDbHelper(this, 1);
        profileRepository = new DatabaseHelper(this, 1);
        new DatabaseHelper(this, 0);
        new TrackerDbHelper(this, 0);

        mainActivity = new MainActivity();
        marketInfo = new WhichMyket(this);
        measureDao = new TrackerDbHelper(this, 3);
        // Gives the later steps a non-null profile before loadProfiles chooses the selected user.
        currentProfile = new UserProfile();

        Window window = getWindow();

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and the translucent flag cleared, for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(getResources().getColor(com.example.jazireh.R.color.main_library_backgroundghamshomar));

        View decor = getWindow().getDecorView();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content lay out behind the status bar,
        // whose color was set just above.
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        emailTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_email);
        genderTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_gender);
        heightTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_height);
        weightTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_weight);
        ageTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_age);
        activeTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_active);
        backTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_backsize);
        buttTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_buttsize);
        legTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_legsize);
        armTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_armsize);
        chestTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_chestsize);

        line1 = findViewById(com.example.jazireh.R.id.img_profile_line1);
        line0 = findViewById(com.example.jazireh.R.id.img_profile_line0);
        nameTxt = (TextView) findViewById(com.example.jazireh.R.id.txt_profile_name);
        genderImg = (ImageView) findViewById(com.example.jazireh.R.id.img_profile_gender);
        activeImg = (ImageView) findViewById(com.example.jazireh.R.id.img_profile_activity);
        genderWomanImg = (ImageView) findViewById(com.example.jazireh.R.id.img_profile_editgenderw);
        genderManImg = (ImageView) findViewById(com.example.jazireh.R.id.img_profile_editgenderm);
        CardView weightCardView = findViewById(com.example.jazireh.R.id.cv_weight);
        CardView activityEdit = findViewById(com.example.jazireh.R.id.cv_activity);
        sizeCardView = findViewById(com.example.jazireh.R.id.cv_size);
        CardView nameEdit = findViewById(com.example.jazireh.R.id.cv_profile_Name);
        newuserCardView = findViewById(com.example.jazireh.R.id.cv_profile_sabtnewuser);
        nameEdit2 = findViewById(com.example.jazireh.R.id.ln_profile_editname);
        vgweakLayout = findViewById(com.example.jazireh.R.id.rl_profile_workoutveryweak);
        weakLayout = findViewById(com.example.jazireh.R.id.rl_profile_workoutweak);
        midleLayout = findViewById(com.example.jazireh.R.id.rl_profile_workoutmiddel);
        strongLayout = findViewById(com.example.jazireh.R.id.rl_profile_workoutstrong);
        vgstrongLayout = findViewById(com.example.jazireh.R.id.rl_profile_workoutverystrong);

        backEdit = findViewById(com.example.jazireh.R.id.ln_profile_editstomacksize);
        buttEdit = findViewById(com.example.jazireh.R.id.ln_profile_editbuttsize);
        legEdit = findViewById(com.example.jazireh.R.id.ln_profile_editlegsize);
        armEdit = findViewById(com.example.jazireh.R.id.ln_profile_editarmsize);
        chestEdit = findViewById(com.example.jazireh.R.id.ln_profile_editchestsize);
        profileSpinner = findViewById(com.example.jazireh.R.id.sp_profile_name);
        ScrollView scroll = findViewById(com.example.jazireh.R.id.sc_profile);

        weightPicker = findViewById(com.example.jazireh.R.id.np_weight);
        weightPickerAshar = findViewById(com.example.jazireh.R.id.np_weightAshar);

        heightPicker = findViewById(com.example.jazireh.R.id.np_height);
        agePicker = findViewById(com.example.jazireh.R.id.np_age);

        vgweak = findViewById(com.example.jazireh.R.id.img_profile_workoutveryweak);
        weak = findViewById(com.example.jazireh.R.id.img_profile_workoutweak);
        midle = findViewById(com.example.jazireh.R.id.img_profile_workoutmiddel);
        strong = findViewById(com.example.jazireh.R.id.img_profile_workoutstrong);
        vgstrong = findViewById(com.example.jazireh.R.id.img_profile_workoutverystrong);

        heightSave = findViewById(com.example.jazireh.R.id.btn_profile_sabtheight);
        weightSave = findViewById(com.example.jazireh.R.id.btn_profile_sabtweight);
        ageSave = findViewById(com.example.jazireh.R.id.btn_profile_sabtage);
        activitySave = findViewById(com.example.jazireh.R.id.btn_profile_sabtactivity);
        genderSave = findViewById(com.example.jazireh.R.id.btn_profile_sabtgender);
        genderCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvgender);
        sizeSaveBack = findViewById(com.example.jazireh.R.id.btn_profile_sabtstomacksize);

        buttSizeSave = findViewById(com.example.jazireh.R.id.btn_profile_sabtbuttsize);
        legSizeSave = findViewById(com.example.jazireh.R.id.btn_profile_sabtlegsize);
        armSizeSave = findViewById(com.example.jazireh.R.id.btn_profile_sabtarmsize);
        chestSizeSave = findViewById(com.example.jazireh.R.id.btn_profile_sabtchestsize);

        deleteProfileButton = findViewById(com.example.jazireh.R.id.img_profile_delete);
        changeName = findViewById(com.example.jazireh.R.id.edt_profile_name);
        weightCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvweight);
        heightCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvheight);
        ageCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvage);
        backCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvbacksize);
        buttCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvbuttsize);
        legCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvlegsize);
        armCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvarmsize);
        chestCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvchestsize);
        activityCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvactivity);

        changeClose = findViewById(com.example.jazireh.R.id.btn_profile_sabtname);
        nameCancel = findViewById(com.example.jazireh.R.id.btn_profile_laghvname);
        loadingLayout = findViewById(com.example.jazireh.R.id.ln_profile_loading);
        profilImage = findViewById(com.example.jazireh.R.id.img_profile_picture);
        stomackTxt = findViewById(com.example.jazireh.R.id.edt_seekbar_profile_stomack);
        buttSizeTxt = findViewById(com.example.jazireh.R.id.edt_seekbar_profile_butt);
        legSizeTxt = findViewById(com.example.jazireh.R.id.edt_seekbar_profile_leg);
        armSizeTxt = findViewById(com.example.jazireh.R.id.edt_seekbar_profile_arm);
        chestSizeTxt = findViewById(com.example.jazireh.R.id.edt_seekbar_profile_chest);

        exitProfile = findViewById(com.example.jazireh.R.id.btn_profile_exit);

        TextView versionTxt = findViewById(com.example.jazireh.R.id.txt_profile_version);
        // Shows the version and the market name held by marketInfo.
        versionTxt.setText(marketInfo.version + " " + marketInfo.whichMyket);

        // Only the boolean "lock" in the private "buyInfo" preferences decides the lock value. A
        // missing key counts as false, which gives 1.
        SharedPreferences preferences = getSharedPreferences("buyInfo", Context.MODE_PRIVATE);
        boolean isLocked = preferences.getBoolean("lock", false);
        if (isLocked) {
            lock = DEFAULT_STATE;
        } else {
            lock = 1;
        }

        bardariLayout = findViewById(com.example.jazireh.R.id.rl_bardari_profile);
        bardariTxt = findViewById(com.example.jazireh.R.id.txt_profile_bardari);
        shirdehiTxt = findViewById(com.example.jazireh.R.id.txt_profile_shirdehi);
        bardariImg = findViewById(com.example.jazireh.R.id.img_profile_bardari);
        ImageView shirdehiImg = findViewById(com.example.jazireh.R.id.img_profile_shirdehi);
        heightRow = findViewById(com.example.jazireh.R.id.rl_height);
        genderRow = findViewById(com.example.jazireh.R.id.rl_gender);
        ageRow = findViewById(com.example.jazireh.R.id.rl_age);
        activityRow = findViewById(com.example.jazireh.R.id.rl_activity);
        backRow = findViewById(com.example.jazireh.R.id.rl_back);
        buttRow = findViewById(com.example.jazireh.R.id.rl_butt);
        legRow = findViewById(com.example.jazireh.R.id.rl_leg);
        armRow = findViewById(com.example.jazireh.R.id.rl_arm);
        chestRow = findViewById(com.example.jazireh.R.id.rl_chest);
        weightRow = findViewById(com.example.jazireh.R.id.rl_weight);
        nameRow = findViewById(com.example.jazireh.R.id.rl_profile_Name);
        genderEdit2 = findViewById(com.example.jazireh.R.id.rl_gender0);
        heightEdit = findViewById(com.example.jazireh.R.id.rl_height0);
        weightEdit2 = findViewById(com.example.jazireh.R.id.rl_weight0);
        ageEdit2 = findViewById(com.example.jazireh.R.id.rl_age0);
        activityEdit2 = findViewById(com.example.jazireh.R.id.rl_activity0);
        shirdehiLayout = findViewById(com.example.jazireh.R.id.rl_shirdehi_profile0);
        notifRow = findViewById(com.example.jazireh.R.id.rl_profile_notif);

        setupRowClickListeners();

        // Must follow every findViewById call above, because showProfile goes through setGender
        // and setActivityLevel into bardariLayout, shirdehiLayout, line0, line1 and the five
        // activity layouts.
        loadProfiles();

        // Attached after loadProfiles has set the adapter, whose first entry is the selected user.
        profileSpinner.setOnItemSelectedListener(new ItemSelectedHandler(3, Profile.this));

        // Fixed icons for the five activity options and the bardari row.
        Glide.with(this).load(com.example.jazireh.R.drawable.ic_workout_very_weak).into(vgweak);
        Glide.with(this).load(com.example.jazireh.R.drawable.ic_workout_weak).into(weak);
        Glide.with(this).load(com.example.jazireh.R.drawable.ic_workout_midlle).into(midle);
        Glide.with(this).load(com.example.jazireh.R.drawable.ic_workout_strong).into(strong);
        Glide.with(this).load(com.example.jazireh.R.drawable.ic_workout_verystrong).into(vgstrong);
        Glide.with(this).load(com.example.jazireh.R.drawable.ic_pregnant_woman).into(bardariImg);

        // Reads weights for currentProfile.id, so it depends on loadProfiles having picked the
        // selected user.
        measureRepository = new TrackerDbHelper(this, 2);
        weightList = measureRepository.getWeightsByDay(currentProfile.id, calendar.getCurrentShamsiShort());
        Log.i("DevA", "updatedata: " + weightList.size());

        // Save buttons and picker listeners are attached after loadProfiles has filled the pickers
        // with the selected user's values.
        setupButtonClickListeners();

        // Redraws the photo that showProfile set, this time with circle crop and full disk
        // caching, and with the built-in choices "1", "2" and "3" mapped to their pictures.
        loadProfileImage();
    }

    @Override
    public final void onBackPressed() {
        // The result has to be set before super finishes the activity, so the caller receives code
        // 10.
        setResult(10);
        super.onBackPressed();
    }

    private void setupButtonClickListeners() {
        // ProfileClickListener2 codes used here and those in setupRowClickListeners (2, 9 and 18
        // to 22) form one code space for that class.
        weightSave.setOnClickListener(new ProfileClickListener2(this, 0));
        heightSave.setOnClickListener(new ProfileClickListener2(this, 1));
        ageSave.setOnClickListener(new ProfileClickListener2(this, 3));
        weightPicker.setOnValueChangedListener(new ProfileNumberPickerListener(this, 0));
        weightPickerAshar.setOnValueChangedListener(new ProfileNumberPickerListener(this, 1));
        heightPicker.setOnValueChangedListener(new ProfileNumberPickerListener(this, 2));
        agePicker.setOnValueChangedListener(new ProfileNumberPickerListener(this, 3));
        activitySave.setOnClickListener(new ProfileClickListener2(this, 4));
        genderSave.setOnClickListener(new ProfileClickListener2(this, 5));
        sizeSaveBack.setOnClickListener(new ProfileClickListener2(this, 6));
        buttSizeSave.setOnClickListener(new ProfileClickListener2(this, 7));
        legSizeSave.setOnClickListener(new ProfileClickListener2(this, 8));
        armSizeSave.setOnClickListener(new ProfileClickListener2(this, 10));
        chestSizeSave.setOnClickListener(new ProfileClickListener2(this, 11));
        changeClose.setOnClickListener(new ProfileClickListener2(this, 12));
    }

    private void setupRowClickListeners() {
        // The very-weak option uses ProfileClickListener while the other four options use
        // ProfileClickListener2. Each class has its own codes, so ProfileClickListener 21 here and
        // ProfileClickListener2 21 on heightEdit are separate actions.
        vgweakLayout.setOnClickListener(new ProfileClickListener(this, 21));
        weakLayout.setOnClickListener(new ProfileClickListener2(this, 2));
        midleLayout.setOnClickListener(new ProfileClickListener2(this, 9));
        strongLayout.setOnClickListener(new ProfileClickListener2(this, 18));
        vgstrongLayout.setOnClickListener(new ProfileClickListener2(this, 19));
        weightEdit2.setOnClickListener(new ProfileClickListener2(this, 20));
        heightEdit.setOnClickListener(new ProfileClickListener2(this, 21));
        genderEdit2.setOnClickListener(new ProfileClickListener2(this, 22));

        // ProfileClickListener codes run from 0 to 29. Code 10 is attached to shirdehiLayout in
        // refreshStatus and code 21 to vgweakLayout above.
        genderCancel.setOnClickListener(new ProfileClickListener(this, 0));
        ageEdit2.setOnClickListener(new ProfileClickListener(this, 1));
        activityEdit2.setOnClickListener(new ProfileClickListener(this, 2));

        notifRow.setOnClickListener(new ProfileClickListener(this, 3));
        sizeCardView.setOnClickListener(new ProfileClickListener(this, 4));
        backEdit.setOnClickListener(new ProfileClickListener(this, 5));
        buttEdit.setOnClickListener(new ProfileClickListener(this, 6));
        legEdit.setOnClickListener(new ProfileClickListener(this, 7));
        armEdit.setOnClickListener(new ProfileClickListener(this, 8));
        chestEdit.setOnClickListener(new ProfileClickListener(this, 9));
        newuserCardView.setOnClickListener(new ProfileClickListener(this, 11));
        genderManImg.setOnClickListener(new ProfileClickListener(this, 12));
        genderWomanImg.setOnClickListener(new ProfileClickListener(this, 13));
        weightCancel.setOnClickListener(new ProfileClickListener(this, 14));
        heightCancel.setOnClickListener(new ProfileClickListener(this, 15));
        ageCancel.setOnClickListener(new ProfileClickListener(this, 16));
        backCancel.setOnClickListener(new ProfileClickListener(this, 17));
        buttCancel.setOnClickListener(new ProfileClickListener(this, 18));
        legCancel.setOnClickListener(new ProfileClickListener(this, 19));
        armCancel.setOnClickListener(new ProfileClickListener(this, 20));
        chestCancel.setOnClickListener(new ProfileClickListener(this, 22));
        activityCancel.setOnClickListener(new ProfileClickListener(this, 23));
        nameRow.setOnClickListener(new ProfileClickListener(this, 24));
        nameCancel.setOnClickListener(new ProfileClickListener(this, 25));
        deleteProfileButton.setOnClickListener(new ProfileClickListener(this, 26));
        profilImage.setOnClickListener(new ProfileClickListener(this, 27));
        exitProfile.setOnClickListener(new ProfileClickListener(this, 28));
        bardariLayout.setOnClickListener(new ProfileClickListener(this, 29));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted, and only the first
            // permission's result is checked.
            if (grantResults.length > DEFAULT_STATE && grantResults[DEFAULT_STATE] == PackageManager.PERMISSION_GRANTED) {
                // Opens the gallery picker. Its result comes back to onActivityResult under the
                // same request code.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, PERMISSION_REQUEST_CODE);
            } else {
                Toast.makeText(this, "برای انتخاب عکس باید دسترسی بدهید", Toast.LENGTH_SHORT).show();
                // A denial where shouldShowRequestPermissionRationale returns false means the
                // system will not show the prompt again, so the app's settings page is opened for
                // the user to grant the permission there.
                if (permissions.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A package URI of this app, which ACTION_APPLICATION_DETAILS_SETTINGS needs
                    // to open this app's page.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so status rows reflect goal changes made on
        // other screens.
        refreshStatus();
    }

    public final void refreshStatus() {
        // Resets the text and both flags before the scan, so a goal that is no longer active stops
        // showing as active.
        bardariTxt.setText("غیر فعال");
        flag = false;
        shirdehi = false;
        // jensiyat 0 hides both status rows. Divider lines are left as setGender set them.
        if (currentProfile.jensiyat == 0) {
            bardariLayout.setVisibility(View.GONE);
            shirdehiLayout.setVisibility(View.GONE);
        } else {
            bardariLayout.setVisibility(View.VISIBLE);
            shirdehiLayout.setVisibility(View.VISIBLE);
        }
        measurements.clear();
        measureDao = new TrackerDbHelper(this, 3);
        int pishFarz = 0;
        // Replaces the list with the current profile's goal entries. If none are found, flag and
        // shirdehi stay false.
        measurements = measureDao.getHadafEntries(currentProfile.id);
        if (measurements.size() > 0) {
            // If several active entries share a type, the last one in the list sets the id and,
            // for shirdehi, pishFarz.
            for (int i = 0; i < measurements.size(); i++) {
                if (((GoalEntry) measurements.get(i)).active == 1) {
                    if (((GoalEntry) measurements.get(i)).type.equals("بارداری")) {
                        idFezy = ((GoalEntry) measurements.get(i)).id;
                        bardariTxt.setText("فعال");
                        flag = true;
                    } else if (((GoalEntry) measurements.get(i)).type.equals("شیردهی")) {
                        idHadaf = ((GoalEntry) measurements.get(i)).id;
                        shirdehi = true;
                        // calorieChange chooses the label below.
                        pishFarz = ((GoalEntry) measurements.get(i)).calorieChange;
                    }
                }
            }
        }
        if (!shirdehi) {
            shirdehiTxt.setText("غیر فعال");
        } else {
            // 250 and 500 each select a fixed label, and any other value, such as 0 or 300, gets
            // the third label.
            if (pishFarz == 250) {
                shirdehiTxt.setText("فعال (حالت پیش فرض به همراه کمک غذا)");
            } else if (pishFarz == 500) {
                shirdehiTxt.setText("فعال ( حالت پیش فرض )");
            } else {
                shirdehiTxt.setText("فعال ( حالت دستی )");
            }
        }
        // Reattached on each refresh with ProfileClickListener code 10.
        shirdehiLayout.setOnClickListener(new ProfileClickListener(this, 10));
    }


    public final void loadProfiles() {
        profileList.clear();
        dbprofile = new CalorieDbHelper(this, 1);
        // The repository list replaces the one cleared above.
        profileList = profileRepository.getUserRecords();
        // showProfile runs for each user with userSelected 1, and the last one in the list becomes
        // currentProfile. A non-empty list with no selected user shows no toast and leaves
        // currentProfile as it was.
        if (profileList.size() > DEFAULT_STATE) {
            for (int i = DEFAULT_STATE; i < profileList.size(); i++) {
                if (((UserProfile) profileList.get(i)).userSelected == 1) {
                    // showProfile reads only its argument, so calling it before currentProfile is
                    // assigned does not matter.
                    showProfile((UserProfile) profileList.get(i));
                    currentProfile = (UserProfile) profileList.get(i);
                }
            }
        } else new CustomToast(this, "هیچ کاربری انتخاب نشده", "den");
        // Selected names come first so that spinner position 0, shown by default, is the selected
        // user. For example, users A (selected), B and C give [A, B, C, new-user entry].
        profileNameItems.clear();
        for (int i = DEFAULT_STATE; i < profileList.size(); i++) {
            if (((UserProfile) profileList.get(i)).userSelected == 1)
                profileNameItems.add(((UserProfile) profileList.get(i)).name);
        }
        for (int i = DEFAULT_STATE; i < profileList.size(); i++) {
            if (((UserProfile) profileList.get(i)).userSelected == 0)
                profileNameItems.add(((UserProfile) profileList.get(i)).name);
        }
        profileNameItems.add("+  کاربر جدید");
        // spinner_profile_up styles the closed spinner and spinner_profile styles the dropdown
        // rows.
        ArrayAdapter adapter = new ArrayAdapter<>(this, com.example.jazireh.R.layout.spinner_profile_up, profileNameItems);
        adapter.setDropDownViewResource(com.example.jazireh.R.layout.spinner_profile);
        profileSpinner.setAdapter(adapter);
    }

    /**
     * imagePath "1" and "3" pick built-in pictures, and "2" keeps the img_girl default. Null,
     * empty, "none" or "null" picks by gender: 0 gives img_boy, anything else img_girl. Any other string
     * is parsed as a URI.
     */
    public final void loadProfileImage() {
        // Nothing is drawn without a profile.
        if (currentProfile == null) return;
        String imagePath = currentProfile.image;
        // Both branches below use circle crop and cache every version on disk.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop();
        int resourceId = com.example.jazireh.R.drawable.img_girl;
        if (imagePath == null || imagePath.isEmpty() || imagePath.equals("none") || imagePath.equals("null")) {
            if (currentProfile.jensiyat == DEFAULT_STATE) {
                resourceId = com.example.jazireh.R.drawable.img_boy;
            }
        } else {
            switch (imagePath) {
                case "1":
                    resourceId = com.example.jazireh.R.drawable.img_boy;
                    break;
                case "2":
                    break;
                case "3":
                    resourceId = com.example.jazireh.R.drawable.img_babyboy;
                    break;
                default:
                    // A stored image URI instead of a built-in picture
                    resourceId = 0;
                    break;
            }
        }
        // Android resource ids are never 0, so resourceId 0 only means the stored string is to be
        // loaded as a URI.
        if (resourceId != 0) {
            Glide.with(this)
                    .load(resourceId)
                    .apply(requestOptions)
                    .into(profilImage);
        } else {
            // A picker URI saved by onActivityResult is none of "1", "2" or "3", so it reaches
            // this branch and is parsed back with Uri.parse.
            Uri uri = Uri.parse(imagePath);
            Glide.with(this)
                    .as(Drawable.class)
                    .load(uri)
                    .apply(requestOptions)
                    .into(profilImage);
        }
    }


    public final void showProfile(UserProfile user) {
        nameTxt.setText(user.name);
        // Height and the measurements get a " cm " suffix and weight gets " kg ".
        heightTxt.setText(user.height + " cm ");
        weightTxt.setText(user.weight + " kg ");
        ageTxt.setText(user.age + "");
        backTxt.setText(user.doreKamar + " cm ");
        buttTxt.setText(user.doreBasan + " cm ");
        legTxt.setText(user.doreRan + " cm ");
        armTxt.setText(user.doreBazo + " cm ");
        chestTxt.setText(user.doreGardan + " cm ");
        activeTxt.setText(user.activity + "");

        // The literal "khali" marks an absent value. Email is shown if present, otherwise phone,
        // otherwise blank.
        if (!user.email.equals("khali"))
            emailTxt.setText(user.email);
        else if (!user.phone.equals("khali"))
            emailTxt.setText(user.phone);
        else emailTxt.setText("");
        float weight = user.weight;
        // Integer part for the main weight picker. For example, 72.46 gives 72 here, and in the
        // next step 0.46 × 10 = 4.6, which rounds to 5, then /10 × 10 gives 5 for the decimal
        // picker.
        int weightC = (int) weight;
        // First decimal digit of the weight, rounded
        int weightAsharC = (int) (float) (Math.round((weight - weightC) * 10.0) / 10.0 * 10.0);
        int heightC = user.height;
        int ageC = user.age;
        Log.i("DevB", "numberr: ");
        // Each picker is null-checked. Ranges are 10 to 250 for weight, 0 to 9 for its decimal, 50
        // to 300 for height and 5 to 100 for age. Min and max are set before setValue so the value
        // is checked against these bounds.
        if (weightPicker != null) {
            weightPicker.setMinValue(10);
            weightPicker.setMaxValue(250);
            weightPicker.setValue(weightC);
            weightPicker.setWrapSelectorWheel(true);
        }
        if (weightPickerAshar != null) {
            weightPickerAshar.setMinValue(0);
            weightPickerAshar.setMaxValue(9);
            weightPickerAshar.setValue(weightAsharC);
            weightPickerAshar.setWrapSelectorWheel(true);
        }
        if (heightPicker != null) {
            heightPicker.setMinValue(50);
            heightPicker.setMaxValue(300);
            heightPicker.setValue(heightC);
            heightPicker.setWrapSelectorWheel(true);
        }
        if (agePicker != null) {
            agePicker.setMinValue(5);
            agePicker.setMaxValue(100);
            agePicker.setValue(ageC);
            agePicker.setWrapSelectorWheel(true);
        }
        // Stores the level in activityLevel and then paints the label, icon and highlighted
        // option.
        setActivityLevel(activityLevel = user.activity);
        // Stores the gender in genderC and then updates labels, images and row visibility.
        setGender(genderC = user.jensiyat);
        String imagePath = user.image;
        // Uses the same non-default test as loadProfileImage but loads the string directly,
        // without the "1", "2", "3" mapping. In onCreate, loadProfileImage runs afterwards and
        // redraws the picture.
        if (imagePath != null && !imagePath.isEmpty() && !imagePath.equals("none") && !imagePath.equals("null")) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load(imagePath))
                    .circleCrop())
                    .into(profilImage);
        } else {
            if (genderC == DEFAULT_STATE) {
                profilImage.setImageResource(com.example.jazireh.R.drawable.img_boy);
            } else {
                profilImage.setImageResource(com.example.jazireh.R.drawable.img_girl);
            }
        }
        // Hints show the stored values while the edit fields stay empty for new input.
        stomackTxt.setHint("" + user.doreKamar);
        buttSizeTxt.setHint("" + user.doreBasan);
        legSizeTxt.setHint("" + user.doreRan);
        armSizeTxt.setHint("" + user.doreBazo);
        chestSizeTxt.setHint("" + user.doreGardan);
    }

    public final void setGender(int g) {
        // genderC is stored even for values other than 0 and 1, which change nothing else.
        genderC = g;
        if (previewGender) {
            if (g == DEFAULT_STATE)
                profilImage.setImageResource(com.example.jazireh.R.drawable.img_boy);
            else if (g == 1)
                profilImage.setImageResource(com.example.jazireh.R.drawable.img_girl);
        }
        // Code 0 sets the first gender label and the ic_man2 and img_man images, dims the woman
        // choice with img_woman2, and hides the status rows and divider lines.
        if (g == DEFAULT_STATE) {
            genderTxt.setText("مرد");
            Glide.with(this).load(com.example.jazireh.R.drawable.ic_man2).into(genderImg);
            Glide.with(this).load(com.example.jazireh.R.drawable.img_man).into(genderManImg);
            Glide.with(this).load(com.example.jazireh.R.drawable.img_woman2).into(genderWomanImg);
            bardariLayout.setVisibility(View.GONE);
            shirdehiLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line0.setVisibility(View.GONE);
        } else if (g == 1) {
            genderTxt.setText("زن");
            Glide.with(this).load(com.example.jazireh.R.drawable.ic_woman2).into(genderImg);
            Glide.with(this).load(com.example.jazireh.R.drawable.img_woman).into(genderWomanImg);
            Glide.with(this).load(com.example.jazireh.R.drawable.img_man2).into(genderManImg);
            if (previewGender) {
                bardariLayout.setVisibility(View.GONE);
                shirdehiLayout.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line0.setVisibility(View.GONE);
            } else {
                bardariLayout.setVisibility(View.VISIBLE);
                shirdehiLayout.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line0.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setActivityLevel(int level) {
        // Levels 1 to 5 each set the label, the icon and the highlighted option, so level 3
        // highlights midleLayout. Any other value leaves the display unchanged.
        if (level == 1) {
            activeTxt.setText("خیلی کم");
            Glide.with(this).load(com.example.jazireh.R.drawable.ic_workout_very_weak).into(activeImg);
            btnsLoadBackground(vgweakLayout);
        } else if (level == 2) {
            activeTxt.setText("کم");
            Glide.with(this).load(com.example.jazireh.R.drawable.ic_workout_weak).into(activeImg);
            btnsLoadBackground(weakLayout);
        } else if (level == 3) {
            activeTxt.setText("متوسط");
            Glide.with(this).load(com.example.jazireh.R.drawable.ic_workout_midlle).into(activeImg);
            btnsLoadBackground(midleLayout);
        } else if (level == 4) {
            activeTxt.setText("زیاد");
            Glide.with(this).load(com.example.jazireh.R.drawable.ic_workout_strong).into(activeImg);
            btnsLoadBackground(strongLayout);
        } else if (level == 5) {
            activeTxt.setText("خیلی زیاد");
            Glide.with(this).load(com.example.jazireh.R.drawable.ic_workout_verystrong).into(activeImg);
            btnsLoadBackground(vgstrongLayout);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the picker started from onRequestPermissionsResult. A cancelled pick returns a
        // result other than RESULT_OK and is ignored.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            // The URI string is shown at once, saved with updateImage, and copied into
            // currentProfile.image, so a later loadProfileImage parses it back through its URI
            // branch.
            String imagePath = imageUri.toString();
            ((RequestBuilder) ((RequestBuilder) Glide.with(this)
                    .load(imagePath))
                    .circleCrop())
                    .into(profilImage);
            profileRepository.updateImage(currentProfile.id, imagePath);
            currentProfile.image = imagePath;
        }
    }


    public final void btnsLoadBackground(RelativeLayout v) {
        Log.i("DevB", "btnsLoadBackground: ");
        // All five options are reset before the chosen one is set to light green, so only one
        // stays highlighted. Setting v first would let the reset overwrite it.
        vgweakLayout.setBackground(ContextCompat.getDrawable(this, com.example.jazireh.R.drawable.background_click_main2));
        weakLayout.setBackground(ContextCompat.getDrawable(this, com.example.jazireh.R.drawable.background_click_main2));
        midleLayout.setBackground(ContextCompat.getDrawable(this, com.example.jazireh.R.drawable.background_click_main2));
        strongLayout.setBackground(ContextCompat.getDrawable(this, com.example.jazireh.R.drawable.background_click_main2));
        vgstrongLayout.setBackground(ContextCompat.getDrawable(this, com.example.jazireh.R.drawable.background_click_main2));
        v.setBackground(ContextCompat.getDrawable(this, com.example.jazireh.R.drawable.background_light_green));
    }

}
