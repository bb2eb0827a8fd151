/*
 * Handles chart point selection, Volley errors and Volley responses in a single class, with the
 * integer kind choosing the behaviour and target cast to the screen or task type that kind
 * expects. Chart selection with kind 13 fills the value views of NemodarVazniBardari; any other
 * kind fills those of ReportOfWeight_Dorha. Error kinds 0 to 10 advance the step of the
 * BackupActivity held by a BackupTask, while the remaining error kinds update chat, login or
 * splash screens. Responses are handed to the executor of a Regime_getdata target. The creator
 * must pair each kind with the matching target type, or the cast fails with a ClassCastException
 * when the callback fires.
 */
package backup;

import android.util.Log;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.jazireh.Backup.BackupActivity;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Madaran.NemodarVazniBardari;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.Reports.ReportOfWeight_Dorha;
import com.example.jazireh.login.Getdata;
import com.example.jazireh.login.SplashActivity;
import com.example.jazireh.login.SplashActivitySecend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.ui2.DispatchRunnable;
import model.ReportEntry;

/**
 * Response.Listener is implemented without a type argument, so onResponse receives a plain Object
 * and has to cast it.
 */
public final class MultiCallback implements Response.ErrorListener, OnChartValueSelectedListener, Response.Listener {
    // Selects which of the behaviours below this instance performs
    public int kind;
    // The object the selected behaviour works on
    public Object target;

    /**
     * Nothing is checked here, so a kind paired with the wrong target type only shows up when a
     * callback runs.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Shows the values belonging to the selected chart point
    @Override
    public final void onValueSelected(Entry entry, Highlight highlight) {
        // Only kind 13 is treated as the pregnancy chart; every other kind, including the error
        // kinds, is taken here as a ReportOfWeight_Dorha target.
        switch (this.kind) {
            case 13:
                // The entry's X value, truncated to int, serves as the index into the label list
                // and gain arrays, so the chart must use x = 0, 1, 2 and so on; for example x 4.0
                // reads element 4, and an index past the end throws.
                int indexOf = (int) entry.getX();
                ((NemodarVazniBardari) this.target).weekText.setText((CharSequence) ((NemodarVazniBardari) this.target).motherWeekLabels.get(indexOf));
                ((NemodarVazniBardari) this.target).valuesLayout.setVisibility(0);
                // An empty type hides the average row and shows the minimum and maximum weights as
                // the base weight plus the lower or upper gain for that week.
                if (((NemodarVazniBardari) this.target).type.equals("")) {
                    ((NemodarVazniBardari) this.target).averageLayout.setVisibility(8);
                    TextView textView = ((NemodarVazniBardari) this.target).minWeightText;
                    StringBuilder sb = new StringBuilder();
                    NemodarVazniBardari activity = (NemodarVazniBardari) this.target;
                    // The result of roundTwoDecimals is cast to int, which drops any fraction: if
                    // it returns 61.5, the text shows 61 followed by the unit.
                    textView.setText(sb.append((int) NemodarVazniBardari.roundTwoDecimals(activity, activity.motherLowerGains[indexOf] + activity.baseWeight)).append(" کیلوگرم"));
                    TextView textView2 = ((NemodarVazniBardari) this.target).maxWeightText;
                    StringBuilder sb2 = new StringBuilder();
                    NemodarVazniBardari activity2 = (NemodarVazniBardari) this.target;
                    textView2.setText(sb2.append((int) NemodarVazniBardari.roundTwoDecimals(activity2, activity2.motherUpperGains[indexOf] + activity2.baseWeight)).append(" کیلوگرم"));
                    return;
                } else if (((NemodarVazniBardari) this.target).type.equals("")) {
                    ((NemodarVazniBardari) this.target).averageLayout.setVisibility(0);
                    TextView textView3 = ((NemodarVazniBardari) this.target).minWeightText;
                    StringBuilder sb3 = new StringBuilder();
                    NemodarVazniBardari activity3 = (NemodarVazniBardari) this.target;
                    textView3.setText(sb3.append((int) NemodarVazniBardari.roundTwoDecimals(activity3, activity3.fetusLowCurve[indexOf])).append(""));
                    TextView textView4 = ((NemodarVazniBardari) this.target).avgWeightText;
                    StringBuilder sb4 = new StringBuilder();
                    NemodarVazniBardari activity4 = (NemodarVazniBardari) this.target;
                    textView4.setText(sb4.append((int) NemodarVazniBardari.roundTwoDecimals(activity4, activity4.fetusMidCurve[indexOf])).append(""));
                    TextView textView5 = ((NemodarVazniBardari) this.target).maxWeightText;
                    StringBuilder sb5 = new StringBuilder();
                    NemodarVazniBardari activity5 = (NemodarVazniBardari) this.target;
                    textView5.setText(sb5.append((int) NemodarVazniBardari.roundTwoDecimals(activity5, activity5.fetusHighCurve[indexOf])).append(""));
                    return;
                } else {
                    return;
                }
            default:
                // The same truncated X indexes both chartDates and entries, so the two lists must
                // be built in the same order and be the same length.
                int indexOf2 = (int) entry.getX();
                ((ReportOfWeight_Dorha) this.target).showValueCard.setVisibility(0);
                ((ReportOfWeight_Dorha) this.target).valueDateText.setText((CharSequence) ((ReportOfWeight_Dorha) this.target).chartDates.get(indexOf2));
                // A reportType of exactly "weight" gets the weight unit suffix; any other value
                // gets the length unit suffix.
                if (((ReportOfWeight_Dorha) this.target).reportType.equals("weight")) {
                    ((ReportOfWeight_Dorha) this.target).valueText.setText(((ReportEntry) ((ReportOfWeight_Dorha) this.target).entries.get(indexOf2)).value + " کیلوگرم");
                    return;
                } else {
                    ((ReportOfWeight_Dorha) this.target).valueText.setText(((ReportEntry) ((ReportOfWeight_Dorha) this.target).entries.get(indexOf2)).value + " سانتی متر");
                    return;
                }
        }
    }

    /**
     * Left empty, so clearing the selection keeps the last shown values visible.
     */
    @Override
    public final void onNothingSelected() {
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Kinds 0 to 10 each count one more retry, set the backup step that runs next and report
        // the result to the activity.
        switch (this.kind) {
            case 0: {
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 1;
                activity.onTaskResult(false);
                return;
            }
            case 1: {
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 2;
                // Kind 1 is the only backup error that passes true to onTaskResult.
                activity.onTaskResult(true);
                return;
            }
            case 2: {
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 3;
                activity.onTaskResult(false);
                return;
            }
            case 3: {
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 4;
                activity.onTaskResult(false);
                return;
            }
            case 4: {
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 5;
                activity.onTaskResult(false);
                return;
            }
            case 5: {
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 6;
                activity.onTaskResult(false);
                return;
            }
            case 6: {
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                // Kind 6 sets the step back to 0 rather than moving on to 7.
                activity.stepIndex = 0;
                activity.onTaskResult(false);
                return;
            }
            case 7: {
                // Kinds 7 to 10 set the same step values as kinds 0 to 3 (kind minus 6), but all
                // of them pass false.
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 1;
                activity.onTaskResult(false);
                return;
            }
            case 8: {
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 2;
                activity.onTaskResult(false);
                return;
            }
            case 9: {
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 3;
                activity.onTaskResult(false);
                return;
            }
            case 10: {
                BackupActivity activity = ((BackupTask) this.target).activity;
                activity.retryCount++;
                activity.stepIndex = 4;
                activity.onTaskResult(false);
                return;
            }
            // Stops the loading indicator and shows the text and message card in its place.
            case 11:
                ((Show_chat) this.target).pb.setVisibility(8);
                ((Show_chat) this.target).txt.setVisibility(0);
                ((Show_chat) this.target).cvSms.setVisibility(0);
                return;
            case 12:
                // Only logs the error message; nothing on screen changes.
                Log.e("Servers4", "خطا در دریافت اطلاعات از سرور: " + volleyError.getMessage());
                return;
            case 16:
                Log.i("", "onResponse: " + ((Object) volleyError));
                // The Getdata activity serves as the toast's context; the log line above has an
                // empty tag.
                new CustomToast((Getdata) this.target, "لطفا به اینترنت متصل شوید", "");
                return;
            case 17:
                ((SplashActivity) this.target).routeAfterCheck("error");
                return;
            // Every kind not listed above, such as 13, 14, 15 or 18, lands here and is cast to
            // SplashActivitySecend.
            default:
                ((SplashActivitySecend) this.target).netIsntConnect("error");
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Assumes the request delivers a String body; any other type throws here.
        String str = (String) obj;
        ((Regime_getdata) this.target).executor.execute(new DispatchRunnable(this, 16, str));
    }
}
