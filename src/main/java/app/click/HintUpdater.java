/*
 * Fills five EditText hints with body measurements for the selected day, in two passes that share
 * these fields. A mode 0 instance, built with the activity, refreshes the activity's user list and
 * collects six floats. It takes them from the current user profile or from the first weight record
 * stored for MainActivity.currentDate. It then posts a mode 1 instance carrying those floats to
 * the activity's backgroundHandler, and that instance only writes the hints.
 */
package app.click;

import android.widget.EditText;

import model.UserProfile;
import model.WeightRecord;
import com.example.jazireh.Main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class HintUpdater implements Runnable {

    public final EditText firstEdit;
    public final EditText fourthEdit;
    public final Object payload;
    public final EditText secondEdit;
    public final EditText thirdEdit;
    public final EditText fifthEdit;
    public final int mode;

    /**
     * Builds the hint-writing step; payload holds six floats, with the weight first and then the
     * five measurements collected by mode 0.
     */
    public HintUpdater(EditText lastWeekText,
                       float[] result,
                       EditText lastDeltaWeekText,
                       EditText lastPercentText,
                       EditText lastFatText,
                       EditText lastMuscleText) {
        this.mode = 1;
        this.firstEdit = lastWeekText;
        this.payload = result;
        this.secondEdit = lastDeltaWeekText;
        this.thirdEdit = lastPercentText;
        this.fourthEdit = lastFatText;
        this.fifthEdit = lastMuscleText;
    }

    /**
     * Builds the collecting step; the five fields are carried unchanged into the mode 1 instance
     * that run posts.
     */
    public HintUpdater(MainActivity activity,
                       EditText nowWeightText,
                       EditText nowDeltaWeekText,
                       EditText nowPercentText,
                       EditText nowFatText,
                       EditText nowMuscleText) {
        this.mode = 0;
        this.payload = activity;
        this.firstEdit = nowWeightText;
        this.secondEdit = nowDeltaWeekText;
        this.thirdEdit = nowPercentText;
        this.fourthEdit = nowFatText;
        this.fifthEdit = nowMuscleText;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.payload;
        EditText editText = this.firstEdit;
        switch (i) {
            case 0:
                MainActivity a = (MainActivity) obj;
                EditText nowWeightText = this.firstEdit;
                EditText nowDeltaWeekText = this.secondEdit;
                EditText nowPercentText = this.thirdEdit;
                EditText nowFatText = this.fourthEdit;
                EditText nowMuscleText = this.fifthEdit;
                // userList is emptied first and refilled from chartRenderer; when getUserRecords
                // returns null the list stays empty.
                a.userList.clear();
                List lw = a.chartRenderer.getUserRecords();
                if (lw != null) {
                    a.userList.addAll(lw);
                }
                // Entries stay 0.0 when no source fills them, so a past day with no stored record
                // shows 0.0 in every hint.
                float[] now = new float[6];
                // When the selected date equals the calendar's getCurrentShamsiShort value, the
                // live profile values are used instead of a database row.
                if (MainActivity.currentDate.equals(a.calendar.getCurrentShamsiShort())) {
                    UserProfile u = a.currentUser;
                    now[0] = u.weight;
                    now[1] = u.doreKamar;
                    now[2] = u.doreBasan;
                    now[3] = u.doreGardan;
                    now[4] = u.doreBazo;
                    now[5] = u.doreRan;
                } else {
                    ArrayList list = a.dbHelper.getWeightsByDay(a.categoryId, MainActivity.currentDate);
                    if (list.size() > 0) {
                        // Only the first record of the day is read; any later rows for the same
                        // day are ignored.
                        WeightRecord r = (WeightRecord) list.get(0);
                        now[0] = r.weight;
                        now[1] = r.stomach;
                        now[2] = r.butt;
                        now[3] = r.chest;
                        now[4] = r.arm;
                        now[5] = r.leg;
                    }
                }
                // Writing the hints is not done here but handed to backgroundHandler as a new mode
                // 1 instance.
                a.backgroundHandler.post(new HintUpdater(nowWeightText, now, nowDeltaWeekText, nowPercentText, nowFatText, nowMuscleText));
                return;
            default:
                // Any mode other than 0 lands here, so payload must be the float[] given by the
                // first constructor.
                float[] a2 = (float[]) obj;
                MainActivity instance = MainActivity.instance;
                // The first field takes index 3 (chest), not index 0. The weight at index 0 is
                // never shown. For example, a2[3] = 92.5f gives the hint "92.5".
                editText.setHint(a2[3] + "");
                // Indexes 1, 2, 4 and 5 go to the second to fifth fields in order; from the
                // profile these hold doreKamar, doreBasan, doreBazo and doreRan.
                this.secondEdit.setHint(a2[1] + "");
                this.thirdEdit.setHint(a2[2] + "");
                this.fourthEdit.setHint(a2[4] + "");
                this.fifthEdit.setHint(a2[5] + "");
                return;
        }
    }
}
