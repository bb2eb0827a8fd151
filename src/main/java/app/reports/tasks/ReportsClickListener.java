/*
 * Dispatches the clicks of the Reports screen by mode: 0 and any unlisted value open the
 * chart-choice dialog, 1 closes the type panel, 2 to 4 switch to the monthly, weekly or daily
 * period, and 5 and 6 step the period's offset. All state lives on the shared Reports instance.
 * periodMode picks which of three redraw methods runs, and monthOffset, weekOffset and dayOffset
 * are kept separately, so switching to the monthly or weekly period keeps its position. The
 * dialog's option texts get ChartTypeClickListener or ChartTypeToggleListener instances that hold
 * this listener to reach reports.
 */
package app.reports.tasks;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jazireh.R;
import com.example.jazireh.Reports.Reports;

import java.util.ArrayList;

public final class ReportsClickListener implements View.OnClickListener {
    /**
     * 0 to 6 select a branch; any other value takes the default dialog branch.
     */
    public final int mode;
    public final Reports reports;
    public ReportsClickListener(Reports reports, int mode) {
this.mode=mode;
        this.reports = reports;
    }
        @Override
    public final void onClick(View view) {
        switch (mode){
            case 0 : {
                // Ignored while reports.isLoading is set, so the dialog cannot open during a load.
                if(!reports.isLoading) {

                    // The dialog is built anew on each click, with the screen as its context.
                    Dialog dialogs = new Dialog(reports);
                    dialogs.setContentView(R.layout.dialog_report_choosechart);
                    Window window = dialogs.getWindow();
                    dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // -2 is LayoutParams.WRAP_CONTENT for both width and height.
                    window.setLayout(-2, -2);
                    TextView title = dialogs.findViewById(R.id.txt_dialog_reportTitle);
                    title.setText("گزارشات را به چه صورتی میخواهید مشاهده کنید؟");
                    TextView m = dialogs.findViewById(R.id.txt_dialog_report_mile);
                    m.setText("میانگین مصرفی روزانه در بازه زمانی انتخاب شده");
                    TextView k = dialogs.findViewById(R.id.txt_dialog_report_khati);
                    k.setText("مجموع مصرفی در بازه زمانی انتخاب شده");
                    Button btnclose = dialogs.findViewById(R.id.btn_dialog_report_close);
                    Button btnconfirm = dialogs.findViewById(R.id.btn_dialog_report_confirm);
                    btnconfirm.setVisibility(View.VISIBLE);
                    ImageView mIcon = dialogs.findViewById(R.id.img_dialog_report_mile);
                    ImageView kIcon = dialogs.findViewById(R.id.img_dialog_report_khati);

                    // The current choice is marked: "average" shows the first icon, and any other
                    // value, such as "max", shows the second.
                    if (reports.chartData.equals("average")) {
                        mIcon.setVisibility(View.VISIBLE);
                        kIcon.setVisibility(View.GONE);
                    } else {
                        mIcon.setVisibility(View.GONE);
                        kIcon.setVisibility(View.VISIBLE);
                    }
                    // Close and confirm both only dismiss; the choice takes effect as soon as an
                    // option text is tapped.
                    btnclose.setOnClickListener(new DismissDialogClickListener(dialogs, 0));
                    btnconfirm.setOnClickListener(new DismissDialogClickListener(dialogs, 1));
                    // The k text passes mode 0, storing max, and the m text passes mode 1, storing
                    // average; both get the icons in the order mIcon, kIcon.
                    k.setOnClickListener(new ChartTypeClickListener(this, mIcon, kIcon, 0));
                    m.setOnClickListener(new ChartTypeClickListener(this, mIcon, kIcon, 1));
                    dialogs.show();
                }
            }
            break;
            case 1 : {
                // Closing the type panel also makes the main scroll clickable again, but only when
                // no load is running.
                if(!reports.isLoading) {
                    reports.ln_reports_type.setVisibility(View.GONE);
                    reports.sc_reports_main.setClickable(true);
                }
            }
            break;
            case 2 : {
                // Modes 2 to 4 require isUnlocked; otherwise whichMyket.intenttomarket() is called
                // and nothing else changes.
                if(reports.isUnlocked ) {
                    reports.ln_reports_type_main.setVisibility(View.GONE);
                    reports.pb_reports_type.setVisibility(View.VISIBLE);
                    reports.periodMode = "mahane";
                    reports.txt_report_title_daySelected.setText("ماهانه");
                    ArrayList<String> list = new ArrayList<>();
                    list = Reports.getMonthKeys(reports);
                    // The redraw is posted only when getMonthKeys returns exactly 36 keys. With
                    // any other size, this branch leaves the progress bar shown and the main
                    // layout hidden.
                    if( list.size() == 36) {
                        Reports.postReportUpdate(reports, list, reports.monthOffset);
                    }
                } else {
                    reports.whichMyket.intenttomarket();
                }
            }
            break;
            case 3 : {
                if(reports.isUnlocked) {
                    reports.ln_reports_type_main.setVisibility(View.GONE);
                    reports.pb_reports_type.setVisibility(View.VISIBLE);
                    reports.periodMode = "haftegi";
                    reports.txt_report_title_daySelected.setText("هفتگی");
                    Reports.postPageUpdate(reports, reports.weekOffset);
                } else {
                    reports.whichMyket.intenttomarket();
                }
            }
            break;
            case 4 : {

                if(reports.isUnlocked) {
                    reports.periodMode = "rozane";
                    reports.txt_report_title_daySelected.setText("روزانه");
                    reports.ln_reports_type_main.setVisibility(View.GONE);
                    reports.pb_reports_type.setVisibility(View.VISIBLE);
                    // The rozane view always starts from offset 0, and dayOffset is reset to
                    // match. mahane and haftegi reuse their stored offsets.
                    reports.dayOffset = 0;
                    Reports.postPage(reports, 0);
                } else {
                    reports.whichMyket.intenttomarket();
                }
            }
            break;
            // Mode 5 raises monthOffset up to 5 but lowers weekOffset and dayOffset down to 0; at
            // a limit the click does nothing. For example, with periodMode mahane, monthOffset 5
            // posts nothing, while monthOffset 4 becomes 5 and is redrawn.
            case 5 : {

                if(reports.periodMode.equals("mahane")) {
                    if(reports.monthOffset<5) {
                        reports.monthOffset++;
                    Reports.postReportUpdate(reports, Reports.getMonthKeys(reports),reports.monthOffset);}
                }
                else {
                if(reports.periodMode.equals("haftegi")) {
                    if(reports.weekOffset>0) {
                        reports.weekOffset=reports.weekOffset-1;
                        Reports.postPageUpdate(reports, reports.weekOffset);}
                }
                else {
                if(reports.periodMode.equals("rozane")){
                    if(reports.dayOffset>0){
                    reports.dayOffset--;
                    Reports.postPage(reports, reports.dayOffset);}
                }
            }
        }
    }
            break;
            // Mode 6 is the reverse: monthOffset falls to 0, weekOffset rises to at most 11, and
            // dayOffset rises to at most 7. From offsets within range they therefore stay in 0–5,
            // 0–11 and 0–7. Neither mode 5 nor mode 6 checks isLoading or isUnlocked.
            case 6 : {

                if(reports.periodMode.equals("mahane")) {
                    if(reports.monthOffset>0) {reports.monthOffset--;
                Reports.postReportUpdate(reports, Reports.getMonthKeys(reports),reports.monthOffset);}
                }
                else {
                    if(reports.periodMode.equals("haftegi")) {

                        if(reports.weekOffset<11) {
                            reports.weekOffset=reports.weekOffset+1;
                            Reports.postPageUpdate(reports, reports.weekOffset);}
                    }
                    else {
                        if(reports.periodMode.equals("rozane")){
                            if(reports.dayOffset<7){
                                reports.dayOffset=reports.dayOffset+1;
                                Reports.postPage(reports, reports.dayOffset);}
                        }

                    }



                }
            }
            break;
            // Unlike mode 0, this dialog sets no title or option texts, marks the choice from
            // chartType equal to "mile" instead of from chartData, and wires
            // ChartTypeToggleListener.
            default:
            {
                if(!reports.isLoading) {
                    Dialog dialogs = new Dialog(reports);
                    dialogs.setContentView(R.layout.dialog_report_choosechart);
                    Window window = dialogs.getWindow();
                    dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    window.setLayout(-2, -2);
                    TextView m = dialogs.findViewById(R.id.txt_dialog_report_mile);
                    TextView k = dialogs.findViewById(R.id.txt_dialog_report_khati);
                    Button btnclose = dialogs.findViewById(R.id.btn_dialog_report_close);
                    ImageView mIcon = dialogs.findViewById(R.id.img_dialog_report_mile);
                    ImageView kIcon = dialogs.findViewById(R.id.img_dialog_report_khati);
                    Button btnconfirm = dialogs.findViewById(R.id.btn_dialog_report_confirm);
                    if (reports.chartType.equals("mile")) {
                        mIcon.setVisibility(View.VISIBLE);
                        kIcon.setVisibility(View.GONE);
                    } else {
                        mIcon.setVisibility(View.GONE);
                        kIcon.setVisibility(View.VISIBLE);
                    }
                    btnclose.setOnClickListener(new DismissDialogClickListener(dialogs, 0));
                    btnconfirm.setOnClickListener(new DismissDialogClickListener(dialogs, 1));
                    k.setOnClickListener(new ChartTypeToggleListener(this, mIcon, kIcon, 0));
                    m.setOnClickListener(new ChartTypeToggleListener(this, mIcon, kIcon, 1));
                    dialogs.show();
                }
            }
        }

        }
    }
