/*
 * Recomputes the age whenever one of the date spinners changes, by reading year, month and day
 * from the activity's spinners and lists and passing them to updateAgeFromDate. All mode values
 * run the same steps.
 */
package app.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.example.jazireh.Madaran.Bardari_SafeAsli;

import java.text.ParseException;

public final class BardariItemListener implements AdapterView.OnItemSelectedListener
{
    /**
     * Stored at construction; every branch below does the same work whatever its value.
     */
    public final int mode;
    public final Bardari_SafeAsli activity;

    public BardariItemListener(Bardari_SafeAsli activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
    {
        switch (mode)
        {
            case 0:
            {
                // Reads the current selection of all three spinners rather than pos, so whichever
                // spinner fired, the full date is used. parseInt throws if a list entry is not
                // numeric.
                int y = Integer.parseInt(activity.yearList.get(activity.yearSpinner.getSelectedItemPosition()));
                int m = Integer.parseInt(activity.monList.get(activity.monthSpinner.getSelectedItemPosition()));
                int d = Integer.parseInt(activity.dayList.get(activity.daySpinner.getSelectedItemPosition()));

                try
                {
                    activity.updateAgeFromDate(y, m, d);
                }
                catch (ParseException e)
                {
                    // A ParseException is only printed, so the shown age stays as it was.
                    e.printStackTrace();
                }
                break;
            }
            case 1:
            {
                int y = Integer.parseInt(activity.yearList.get(activity.yearSpinner.getSelectedItemPosition()));
                int m = Integer.parseInt(activity.monList.get(activity.monthSpinner.getSelectedItemPosition()));
                int d = Integer.parseInt(activity.dayList.get(activity.daySpinner.getSelectedItemPosition()));

                try
                {
                    activity.updateAgeFromDate(y, m, d);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                break;
            }
            default:
            {
                int y = Integer.parseInt(activity.yearList.get(activity.yearSpinner.getSelectedItemPosition()));
                int m = Integer.parseInt(activity.monList.get(activity.monthSpinner.getSelectedItemPosition()));
                int d = Integer.parseInt(activity.dayList.get(activity.daySpinner.getSelectedItemPosition()));

                try
                {
                    activity.updateAgeFromDate(y, m, d);
                }
                catch (ParseException e)
                {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {}
}
