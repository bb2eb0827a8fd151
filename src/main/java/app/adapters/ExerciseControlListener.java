/*
 * Drives the controls of the exercise-player page, chosen by kind. The controls are: going back by
 * workout type, pausing and resuming the timer or finishing the current exercise, confirm dialogs
 * before skipping forward or back, exit confirmation, adding rest time, and switching to the
 * details layer. The listener holds only kind and the page; every other value it touches lives on
 * the page. That includes index into exerciseItems, the running totalProgress, paused,
 * remainingTime and the timer handler. Finishing the last exercise saves the day's progress
 * through the page's database helpers before the finish screen starts.
 */
package app.adapters;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.Exercises.Page6_FinishExercise;
import com.example.jazireh.R;

public final class ExerciseControlListener implements View.OnClickListener {
    public final Page5_DoExercise target;
    /**
     * 0 goes back, 1 toggles the timer or finishes an exercise, 2 and 3 open confirm dialogs, 4
     * asks to exit and 5 adds time. Any other value shows the current exercise's details.
     */
    public final int kind;

    public ExerciseControlListener(Page5_DoExercise target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // A type other than "man" or "woman" makes this tap do nothing.
                if (target.type.equals("man")) {
                    Page5_DoExercise.goBack(target);
                } else if (target.type.equals("woman")) {
                    Page5_DoExercise.navigateBack(target);
                }
                break;
            }
            case 1: {
                // In timer mode the button toggles between running and paused. In any other mode a
                // tap finishes the current exercise.
                if (target.mode.equals("timer")) {
                    // اگر تایمر در حال اجرا نباشد، آن را شروع کنید
                    if (target.paused) {
                        target.paused = false;
                        target.finishText.setBackgroundColor(androidx.core.content.ContextCompat.getColor(target, R.color.green_new));
                        target.finishText.setText("توقف");
                        target.startTimer();
                    } else {
                        // Pausing removes the pending timerRunnable from timerHandler, so no
                        // further tick runs until the next resume.
                        target.paused = true;
                        target.finishText.setBackgroundColor(androidx.core.content.ContextCompat.getColor(target, R.color.red_500));
                        target.finishText.setText("ادامه دهید");
                        // تایمر متوقف شده - نمایش دکمه "ادامه"
                        target.timerHandler.removeCallbacks(target.timerRunnable);

                    }
                } else {
                    Log.i("devlog", "Calorie:" + target.exerciseItems.get(target.index).progress + "\n" +
                            "Amont:" + target.exerciseItems.get(target.index).amount + "\n" +
                            "Energy:" + target.exerciseItems.get(target.index).progress * target.exerciseItems.get(target.index).amount + "\n" +
                            "---------------------");
                    // Energy is added before index advances, so it belongs to the step just
                    // finished. For example progress 5 and amount 10 add 50.
                    target.totalProgress = target.totalProgress + target.exerciseItems.get(target.index).progress * target.exerciseItems.get(target.index).amount;
                    target.index++;

                    // The workout ends once index reaches the list size. So "lastId" always
                    // equals "maxSize" in the finish intent.
                    if (target.index < target.exerciseItems.size()) {
                        Log.i("steplog", target.index + "onClick: " + target.exerciseItems.size());
                        target.showExercise(target.exerciseItems.get(target.index));
                    } else {
                        // تعریف Intent مربوط به Activity مقصد (صفحه پایانی)
                        Intent i = new Intent(target, Page6_FinishExercise.class);

                        // The elapsed time is passed as whatever text timeShowText shows at this
                        // moment.
                        i.putExtra("time", target.timeShowText.getText().toString());

                        i.putExtra("calory", target.totalProgress);
                        i.putExtra("lastId", target.index);
                        i.putExtra("maxSize", target.exerciseItems.size());
                        if (target.type.equals("man")) {
                            // Below level 14 the day is marked done by its day number, from 14
                            // on by its row id. Both need dbfModels to be non-empty.
                            if (target.lvlmard < 14) {
                                target.dbf.completeFitnessByDay(target.dbfModels.get(0).dayId);
                            } else if (target.lvlmard >= 14) {
                                target.dbf.markFitnessComplete(target.dbfModels.get(0).id);
                            }
                        } else if (target.type.equals("woman") && target.lvlzan == 5) {
                            // Only the woman's 14-day plan (level 5) saves the day, and womanDayId
                            // must parse as an integer.
                            target.db.saveProgress(Integer.parseInt(target.womanDayId));
                        }
                        // The finish screen starts only after the day has been saved above.
                        target.startActivity(i);

                    }
                }
                break;
            }
            case 2: {
                // The countdown is stopped before the dialog opens, and this branch does not
                // restart it.
                target.timerHandler.removeCallbacks(target.timerRunnable);
                // 1. ایجاد شیء دیالوگ
                Dialog dialog = new Dialog(target);

                // 2. حذف نوار عنوان دیالوگ
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                Window window = dialog.getWindow();
                // A non-cancelable dialog ignores back presses and outside touches, so it closes
                // only through code such as its buttons' listeners.
                dialog.setCancelable(false);
                // 3. تنظیم اندازه پنجره دیالوگ
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // 4.  تنظیم محتوای دیالوگ
                dialog.setContentView(R.layout.dialog_confirm);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                // 5- شناسایی ویو ها
                RelativeLayout lnLayout = dialog.findViewById(R.id.ln_dialog_confirm_parent);

                TextView txtDialogMessage = dialog.findViewById(R.id.txt_dialog_confirm);
                txtDialogMessage.setText("انرژی این ورزش حساب نمیشود");


                Button btnYes = dialog.findViewById(R.id.btn_dialog_confirm_yes);

                btnYes.setText("ادامه میدهم");
                Button btnNo = dialog.findViewById(R.id.btn_dialog_confirm_no);
                btnNo.setText("برو بعدی");
                CheckBox cbNoAction = dialog.findViewById(R.id.cb_dialog_confirm_checkbox);
                // Both buttons get this listener and the dialog. They differ only in the trailing
                // kind: 0 for the No button and 1 for Yes.
                btnNo.setOnClickListener(new NextExerciseClickListener(this, dialog, 0));
                btnYes.setOnClickListener(new NextExerciseClickListener(this, dialog, 1));
                // CheckChangeListener kind 1 falls in its branch that does nothing, so toggling
                // this box has no effect through that listener.
                cbNoAction.setOnCheckedChangeListener(new CheckChangeListener(1, this));
                dialog.show(); // نمایش دیالوگ
                break;
            }
            case 3: {
                target.timerHandler.removeCallbacks(target.timerRunnable);
                // 1. ایجاد شیء دیالوگ
                Dialog dialog = new Dialog(target);

                // 2. حذف نوار عنوان دیالوگ
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                Window window = dialog.getWindow();
                dialog.setCancelable(false);
                // 3. تنظیم اندازه پنجره دیالوگ
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // 4.  تنظیم محتوای دیالوگ
                dialog.setContentView(R.layout.dialog_confirm);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                // 5- شناسایی ویو ها
                RelativeLayout lnLayout = dialog.findViewById(R.id.ln_dialog_confirm_parent);

                TextView txtDialogMessage = dialog.findViewById(R.id.txt_dialog_confirm);
                Button btnYes = dialog.findViewById(R.id.btn_dialog_confirm_yes);
                Button btnNo = dialog.findViewById(R.id.btn_dialog_confirm_no);
                // At index 0 there is no earlier exercise, so the message and the No button's
                // label differ from the go-back wording. For example, index 2 shows the go-back
                // wording.
                if (target.index > 0) {
                    txtDialogMessage.setText("در صورت برگشت انرژی این تمرین حساب نمیشود");
                    btnYes.setText("ادامه میدم");
                    btnNo.setText("برو قبلی");
                } else {
                    txtDialogMessage.setText("این تمرین اوله !");
                    btnYes.setText("ادامه میدم");
                    btnNo.setText("برو بعدی");
                }

                CheckBox cbNoAction = dialog.findViewById(R.id.cb_dialog_confirm_checkbox);
                btnNo.setOnClickListener(new PreviousExerciseClickListener(this, dialog, 0));
                btnYes.setOnClickListener(new PreviousExerciseClickListener(this, dialog, 1));
                // Kind 2 also lands in CheckChangeListener's branch that does nothing.
                cbNoAction.setOnCheckedChangeListener(new CheckChangeListener(2, this));
                dialog.show(); // نمایش دیالوگ
                break;
            }
            case 4: {
                target.confirmExit();
                break;
            }
            case 5: {
                // افزایش زمان
                int newTime = target.remainingTime + 20;
                // Each tap adds 20 seconds, and the total may not pass 60. From 30 it becomes 50;
                // from 45 the sum 65 is rejected with a toast and remainingTime stays 45. Exactly
                // 60 is accepted.
                if (newTime <= 60) {
                    target.remainingTime = newTime;
                } else {
                    new CustomToast(target, "حداکثر می تواند 60 ثانیه باشد", "den");
                }


                break;
            }
            default: {
                // Unlike kinds 2 and 3, this branch checks timerHandler for null before removing
                // the callback.
                if (target.timerHandler != null) {
                    target.timerHandler.removeCallbacks(target.timerRunnable);
                }
                // Only timer mode touches paused, while the button colour resets to green in every
                // mode.
                if (target.mode.equals("timer")) {
                    target.paused = false;
                }
                target.finishText.setBackgroundColor(androidx.core.content.ContextCompat.getColor(target, R.color.green_new));
                // layer1 is hidden and layer2 shown before the details for the current item are
                // filled in.
                target.layer1.setVisibility(View.GONE);
                target.layer2.setVisibility(View.VISIBLE);
                // index must still be a valid index into exerciseItems.
                Page5_DoExercise.showExerciseDetails(target, target.exerciseItems.get(target.index));
                break;
            }
        }
    }
}
