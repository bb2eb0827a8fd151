/*
 * Builds and shows a dialog with three number wheels whose ranges and starting values depend on
 * mode. The OK button's listener receives this holder, the three pickers and the dialog, so
 * reading the wheels and closing the dialog both happen there. year, month, day and dateText start
 * empty and are not filled by show().
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.R;
import com.example.jazireh.Tordevik.TordevikActivity;

import app.dialog.PickerClickListener;

import java.util.Calendar;

/**
 * The diabetes tracker's picker dialog: mode 2 picks a Persian date (year, month, day), mode 3 a
 * time (hour, minute, second). Its OK button hands the values to PickerClickListener kind 0 or 1,
 * which reports them to host.
 */
public final class DateHolder {
    public final int mode;
    public final TordevikActivity context;
    public final Object host;
    public String year = "", month = "", day = "", dateText = "";

    public DateHolder(int mode, TordevikActivity context, Object host) {
        this.mode = mode;
        this.context = context;
        this.host = host;
    }

    public void show() {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_number_picker);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        NumberPicker first = dialog.findViewById(R.id.np_picker_first);
        NumberPicker second = dialog.findViewById(R.id.np_picker_second);
        NumberPicker third = dialog.findViewById(R.id.np_picker_third);
        // Any mode other than 2 gets the time wheels and picker kind 1, so mode 0 behaves like
        // mode 3.
        if (mode == 2) {
            PersianCalendar today = new PersianCalendar();
            today.getCurrentShamsiShort();
            // The year wheel spans 1300 to 1500 and starts on today's Persian date. The day wheel
            // allows 31 in every month.
            setRange(first, 1300, 1500, today.year);
            setRange(second, 1, 12, today.month);
            setRange(third, 1, 31, today.day);
        } else {
            Calendar now = Calendar.getInstance();
            // The time wheels use the 24-hour clock and start at the current time.
            setRange(first, 0, 23, now.get(Calendar.HOUR_OF_DAY));
            setRange(second, 0, 59, now.get(Calendar.MINUTE));
            setRange(third, 0, 59, now.get(Calendar.SECOND));
        }
        View ok = dialog.findViewById(R.id.btn_picker_ok);
        ok.setOnClickListener(new PickerClickListener(this, first, second, third, dialog, mode == 2 ? 0 : 1));
        dialog.show();
    }

    /**
     * The bounds are set before the value because NumberPicker clamps setValue to its current
     * range; with the default range, a value set first would be lost.
     */
    private static void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }
}
