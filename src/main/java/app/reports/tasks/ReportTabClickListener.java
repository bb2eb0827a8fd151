/*
 * Applies one of four status filters to the goal report: mode 0 active, 1 completed, 2 failed, and
 * any other value all. Each branch sets its own show flag true and the other three false, and
 * highlights the matching layout and label through static helpers on the report. It then refilters
 * with report.selectedTab, so the status filter combines with the goal tab kept by the tab
 * listener.
 */
package app.reports.tasks;

import android.view.View;

import com.example.jazireh.Reports.ReportDatabaseHadafWeightCalorie;

public final class ReportTabClickListener implements View.OnClickListener {
    public final ReportDatabaseHadafWeightCalorie report;
public final int mode;
    public ReportTabClickListener(ReportDatabaseHadafWeightCalorie report, int mode) {
this.mode=mode;
        this.report = report;
    }
        @Override
    public final void onClick(View view) {
        switch (mode){
            case 0 :{
                // The flags are set before filterHadafs runs at the end of the branch, so the
                // refilter sees the new choice.
                report.showActive = true;
                report.showCompleted = false;
                report.showFailed = false;
                report.showAll = false;
                // Active pairs with the fayal views, completed with movafag, failed with namovafag
                // and all with the all views.
                ReportDatabaseHadafWeightCalorie.highlightLayout(report,report.fayalLayout);
                ReportDatabaseHadafWeightCalorie.highlightLabel(report,report.fayalLabel);
                report.filterHadafs(report.selectedTab);
            }
            break;
            case 1: {
                report.showActive = false;
                report.showCompleted = true;
                report.showFailed = false;
                report.showAll = false;
                ReportDatabaseHadafWeightCalorie.highlightLayout(report,report.movafagLayout);
                ReportDatabaseHadafWeightCalorie.highlightLabel(report,report.movafagLabel);
                report.filterHadafs(report.selectedTab);
            }
            break;
            case 2: {
                report.showActive = false;
                report.showCompleted = false;
                report.showFailed = true;
                report.showAll = false;
                ReportDatabaseHadafWeightCalorie.highlightLayout(report,report.namovafagLayout);
                ReportDatabaseHadafWeightCalorie.highlightLabel(report,report.namovafagLabel);
                report.filterHadafs(report.selectedTab);
            }
            break;
            // Any mode outside 0 to 2 selects all.
            default:{
                report.showActive = false;
                report.showCompleted = false;
                report.showFailed = false;
                report.showAll = true;

                ReportDatabaseHadafWeightCalorie.highlightLayout(report,report.allLayout);
                ReportDatabaseHadafWeightCalorie.highlightLabel(report,report.allLabel);
                report.filterHadafs(report.selectedTab);
            }
        }

            }
        }
