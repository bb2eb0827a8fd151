/*
 * Handles clicks on the buttons of Page3_WorkOutPeriod, with the action code passed to the
 * constructor choosing one of five behaviours in onClick. Those behaviours are dismissing the
 * page's dialog, building and showing that dialog, or starting Page4_Day_Exercises for the next
 * day, day 1 or day 2. The page object is shared state: the dialog and its views are written into
 * its fields, and the day cases read its type, level and completed-day lists. Action 0 works only
 * after an action 1 click has stored a dialog on the page.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jazireh.Exercises.Page3_WorkOutPeriod;
import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.R;

import app.dispatch.TextFormatter;
import app.ui2.EditTextHelper;

/**
 * Click listener for the buttons of {@code Page3_WorkOutPeriod}.
 *
 * <p>{@code action} selects which button's behaviour runs.
 */
public final class WorkoutPeriodClickListener implements View.OnClickListener
{
    /**
     * Fixed at construction; 0 to 3 each pick a case, and any other value runs the default branch,
     * which opens day 2.
     */
    public final int action;
    /**
     * Page whose fields this listener reads and writes; it is also the Context for the dialog and
     * the intents.
     */
    public final Page3_WorkOutPeriod page;

    public WorkoutPeriodClickListener(Page3_WorkOutPeriod page, int action) {
        this.action = action;
        this.page = page;
    }

    /**
     * The clicked view is not read; action alone picks the branch.
     */
    @Override
    public final void onClick(View v)
    {
        switch (action) {

        case 0: // ---- close the progress dialog ----
            // Needs page.dialog to have been set by an earlier action 1 click, which attaches this
            // same listener with action 0 to the dialog's second button.
            page.dialog.dismiss();
            break;

        case 1: // ---- show the progress dialog ----
            // A new Dialog is built on every click, replacing whatever page.dialog held before.
            page.dialog = new Dialog(page);
            page.dialog.requestWindowFeature(1);

            Window window = page.dialog.getWindow();
            page.dialog.setContentView(R.layout.dialog_page3woman);
            window.setLayout(-2, -2);
            page.dialog.getWindow().setBackgroundDrawableResource(17170445);

            // These lookups must follow setContentView; storing the views on the page lets
            // listeners that are given the page reach them.
            page.optionButton1 = 		 (Button)page.dialog.findViewById(R.id.btn_dialog_pageyes);
            page.optionButton2 = 	 (Button)page.dialog.findViewById(R.id.btn_dialog_pageno);
            page.optionButton3 = 			 (Button)page.dialog.findViewById(R.id.btn_dialog_lock);
            page.optionButton4 = 		 (Button)page.dialog.findViewById(R.id.btn_dialog_open);
            page.firstSpareLayout = 		 (LinearLayout)page.dialog.findViewById(R.id.ln_profile_open_lock);
            page.secondSpareLayout = 		 (LinearLayout)page.dialog.findViewById(R.id.ln_profile_lock);
            page.thirdSpareLayout = 	 (LinearLayout)page.dialog.findViewById(R.id.ln_profile_change);
            page.nameEditText = 	 (EditText)page.dialog.findViewById(R.id.edt_dialog_pageyes);
            page.optionButton5 = (Button)page.dialog.findViewById(R.id.btn_dialog_taeed_open);
            page.spareText = 		 (TextView)page.dialog.findViewById(R.id.txt_page3_hodod);

            page.dialog.setCancelable(true);

            // Four of the dialog buttons get DayClickListener instances on the same page, with
            // codes 10, 21, 28 and 29.
            page.optionButton3.setOnClickListener( new  DayClickListener(page, 10));
            page.optionButton4.setOnClickListener(new  DayClickListener(page, 21));
            page.optionButton5.setOnClickListener(new  DayClickListener(page, 28));
            page.optionButton1.setOnClickListener(new  DayClickListener(page, 29));

            // Action 0 here dismisses the dialog that this case is about to show. The other dialog
            // buttons are handed to DayClickListener.
            page.optionButton2.setOnClickListener(new  WorkoutPeriodClickListener(page, 0));
            page.dialog.show();
            break;

        case 2: // ---- open the next day ----
            // When type is neither "man" nor "woman", no activity is started.
            if(page.type.equals("man"))
            {
                // True only when the list holds exactly 28 entries, and then Day is the size
                // itself: 28 completed gives Day "28", while 5 completed takes the else branch and
                // gives "6".
                if(!(page.completeSelectedList.size() != 28))
                {
                    Intent intent1 = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    intent1.putExtra("lvl", "" + page.level);
                    intent1.putExtra("Day", "" + page.completeSelectedList.size());
                    page.startActivity(intent1);
                } else
                {
                    Intent intent1 = TextFormatter.createIntent(page, Page4_Day_Exercises.class, android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                    intent1.putExtra("lvl", "" + page.level);
                    intent1.putExtra("Day", "" + (page.completeSelectedList.size() + 1));
                    page.startActivity(intent1);
                }
            } else
            if(page.type.equals("woman"))
            {
                // The woman path counts completedWomanRecords instead, always sends lvl_zan "5"
                // and has no upper cap: 3 records give Day "4".
                Intent intent1 = TextFormatter.createIntent(page, Page4_Day_Exercises.class, android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                intent1.putExtra("lvl_zan", "5");
                intent1.putExtra("Day", "" + (page.completedWomanRecords.size() + 1));
                page.startActivity(intent1);
                // Returning here ends onClick just as the break below would.
                return;
            }
        break;

        case 3: // ---- open day 1 ----
            // Day is fixed at "1"; on the man path the level is written through
            // EditTextHelper.putLevelExtra rather than by concatenation.
            if(page.type.equals("man"))
            {
                Intent intent3 = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent3, "lvl");
                intent3.putExtra("Day", "1");
                page.startActivity(intent3);
            } else
            if(page.type.equals("woman"))
            {
                Intent intent3 = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                intent3.putExtra("lvl_zan", "5");
                intent3.putExtra("Day", "1");
                page.startActivity(intent3);
            }
            break;

        default: // ---- open day 2 ----
            // Same as action 3 but with Day "2"; the trailing return ends onClick like a break.
            if(page.type.equals("man"))
            {
                Intent intent2 = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "man");
                EditTextHelper.putLevelExtra(new StringBuilder(""), page.level, intent2, "lvl");
                intent2.putExtra("Day", "2");
                page.startActivity(intent2);
            } else
            if(page.type.equals("woman"))
            {
                Intent intent2 = TextFormatter.createIntent(page, Page4_Day_Exercises.class,  android.content.Intent.FLAG_ACTIVITY_NEW_TASK, "Type", "woman");
                intent2.putExtra("lvl_zan", "5");
                intent2.putExtra("Day", "2");
                page.startActivity(intent2);
            }
            return;

    }
}
}
