package app.tordevik.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Tordevik.TordevikActivity;

import app.adapters.UiHelper;

/**
 * Save (action 0) and cancel (any other action) of the date and time dialog of an insulin dose:
 * short-acting when the dialog was opened by TordevikButtonListener 11, long-acting by 12. Both
 * paths clear isDatePicker.
 */
public final class TordevikTimeDialogListener implements View.OnClickListener {
    public final TordevikButtonListener owner;
    public final Dialog dialog;
    public final int action;

    public TordevikTimeDialogListener(TordevikButtonListener owner, Dialog dialog, int action) {
        this.owner = owner;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        TordevikActivity a = owner.activity;
        if (action != 0) {
            a.isDatePicker = false;
            dialog.dismiss();
            return;
        }
        boolean shortActing = owner.action == 11;
        EditText edit = shortActing ? a.edt_ansulin1_date : a.edt_ansulin2_date;
        String type = shortActing ? "kotahAsar" : "bolandAsar";
        int value = UiHelper.parseIntText(edit);
        String date = a.txt_dialog_subject.getText().toString().trim();
        String time = a.txt_dialog_secondary.getText().toString().trim();
        long addedId = a.trackerDbHelper.insertTordevikValues(type, a.userId, 0, shortActing ? value : 0, shortActing ? 0 : value, date, time);
        if (addedId == -1) {
            new CustomToast(a, "ثبت نشد لطفا دوباره تلاش کنید.", "den");
            return;
        }
        // The averages are read again from the table, which now holds the new dose.
        a.tordevikValue();
        new CustomToast(a, "انسولین با موفقیت ثبت شد.", "acc");
        dialog.dismiss();
        a.isDatePicker = false;
        edit.setText("");
    }
}
