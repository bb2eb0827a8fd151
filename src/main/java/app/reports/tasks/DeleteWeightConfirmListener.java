/*
 * Handles the two buttons of a delete-confirm dialog over the ReportOfWeight_Dorha screen, which
 * it reaches by casting holder.target. Mode 0 deletes every weight_dorha row of the first active
 * profile and inserts one new record for that user, holding the profile's stored body measurements
 * with weight 0. It then shows a confirmation toast, reloads the report for the current
 * reportType, hides the value card and dismisses the dialog. Any other mode only dismisses the
 * dialog.
 */
package app.reports.tasks;

import android.app.Dialog;
import android.view.View;

import app.listeners.ClickDispatcher;
import model.WeightRecord;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.GetTime;
import com.example.jazireh.Reports.ReportOfWeight_Dorha;

public final class DeleteWeightConfirmListener implements View.OnClickListener {
    public final int mode;
    public final ClickDispatcher holder;
public final Dialog dialog;
    public DeleteWeightConfirmListener(ClickDispatcher holder, Dialog dialog, int mode) {
this.mode=mode;
this.holder=holder;

        this.dialog = dialog;
    }
        @Override
    public final void onClick(View view) {
        // Case 0 reads activeProfiles.get(0) throughout, so an empty list throws before the delete
        // runs.
        switch (mode){
            case 0 : {
                ((ReportOfWeight_Dorha)holder.target).reportRepository.getWritableDatabase().delete("weight_dorha", "user_id = ?", new String[]{String.valueOf(((ReportOfWeight_Dorha)holder.target).activeProfiles.get(0).id)});
                // The replacement row takes the current time, the current Shamsi date in short
                // form, and autoAdded 0.
                WeightRecord weight = new WeightRecord();
                weight.userId = ((ReportOfWeight_Dorha)holder.target).activeProfiles.get(0).id;
                weight.time = new GetTime().getTimeMetod("time");
                weight.date = ((ReportOfWeight_Dorha)holder.target).calendar.getCurrentShamsiShort();
                weight.autoAdded = 0;
                // Stomach, leg, arm and butt come from the profile's doreKamar, doreRan, doreBazo
                // and doreBasan fields.
                weight.stomach = ((ReportOfWeight_Dorha)holder.target).activeProfiles.get(0).doreKamar;
                                weight.leg = ((ReportOfWeight_Dorha)holder.target).activeProfiles.get(0).doreRan;
                weight.arm = ((ReportOfWeight_Dorha)holder.target).activeProfiles.get(0).doreBazo;
                weight.butt = ((ReportOfWeight_Dorha)holder.target).activeProfiles.get(0).doreBasan;
                weight.weight = 0;
                ((ReportOfWeight_Dorha)holder.target).reportRepository.insertWeight(weight);

                new CustomToast((ReportOfWeight_Dorha)holder.target, "اطلاعات تغییرات بدن با موفقیت پاک شدند", "acc");
                // Each branch passes the same string it tested. A reportType outside these six
                // skips the reload, while the card is still hidden and the dialog still dismissed.
                if (((ReportOfWeight_Dorha)holder.target).reportType.equals("weight")) {
                    ReportOfWeight_Dorha.loadReport((ReportOfWeight_Dorha)holder.target, "weight");
                } else if (((ReportOfWeight_Dorha)holder.target).reportType.equals("dore_basan")) {
                    ReportOfWeight_Dorha.loadReport((ReportOfWeight_Dorha)holder.target, "dore_basan");
                } else if (((ReportOfWeight_Dorha)holder.target).reportType.equals("dore_shekam")) {
                    ReportOfWeight_Dorha.loadReport((ReportOfWeight_Dorha)holder.target, "dore_shekam");
                } else if (((ReportOfWeight_Dorha)holder.target).reportType.equals("dore_sine")) {
                    ReportOfWeight_Dorha.loadReport((ReportOfWeight_Dorha)holder.target, "dore_sine");
                } else if (((ReportOfWeight_Dorha)holder.target).reportType.equals("dore_ran")) {
                    ReportOfWeight_Dorha.loadReport((ReportOfWeight_Dorha)holder.target, "dore_ran");
                } else if (((ReportOfWeight_Dorha)holder.target).reportType.equals("dore_bazo")) {
                    ReportOfWeight_Dorha.loadReport((ReportOfWeight_Dorha)holder.target, "dore_bazo");
                }

                ((ReportOfWeight_Dorha)holder.target).showValueCard.setVisibility(View.GONE);

                // Dismissed only after the insert and the reload have run.
                dialog.dismiss();
            }
            break;
            default:
            {
                dialog.dismiss();
            }
        }

            }
}
