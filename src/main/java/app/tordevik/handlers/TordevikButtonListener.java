/*
 * Handles clicks on the tordevik screen, choosing its work by the int action fixed at
 * construction. Some actions only toggle panels or forward a value to another class. Actions 2, 3,
 * 6 and 7 build a list dialog from dialog_rv, filled with the tordevikArraysList entries that
 * match the date shown in txt_dialog_date and one type, and give its close button a
 * MultiClickListener carrying this instance. Actions 10, 11 and 12 first check an input field.
 * They then open the date-and-time dialog, point the activity's txt_dialog_subject and
 * txt_dialog_secondary at its views and set isDatePicker, and only after that wire the icon, save
 * and cancel listeners that read those fields back.
 */
package app.tordevik.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.Tordevik.TordevikActivity;
import com.example.jazireh.R;
import com.example.jazireh.Reports.Reports;

import app.adapters.UiHelper;
import app.ui2.DateHolder;
import app.ui2.MultiClickListener;

import java.util.ArrayList;

/**
 * Single click handler for the tordevik screen. The action value picks the behaviour, and each
 * dialog's listeners keep this instance so they can reach the activity.
 */
public final class TordevikButtonListener implements View.OnClickListener {
    /**
     * The screen whose views, lists and flags every branch reads or changes; dialog listeners
     * built here reach it as owner.activity.
     */
    public final TordevikActivity activity;
    /**
     * Picks the branch in onClick: 0 to 15 have their own cases, and any other value, negatives
     * included, runs the default branch.
     */
    public final int action;

    public TordevikButtonListener(TordevikActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TordevikActivity a = activity;
        switch (this.action) {
            // Opens DateHolder in mode 2 for currentActivity. TordevikDateTimeIconListener and
            // TordevikTimeIconListener use the same call for their action 0.
            case 0: {
                // A new DateHolder is built and shown on every click, with mode 2 and the
                // activity's tordevikActivity field.
                DateHolder dateHolder = new DateHolder(2, a, a.tordevikActivity);
                dateHolder.show();
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                // Builds a list dialog of the "khon" entries whose date equals the date shown on
                // the screen.
                Dialog tordevikActionFactory = new Dialog(a);
                tordevikActionFactory.setContentView(R.layout.dialog_rv);
                Window cvDialogBG = tordevikActionFactory.getWindow();
                tordevikActionFactory.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // WRAP_CONTENT in both directions sizes the window to its content.
                cvDialogBG.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Not cancelable, so back presses and outside touches do not close it; the close
                // button is the only control wired here.
                tordevikActionFactory.setCancelable(false);
                RecyclerView rvDialog = tordevikActionFactory.findViewById(R.id.rv_dialogRv);
                Button btnDialog = tordevikActionFactory.findViewById(R.id.btn_dialogRv_close);
                TextView txtDialogNotFound = tordevikActionFactory.findViewById(R.id.txt_dialogRv);
                rvDialog.setLayoutManager(new LinearLayoutManager(a));
                ArrayList<BackupSummary> checkArray = new ArrayList<>();
                // The match uses exact string equality against the trimmed txt_dialog_date text,
                // so an entry appears only if its stored date text is identical. checkArray is a
                // new list built on each click, so entries added to tordevikArraysList later do
                // not appear in an open dialog.
                String currentDate = a.txt_dialog_date.getText().toString().trim();
                for (int i = 0; i < a.tordevikArraysList.size(); i++)
                    if (a.tordevikArraysList.get(i).date.equals(currentDate))
                        if (a.tordevikArraysList.get(i).type.equals("khon"))
                            checkArray.add(a.tordevikArraysList.get(i));
                // With no match the RecyclerView is hidden and txt_dialogRv is shown instead, and
                // no adapter is set.
                if (checkArray.size() > 0) {
                    rvDialog.setVisibility(View.VISIBLE);
                    txtDialogNotFound.setVisibility(View.GONE);
                    // ReadingAdapter gets mode 1 for "khon" lists; action 6 passes 2 for
                    // "kotahAsar" and action 7 passes 0 for "bolandAsar".
                    rvDialog.setAdapter(new ReadingAdapter(a, checkArray, 1));
                } else {
                    rvDialog.setVisibility(View.GONE);
                    txtDialogNotFound.setVisibility(View.VISIBLE);
                }
                // The close button gets this listener, code 11 and the dialog; actions 3, 6 and 7
                // pass codes 12, 13 and 14.
                btnDialog.setOnClickListener(new MultiClickListener(this, 11, tordevikActionFactory));
                tordevikActionFactory.show();
                break;
            }
            // Repeats action 2 step for step, with the same "khon" filter and adapter mode 1, and
            // differs only in passing code 12 to the close button's MultiClickListener.
            case 3: {
                Dialog tordevikActionFactory = new Dialog(a);
                tordevikActionFactory.setContentView(R.layout.dialog_rv);
                Window cvDialogBG = tordevikActionFactory.getWindow();
                tordevikActionFactory.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                cvDialogBG.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tordevikActionFactory.setCancelable(false);
                RecyclerView rvDialog = tordevikActionFactory.findViewById(R.id.rv_dialogRv);
                Button btnDialog = tordevikActionFactory.findViewById(R.id.btn_dialogRv_close);
                TextView txtDialogNotFound = tordevikActionFactory.findViewById(R.id.txt_dialogRv);
                rvDialog.setLayoutManager(new LinearLayoutManager(a));
                ArrayList<BackupSummary> checkArray = new ArrayList<>();
                String currentDate = a.txt_dialog_date.getText().toString().trim();
                for (int i = 0; i < a.tordevikArraysList.size(); i++)
                    if (a.tordevikArraysList.get(i).date.equals(currentDate))
                        if (a.tordevikArraysList.get(i).type.equals("khon"))
                            checkArray.add(a.tordevikArraysList.get(i));
                if (checkArray.size() > 0) {
                    rvDialog.setVisibility(View.VISIBLE);
                    txtDialogNotFound.setVisibility(View.GONE);
                    rvDialog.setAdapter(new ReadingAdapter(a, checkArray, 1));
                } else {
                    rvDialog.setVisibility(View.GONE);
                    txtDialogNotFound.setVisibility(View.VISIBLE);
                }
                btnDialog.setOnClickListener(new MultiClickListener(this, 12, tordevikActionFactory));
                tordevikActionFactory.show();
                break;
            }

            case 4: {
                // Actions 4 and 5 undo each other: 4 shows ln_options and stops rel taking clicks,
                // and 5 hides it and lets rel take clicks again.
                a.ln_options.setVisibility(View.VISIBLE);
                a.rel.setClickable(false);
                break;
            }

            case 5: {
                a.ln_options.setVisibility(View.GONE);
                a.rel.setClickable(true);
                break;
            }
            case 6: {
                // Kotah asar
                Dialog tordevikActionFactory = new Dialog(a);
                tordevikActionFactory.setContentView(R.layout.dialog_rv);
                Window cvDialogBG = tordevikActionFactory.getWindow();
                tordevikActionFactory.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                cvDialogBG.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tordevikActionFactory.setCancelable(false);
                RecyclerView rvDialog = tordevikActionFactory.findViewById(R.id.rv_dialogRv);
                Button btnDialog = tordevikActionFactory.findViewById(R.id.btn_dialogRv_close);
                TextView txtDialogNotFound = tordevikActionFactory.findViewById(R.id.txt_dialogRv);
                // Unlike actions 2 and 3, this dialog sets its title view's text before the list
                // is filled.
                TextView txtDialogTitle = tordevikActionFactory.findViewById(R.id.txt_rvDialog_tordevik_title);
                txtDialogTitle.setText("کوتا اثر های امروزت");
                rvDialog.setLayoutManager(new LinearLayoutManager(a));
                ArrayList<BackupSummary> checkArray = new ArrayList<>();
                String currentDate = a.txt_dialog_date.getText().toString().trim();
                for (int i = 0; i < a.tordevikArraysList.size(); i++)
                    if (a.tordevikArraysList.get(i).date.equals(currentDate))
                        if (a.tordevikArraysList.get(i).type.equals("kotahAsar"))
                            checkArray.add(a.tordevikArraysList.get(i));
                if (checkArray.size() > 0) {
                    rvDialog.setVisibility(View.VISIBLE);
                    txtDialogNotFound.setVisibility(View.GONE);
                    rvDialog.setAdapter(new ReadingAdapter(a, checkArray, 2));
                } else {
                    rvDialog.setVisibility(View.GONE);
                    txtDialogNotFound.setVisibility(View.VISIBLE);
                }
                btnDialog.setOnClickListener(new MultiClickListener(this, 13, tordevikActionFactory));
                tordevikActionFactory.show();
                break;
            }

            case 7: {
                // Boland asar
                Dialog tordevikActionFactory = new Dialog(a);
                tordevikActionFactory.setContentView(R.layout.dialog_rv);
                Window cvDialogBG = tordevikActionFactory.getWindow();
                tordevikActionFactory.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                cvDialogBG.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tordevikActionFactory.setCancelable(false);
                RecyclerView rvDialog = tordevikActionFactory.findViewById(R.id.rv_dialogRv);
                Button btnDialog = tordevikActionFactory.findViewById(R.id.btn_dialogRv_close);
                TextView txtDialogNotFound = tordevikActionFactory.findViewById(R.id.txt_dialogRv);
                TextView txtDialogTitle = tordevikActionFactory.findViewById(R.id.txt_rvDialog_tordevik_title);
                txtDialogTitle.setText("بلند اثر های امروزت");
                rvDialog.setLayoutManager(new LinearLayoutManager(a));
                ArrayList<BackupSummary> checkArray = new ArrayList<>();
                String currentDate = a.txt_dialog_date.getText().toString().trim();
                for (int i = 0; i < a.tordevikArraysList.size(); i++)
                    if (a.tordevikArraysList.get(i).date.equals(currentDate))
                        if (a.tordevikArraysList.get(i).type.equals("bolandAsar"))
                            checkArray.add(a.tordevikArraysList.get(i));
                if (checkArray.size() > 0) {
                    rvDialog.setVisibility(View.VISIBLE);
                    txtDialogNotFound.setVisibility(View.GONE);
                    rvDialog.setAdapter(new ReadingAdapter(a, checkArray, 0));
                } else {
                    rvDialog.setVisibility(View.GONE);
                    txtDialogNotFound.setVisibility(View.VISIBLE);
                }
                btnDialog.setOnClickListener(new MultiClickListener(this, 14, tordevikActionFactory));
                tordevikActionFactory.show();
                break;
            }

            case 8: {
                // Actions 8 and 9 only pass a command string to
                // requestForImagesClass.clickedManager: "imgClick" here and "close" in action 9.
                a.requestForImagesClass.clickedManager("imgClick");
                break;
            }
            case 9: {
                a.requestForImagesClass.clickedManager("close");
                break;
            }
            case 10: {
                // Checks run in order: not empty, then ValidatorUtils.digit with "datNdare", then
                // the inclusive range 20 to 700, each failure giving its own "den" toast. For
                // example "15" passes the first two checks and is rejected by the range, while
                // "700" opens the dialog.
                if (!UiHelper.textEquals(a.edt_kCalori, "")) {
                    if (ValidatorUtils.digit("datNdare", a.edt_kCalori.getText().toString())) {
                        // parseIntText is called twice here, and both calls read the same field
                        // text.
                        if (UiHelper.parseIntText(a.edt_kCalori) >= 20 && UiHelper.parseIntText(a.edt_kCalori) <= 700) {
                            Dialog dateChangeDialog = new Dialog(a);
                            dateChangeDialog.setContentView(R.layout.dialog_tordevik_change_dateandtime);
                            Window changeDateTimeDialogBG = dateChangeDialog.getWindow();
                            dateChangeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            changeDateTimeDialogBG.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // From here the activity's txt_dialog_subject and txt_dialog_secondary
                            // point at this dialog's views, replacing any earlier dialog's, and
                            // the save listener reads them back when save is tapped.
                            a.txt_dialog_subject = dateChangeDialog.findViewById(R.id.txt_dialog_dateAndTime_date);
                            // Date and time start as copies of the screen's txt_dialog_date and
                            // txt_dialog_time text.
                            a.txt_dialog_subject.setText(a.txt_dialog_date.getText().toString().trim());
                            a.txt_dialog_secondary = dateChangeDialog.findViewById(R.id.txt_dialog_dateAndTime_time);
                            a.txt_dialog_secondary.setText(a.txt_dialog_time.getText().toString().trim());
                            ImageView imgDateDialog = dateChangeDialog.findViewById(R.id.img_dialog_dateAndTime_date);
                            ImageView imgTimeDialog = dateChangeDialog.findViewById(R.id.img_dialog_dateAndTime_time);
                            CardView cvSabtDialog = dateChangeDialog.findViewById(R.id.cv_dialog_dateAndTime_sabt);
                            CardView cvCancellDialog = dateChangeDialog.findViewById(R.id.cv_dialog_dateAndTime_cancell);
                            dateChangeDialog.setCancelable(false);
                            // Set before the dialog shows. Save and cancel in
                            // TordevikBloodTestDialogListener reset it to false, but a failed insert
                            // leaves it true while the dialog stays open.
                            a.isDatePicker = true;
                            // Icon listener 0 opens DateHolder mode 2 and listener 1 opens mode 3.
                            imgDateDialog.setOnClickListener(new TordevikDateTimeIconListener(this, 0));
                            imgTimeDialog.setOnClickListener(new TordevikDateTimeIconListener(this, 1));
                            // Save (0) and cancel (1) are given this same dialog instance, so
                            // either can dismiss it.
                            cvSabtDialog.setOnClickListener(new TordevikBloodTestDialogListener(this, dateChangeDialog, 0));
                            cvCancellDialog.setOnClickListener(new TordevikBloodTestDialogListener(this, dateChangeDialog, 1));
                            dateChangeDialog.show();
                        } else new CustomToast(a, "مقدار وارد کرده ممکن نیست", "den");
                    } else new CustomToast(a, "لطفا مقدار صحیح وارد کنید", "den");
                } else new CustomToast(a, "نمی تواند خالی باشد.", "den");
                break;
            }
            case 11: {

                //kotah
                if (ValidatorUtils.digit("datNdare", a.edt_ansulin1_date.getText().toString()))
                    if (!UiHelper.textEquals(a.edt_ansulin1_date, "")) {
                        if (UiHelper.parseIntText(a.edt_ansulin1_date) > 60) {
                            new CustomToast(a, "مقدار وارد کرده ممکن نیست", "den");
                        } else {
                            Dialog dateChangeDialog = new Dialog(a);
                            dateChangeDialog.setContentView(R.layout.dialog_tordevik_change_dateandtime);
                            Window changeDateTimeDialogBG = dateChangeDialog.getWindow();
                            dateChangeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            changeDateTimeDialogBG.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Same rewiring of txt_dialog_subject and txt_dialog_secondary as
                            // action 10, so the insulin save listener reads this dialog's date and
                            // time.
                            a.txt_dialog_subject = dateChangeDialog.findViewById(R.id.txt_dialog_dateAndTime_date);
                            a.txt_dialog_subject.setText(a.txt_dialog_date.getText().toString().trim());
                            a.txt_dialog_secondary = dateChangeDialog.findViewById(R.id.txt_dialog_dateAndTime_time);
                            a.txt_dialog_secondary.setText(a.txt_dialog_time.getText().toString().trim());
                            ImageView imgDateDialog = dateChangeDialog.findViewById(R.id.img_dialog_dateAndTime_date);
                            ImageView imgTimeDialog = dateChangeDialog.findViewById(R.id.img_dialog_dateAndTime_time);
                            CardView cvSabtDialog = dateChangeDialog.findViewById(R.id.cv_dialog_dateAndTime_sabt);
                            CardView cvCancellDialog = dateChangeDialog.findViewById(R.id.cv_dialog_dateAndTime_cancell);
                            dateChangeDialog.setCancelable(false);
                            a.isDatePicker = true;
                            // The date and time icons here use TordevikTimeIconListener, and save
                            // and cancel use TordevikTimeDialogListener.
                            imgDateDialog.setOnClickListener(new TordevikTimeIconListener(this, 0));
                            imgTimeDialog.setOnClickListener(new TordevikTimeIconListener(this, 1));
                            cvSabtDialog.setOnClickListener(new TordevikTimeDialogListener(this, dateChangeDialog, 0));
                            cvCancellDialog.setOnClickListener(new TordevikTimeDialogListener(this, dateChangeDialog, 1));
                            dateChangeDialog.show();
                        }
                    } else new CustomToast(a, "نمی تواند خالی باشد.", "den");
                else new CustomToast(a, "لطفا مقدار صحیح وارد کنید", "den");
                break;
            }

            case 12: {
                //boland
                if (!UiHelper.textEquals(a.edt_ansulin2_date, "")) {
                    if (ValidatorUtils.digit("datNdare", a.edt_ansulin2_date.getText().toString())) {
                        if (UiHelper.parseIntText(a.edt_ansulin2_date) > 60) {
                            new CustomToast(a, "مقدار وارد کرده ممکن نیست", "den");
                        } else {
                            Dialog dateChangeDialog = new Dialog(a);
                            dateChangeDialog.setContentView(R.layout.dialog_tordevik_change_dateandtime);
                            Window changeDateTimeDialogBG = dateChangeDialog.getWindow();
                            dateChangeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            changeDateTimeDialogBG.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            a.txt_dialog_subject = dateChangeDialog.findViewById(R.id.txt_dialog_dateAndTime_date);
                            a.txt_dialog_subject.setText(a.txt_dialog_date.getText().toString().trim());
                            a.txt_dialog_secondary = dateChangeDialog.findViewById(R.id.txt_dialog_dateAndTime_time);
                            a.txt_dialog_secondary.setText(a.txt_dialog_time.getText().toString().trim());
                            ImageView imgDateDialog = dateChangeDialog.findViewById(R.id.img_dialog_dateAndTime_date);
                            ImageView imgTimeDialog = dateChangeDialog.findViewById(R.id.img_dialog_dateAndTime_time);
                            CardView cvSabtDialog = dateChangeDialog.findViewById(R.id.cv_dialog_dateAndTime_sabt);
                            CardView cvCancellDialog = dateChangeDialog.findViewById(R.id.cv_dialog_dateAndTime_cancell);
                            dateChangeDialog.setCancelable(false);
                            a.isDatePicker = true;
                            // Uses the same icon and save listeners as the short-acting dialog;
                            // the save listener tells the two apart by this listener's action.
                            imgDateDialog.setOnClickListener(new TordevikTimeIconListener(this, 0));
                            imgTimeDialog.setOnClickListener(new TordevikTimeIconListener(this, 1));
                            cvSabtDialog.setOnClickListener(new TordevikTimeDialogListener(this, dateChangeDialog, 0));
                            cvCancellDialog.setOnClickListener(new TordevikTimeDialogListener(this, dateChangeDialog, 1));
                            dateChangeDialog.show();
                        }
                    } else new CustomToast(a, "لطفا مقدار صحیح وارد کنید", "den");
                } else new CustomToast(a, "نمی تواند خالی باشد.", "den");
                break;
            }

            case 13: {
                // Actions 13 and 14 hand the activity to TordevikActivity.toggleSection with
                // "khone" or "ansolin".
                TordevikActivity.toggleSection(a, "khone");
                break;
            }
            case 14: {
                TordevikActivity.toggleSection(a, "ansolin");
                break;
            }
            // Reports receives "where" = "tordevik" as an extra.
            case 15: {
                Intent intent = new Intent(a, Reports.class);
                intent.putExtra("where", "tordevik");
                a.startActivity(intent);
                break;
            }
            // Hides ln_giri and makes rel clickable again.
            default: {
                a.ln_giri.setVisibility(View.GONE);
                a.rel.setClickable(true);
                break;
            }
        }
    }
}
