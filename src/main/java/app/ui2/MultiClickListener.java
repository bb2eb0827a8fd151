/*
 * Handles button clicks for several dialogs and lists, with cond choosing the action and act and
 * link cast to whatever that case needs, most often a Dialog in link. Several cases only dismiss
 * the dialog. Others toggle a favourite flag in the database and the list, save a finished
 * exercise, remove a food row and delete it in the background, end an active pregnancy record, or
 * clear a selected date. Every cond value not listed, including 0, 1 and 5, takes the default
 * branch, which expects a Regime_getdata in act.
 */
package app.ui2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Tordevik.TordevikActivity;
import com.example.jazireh.Exercises.Page5_DoExercise;
import com.example.jazireh.Food.Food;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;

import app.actions.FavoriteAdapter;
import app.actions.FavoriteItem;
import app.adapter.BardariClickListener;
import app.adapters.UiHelper;
import app.database.CalorieDbHelper;
import app.tordevik.handlers.TordevikButtonListener;
import app.drugs.ui.DrugsAdapter;
import app.food.FoodHost;
import app.food.FoodViewHolder;
import app.food.FoodViewModel;
import app.ui.click.ClickHandler;
import model.Food2;

// One click listener shared by several screens; cond selects the action to run.
public final class MultiClickListener implements View.OnClickListener {
    /**
     * The meaning of act and link depends on cond, so they stay untyped and each case casts them
     * when the click arrives.
     */
    public MultiClickListener(Object act, int cond, Object link) {
        this.cond = cond;
        this.act = act;
        this.link = link;
    }

    public final Object act;
    public final Object link;
    public final int cond;

    @Override
    public final void onClick(final View v) {
        // Cases 2, 3, 4, 6, 8 and 15 only close the dialog held in link.
        switch (cond) {
            case 2: {
                ((Dialog) link).dismiss();
                return;
            }
            case 3: {
                ((Dialog) link).dismiss();
                return;
            }
            case 4: {
                ((Dialog) link).dismiss();
                return;
            }
            case 6: {
                ((Dialog) link).dismiss();
                return;
            }
            case 7: {
                final ClickHandler ch = (ClickHandler) act;
                // Toggles one item: the current status is read into favorite, the opposite value
                // is written to the database, the matching icon is loaded into link and the
                // in-memory item is updated. A status other than 0 or 1 changes nothing.
                if (((FavoriteAdapter) ch.data).mode.equals("Damnosh")) {
                    int pos = ch.position;
                    ((FavoriteAdapter) ch.data).favorite = ((FavoriteItem) ((FavoriteAdapter) ch.data).items.get(pos)).status;
                    if (((FavoriteAdapter) ch.data).favorite.intValue() == 0) {
                        ((FavoriteAdapter) ch.data).dbHelper.setDamnoshFavorite(((FavoriteItem) ((FavoriteAdapter) ch.data).items.get(pos)).id, 1);
                        Glide.with(((FavoriteAdapter) ch.data).context).load(R.drawable.ic_damnosh_fav).into((ImageView) link);
                        ((FavoriteItem) ((FavoriteAdapter) ch.data).items.get(pos)).status = 1;
                    } else if (((FavoriteAdapter) ch.data).favorite.intValue() == 1) {
                        ((FavoriteAdapter) ch.data).dbHelper.setDamnoshFavorite(((FavoriteItem) ((FavoriteAdapter) ch.data).items.get(pos)).id, 0);
                        Glide.with(((FavoriteAdapter) ch.data).context).load(R.drawable.ic_damnosh_nofav).into((ImageView) link);
                        ((FavoriteItem) ((FavoriteAdapter) ch.data).items.get(pos)).status = 0;
                    }
                } else if (((FavoriteAdapter) ch.data).mode.equals("Aragh")) {
                    int pos = ch.position;
                    ((FavoriteAdapter) ch.data).favorite = ((FavoriteItem) ((FavoriteAdapter) ch.data).items.get(pos)).status;
                    if (((FavoriteAdapter) ch.data).favorite.intValue() == 0) {
                        ((FavoriteAdapter) ch.data).dbHelper.setAraghFavorite(((FavoriteItem) ((FavoriteAdapter) ch.data).items.get(pos)).id, 1);
                        Glide.with(((FavoriteAdapter) ch.data).context).load(R.drawable.ic_damnosh_fav).into((ImageView) link);
                        ((FavoriteItem) ((FavoriteAdapter) ch.data).items.get(pos)).status = 1;
                    } else if (((FavoriteAdapter) ch.data).favorite.intValue() == 1) {
                        ((FavoriteAdapter) ch.data).dbHelper.setAraghFavorite(((FavoriteItem) ((FavoriteAdapter) ch.data).items.get(pos)).id, 0);
                        Glide.with(((FavoriteAdapter) ch.data).context).load(R.drawable.ic_damnosh_nofav).into((ImageView) link);
                        ((FavoriteItem) ((FavoriteAdapter) ch.data).items.get(pos)).status = 0;
                    }
                }
                ((FavoriteAdapter) ch.data).notifyDataSetChanged();
                return;
            }
            case 8: {
                ((Dialog) link).dismiss();
                return;
            }
            case 9: {
                final DateHolder d = (DateHolder) act;
                d.dateText = "";
                // Passing an empty string tells the screen that no date is selected before the
                // dialog closes.
                d.context.handleSelectedDate("");
                ((Dialog) link).dismiss();
                return;
            }
            case 10: {
                final DateHolder d = (DateHolder) act;
                d.dateText = "";
                // Unlike case 9, this clears the text without calling handleSelectedDate.
                boolean filterActive = d.context.isDatePicker;
                ((Dialog) link).dismiss();
                return;
            }
            // Cases 11 to 14 are identical: each refreshes the value on the activity and then
            // closes the dialog.
            case 11: {
                ((TordevikButtonListener) act).activity.tordevikValue();
                ((Dialog) link).dismiss();
                return;
            }
            case 12: {
                ((TordevikButtonListener) act).activity.tordevikValue();
                ((Dialog) link).dismiss();
                return;
            }
            case 13: {
                ((TordevikButtonListener) act).activity.tordevikValue();
                ((Dialog) link).dismiss();
                return;
            }
            case 14: {
                ((TordevikButtonListener) act).activity.tordevikValue();
                ((Dialog) link).dismiss();
                return;
            }
            case 15: {
                ((Dialog) link).dismiss();
                return;
            }
            case 16: {
                final Page5_DoExercise a = (Page5_DoExercise) act;
                // Date and time are read before the stopwatch text is parsed, and are stored with
                // the exercise row.
                final String date = a.pc.getCurrentShamsiShort();
                final String time = UiHelper.getTimeText("time");
                // The stopwatch text is "ss : mm : hh"; the duration is saved in minutes
                final String[] parts = a.timeShowText.getText().toString().split(":");
                // For example, "40 : 30 : 01" gives 1*60+30 = 90 minutes. Text without three
                // fields throws ArrayIndexOutOfBoundsException before anything is saved.
                final float duration = Float.parseFloat(parts[2].trim()) * 60 + Float.parseFloat(parts[1].trim());
                ((CalorieDbHelper) link).insertExercise("تمرین در باشگاه آفتاب", 2, duration, a.totalProgress, a.profileId, date, time);
                // The toast is shown only after insertExercise returns, and the seconds field is
                // never part of the saved duration.
                new CustomToast(a, "به کالری مجاز شما اضافه شد", "acc");
                // A type other than "man" or "woman" keeps the screen open after saving.
                if (a.type.equals("man")) {
                    Page5_DoExercise.exitScreen(a);
                } else if (a.type.equals("woman")) {
                    Page5_DoExercise.closeScreen(a);
                }
                return;
            }
            case 17: {
                final Page5_DoExercise a = (Page5_DoExercise) act;
                // A timer that was not paused is resumed before the dialog closes. Modes other than
                // "timer" and "count" leave the dialog open.
                if (a.mode.equals("timer")) {
                    if (a.paused) {
                        ((Dialog) link).dismiss();
                    } else {
                        a.startTimer();
                        ((Dialog) link).dismiss();
                    }
                } else if (a.mode.equals("count")) {
                    ((Dialog) link).dismiss();
                }
                return;
            }
            case 18: {
                final FoodViewHolder h = (FoodViewHolder) link;
                final int pos = h.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned once the holder is no longer bound, so
                // a click on a row being removed does nothing.
                if (pos == -1) return;
                final DrugsAdapter a = (DrugsAdapter) act;
                // A position at or past the end of the list is ignored.
                if (pos >= a.items.size()) return;
                final Food2 f = (Food2) a.items.get(pos);
                Log.d("DELETE_FLOW", "Step0: Delete clicked for id=" + f.id + " created_at=" + f.createdAt);
                String type = a.dosage;
                // Only the "food" list removes anything; other values of dosage just log the
                // click.
                if (type.equals("food")) {
                    a.items.remove(pos);
                    a.notifyItemRemoved(pos);
                    // Rebinds the rows that moved up. For example, with 5 items and pos 1, size
                    // becomes 4 and rows 1 to 3 are refreshed.
                    a.notifyItemRangeChanged(pos, a.items.size() - pos);
                    FoodHost c = (FoodHost) a.source;
                    // The id is copied before the lambda, so the background delete does not read
                    // the list after the row is gone.
                    int fid = f.id;
                    FoodViewModel viewModel = ((Food) c).foodViewModel;
                    // The row leaves the screen before the database delete has run.
                    viewModel.runInBackground(() -> viewModel.deleteUserFood(fid));
                }
                return;
            }
            case 19: {
                final BardariClickListener l = (BardariClickListener) act;
                // Writes 0 and the current time and date to the target record before any
                // preference or flag changes.
                l.activity.dbHelper.updateHadafTarget(l.activity.recordId, l.activity.hadafVal, 0, System.currentTimeMillis(), l.activity.persianCal.getCurrentShamsiShort());
                // Mode 0 is Context.MODE_PRIVATE.
                l.activity.prefs = l.activity.getSharedPreferences("bardari", 0);
                final SharedPreferences.Editor editor = l.activity.prefs.edit();
                editor.putInt("vorod", 0);
                // apply() writes the editor's changes asynchronously, so this click does not wait
                // for them to reach disk.
                editor.apply();
                l.activity.hasActivePregnancy = false;
                l.activity.hasPastPregnancy = true;
                new CustomToast(l.activity, "حالت بارداری با موفقیت غیر فعلا شد", "acc");
                // Flags are switched before updatePregnancyView so the refresh shows the pregnancy
                // as past.
                l.activity.updatePregnancyView();
                ((Dialog) link).dismiss();
                return;
            }
            default: {
                // Reached for every cond not listed above, and act must be a Regime_getdata, or
                // the cast below throws ClassCastException.
                Log.i("tester", "onClick: No");
                new CustomToast((Regime_getdata) act, "با موففقیت اضافه شد .", "acc");
                ((Dialog) link).dismiss();
            }
        }
    }
}
