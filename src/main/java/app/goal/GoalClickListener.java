/*
 * Dispatches clicks from the goal screen's views to a Type_Hadaf activity, picking the behaviour
 * by an integer action code fixed at construction, so one listener class serves many views.
 * Depending on the code, it switches the activity's mode through Type_Hadaf.setMode, opens another
 * activity, launches the market or passes a tag to the activity's click manager. Codes 4 to 6
 * build a confirmation dialog, set the activity's resetPending flag and attach one of the three
 * confirm listeners. Those listeners read and change the activity's goal list and shared flags
 * through this listener's activity field.
 */
package app.goal;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.adapters.UiHelper;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Hadaf.Hadaf;
import com.example.jazireh.Hadaf.Hadaf_Varzeshi;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.R;
import com.example.jazireh.Reports.ReportDatabaseHadafWeightCalorie;

public final class GoalClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 18 have their own cases, and any other value falls to
     * the default, which sets mode 8.
     */
    public final int action;
    /**
     * Also reached by the confirm listeners through their owner reference, so it must be the
     * activity whose goals and flags they update.
     */
    public final Type_Hadaf activity;

    public GoalClickListener(Type_Hadaf activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {switch (action) {
        // Codes 0 to 3 map in reverse onto modes 7 down to 4; for example, action 2 sets mode 5.
        case 0: Type_Hadaf.setMode(activity, 7); break;
        case 1: Type_Hadaf.setMode(activity, 6); break;
        case 2: Type_Hadaf.setMode(activity, 5); break;
        case 3: Type_Hadaf.setMode(activity, 4); break;
        // Shows the reset dialog with its layout's own text. resetPending is raised before
        // showing, so Yes (action 0) performs the reset once and clears it, while No (action 1)
        // only dismisses.
        case 4: { final Dialog d=new Dialog(activity); d.requestWindowFeature(Window.FEATURE_NO_TITLE); UiHelper.setupDialog(d,R.layout.dialog_reset_hadaf,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,android.R.color.transparent); final TextView txtNo=d.findViewById(R.id.txt_dialog_hadaf_no); final TextView txtYes=d.findViewById(R.id.txt_dialog_hadaf_yes); activity.resetPending=true; txtYes.setOnClickListener(new GoalResetConfirmListener(this, d, 0)); txtNo.setOnClickListener(new GoalResetConfirmListener(this, d, 1)); d.show(); break; }
        // Same layout with the message replaced, wired to WeightResetConfirmListener, which closes
        // both weight and sport goals.
        case 5: { final Dialog dialogHadaf=new Dialog(activity); dialogHadaf.requestWindowFeature(Window.FEATURE_NO_TITLE); UiHelper.setupDialog(dialogHadaf,R.layout.dialog_reset_hadaf,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,android.R.color.transparent); final TextView txtNo=dialogHadaf.findViewById(R.id.txt_dialog_hadaf_no); final TextView txtYes=dialogHadaf.findViewById(R.id.txt_dialog_hadaf_yes); final TextView txtMatn=dialogHadaf.findViewById(R.id.txt_matn_dialog_hadaf); activity.resetPending=true; txtMatn.setText("آیا مطمئن هستید که میخواهید هدف های وزنی و ورزشی پاک شوند ؟"); txtYes.setOnClickListener(new WeightResetConfirmListener(this, dialogHadaf, 0)); txtNo.setOnClickListener(new WeightResetConfirmListener(this, dialogHadaf, 1)); dialogHadaf.show(); break; }
        // Same layout again, with its own message, wired to SportResetConfirmListener, which
        // closes only sport goals.
        case 6: { final Dialog dialogSport=new Dialog(activity); dialogSport.requestWindowFeature(Window.FEATURE_NO_TITLE); UiHelper.setupDialog(dialogSport,R.layout.dialog_reset_hadaf,WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT,android.R.color.transparent); final TextView txtNo=dialogSport.findViewById(R.id.txt_dialog_hadaf_no); final TextView txtYes=dialogSport.findViewById(R.id.txt_dialog_hadaf_yes); final TextView txtMatn=dialogSport.findViewById(R.id.txt_matn_dialog_hadaf); activity.resetPending=true; txtMatn.setText("آیا مطمئن هستید که میخواهید هدف ورزشی پاک شود ؟"); txtYes.setOnClickListener(new SportResetConfirmListener(this, dialogSport, 0)); txtNo.setOnClickListener(new SportResetConfirmListener(this, dialogSport, 1)); dialogSport.show(); break; }
        case 7: activity.startActivity(new Intent(activity, ReportDatabaseHadafWeightCalorie.class)); break;
        // Only dismisses the activity's bottom dialog, which must already exist when this view is
        // clicked.
        case 8: activity.bottomDialog.dismiss(); break;
        // selectedIndex gates the change: only 0 sets mode 2, 1 and 2 each show a denial toast,
        // and any other value does nothing.
        case 9: if(activity.selectedIndex==0) Type_Hadaf.setMode(activity, 2); else if(activity.selectedIndex==1){new CustomToast(activity,"شما هدف بارداری ثبت کرده اید و امکان استفاده از این آیتم را ندارید","den");} else if(activity.selectedIndex==2){new CustomToast(activity,"شما هدف شیردهی ثبت کرده اید و امکان استفاده از این آیتم را ندارید","den");} break;
        // Codes 10 and 11 hand the tags "imgClick" and "close" to the activity's click manager,
        // which decides what they do.
        case 10: activity.clickManager.clickedManager("imgClick"); break;
        case 11: activity.clickManager.clickedManager("close"); break;
        // Same selectedIndex gate as code 9, setting mode 1 when allowed.
        case 12: if(activity.selectedIndex==0) Type_Hadaf.setMode(activity, 1); else if(activity.selectedIndex==1){new CustomToast(activity,"شما هدف بارداری ثبت کرده اید و امکان استفاده از این آیتم را ندارید","den");} else if(activity.selectedIndex==2){new CustomToast(activity,"شما هدف شیردهی ثبت کرده اید و امکان استفاده از این آیتم را ندارید","den");} break;
        // Same gate, setting mode 0 when allowed.
        case 13: if(activity.selectedIndex==0) Type_Hadaf.setMode(activity, 0); else if(activity.selectedIndex==1){new CustomToast(activity,"شما هدف بارداری ثبت کرده اید و امکان استفاده از این آیتم را ندارید","den");} else if(activity.selectedIndex==2){new CustomToast(activity,"شما هدف شیردهی ثبت کرده اید و امکان استفاده از این آیتم را ندارید","den");} break;
        // Without a plan, only the market is launched. With a plan and selectedIndex 0, the sport
        // goal screen opens only when hasWeightGoal is set; otherwise a toast asks for a weight
        // goal first.
        case 14: if(!activity.hasPlan){activity.marketLauncher.intenttomarket(); break;} if(activity.selectedIndex==0){if(activity.hasWeightGoal) activity.startActivity(new Intent(activity, Hadaf_Varzeshi.class)); else{new CustomToast(activity," لطفا ابتدا هدف وزنی تعیین کنید ","den"); } } else if(activity.selectedIndex==1){new CustomToast(activity,"شما هدف بارداری ثبت کرده اید و امکان استفاده از این آیتم را ندارید","den");} else if(activity.selectedIndex==2){new CustomToast(activity,"شما هدف شیردهی ثبت کرده اید و امکان استفاده از این آیتم را ندارید","den");} break;
        // Same plan check and selectedIndex gate, opening Hadaf when allowed.
        case 15: if(!activity.hasPlan){activity.marketLauncher.intenttomarket(); break;} if(activity.selectedIndex==0) activity.startActivity(new Intent(activity,Hadaf.class)); else if(activity.selectedIndex==1){new CustomToast(activity,"شما هدف بارداری ثبت کرده اید و امکان استفاده از این آیتم را ندارید","den");} else if(activity.selectedIndex==2){new CustomToast(activity,"شما هدف شیردهی ثبت کرده اید و امکان استفاده از این آیتم را ندارید","den");}  break;
        // Codes 16, 17 and 18 all do the same thing: launch the market.
        case 16: activity.marketLauncher.intenttomarket(); break;
        case 17: activity.marketLauncher.intenttomarket(); break;
        case 18: activity.marketLauncher.intenttomarket(); break;
        // Any unlisted code, including negatives, sets mode 8.
        default: Type_Hadaf.setMode(activity, 8); break;
    }}
}
