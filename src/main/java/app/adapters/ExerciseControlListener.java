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

/**
 * Controls on the running-exercise page; kind picks which control this instance handles.
 */
public final class ExerciseControlListener implements View.OnClickListener {
    public final Page5_DoExercise target;
    public final int kind;

    public ExerciseControlListener(Page5_DoExercise target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                if (target.type.equals("man")) {
                    Page5_DoExercise.startMan(target);
                } else if (target.type.equals("woman")) {
                    Page5_DoExercise.startWoman(target);
                }
                break;
            }
            case 1: {
                // In timer mode the button toggles the timer. Otherwise it completes the current
                // step and moves on.
                if (target.mode.equals("timer")) {
                    // اگر تایمر در حال اجرا نباشد، آن را شروع کنید
                    if (target.timerRunning) {
                        target.timerRunning = false;
                        target.timerButton.setBackgroundColor(b0.c_2.a(target, R.color.green_new));
                        target.timerButton.setText("توقف");
                        target.startTimer();
                    } else {
                        target.timerRunning = true;
                        target.timerButton.setBackgroundColor(b0.c_2.a(target, R.color.red_500));
                        target.timerButton.setText("ادامه دهید");
                        // تایمر متوقف شده - نمایش دکمه "ادامه"
                        target.timerHandler.removeCallbacks(target.timerRunnable);

                    }
                } else {
                    Log.i("devlog", "Calorie:" + target.exerciseSteps.get(target.stepIndex).progress + "\n" +
                            "Amont:" + target.exerciseSteps.get(target.stepIndex).amount + "\n" +
                            "Energy:" + target.exerciseSteps.get(target.stepIndex).progress * target.exerciseSteps.get(target.stepIndex).amount + "\n" +
                            "---------------------");
                    // Energy is added before stepIndex advances, so it belongs to the step just
                    // finished. For example progress 5 and amount 10 add 50.
                    target.totalCalories = target.totalCalories + target.exerciseSteps.get(target.stepIndex).progress * target.exerciseSteps.get(target.stepIndex).amount;
                    target.stepIndex++;

                    // The workout ends once stepIndex reaches the list size. So "lastId" always
                    // equals "maxSize" in the finish intent.
                    if (target.stepIndex < target.exerciseSteps.size()) {
                        Log.i("steplog", target.stepIndex + "onClick: " + target.exerciseSteps.size());
                        target.loadExercise(target.exerciseSteps.get(target.stepIndex));
                    } else {
                        // تعریف Intent مربوط به Activity مقصد (صفحه پایانی)
                        Intent i = new Intent(target, Page6_FinishExercise.class);

                        i.putExtra("time", target.timeText.getText().toString());

                        i.putExtra("calory", target.totalCalories);
                        i.putExtra("lastId", target.stepIndex);
                        i.putExtra("maxSize", target.exerciseSteps.size());
                        if (target.type.equals("man")) {
                            // Under 14 exercises the day's d value is saved, otherwise its a
                            // value. Both need dayItems to be non-empty.
                            if (target.exerciseCount < 14) {
                                target.workoutDb.saveDayNumber(target.dayItems.get(0).d);
                            } else if (target.exerciseCount >= 14) {
                                target.workoutDb.saveDayId(target.dayItems.get(0).a);
                            }
                        } else if (target.type.equals("woman") && target.dayNumber == 5) {
                            // Only a woman's day 5 saves reps, and repsValue must parse as an
                            // integer.
                            target.progressTracker.saveReps(Integer.parseInt(target.repsValue));
                        }
                        target.startActivity(i);

                    }
                }
                break;
            }
            case 2: {
                // The timer callbacks are removed first, so the countdown cannot fire while the
                // confirmation dialog is open.
                target.timerHandler.removeCallbacks(target.timerRunnable);
                // 1. ایجاد شیء دیالوگ
                Dialog dialog = new Dialog(target);

                // 2. حذف نوار عنوان دیالوگ
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // The title feature is requested before setContentView, since Android only accepts
                // window features before content is added.
                Window window = dialog.getWindow();
                // Not cancelable, so back and outside taps are ignored and one of the two buttons
                // must be chosen.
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
                btnNo.setOnClickListener(new NextExerciseClickListener(this, dialog, 0));
                btnYes.setOnClickListener(new NextExerciseClickListener(this, dialog, 1));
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
                // At the first step there is nothing to go back to. The text says so, and the no
                // button is labelled for the next exercise instead.
                if (target.stepIndex > 0) {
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
                cbNoAction.setOnCheckedChangeListener(new CheckChangeListener(2, this));
                dialog.show(); // نمایش دیالوگ
                break;
            }
            case 4: {
                target.showNextStep();
                break;
            }
            case 5: {
                // افزایش زمان
                int newTime = target.timerSeconds + 20;
                if (newTime < 60) {
                    target.timerSeconds = newTime;
                } else {
                    new CustomToast(target, "حداکثر می تواند 60 ثانیه باشد", "den");
                }


                break;
            }
            default: {
                // timerHandler is null-checked here, while the other kinds use it directly.
                if (target.timerHandler != null) {
                    target.timerHandler.removeCallbacks(target.timerRunnable);
                }
                if (target.mode.equals("timer")) {
                    target.timerRunning = false;
                }
                target.timerButton.setBackgroundColor(b0.c_2.a(target, R.color.green_new));
                target.finishButton.setVisibility(View.GONE);
                target.nextButton.setVisibility(View.VISIBLE);
                // stepIndex must still be a valid index into exerciseSteps.
                Page5_DoExercise.setupExerciseView(target, target.exerciseSteps.get(target.stepIndex));
                break;
            }
        }
    }
}
