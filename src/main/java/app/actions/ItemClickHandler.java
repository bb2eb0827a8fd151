/*
 * Handles clicks on list rows across several screens, running one switch arm in onClick chosen by
 * the int type fixed at construction. Each arm casts extra to a specific adapter or screen and
 * target to a view holder or view. It then uses position to index that object's list, or passes it
 * on as a database id. Several arms toggle a stored favourite or bookmark flag: they read the
 * current value, write the flipped value to SQLite and swap the row icon with Glide. Cases 1 to 3
 * save a checked number typed into an edit row, cases 7 to 11 open a food-choosing dialog, and
 * case 12 expands or collapses a chart row. The handler's own fields are final, so any state kept
 * between clicks lives in fields of the adapters and screens the arms write into.
 */
package app.actions;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ExerciseAdapter;
import app.adapters.UiHelper;
import app.click.ExpansionHolder;
import app.tordevik.handlers.KhonEditHolder;
import app.tordevik.handlers.ReadingAdapter;
import app.drugs.ui.DrugsAdapter;
import app.food.FavoriteUpdater;
import app.food.FoodHost;
import app.food.FoodViewHolder;
import app.food.FoodViewModel;
import app.listeners.AutoCompleteClickListener;
import app.plants.FruitRecyViewHolder;
import app.plants.GiahRecyViewHolder;
import app.adapter.ItemListAdapter;
import app.regime.ui.RegimeAdapter;
import app.reports.tasks.ReportChartViewHolder;
import app.ui.click.SicknessAdapter;
import app.ui2.ListClickHandler;
import app.workout.listeners.WorkoutAdapter;
import app.workout.listeners.WorkoutViewHolder;

import com.example.jazireh.Class.CustomToast;
import contents.ContentAdapter;
import contents.ContentViewHolder;
import com.example.jazireh.Food.Food;
import com.example.jazireh.Damnosh_Aragh_Db1.Damnosh_Aragh_Db1;
import com.example.jazireh.R;

import app.database.AppDatabaseHelper;

import model.DetailEntry;
import model.HadafItem;
import model.Food2;

import java.util.ArrayList;
import java.util.List;

    /**
     * One instance binds one action to one row: the four final fields decide, at construction,
     * which arm of onClick runs and what it acts on. The casts in onClick are the only type check,
     * so an extra or target that does not match the chosen type throws ClassCastException on
     * click.
     */
    public final class ItemClickHandler implements View.OnClickListener {
        /**
         * Index into the owning object's list in most arms; cases 5 and 6 pass it unchanged as the
         * record id to the fruit and plant queries and to the bookmark writes.
         */
        public final int position;
        /**
         * The clicked view or holder; cases 7 to 11 never read it, every other arm casts it to the
         * holder or ImageView it updates.
         */
        public final Object target;
        /**
         * The owning adapter or list object, cast per arm: ListClickHandler, ReadingAdapter,
         * DrugsAdapter, ItemListAdapter, RegimeAdapter, ExerciseAdapter, WorkoutAdapter or
         * ContentAdapter.
         */
        public final Object extra;
        /**
         * Chooses the switch arm in onClick; values 0 to 13 have their own arms and any other
         * value, negatives included, falls to the default content-favourite toggle.
         */
        public final int type;

        /**
         * The typed form for callers that have a RecyclerView adapter and view holder. The
         * stored fields are the same as in the other constructor.
         */
        public ItemClickHandler(RecyclerView.Adapter extra, RecyclerView.ViewHolder target, int position, int type) {
            // Parameters arrive here as adapter, holder, position, type, while the second
            // constructor takes extra, position, target, type.
            this.type = type;
            this.extra = extra;
            this.target = target;
            this.position = position;
        }

        /**
         * Accepts any objects, so mistakes only show up as cast failures when the row is clicked;
         * note that position is the second argument here but the third in the typed constructor.
         */
        public ItemClickHandler(Object extra, int position, Object target, int type) {
            this.type = type;
            this.extra = extra;
            this.position = position;
            this.target = target;
        }

        /**
         * All database reads and writes in the arms run inside this call, except case 4, which
         * hands its write to the view model's runInBackground.
         */
        @Override
        public void onClick(View v) {
            // type selects which list action this listener performs
            switch (type) {
                // Toggles the favourite status of aragh_records[position] on the Damnosh_Aragh_Db1
                // screen reached through the ListClickHandler; the screen's mode picks the table
                // setter, and a mode that is neither of the two strings does nothing.
                case 0: {
                    ListClickHandler adapter = (ListClickHandler) this.extra;
                    int nofavIcon = R.drawable.ic_damnosh_nofav;
                    int favIcon = R.drawable.ic_damnosh_fav;
                    // The ImageView clicked is itself the icon that gets swapped.
                    ImageView damnoshFav = (ImageView) this.target;
                    Damnosh_Aragh_Db1 screen = (Damnosh_Aragh_Db1) adapter.target;
                    if (screen.mode.equals("Damnosh")) {
                        // The current status is copied into the screen's u1 field and the branch
                        // is chosen from it; a status other than 0 or 1 leaves the database, icon
                        // and record unchanged.
                        screen.u1 = ((FavoriteItem) screen.aragh_records.get(position)).status;
                        if (screen.u1 == 0) {
                            // Order per toggle is database write, icon swap, then in-memory
                            // record, so the next click reads the new status; for example status 0
                            // is written as 1, the favourite icon is shown and the record becomes
                            // 1.
                            screen.dbHelper.setDamnoshFavorite(((FavoriteItem) screen.aragh_records.get(position)).id, 1);
                            com.bumptech.glide.Glide.with(screen).load(favIcon).into(damnoshFav);
                            ((FavoriteItem) screen.aragh_records.get(position)).status = 1;
                        } else if (screen.u1 == 1) {
                            screen.dbHelper.setDamnoshFavorite(((FavoriteItem) screen.aragh_records.get(position)).id, 0);
                            com.bumptech.glide.Glide.with(screen).load(nofavIcon).into(damnoshFav);
                            ((FavoriteItem) screen.aragh_records.get(position)).status = 0;
                        }

                    } else if (screen.mode.equals("Aragh")) {
                        // Same toggle as the Damnosh branch, but the flag is written through
                        // setAraghFavorite.
                        screen.u1 = ((FavoriteItem) screen.aragh_records.get(position)).status;
                        if (screen.u1 == 0) {
                            screen.dbHelper.setAraghFavorite(((FavoriteItem) screen.aragh_records.get(position)).id, 1);
                            com.bumptech.glide.Glide.with(screen).load(favIcon).into(damnoshFav);
                            ((FavoriteItem) screen.aragh_records.get(position)).status = 1;
                        } else if (screen.u1 == 1) {
                            screen.dbHelper.setAraghFavorite(((FavoriteItem) screen.aragh_records.get(position)).id, 0);
                            com.bumptech.glide.Glide.with(screen).load(nofavIcon).into(damnoshFav);
                            ((FavoriteItem) screen.aragh_records.get(position)).status = 0;
                        }
                    }
                    break;
                }
                // Saves the typed bolandAsar value for entries[position]. Empty text is rejected
                // with a toast, a value above 60 is rejected with another toast, and anything
                // else, including zero or negative numbers, is written.
                case 1: {
                    KhonEditHolder holder = (KhonEditHolder) this.target;
                    if (!UiHelper.textEquals(holder.input, "")) {
                        // The parsed number is only used for the limit check and the in-memory
                        // field; the database row receives the typed text itself.
                        int bolandAsar = UiHelper.parseIntText(holder.input);
                        if (bolandAsar > 60) {
                            new CustomToast(((ReadingAdapter) this.extra).context, "مقدار وارد کرده ممکن نیست", "den");
                        } else if (bolandAsar <= 60) {
                            ReadingAdapter adapter = (ReadingAdapter) this.extra;
                            SQLiteOpenHelper helper = adapter.dbHelper;
                            // The row is matched on the entry's id column, not on the list
                            // position.
                            String[] selectArg = {String.valueOf(adapter.entries.get(position).id)};
                            SQLiteDatabase base = helper.getWritableDatabase();
                            // Only the bolandAsar column is changed, with the raw text of the
                            // input.
                            ContentValues values = ContentValuesFactory.create("bolandAsar", holder.input.getText().toString());
                            base.update("tordevikDb", values, "id =? ", selectArg);
                            new CustomToast(adapter.context, "تغییرات با موفقیت انجام شد", "acc");
                            // Updates the list entry so it matches the saved row before the list
                            // is redrawn.
                            adapter.entries.get(position).bolandAsarValue = UiHelper.parseIntText(holder.input);
                            // Leaves edit mode: the display text returns and the edit layout is
                            // hidden, then notifyDataSetChanged redraws every row.
                            holder.displayText.setVisibility(View.VISIBLE);
                            holder.editLayout.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Empty input never reaches the parser or the database.
                        new CustomToast(((ReadingAdapter) this.extra).context, "نمی تواند خالی باشد", "den");
                    }
                    break;
                }
                // Same flow as case 1, writing the khon column and the entry's khonValue, with the
                // same limit of 60.
                case 2: {
                    KhonEditHolder holder = (KhonEditHolder) this.target;
                    if (!UiHelper.textEquals(holder.input, "")) {
                        int khonAsar = UiHelper.parseIntText(holder.input);
                        if (khonAsar > 60) {
                            new CustomToast(((ReadingAdapter) this.extra).context, "مقدار وارد کرده ممکن نیست", "den");
                        } else if (khonAsar <= 60) {
                            ReadingAdapter adapter = (ReadingAdapter) this.extra;
                            SQLiteOpenHelper helper = adapter.dbHelper;
                            String[] selectArg = {String.valueOf(adapter.entries.get(position).id)};
                            SQLiteDatabase base = helper.getWritableDatabase();
                            ContentValues values = ContentValuesFactory.create("khon", holder.input.getText().toString());
                            base.update("tordevikDb", values, "id =? ", selectArg);
                            new CustomToast(adapter.context, "تغییرات با موفقیت انجام شد", "acc");
                            adapter.entries.get(position).khonValue = UiHelper.parseIntText(holder.input);
                            holder.displayText.setVisibility(View.VISIBLE);
                            holder.editLayout.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        new CustomToast(((ReadingAdapter) this.extra).context, "نمی تواند خالی باشد", "den");
                    }
                    break;
                }
                // Same flow as case 1, writing the kotahAsar column and the entry's
                // kotahAsarValue, with the same limit of 60.
                case 3: {
                    KhonEditHolder holder = (KhonEditHolder) this.target;
                    if (!UiHelper.textEquals(holder.input, "")) {
                        int kotahAsar = UiHelper.parseIntText(holder.input);
                        if (kotahAsar > 60) {
                            new CustomToast(((ReadingAdapter) this.extra).context, "مقدار وارد کرده ممکن نیست", "den");
                        } else if (kotahAsar <= 60) {
                            ReadingAdapter adapter = (ReadingAdapter) this.extra;
                            SQLiteOpenHelper helper = adapter.dbHelper;
                            String[] selectArg = {String.valueOf(adapter.entries.get(position).id)};
                            SQLiteDatabase base = helper.getWritableDatabase();
                            ContentValues values = ContentValuesFactory.create("kotahAsar", holder.input.getText().toString());
                            base.update("tordevikDb", values, "id =? ", selectArg);
                            new CustomToast(adapter.context, "تغییرات با موفقیت انجام شد", "acc");
                            adapter.entries.get(position).kotahAsarValue = UiHelper.parseIntText(holder.input);
                            holder.displayText.setVisibility(View.VISIBLE);
                            holder.editLayout.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        new CustomToast(((ReadingAdapter) this.extra).context, "نمی تواند خالی باشد", "den");
                    }
                    break;
                }
                // Toggles the favorite flag of a Food2 row in a DrugsAdapter list, updating the
                // icon and list at once and queueing the database write.
                case 4: {
                    FoodViewHolder holder = (FoodViewHolder) this.target;
                    // adapter position of the holder, -1 when it is detached
                    int index = holder.getBindingAdapterPosition();
                    // A detached holder gives -1 and the click is ignored; the size check below
                    // also drops a click whose index is past the current end of the list.
                    if (index != -1) {
                        DrugsAdapter adapter = (DrugsAdapter) this.extra;
                        if (index < adapter.items.size()) {
                            Food2 item = (Food2) adapter.items.get(index);
                            String foodName = item.createdAt;
                            int foodId = item.id;
                            // Flip rule: 0 becomes 1 and any other value becomes 0, so a stored 2
                            // also becomes 0.
                            int newFav = item.favorite == 0 ? 1 : 0;
                            // The icon is chosen from the old value, before the flag is changed
                            // below.
                            if (item.favorite == 0) {
                                com.bumptech.glide.Glide.with(adapter.context).load(R.drawable.ic_favorite_green400).into((holder.thumbnail));
                            } else {
                                com.bumptech.glide.Glide.with(adapter.context).load(R.drawable.ic_baseline_favorite_green400).into((holder.thumbnail));
                            }
                            ((Food2) adapter.items.get(index)).favorite = newFav;
                            // The new flag is stored in the list before the row is marked changed.
                            adapter.notifyItemChanged(index);
                            // The adapter's source must be the Food screen, which owns the view
                            // model; the item's createdAt field is what is passed as the name
                            // argument of FavoriteUpdater.
                            FoodViewModel viewModel = ((Food) (FoodHost) adapter.source).foodViewModel;
                            // Only the database write goes through runInBackground; the icon and
                            // list have already changed by this point.
                            viewModel.runInBackground(new FavoriteUpdater(viewModel, foodName, foodId, newFav));
                        }
                    }
                    break;
                }
                // Toggles a fruit bookmark: position is the fruit id, the current flag is read
                // through a short-lived AppDatabaseHelper, and the write goes through the helper
                // held in the adapter's extra field.
                case 5: {
                    ItemListAdapter adapter = (ItemListAdapter) this.extra;
                    AppDatabaseHelper dataHelper = new AppDatabaseHelper(((ItemListAdapter) this.extra).context, 4);
                    // Column 16 of the fruit row holds the flag; if several rows come back only
                    // the last value survives in adapter.helper, and an empty cursor leaves the
                    // value from an earlier click.
                    Cursor c = dataHelper.getFruitById(position);
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        adapter.helper = c.getInt(16);
                        c.moveToNext();
                    }
                    // The cursor and the temporary helper are closed before the write, which uses
                    // adapter.extra instead.
                    c.close();
                    dataHelper.close();
                    // adapter.helper is unboxed as an Integer: 0 writes 1 and shows the favourite
                    // icon, any other value writes 0 and shows the plain icon.
                    if (((Integer) adapter.helper).intValue() == 0) {
                        ((AppDatabaseHelper) ((ItemListAdapter) this.extra).extra).setFruitBookmark(this.position, 1);
                        com.bumptech.glide.Glide.with(adapter.context).load(R.drawable.ic_damnosh_fav).into(((FruitRecyViewHolder) this.target).favoriteIcon);
                    } else {
                        ((AppDatabaseHelper) ((ItemListAdapter) this.extra).extra).setFruitBookmark(this.position, 0);
                        com.bumptech.glide.Glide.with(adapter.context).load(R.drawable.ic_damnosh_nofav).into(((FruitRecyViewHolder) this.target).favoriteIcon);
                    }
                    break;
                }
                // Plant bookmark toggle for GiahRecyViewHolder rows, built like the fruit arm.
                case 6: {
                    ItemListAdapter adapter = (ItemListAdapter) this.extra;
                    AppDatabaseHelper dataHelper = new AppDatabaseHelper(((ItemListAdapter) this.extra).context, 5);
                    // This mirrors case 5, but reads column 9 from the plant query and writes
                    // through source. An empty cursor again leaves adapter.helper from an
                    // earlier click.
                    Cursor c = dataHelper.getPlantById(position);
                    c.moveToFirst();
                    while (!c.isAfterLast()) {
                        adapter.helper = c.getInt(9);
                        c.moveToNext();
                    }
                    c.close();
                    dataHelper.close();
                    // Same rule as the fruit arm: 0 writes 1 through setPlantBookmarked, any other
                    // value writes 0.
                    if (((Integer) adapter.helper).intValue() == 0) {
                        ((AppDatabaseHelper) ((ItemListAdapter) this.extra).source).setPlantBookmarked(this.position, 1);
                        com.bumptech.glide.Glide.with(adapter.context).load(R.drawable.ic_damnosh_fav).into(((GiahRecyViewHolder) this.target).favoriteIcon);
                    } else {
                        ((AppDatabaseHelper) ((ItemListAdapter) this.extra).source).setPlantBookmarked(this.position, 0);
                        com.bumptech.glide.Glide.with(adapter.context).load(R.drawable.ic_damnosh_nofav).into(((GiahRecyViewHolder) this.target).favoriteIcon);
                    }
                    break;
                }
                // Only rows whose foodId is the string "-1" react; they open a dialog listing the
                // foods allowed for the row's name, with a search box over the same names. Cases 8
                // to 11 repeat this arm and differ only in the tags given to ExpansionHolder and
                // AutoCompleteClickListener.
                case 7: {
                    RegimeAdapter adapter = (RegimeAdapter) this.extra;
                    if (adapter.items.get(position).foodId.equals("-1")) {
                        Dialog d = new Dialog(adapter.context);
                        d.setContentView(R.layout.rv_regime_choosefood);
                        // The list and search box are looked up in the dialog's own layout after
                        // setContentView, not in the row.
                        RecyclerView recyclerView = d.findViewById(R.id.rv_rvRegime_chooseFood);
                        recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context));
                        AutoCompleteTextView autoCompleteSearch = d.findViewById(R.id.ac_rvRegime_chooseFood);
                        ArrayList<DetailEntry> calorieDetailList = new ArrayList<>();
                        List<Food2> trueCalorieList = new ArrayList<>();
                        // Every food is loaded from calorieHelper on each click, before filtering.
                        List<Food2> calorieList = adapter.calorieHelper.getAllFoods();
                        String sicknessName = adapter.items.get(position).name;
                        // IDs stays null unless a matching row yields at least one number.
                        int[] IDs = null;
                        if (adapter.rows.size() > 0) {
                            DetailEntry correctSickness = null;
                            // Compares each row's trimmed name with the item's untrimmed name;
                            // when several rows match, the last one wins.
                            for (int i = 0; i < adapter.rows.size(); i++) {
                                if (adapter.rows.get(i).name.trim().equals(sicknessName)) {
                                    correctSickness = adapter.rows.get(i);
                                }
                            }
                            if (correctSickness != null) {
                                String tmp = correctSickness.foodsId;
                                // The foodsId field is a comma-separated list of integers, such as
                                // "3, 12,40", which becomes [3, 12, 40]. Empty tokens are skipped.
                                String[] arr = tmp.split(",");
                                ArrayList<Integer> tmpList = new ArrayList<>();
                                for (String s : arr) {
                                    // A token that is not an integer after trimming, such as "3a",
                                    // throws NumberFormatException and the dialog is never shown.
                                    if (!s.trim().isEmpty()) tmpList.add(Integer.valueOf(s.trim()));
                                }
                                // A foodsId made only of commas and blanks leaves IDs null, and
                                // the dialog then opens with an empty list.
                                if (tmpList.size() > 0) {
                                    IDs = new int[tmpList.size()];
                                    for (int i = 0; i < tmpList.size(); i++) {
                                        IDs[i] = tmpList.get(i);
                                    }
                                }
                            }
                        }
                        // Filtering keeps calorieList order, not the order of IDs: with IDs [12,
                        // 3] and foods with ids 3, 7 and 12, the list holds food 3 then food 12.
                        // An id listed twice adds its food twice.
                        if (IDs != null) {
                            for (int i = 0; i < calorieList.size(); i++) {
                                for (int id : IDs) {
                                    if (calorieList.get(i).id == id) {
                                        trueCalorieList.add(calorieList.get(i));
                                    }
                                }
                            }

                        }
                        // The tag passed with this handler and the dialog is type minus 4, so case
                        // 7 passes 3 and case 11 passes 7.
                        SicknessAdapter sicknessAdapter = new SicknessAdapter(adapter.context, trueCalorieList, new ExpansionHolder(this, 3, d));
                        recyclerView.setAdapter(sicknessAdapter);
                        // Suggestion names are built in the same order as trueCalorieList, one per
                        // listed food.
                        List<String> sicknessTmp = new ArrayList<>();
                        for (int i = 0; i < trueCalorieList.size(); i++) {
                            sicknessTmp.add(trueCalorieList.get(i).name);
                        }
                        ArrayAdapter<String> autoArrayAdapter = new ArrayAdapter<>(adapter.context, android.R.layout.simple_list_item_1, sicknessTmp);
                        autoCompleteSearch.setAdapter(autoArrayAdapter);
                        // The autocomplete tag is type minus 6: 1 for case 7 up to 5 for case 11.
                        autoCompleteSearch.setOnItemClickListener(new AutoCompleteClickListener(this, autoCompleteSearch, d, 1));


                        // The dialog is shown only after both the list and the search box are
                        // wired.
                        d.show();
                    }
                    break;
                }
                // Same dialog flow as case 7, with tags 4 for ExpansionHolder and 2 for
                // AutoCompleteClickListener.
                case 8: {
                    RegimeAdapter adapter = (RegimeAdapter) this.extra;
                    if (adapter.items.get(position).foodId.equals("-1")) {
                        Dialog d = new Dialog(adapter.context);
                        d.setContentView(R.layout.rv_regime_choosefood);
                        RecyclerView recyclerView = d.findViewById(R.id.rv_rvRegime_chooseFood);
                        recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context));
                        AutoCompleteTextView autoCompleteSearch = d.findViewById(R.id.ac_rvRegime_chooseFood);
                        ArrayList<DetailEntry> calorieDetailList = new ArrayList<>();
                        List<Food2> trueCalorieList = new ArrayList<>();
                        List<Food2> calorieList = adapter.calorieHelper.getAllFoods();
                        String sicknessName = adapter.items.get(position).name;
                        int[] IDs = null;
                        if (adapter.rows.size() > 0) {
                            DetailEntry correctSickness = null;
                            for (int i = 0; i < adapter.rows.size(); i++) {
                                if (adapter.rows.get(i).name.trim().equals(sicknessName)) {
                                    correctSickness = adapter.rows.get(i);
                                }
                            }
                            if (correctSickness != null) {
                                String tmp = correctSickness.foodsId;
                                String[] arr = tmp.split(",");
                                ArrayList<Integer> tmpList = new ArrayList<>();
                                for (String s : arr) {
                                    if (!s.trim().isEmpty()) tmpList.add(Integer.valueOf(s.trim()));
                                }
                                if (tmpList.size() > 0) {
                                    IDs = new int[tmpList.size()];
                                    for (int i = 0; i < tmpList.size(); i++) {
                                        IDs[i] = tmpList.get(i);
                                    }
                                }
                            }
                        }
                        if (IDs != null) {
                            for (int i = 0; i < calorieList.size(); i++) {
                                for (int id : IDs) {
                                    if (calorieList.get(i).id == id) {
                                        trueCalorieList.add(calorieList.get(i));
                                    }
                                }
                            }

                        }
                        SicknessAdapter sicknessAdapter = new SicknessAdapter(adapter.context, trueCalorieList, new ExpansionHolder(this, 4, d));
                        recyclerView.setAdapter(sicknessAdapter);
                        List<String> sicknessTmp = new ArrayList<>();
                        for (int i = 0; i < trueCalorieList.size(); i++) {
                            sicknessTmp.add(trueCalorieList.get(i).name);
                        }
                        ArrayAdapter<String> autoArrayAdapter = new ArrayAdapter<>(adapter.context, android.R.layout.simple_list_item_1, sicknessTmp);
                        autoCompleteSearch.setAdapter(autoArrayAdapter);
                        autoCompleteSearch.setOnItemClickListener(new AutoCompleteClickListener(this, autoCompleteSearch, d, 2));


                        d.show();
                    }
                    break;
                }
                // Same dialog flow as case 7, with tags 5 and 3.
                case 9: {
                    RegimeAdapter adapter = (RegimeAdapter) this.extra;
                    if (adapter.items.get(position).foodId.equals("-1")) {
                        Dialog d = new Dialog(adapter.context);
                        d.setContentView(R.layout.rv_regime_choosefood);
                        RecyclerView recyclerView = d.findViewById(R.id.rv_rvRegime_chooseFood);
                        recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context));
                        AutoCompleteTextView autoCompleteSearch = d.findViewById(R.id.ac_rvRegime_chooseFood);
                        ArrayList<DetailEntry> calorieDetailList = new ArrayList<>();
                        List<Food2> trueCalorieList = new ArrayList<>();
                        List<Food2> calorieList = adapter.calorieHelper.getAllFoods();
                        String sicknessName = adapter.items.get(position).name;
                        int[] IDs = null;
                        if (adapter.rows.size() > 0) {
                            DetailEntry correctSickness = null;
                            for (int i = 0; i < adapter.rows.size(); i++) {
                                if (adapter.rows.get(i).name.trim().equals(sicknessName)) {
                                    correctSickness = adapter.rows.get(i);
                                }
                            }
                            if (correctSickness != null) {
                                String tmp = correctSickness.foodsId;
                                String[] arr = tmp.split(",");
                                ArrayList<Integer> tmpList = new ArrayList<>();
                                for (String s : arr) {
                                    if (!s.trim().isEmpty()) tmpList.add(Integer.valueOf(s.trim()));
                                }
                                if (tmpList.size() > 0) {
                                    IDs = new int[tmpList.size()];
                                    for (int i = 0; i < tmpList.size(); i++) {
                                        IDs[i] = tmpList.get(i);
                                    }
                                }
                            }
                        }
                        if (IDs != null) {
                            for (int i = 0; i < calorieList.size(); i++) {
                                for (int id : IDs) {
                                    if (calorieList.get(i).id == id) {
                                        trueCalorieList.add(calorieList.get(i));
                                    }
                                }
                            }

                        }
                        SicknessAdapter sicknessAdapter = new SicknessAdapter(adapter.context, trueCalorieList, new ExpansionHolder(this, 5, d));
                        recyclerView.setAdapter(sicknessAdapter);
                        List<String> sicknessTmp = new ArrayList<>();
                        for (int i = 0; i < trueCalorieList.size(); i++) {
                            sicknessTmp.add(trueCalorieList.get(i).name);
                        }
                        ArrayAdapter<String> autoArrayAdapter = new ArrayAdapter<>(adapter.context, android.R.layout.simple_list_item_1, sicknessTmp);
                        autoCompleteSearch.setAdapter(autoArrayAdapter);
                        autoCompleteSearch.setOnItemClickListener(new AutoCompleteClickListener(this, autoCompleteSearch, d, 3));


                        d.show();
                    }
                    break;
                }
                // Same dialog flow as case 7, with tags 6 and 4.
                case 10: {
                    RegimeAdapter adapter = (RegimeAdapter) this.extra;
                    if (adapter.items.get(position).foodId.equals("-1")) {
                        Dialog d = new Dialog(adapter.context);
                        d.setContentView(R.layout.rv_regime_choosefood);
                        RecyclerView recyclerView = d.findViewById(R.id.rv_rvRegime_chooseFood);
                        recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context));
                        AutoCompleteTextView autoCompleteSearch = d.findViewById(R.id.ac_rvRegime_chooseFood);
                        ArrayList<DetailEntry> calorieDetailList = new ArrayList<>();
                        List<Food2> trueCalorieList = new ArrayList<>();
                        List<Food2> calorieList = adapter.calorieHelper.getAllFoods();
                        String sicknessName = adapter.items.get(position).name;
                        int[] IDs = null;
                        if (adapter.rows.size() > 0) {
                            DetailEntry correctSickness = null;
                            for (int i = 0; i < adapter.rows.size(); i++) {
                                if (adapter.rows.get(i).name.trim().equals(sicknessName)) {
                                    correctSickness = adapter.rows.get(i);
                                }
                            }
                            if (correctSickness != null) {
                                String tmp = correctSickness.foodsId;
                                String[] arr = tmp.split(",");
                                ArrayList<Integer> tmpList = new ArrayList<>();
                                for (String s : arr) {
                                    if (!s.trim().isEmpty()) tmpList.add(Integer.valueOf(s.trim()));
                                }
                                if (tmpList.size() > 0) {
                                    IDs = new int[tmpList.size()];
                                    for (int i = 0; i < tmpList.size(); i++) {
                                        IDs[i] = tmpList.get(i);
                                    }
                                }
                            }
                        }
                        if (IDs != null) {
                            for (int i = 0; i < calorieList.size(); i++) {
                                for (int id : IDs) {
                                    if (calorieList.get(i).id == id) {
                                        trueCalorieList.add(calorieList.get(i));
                                    }
                                }
                            }

                        }
                        SicknessAdapter sicknessAdapter = new SicknessAdapter(adapter.context, trueCalorieList, new ExpansionHolder(this, 6, d));
                        recyclerView.setAdapter(sicknessAdapter);
                        List<String> sicknessTmp = new ArrayList<>();
                        for (int i = 0; i < trueCalorieList.size(); i++) {
                            sicknessTmp.add(trueCalorieList.get(i).name);
                        }
                        ArrayAdapter<String> autoArrayAdapter = new ArrayAdapter<>(adapter.context, android.R.layout.simple_list_item_1, sicknessTmp);
                        autoCompleteSearch.setAdapter(autoArrayAdapter);
                        autoCompleteSearch.setOnItemClickListener(new AutoCompleteClickListener(this, autoCompleteSearch, d, 4));


                        d.show();
                    }
                    break;
                }
                // Same dialog flow as case 7, with tags 7 and 5.
                case 11: {
                    RegimeAdapter adapter = (RegimeAdapter) this.extra;
                    if (adapter.items.get(position).foodId.equals("-1")) {
                        Dialog d = new Dialog(adapter.context);
                        d.setContentView(R.layout.rv_regime_choosefood);
                        RecyclerView recyclerView = d.findViewById(R.id.rv_rvRegime_chooseFood);
                        recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context));
                        AutoCompleteTextView autoCompleteSearch = d.findViewById(R.id.ac_rvRegime_chooseFood);
                        ArrayList<DetailEntry> calorieDetailList = new ArrayList<>();
                        List<Food2> trueCalorieList = new ArrayList<>();
                        List<Food2> calorieList = adapter.calorieHelper.getAllFoods();
                        String sicknessName = adapter.items.get(position).name;
                        int[] IDs = null;
                        if (adapter.rows.size() > 0) {
                            DetailEntry correctSickness = null;
                            for (int i = 0; i < adapter.rows.size(); i++) {
                                if (adapter.rows.get(i).name.trim().equals(sicknessName)) {
                                    correctSickness = adapter.rows.get(i);
                                }
                            }
                            if (correctSickness != null) {
                                String tmp = correctSickness.foodsId;
                                String[] arr = tmp.split(",");
                                ArrayList<Integer> tmpList = new ArrayList<>();
                                for (String s : arr) {
                                    if (!s.trim().isEmpty()) tmpList.add(Integer.valueOf(s.trim()));
                                }
                                if (tmpList.size() > 0) {
                                    IDs = new int[tmpList.size()];
                                    for (int i = 0; i < tmpList.size(); i++) {
                                        IDs[i] = tmpList.get(i);
                                    }
                                }
                            }
                        }
                        if (IDs != null) {
                            for (int i = 0; i < calorieList.size(); i++) {
                                for (int id : IDs) {
                                    if (calorieList.get(i).id == id) {
                                        trueCalorieList.add(calorieList.get(i));
                                    }
                                }
                            }

                        }
                        SicknessAdapter sicknessAdapter = new SicknessAdapter(adapter.context, trueCalorieList, new ExpansionHolder(this, 7, d));
                        recyclerView.setAdapter(sicknessAdapter);
                        List<String> sicknessTmp = new ArrayList<>();
                        for (int i = 0; i < trueCalorieList.size(); i++) {
                            sicknessTmp.add(trueCalorieList.get(i).name);
                        }
                        ArrayAdapter<String> autoArrayAdapter = new ArrayAdapter<>(adapter.context, android.R.layout.simple_list_item_1, sicknessTmp);
                        autoCompleteSearch.setAdapter(autoArrayAdapter);
                        autoCompleteSearch.setOnItemClickListener(new AutoCompleteClickListener(this, autoCompleteSearch, d, 5));


                        d.show();
                    }
                    break;
                }
                // Expands or collapses the chart of a HadafItem row, but only when the item has
                // recorded values; otherwise a short toast is shown and nothing else changes.
                case 12: {
                    ExerciseAdapter adapter = (ExerciseAdapter) this.extra;
                    if (((HadafItem) adapter.items.get(position)).values.size() > 0) {
                        ReportChartViewHolder holderTarget = (ReportChartViewHolder) this.target;
                        // The subtitle label doubles as the state: while it holds the first text
                        // the chart is shown and the label changes, and any other label text
                        // collapses the chart and restores the first text.
                        if (holderTarget.subtitleText.getText().toString().equals("بیشتر")) {
                            holderTarget.subtitleText.setText("بستن");
                            holderTarget.chartContainer.setVisibility(View.VISIBLE);
                        } else {
                            holderTarget.subtitleText.setText("بیشتر");
                            holderTarget.chartContainer.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(adapter.context, "مقداری ثبت نشده", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Toggles the bookmark of a workout row, reading the current value from
                // workout_table by the item's id instead of from the list.
                case 13: {
                    WorkoutAdapter adapter = (WorkoutAdapter) this.extra;
                    String[] selectArg = {String.valueOf(adapter.items.get(position).id)};
                    SQLiteDatabase selectBase = adapter.dbHelper.getReadableDatabase();
                    Cursor cursor = selectBase.rawQuery("SELECT*FROM workout_table WHERE id =? ", selectArg);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Column 7 of the SELECT * row holds the flag as text; a NULL or
                        // non-numeric value makes parseInt throw NumberFormatException. With no
                        // matching row, adapter.bookmark keeps its previous value.
                        adapter.bookmark = Integer.parseInt(cursor.getString(7));
                        cursor.moveToNext();
                    }
                    cursor.close();
                    // 0 shows ic_heart_2 and stores "1", 1 shows ic_heart_1 and stores "0", and
                    // any other value changes nothing.
                    if (adapter.bookmark == 0) {
                        com.bumptech.glide.Glide.with(adapter.context).load(R.drawable.ic_heart_2).into((((WorkoutViewHolder) this.target).thumbnail));
                        String[] whereArgs = {String.valueOf(adapter.items.get(position).id)};
                        // The write uses the writable database from the same dbHelper and matches
                        // the same id as the read.
                        SQLiteDatabase base = adapter.dbHelper.getWritableDatabase();
                        ContentValues values = ContentValuesFactory.create("bookmark", "1");
                        base.update("workout_table", values, "id =? ", whereArgs);
                    } else if (adapter.bookmark == 1) {
                        com.bumptech.glide.Glide.with(adapter.context).load(R.drawable.ic_heart_1).into((((WorkoutViewHolder) this.target).thumbnail));
                        String[] whereArgs = {String.valueOf(adapter.items.get(position).id)};
                        SQLiteDatabase base = adapter.dbHelper.getWritableDatabase();
                        ContentValues values = ContentValuesFactory.create("bookmark", "0");
                        base.update("workout_table", values, "id =? ", whereArgs);
                    }
                    break;
                }
                // Any type not handled above toggles the favourite flag of a Contents row, read
                // fresh by the item's id.
                default: {
                    ContentAdapter adapter = (ContentAdapter) this.extra;
                    String[] selectArg = {String.valueOf(adapter.items.get(position).id)};
                    SQLiteDatabase selectBase = adapter.dbHelper.getReadableDatabase();
                    Cursor cursor = selectBase.rawQuery(" SELECT*FROM Contents WHERE id =? ", selectArg);
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        // Relies on column 6 in the table's column order; the last matching row
                        // wins, and with no row adapter.favorite keeps its earlier value.
                        adapter.favorite = cursor.getInt(6);
                        cursor.moveToNext();
                    }
                    cursor.close();
                    // 0 becomes 1 with ic_heart_2_orange and 1 becomes 0 with ic_heart_orange;
                    // other values are left alone, and the icon is swapped before
                    // setContentFavorite writes.
                    if (adapter.favorite == 0) {
                        com.bumptech.glide.Glide.with(adapter.context).load(R.drawable.ic_heart_2_orange).into((((ContentViewHolder) this.target).icon));
                        adapter.dbHelper.setContentFavorite(adapter.items.get(position).id, 1);
                    } else if (adapter.favorite == 1) {
                        com.bumptech.glide.Glide.with(adapter.context).load(R.drawable.ic_heart_orange).into((((ContentViewHolder) this.target).icon));
                        adapter.dbHelper.setContentFavorite(adapter.items.get(position).id, 0);
                    }
                    break;
                }
            }
        }
    }
