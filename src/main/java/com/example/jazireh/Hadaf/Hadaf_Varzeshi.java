/*
 * Shows and edits an exercise goal for the selected user. onCreate opens the two database helpers,
 * collects every user whose userSelected flag is 1, and loads goal entries for the first of them.
 * Active weight goals set the explanation text and the switch visibility by the sign of
 * calorieChange. An active exercise goal pre-fills the amount field, the seek bar and the switch.
 * The listeners are attached only after these values are filled in, so the initial setText and
 * setProgress calls happen before any listener is registered.
 */
package com.example.jazireh.Hadaf;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.tordevik.handlers.TrackerDbHelper;

import app.database.DatabaseHelper;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;

import app.listeners.BaseActivity;

import goal.RegimeDietHolder;
import goal.WeightSeekBarListener;

import ui.ValueWatcher;

import model.GoalEntry;
import model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class Hadaf_Varzeshi extends BaseActivity {
    public EditText edt_meghdar;
    public SeekBar seekbar_cheghadr_varzesh;
    public SwitchCompat Switch_commen;
    public List<UserProfile> users = new ArrayList<UserProfile>();
    public final ArrayList<UserProfile> selectedUsers = new ArrayList();
    public GoalEntry currentGoal;
    public TextView txt_vazn, txt_nkat_vazni, txt_sabte_hadaf;
    public TrackerDbHelper goalRepository;
    public DatabaseHelper userRepository;
    public final PersianCalendar mPersianCalendar = new PersianCalendar();

    public boolean isDataLocked = false;
        public boolean hasUnsavedChanges = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadaf_varzeshi);
        goalRepository = new TrackerDbHelper(this, 3);
        userRepository = new DatabaseHelper(this, 1);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and translucent status cleared, for
        // setStatusBarColor to take effect.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));
        users = userRepository.getUserRecords();
        // The toast appears only when there are no users at all. If users exist but none has
        // userSelected == 1, selectedUsers stays empty and no toast is shown.
        if (users.size()>0){
            for(int c = 0; c < users.size() ; c ++){
                if (users.get(c).userSelected == 1){
                    selectedUsers.add(users.get(c));
                }
            }
        } else
            new CustomToast(this,"هیچ کاربری انتخاب نشده","den");
        txt_vazn = (TextView) findViewById(R.id.txt_hadaf_vazeshi_vazn);
        txt_nkat_vazni =(TextView) findViewById(R.id.txt_nokat_vazni);
        edt_meghdar = (EditText) findViewById(R.id.edt_hadaf_vazeshi_vared_kardan_meghdar);
        seekbar_cheghadr_varzesh = (SeekBar) findViewById(R.id.bubbleseekbar_hadaf_varzeshi_cheghadr_varzesh);
        Switch_commen = (SwitchCompat) findViewById(R.id.Switch_hadaf_varzeshi_komak_konad);
        txt_sabte_hadaf = (TextView)findViewById(R.id.txt_sabte_hadafvarzeshi);
        List<GoalEntry> goals = new ArrayList<>();
        // This guard keeps get(0) from failing on an empty selection. With no selected user, goals
        // stays an empty list and the loop below does nothing.
        if (!selectedUsers.isEmpty()) {
            goals = goalRepository.getHadafEntries(selectedUsers.get(0).id);
        }
        // Each active entry overwrites the views, so if several active goals share a type, the
        // last one in the list wins.
        for(int c=0; c< goals.size(); c++) {
            if (goals.get(c).active == 1) {
                if (goals.get(c).type.equals("وزن")) {
                    // The sign of calorieChange picks the case. For example, -500 shows the loss
                    // text and the switch, 0 shows the maintenance text and hides the switch, and
                    // 250 shows the gain text and hides the switch.
                    if (goals.get(c).calorieChange < 0) {
                        txt_vazn.setText("شما هدف کاهش وزن به " + goals.get(c).targetWeight + " کیلو گرم را ثبت کرده اید ");
                        txt_nkat_vazni.setText("هدف شما کاهش وزن است توجه داشته باشید در صورت فعال کردن ( هدف ورزشی به کاهش وزنم کمک کند) کالری سوزانده شده در ورزش و فعالیت ها به کالری کل شما اضافه نمیشود و ورزش کردن و انجام فعالیت ها به زودتر رسیدن شما به وزن هدف کمک میکند در غیر این صورت هنگامی که ورزش را ثبت کردید کالری سوزانده شده در ورزش ها مستقیما به کالری کل شما اضافه میشود و شما مجاز خواهید بود کالری سوزانده شده در ورزش را جبران نمایید و در همان زمان اعلام شده در هنگام ثبت هدف کاهش وزن به وزن هدف خواهید رسید و این زمان کوتاهتر نمیشود .");
                        Switch_commen.setVisibility(View.VISIBLE);
                    } else if (goals.get(c).calorieChange == 0) {
                        txt_vazn.setText("شما هدف نگهداری وزن برای خود ثبت کرده اید .");
                        txt_nkat_vazni.setText("اگر هدف وزنی شما نگهداری وزن و یا افزایش وزن باشد ، هنگامی که ورزش را ثبت کردید کالری سوزانده شده در ورزش ها مستقیما به کالری کل شما اضافه میشود و شما مجاز خواهید بود کالری سوزانده شده در ورزش را جبران نمایید .");
                        Switch_commen.setVisibility(View.GONE);
                    } else if (goals.get(c).calorieChange > 0) {
                        txt_vazn.setText("شما هدف افزایش وزن به " + goals.get(c).targetWeight + " کیلو گرم را ثبت کرده اید .");
                        txt_nkat_vazni.setText("اگر هدف وزنی شما نگهداری وزن و یا افزایش وزن باشد ، هنگامی که ورزش را ثبت کردید کالری سوزانده شده در ورزش ها مستقیما به کالری کل شما اضافه میشود و شما مجاز خواهید بود کالری سوزانده شده در ورزش را جبران نمایید .");
                        Switch_commen.setVisibility(View.GONE);
                    }
                }


                if (goals.get(c).type.equals("ورزش")) {
                   // For exercise entries, the amount is read from targetWeight. The int cast
                   // truncates, so 350.7 becomes 350.
                   int intsss=(int) goals.get(c).targetWeight;
            edt_meghdar.setText(""+intsss);

                   // the seek bar is capped at 2000
                   if (intsss>2000){
                       // The text field keeps the uncapped number. For example, 2500 is shown as
                       // 2500 while the bar sits at 2000.
                       intsss=2000;
                   }
                     seekbar_cheghadr_varzesh.setProgress(intsss);
                    // The switch is only ever turned on here, never off. It stays in its layout
                    // default unless details matches this label.
                    if (goals.get(c).details.toString().equals("کمک به کاهش وزن")) {
                        Switch_commen.setChecked(true);
                    }

                }
            }
        }


        // Both listeners are built with this activity and a distinct integer argument (3 and 2).
        edt_meghdar.addTextChangedListener(new ValueWatcher(3,Hadaf_Varzeshi.this));
        seekbar_cheghadr_varzesh.setOnSeekBarChangeListener(new WeightSeekBarListener(Hadaf_Varzeshi.this,2));

        // The same listener class serves the save text and the amount field, told apart by the
        // integer 0 or 1.
        txt_sabte_hadaf.setOnClickListener(new RegimeDietHolder(Hadaf_Varzeshi.this,0));
        edt_meghdar.setOnClickListener(new RegimeDietHolder(Hadaf_Varzeshi.this,1));
    }
    /**
     * Starts at 0 and is not changed inside onCreate.
     */
    public int selected_index = 0;





}
