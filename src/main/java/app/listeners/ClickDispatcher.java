/*
 * Handles clicks for many unrelated screens by reading and changing the target's public fields
 * directly, so each branch relies on that screen having set those fields up before the click.
 * Several branches flip a boolean on the target and rebuild a RecyclerView adapter from a freshly
 * loaded list. Others open dialogs whose buttons get further listeners that are handed this
 * dispatcher. Kind 8 checks a weight goal, finishes the active goals in storage and in memory, and
 * then inserts a new goal.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.example.jazireh.Chat_with_user.Show_chat;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Damnosh_Aragh_Db1.Damnosh_Aragh_Db1;
import com.example.jazireh.DrugsDb1.Drugsdb1;
import com.example.jazireh.Hadaf.Hadaf;
import com.example.jazireh.Help;
import com.example.jazireh.Myket.PayWebviewActivity;
import com.example.jazireh.R;
import com.example.jazireh.Reports.ReportOfWeight_Dorha;
import com.example.jazireh.challenges.Challenge_Result;
import com.example.jazireh.challenges.Plank;
import com.example.jazireh.cooking.Cook2;
import com.example.jazireh.login.NotificationSettings;
import com.example.jazireh.login.Rules;

import app.drugs.ui.DrugRecord;
import app.drugs.ui.DrugsAdapter;
import app.actions.FavoriteAdapter;
import app.actions.FavoriteItem;
import app.food.FoodClickListener2;
import contents.ContentItem;
import app.ui2.DispatchRunnable;
import app.ui2.MultiClickListener;
import app.adapters.UiHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One click listener shared by many screens. The kind picks the branch, and target must be the
 * type that branch casts to, or the click throws ClassCastException. Kinds without a case do
 * nothing.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is fixed at construction.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and changes; the listener holds a strong reference to it for
     * its whole lifetime.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onClick(View w) {
        switch (kind) {
            case 3:
            {
                // The txt and talash views are hidden and pb is shown before showChats is called.
                Show_chat chat = (Show_chat) target;
                chat.txt.setVisibility(View.GONE);
                chat.talash.setVisibility(View.GONE);
                chat.pb.setVisibility(View.VISIBLE);
                chat.showChats();
                break;
            }

            case 4:
            {
                FavoriteAdapter activity = (FavoriteAdapter) target;
                // Builds a dialog without a title in the adapter's context, showing the first
                // favorite item's name and content; an empty items list makes get(0) throw
                // IndexOutOfBoundsException.
                Dialog dialog = new Dialog(activity.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();

                dialog.setContentView(R.layout.damnosh_aragh_dialog);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and the
                // window background is then made transparent.
                window.setLayout(-2, -2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                TextView txt_name = (TextView) dialog.findViewById(R.id.txt_name);
                TextView txt_matn = (TextView) dialog.findViewById(R.id.txt_matn_damnosh_aragh);
                TextView txt_bastan = (TextView) dialog.findViewById(R.id.txt_bastan);

                txt_name.setText(((FavoriteItem) activity.items.get(0)).name);
                txt_matn.setText(((FavoriteItem) activity.items.get(0)).content);

                // The close text gets a MultiClickListener with kind 8 that holds this dispatcher
                // and the dialog.
                txt_bastan.setOnClickListener(new MultiClickListener(this, 8, dialog));
                dialog.show();
                break;
            }

            case 5:
            {
                Damnosh_Aragh_Db1 activity = (Damnosh_Aragh_Db1) target;
                // The liked flag toggles a filter: turning it on reloads the records for the
                // current mode and shows only those with status 1, and turning it off calls
                // setupRecyclerView.
                if (!activity.liked) {
                    Glide.with(activity)
                            .load(R.drawable.ic_damnosh_fav)
                            .into(activity.likeButton);
                    activity.liked = true;

                    // Both modes read aragh_records after their load call; a mode other than the
                    // two strings changes only the icon and the flag.
                    if (activity.mode.equals("Damnosh")) {
                        activity.loadDamnosh();
                        // Filtering needs at least one loaded record; with none, the current
                        // adapter is left in place.
                        if (activity.aragh_records.size() > 0) {
                            // pendingList is cleared before refilling so that matches from an
                            // earlier click do not remain.
                            activity.pendingList.clear();
                            for (int i = 0; i < activity.aragh_records.size(); i++) {
                                if (((FavoriteItem) activity.aragh_records.get(i)).status == 1) {
                                    activity.pendingList.add((FavoriteItem) activity.aragh_records.get(i));
                                }
                            }
                            FavoriteAdapter adapter = new FavoriteAdapter(activity, activity.pendingList, "Damnosh");
                            // The filtered adapter replaces the current one until the next click
                            // turns the filter off.
                            activity.recyclerView.setAdapter(adapter);
                        }
                    } else if (activity.mode.equals("Aragh")) {
                        activity.loadAragh();
                        if (activity.aragh_records.size() > 0) {
                            activity.pendingList.clear();
                            for (int i = 0; i < activity.aragh_records.size(); i++) {
                                if (((FavoriteItem) activity.aragh_records.get(i)).status == 1) {
                                    activity.pendingList.add((FavoriteItem) activity.aragh_records.get(i));
                                }
                            }
                            FavoriteAdapter adapter = new FavoriteAdapter(activity, activity.pendingList, "Aragh");
                            activity.recyclerView.setAdapter(adapter);
                        }
                    }
                } else if (activity.liked) {
                    Glide.with(activity)
                            .load(R.drawable.ic_damnosh_nofav)
                            .into(activity.likeButton);
                    activity.liked = false;
                    activity.setupRecyclerView();
                }
                break;
            }

            case 6:
            {
                Drugsdb1 activity = (Drugsdb1) target;
                // alarmEnabled switches between drugs whose alarm field is the string "1" and the
                // full list; each click reloads drugs before building a new adapter, so the list
                // follows current storage.
                if (!activity.alarmEnabled) {
                    // searchResults is cleared before refilling so that earlier matches do not
                    // remain.
                    activity.searchResults.clear();
                    activity.loadDrugs();

                    activity.searchFab.setImageResource(R.drawable.ic_alarm2);

                    for (int i = 0; i < activity.drugs.size(); i++) {
                        if (((DrugRecord) activity.drugs.get(i)).alarm.equals("1")) {
                            activity.searchResults.add((DrugRecord) activity.drugs.get(i));
                        }
                    }

                    DrugsAdapter adapter = new DrugsAdapter(activity, activity.searchResults);
                    activity.recyclerView.setAdapter(adapter);
                    activity.alarmEnabled = true;
                } else {
                    activity.loadDrugs();
                    DrugsAdapter adapter = new DrugsAdapter(activity, activity.drugs);
                    activity.searchFab.setImageResource(R.drawable.ic__alarm1);
                    activity.recyclerView.setAdapter(adapter);
                    activity.alarmEnabled = false;
                }
                break;
            }

            case 7:
            {
                ((FoodClickListener2) target).food.newFoodDialog.dismiss();
                break;
            }
            case 8: {
                Hadaf hadaf = (Hadaf) target;
                // The checks run in order: a weight goal must be chosen (weightKey), the goal
                // calorie field must exceed 400, and flag must be set. Each failure shows a "den"
                // toast and saves nothing.
                if (hadaf.weightKey) {
                    // Float.parseFloat throws NumberFormatException if the calorie field is empty
                    // or not numeric, before any of the check messages can appear.
                    float goal = Float.parseFloat(hadaf.goalCaloriesText.getText().toString());
                    if (goal > 400) {
                        if (hadaf.flag) {
                            // Before the new goal is built, each active goal of the first type is
                            // finished with a success result, and active goals of the second type
                            // are cleared, both in storage and in the in-memory records.
                            for (int i = 0; i < hadaf.records.size(); i++) {
                                if (((model.GoalEntry) hadaf.records.get(i)).type.equals("وزن")) {
                                    if (((model.GoalEntry) hadaf.records.get(i)).active == 1) {
                                        boolean success;
                                        float exWeight = ((model.GoalEntry) hadaf.records.get(i)).targetWeight;
                                        float currentWeight = hadaf.userProfile.weight;
                                        int addMinus = ((model.GoalEntry) hadaf.records.get(i)).calorieChange;
                                        // Success depends on the sign of the stored calorie
                                        // change. Positive needs the current weight at or above
                                        // the target, zero needs it within [target-1, target+1),
                                        // and negative needs it at or below the target. For
                                        // example, target 70, current 69.5 and change 0 give
                                        // success.
                                        if (addMinus > 0) success = exWeight <= currentWeight;
                                        else if (addMinus == 0)
                                            success = exWeight - 1 <= currentWeight && currentWeight < exWeight + 1;
                                        else success = addMinus < 0 && exWeight >= currentWeight;

                                        // Storage is updated first, then the same end values are
                                        // copied onto the in-memory entry; the time and timestamp
                                        // are read again for the copy.
                                        hadaf.dataAccess.updateHadafResult(((model.GoalEntry) hadaf.records.get(i)).id,
                                                success ? 1 : 0,
                                                currentWeight,
                                                hadaf.persianCalendar.getCurrentShamsiShort(),
                                                UiHelper.getTimeText("time"),
                                                System.currentTimeMillis());

                                        ((model.GoalEntry) hadaf.records.get(i)).active = 0;
                                        ((model.GoalEntry) hadaf.records.get(i)).achieved = success ? 1 : 0;
                                        ((model.GoalEntry) hadaf.records.get(i)).endWeight = currentWeight;
                                        ((model.GoalEntry) hadaf.records.get(i)).endDate = hadaf.persianCalendar.getCurrentShamsiShort();
                                        ((model.GoalEntry) hadaf.records.get(i)).endTime = UiHelper.getTimeText("time");
                                        ((model.GoalEntry) hadaf.records.get(i)).finishedAt = System.currentTimeMillis();
                                    }
                                } else if (((model.GoalEntry) hadaf.records.get(i)).type.equals("ورزش")) {
                                    if (((model.GoalEntry) hadaf.records.get(i)).active == 1) {
                                        // Active goals of the second type are cleared in storage
                                        // with clearHadafTarget(id, 1), and their end date, end
                                        // time and details are blanked in memory.
                                        hadaf.dataAccess.clearHadafTarget(((model.GoalEntry) hadaf.records.get(i)).id, 1);
                                        ((model.GoalEntry) hadaf.records.get(i)).active = 1;
                                        ((model.GoalEntry) hadaf.records.get(i)).endDate = "";
                                        ((model.GoalEntry) hadaf.records.get(i)).endTime = "";
                                        ((model.GoalEntry) hadaf.records.get(i)).details = "";
                                    }
                                }
                            }

                            float currentWeight = hadaf.userProfile.weight;
                            // The weight seek bar's progress is the target weight, so diff is
                            // positive when the current weight is above the target and negative
                            // when it is below.
                            float goalW = hadaf.weightSeekBar.getProgress();
                            float diff = currentWeight - goalW;
                            long timestamp = 0;
                            int plusMinus = 0;

                            if (diff > 0) {
                                plusMinus = -hadaf.calorieSeekBar.getProgress();
                                // Weeks needed = int(diff / (goal × 0.0001428 × 7) + 1), then
                                // multiplied by 604800 seconds per week and by 1000 to get
                                // milliseconds, and added to now. For example, goal 2000 gives a
                                // weekly rate of 1.9992, so diff 5 gives int(3.501) = 3 weeks. For
                                // a loss, the calorie seek bar value is stored negated.
                                timestamp = ((int)(diff / ((float) (goal * 0.0001428) * 7) + 1)) * 604800 * 1000L + System.currentTimeMillis();
                                hadaf.selected = true;
                            } else if (diff < 0) {
                                plusMinus = hadaf.calorieSeekBar.getProgress();
                                // Gaining uses the same formula on goalW - currentWeight, with the
                                // calorie seek bar value kept positive.
                                timestamp = ((int)((goalW - currentWeight) / ((float) (goal * 0.0001428) * 7) + 1)) * 604800 * 1000L + System.currentTimeMillis();
                                hadaf.selected = true;
                            } else if (currentWeight == goalW) {
                                if (!UiHelper.textEquals(hadaf.weeksEdit, "")) {
                                    if (UiHelper.isDigitValid(hadaf.weeksEdit, "datNdare")) {
                                        hadaf.selected = true;
                                        timestamp = UiHelper.parseIntText(hadaf.weeksEdit) * 604800 * 1000L + System.currentTimeMillis();
                                    } else hadaf.selected = false;
                                } else hadaf.selected = false;
                            }

                            if (hadaf.selected) {
                                // The new entry is an active goal of the first type, built from
                                // the start weight, target, calorie change and deadline computed
                                // above; all end, amount and float fields start empty or zero.
                                hadaf.entryRecord = new model.GoalEntry();
                                hadaf.entryRecord.userId = hadaf.userProfile.id;
                                hadaf.entryRecord.startWeight = hadaf.userProfile.weight;
                                hadaf.entryRecord.endWeight = 0;
                                hadaf.entryRecord.targetWeight = hadaf.weightSeekBar.getProgress();
                                hadaf.entryRecord.calorieChange = plusMinus;
                                hadaf.entryRecord.startDate = hadaf.persianCalendar.getCurrentShamsiShort();
                                hadaf.entryRecord.endDate = "";
                                hadaf.entryRecord.description = "";
                                hadaf.entryRecord.createdAt = System.currentTimeMillis();
                                hadaf.entryRecord.finishedAt = 0;
                                hadaf.entryRecord.deadline = timestamp;
                                hadaf.entryRecord.startTime = UiHelper.getTimeText("time");
                                hadaf.entryRecord.endTime = "";
                                hadaf.entryRecord.type = "وزن";
                                hadaf.entryRecord.active = 1;
                                hadaf.entryRecord.achieved = 0;
                                hadaf.entryRecord.details = "";
                                hadaf.entryRecord.extraInfo = "";
                                hadaf.entryRecord.remark = "";
                                hadaf.entryRecord.amount = 0;
                                hadaf.entryRecord.goalAmount = 0;
                                hadaf.entryRecord.doneAmount = 0;
                                hadaf.entryRecord.floatValue1 = 0;
                                hadaf.entryRecord.floatValue2 = 0;
                                hadaf.entryRecord.floatValue3 = 0;

                                hadaf.dataAccess.insertHadaf(hadaf.entryRecord);
                                // The day's calorie allowance becomes the calculator's value plus
                                // plusMinus, so 2000 and -500 give 1500. One second later a
                                // DispatchTask with kind 19 and this dispatcher is posted.
                                hadaf.database2.updateCalorieInDay(hadaf.calorieCalculator.Calories() + plusMinus, hadaf.userProfile.id);
                                new CustomToast(hadaf, "هدف با موفقیت ثبت شد", "acc");
                                new Handler().postDelayed(new app.dispatch.DispatchTask(19, this), 1000);
                            } else {
                                new CustomToast(hadaf, "لطفا برای تعداد هفته های تثبیت وزن مقدار صحیح وارد کنید", "den");
                            }
                        } else {
                            new CustomToast(hadaf, "در این شرایط شما به هدف وزنی خود دست پیدا نخواهید کرد لطفا شرایط را عوض کنید سپس دوباره تلاش کنید", "den");
                        }
                    } else {
                        new CustomToast(hadaf, "میزان کالری مجاز روزانه با هدف نباید کمتر 400 باشد", "den");
                    }
                } else {
                    new CustomToast(hadaf, "لطفا ابتدا برای خود هدف وزنی تعیین کنید", "den");
                }
                break;
            }
            case 9:
            {
                ((Help) target).videoView.pause();
                break;
            }
            // Kinds 10 and 15 have cases that do nothing, the same as kinds with no case.
            case 10:
                break;

            case 11:
            {
                ((app.purchase.PurchaseListener) target).activity.failDialog.dismiss();
                break;
            }

            case 12:
            {
                ((app.purchase.PurchaseListener) target).activity.failDialog.dismiss();
                break;
            }

            case 13:
            {
                app.purchase.PurchaseListener listener = (app.purchase.PurchaseListener) target;
                // This kind dismisses the confirmation dialog rather than the failure dialog.
                listener.activity.confirmDialog.dismiss();
                break;
            }

            case 14:
            {
                ((PayWebviewActivity) target).onBackPressed();
                break;
            }

            case 15:
                break;

            case 16:
            {
                ReportOfWeight_Dorha activity = (ReportOfWeight_Dorha) target;
                // Opens a confirmation dialog without a title. The yes and no texts get a
                // DeleteWeightConfirmListener with codes 0 and 1, and each listener holds this
                // dispatcher and the dialog.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();

                dialog.setContentView(R.layout.dialog_reset_hadaf);
                window.setLayout(-2, -2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                TextView txt_dialog_hadaf_khir = dialog.findViewById(R.id.txt_dialog_hadaf_no);
                TextView txt_dialog_hadaf_bale = dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                TextView txt_dialog_hadaf = dialog.findViewById(R.id.txt_matn_dialog_hadaf);

                txt_dialog_hadaf.setText("آیا مطمئن هستید که میخواهید تمام اطلاعات تغییرات بدن پاک شوند ؟");
                txt_dialog_hadaf_bale.setOnClickListener(new app.reports.tasks.DeleteWeightConfirmListener(this, dialog, 0));
                txt_dialog_hadaf_khir.setOnClickListener(new app.reports.tasks.DeleteWeightConfirmListener(this, dialog, 1));
                dialog.show();
                break;
            }

            case 17:
            {
                Plank activity = (Plank) target;
                // Every click swaps the text layout for the timer layout and relabels the button.
                // When running is true the click starts the timer and clears the flag; otherwise
                // it stops and records the result.
                activity.textLayout.setVisibility(View.GONE);
                activity.timeLayout.setVisibility(View.VISIBLE);
                activity.startButton.setText("پایان");

                if (activity.running) {
                    activity.handler = new Handler();
                    // A DispatchRunnable with kind 18 and a counter starting at 3 is kept in
                    // tickTask and posted after 200 ms.
                    AtomicInteger counter = new AtomicInteger(3);
                    activity.tickTask = new DispatchRunnable(this, 18, counter);
                    activity.handler.postDelayed(activity.tickTask, 200);
                    activity.running = false;
                } else {
                    // The four digit fields form the mm:ss text, and the score is the total in
                    // seconds: ticks and tenths are the minute digits, and minutes and seconds are
                    // the second digits. For example, 0, 2, 3, 5 gives "02:35" and 0*600 + 2*60 +
                    // 3*10 + 5 = 155.
                    activity.recordText = "" + activity.ticks + activity.tenths + ":" + activity.minutes + activity.seconds;
                    activity.bestRecordSeconds =
                            (activity.ticks * 600 + activity.tenths * 60
                                    + activity.minutes * 10 + activity.seconds);

                    // Only a strictly higher score replaces the best record saved in the
                    // "challenge" preferences; the result screen opens whether or not the score is
                    // a new best.
                    if (activity.bestRecordSeconds > activity.bestRecordInt) {
                        activity.bestRecordText = "" + activity.ticks + activity.tenths + ":" + activity.minutes + activity.seconds;
                        activity.bestRecordInt = activity.bestRecordSeconds;

                        activity.prefs = activity.getSharedPreferences("challenge", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = activity.prefs.edit();
                        editor.putString("best_record_strPlank", activity.bestRecordText);
                        editor.putInt("best_record_intPlank", activity.bestRecordInt);
                        editor.apply();

                        activity.bestRecordView.setText(activity.bestRecordText);
                    }

                    Intent intent = new Intent(activity, Challenge_Result.class);
                    intent.putExtra("str_record", activity.recordText);
                    intent.putExtra("type", "plank");
                    activity.startActivity(intent);
                }
                break;
            }

            case 18:
            {
                Cook2 activity = (Cook2) target;

                // خواندن وضعیت علاقه‌مندی از دیتابیس
                SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
                // Looks up the row for the first item's id and reads column 6 as the favorite
                // flag. The loop keeps the last row's value, and when no row matches, favorite
                // keeps its previous value.
                Cursor cursor = db.rawQuery(" SELECT*FROM Contents WHERE id =? ", new String[]{String.valueOf(((ContentItem) activity.items.get(0)).id)});

                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    activity.favorite = cursor.getInt(6);
                    cursor.moveToNext();
                }
                cursor.close();

                // The flag toggles: 0 becomes 1 and 1 becomes 0, with the heart image swapped to
                // match; any other value leaves both the image and storage unchanged.
                if (activity.favorite == 0) {
                    // افزودن به علاقه‌مندی‌ها
                    Glide.with(activity)
                            .load(R.drawable.ic_heart_2_orange)
                            .into(activity.heartImage);

                    activity.dbHelper.setContentFavorite(((ContentItem) activity.items.get(0)).id, 1);

                } else if (activity.favorite == 1) {
                    // حذف از علاقه‌مندی‌ها
                    Glide.with(activity)
                            .load(R.drawable.ic_heart_orange)
                            .into(activity.heartImage);

                    activity.dbHelper.setContentFavorite(((ContentItem) activity.items.get(0)).id, 0);
                }

                break;
            }
            case 19:
            {
                ((NotificationSettings) target).settingsHelper.dismiss();
                break;
            }

            case 20:
            {
                ((Rules) target).onBackPressed();
                break;
            }
        }
    }

}
