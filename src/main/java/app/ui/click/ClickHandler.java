/*
 * Turns one View click into one of many unrelated actions, chosen by kind. The actions open detail
 * screens with the row's id as an extra, show description or confirmation dialogs, delete rows
 * from storage and from adapter lists, or build the food details bottom sheet on the hosting Food
 * screen. Each case casts data to the one adapter or screen it expects and, in most cases, reads
 * the row at position from that object's list. So kind, the runtime type of data and a valid index
 * must agree when the handler is built. Dialog buttons get new listeners that carry this handler
 * with their own codes. No state outlives a click beyond the three final fields.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.food.FoodClickListener2;
import app.food.FoodHost;
import app.food.FoodMealSelectListener;
import app.food.FoodSearchTextWatcher;
import app.food.FoodSpinnerSelectListener;
import model.Food2;
import model.FoodUnit;
import model.WeightEntry;
import model.FruitItem;
import model.PlantItem;
import contents.ContentAdapter;
import contents.ContentItem;
import app.actions.FavoriteAdapter;
import app.actions.FavoriteItem;
import app.adapter.ItemListAdapter;
import app.click.DeleteItemClickListener;
import app.click.MainChildAdapter;
import app.regime.ui.DietEntry;
import app.regime.ui.OnSelectionListener;
import app.reports.tasks.RemoveItemClickListener;
import app.tordevik.handlers.ReadingAdapter;
import app.ui2.MultiClickListener;
import app.drugs.ui.DrugRecord;
import app.drugs.ui.DrugsAdapter;
import app.adapters.ExerciseItem;
import app.adapters.ExerciseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.jazireh.Bimariha.Bimariha_Detail;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.DrugsDb1.InDrugsdb1;
import com.example.jazireh.Food.Food;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Madaran.NemodarVazniBardari;
import com.example.jazireh.Plants.InPlants;
import com.example.jazireh.R;
import com.example.jazireh.cooking.Cook2;
import com.example.jazireh.login.Profile;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared click listener: {@code kind} selects the action, {@code position} the list row,
 * {@code data} the object the action works on.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Row index into the list held by data. It is read at click time, so it must still be in range
     * then. Case 8 compares it against a threshold instead of indexing with it.
     */
    public final int position;
    /**
     * Cases 0–13 and 15–17 are handled below. Any other value does nothing.
     */
    public final int kind;
    /**
     * Adapter or screen the chosen case acts on. Its runtime type must match that case's cast,
     * otherwise the click throws ClassCastException.
     */
    public final Object data;

    /**
     * Stores all three values without checks; type and index problems only surface when onClick
     * casts and indexes.
     */
    public ClickHandler(int position, int kind, Object data) {
        this.kind = kind;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // There is no default branch, so a kind with no case, such as 14, returns without doing
        // anything.
        switch (kind) {
            // Opens the sickness detail screen with the tapped row's id, turned into a String by
            // concatenation. FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the adapter's
            // context is not an Activity.
            case 0: {
                SicknessAdapter adapter = (SicknessAdapter) data;
                Context context = adapter.context;
                Intent intent = new Intent(context, Bimariha_Detail.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", "" + ((SicknessTitle) adapter.items.get(position)).id);
                adapter.context.startActivity(intent);
                break;
            }
            // Shows the tapped favorite's name and content in a title-less dialog, with an icon
            // that reflects its status.
            case 1: {
                FavoriteAdapter adapter = (FavoriteAdapter) data;
                Context context = adapter.context;
                Dialog dialog = new Dialog(context);
                // requestWindowFeature must run before setContentView, or Android throws when the
                // content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                dialog.setContentView(R.layout.damnosh_aragh_dialog);
                // -2 is WRAP_CONTENT for width and height, so the dialog takes the size of its
                // layout.
                window.setLayout(-2, -2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ImageView likeImage = (ImageView) dialog.findViewById(R.id.img_DamnoshAragh_like_Dialog);
                TextView nameText = (TextView) dialog.findViewById(R.id.txt_name);
                TextView bodyText = (TextView) dialog.findViewById(R.id.txt_matn_damnosh_aragh);
                View closeText = (TextView) dialog.findViewById(R.id.txt_bastan);
                nameText.setText(((FavoriteItem) adapter.items.get(position)).name);
                bodyText.setText(((FavoriteItem) adapter.items.get(position)).content);
                // 6 and 7 are MultiClickListener's own codes, passed with this handler. They are
                // separate from this switch's kinds.
                closeText.setOnClickListener(new MultiClickListener(this, 6, dialog));
                // The status is stored on the adapter as favorite before an icon is chosen. 0
                // loads the not-favorite drawable, 1 loads the favorite one, and any other value
                // leaves the image as the layout defines it.
                if ((adapter.favorite = Integer.valueOf(((FavoriteItem) adapter.items.get(position)).status)).intValue() == 0) {
                    Glide.with(adapter.context).load(R.drawable.ic_damnosh_nofav).into(likeImage);
                } else if (adapter.favorite.intValue() == 1) {
                    Glide.with(adapter.context).load(R.drawable.ic_damnosh_fav).into(likeImage);
                }
                // The like listener receives the image view itself, while the close listener above
                // receives the dialog.
                likeImage.setOnClickListener(new MultiClickListener(this, 7, likeImage));
                dialog.show();
                break;
            }
            // Cases 2, 3 and 4 run the same delete steps and differ only in the last CustomToast
            // argument: "den" here and "acc" in the other two.
            case 2: {
                ReadingAdapter adapter = (ReadingAdapter) data;
                // The row is deleted from storage before it leaves the list, so a failure in
                // deleteRow leaves the list unchanged.
                adapter.dbHelper.deleteRow(adapter.entries.get(position).id);
                Context context = adapter.context;
                new CustomToast(context,
                        "\u062d\u0630\u0641 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
                        "den");
                List items = adapter.entries;
                // The element is passed to remove, not the index, so List.remove(Object) drops the
                // first element equal to it. When entries are distinct, that is the tapped row.
                items.remove(items.get(position));
                // notifyDataSetChanged already rebinds every row; the two item calls that follow
                // name the same index.
                adapter.notifyDataSetChanged();
                adapter.notifyItemChanged(position);
                adapter.notifyItemRemoved(position);
                break;
            }
            case 3: {
                ReadingAdapter adapter = (ReadingAdapter) data;
                adapter.dbHelper.deleteRow(adapter.entries.get(position).id);
                Context context = adapter.context;
                new CustomToast(context,
                        "\u062d\u0630\u0641 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
                        "acc");
                // Same in-memory removal as case 2, done only after deleteRow has returned.
                List items = adapter.entries;
                items.remove(items.get(position));
                adapter.notifyDataSetChanged();
                adapter.notifyItemChanged(position);
                adapter.notifyItemRemoved(position);
                break;
            }
            case 4: {
                ReadingAdapter adapter = (ReadingAdapter) data;
                adapter.dbHelper.deleteRow(adapter.entries.get(position).id);
                Context context = adapter.context;
                new CustomToast(context,
                        "\u062d\u0630\u0641 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
                        "acc");
                // Same in-memory removal as case 2, done only after deleteRow has returned.
                List items = adapter.entries;
                items.remove(items.get(position));
                adapter.notifyDataSetChanged();
                adapter.notifyItemChanged(position);
                adapter.notifyItemRemoved(position);
                break;
            }
            // Opens the drug detail screen with the row id under the "Cod" extra, as a String
            // built by concatenation.
            case 5: {
                DrugsAdapter adapter = (DrugsAdapter) data;
                Context context = adapter.context;
                Intent intent = new Intent(context, InDrugsdb1.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("Cod", "" + ((DrugRecord) adapter.items.get(position)).id);
                adapter.context.startActivity(intent);
                break;
            }
            // Shows the tapped exercise's title, subtitle and picture in a wrap-content dialog.
            // Close passes MultiClickListener code 15.
            case 6: {
                ExerciseAdapter adapter = (ExerciseAdapter) data;
                Context context = adapter.context;
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                dialog.setContentView(R.layout.dialog_workout_description);
                window.setLayout(-2, -2);
                // The background is set twice, first to a zero-colour drawable and then to the
                // transparent resource; the second call is the one that stays.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView nameText = (TextView) dialog.findViewById(R.id.txt_name);
                TextView bodyText = (TextView) dialog.findViewById(R.id.txt_matn_workout);
                View closeText = (TextView) dialog.findViewById(R.id.txt_bastan);
                ImageView workoutImage = (ImageView) dialog.findViewById(R.id.img_workout_Dialog);
                nameText.setText(((ExerciseItem) adapter.items.get(position)).title);
                bodyText.setText(((ExerciseItem) adapter.items.get(position)).subtitle);
                RequestManager requestManager = Glide.with(adapter.context);
                String imageName = ((ExerciseItem) adapter.items.get(position)).imageName;
                // getIdentifier looks up the drawable by the item's imageName, at run time, in the
                // app's own package. A name with no matching resource yields id 0.
                requestManager.load(adapter.context.getResources().getIdentifier(imageName, "drawable", adapter.context.getPackageName())).into(workoutImage);
                closeText.setOnClickListener(new MultiClickListener(this, 15, dialog));
                dialog.show();
                break;
            }
            // Acts only when the adapter's dosage mode equals "food". In that mode source is the
            // hosting Food screen, whose fields this case writes directly.
            case 7: {
                DrugsAdapter adapter = (DrugsAdapter) data;
                if (adapter.dosage.equals("food")) {
                    FoodHost listener = (FoodHost) adapter.source;
                    int foodId = ((Food2) adapter.items.get(position)).id;
                    String source = ((Food2) adapter.items.get(position)).createdAt;
                    Food food = (Food) listener;
                    Dialog openSheet = food.barcodeDialog;
                    // Opens the food details sheet only when none is showing yet
                    if (openSheet == null || !openSheet.isShowing()) {
                        food.selectedFood = null;
                        // createdAt chooses the store: "0" reads primaryStore, "1" reads
                        // secondaryStore. Any other value leaves selectedFood null, so no sheet
                        // opens.
                        if ("0".equals(source)) {
                            food.selectedFood = food.foodViewModel.primaryStore.getFoodById(foodId);
                        } else if ("1".equals(source)) {
                            food.selectedFood = food.foodViewModel.secondaryStore.getFoodById(foodId);
                        }
                        if (food.selectedFood != null) {
                            // Each opening creates a new BottomSheetDialog and rebinds every view
                            // field on food, so those fields always point into the sheet now
                            // showing. sheetDirty is reset for this sheet.
                            food.sheetDirty = false;
                            food.barcodeDialog = new BottomSheetDialog(food, R.style.DialogStyleHadaf);
                            View sheetView = food.getLayoutInflater()
                                    .inflate(R.layout.fragment_bottom_sheet_food, null, false);
                            food.barcodeDialog.setContentView(sheetView);
                            food.spnMealType = (Spinner) food.barcodeDialog.findViewById(R.id.sp_Food_meal);
                            food.unitSpinner = (Spinner) food.barcodeDialog.findViewById(R.id.sp_Food_measure);
                            food.txtFoodBottomTitle = (TextView) food.barcodeDialog.findViewById(R.id.txt_fragment_bottom_food_name);
                            LinearLayout moreLayout = (LinearLayout) food.barcodeDialog.findViewById(R.id.ln_Fragment_bottom_food_more);
                            food.lnFoodServing = (LinearLayout) food.barcodeDialog.findViewById(R.id.ln_Fragment_bottom_food_more2);
                            food.txtFoodBottomCalorie = (TextView) food.barcodeDialog.findViewById(R.id.txt_bottomcsheet_calery);
                            food.txtFoodBottomSugar = (TextView) food.barcodeDialog.findViewById(R.id.txt_fragment_bottom_suger);
                            food.txtFoodBottomFiber = (TextView) food.barcodeDialog.findViewById(R.id.txt_fragment_bottom_fibr);
                            food.txtFoodBottomSodium = (TextView) food.barcodeDialog.findViewById(R.id.txt_fragment_bottom_salt);
                            food.txtFoodBottomPureCarb = (TextView) food.barcodeDialog.findViewById(R.id.txt_bottomcsheet_pure_carb);
                            food.txtFoodBottomProtein = (TextView) food.barcodeDialog.findViewById(R.id.txt_fragment_bottom_protein);
                            food.txtFoodBottomFat = (TextView) food.barcodeDialog.findViewById(R.id.txt_fragment_bottom_fat);
                            food.rvAddFoodPieChart = (PieChart) food.barcodeDialog.findViewById(R.id.pc_bottomsheet);
                            food.txtFoodBottomSaturatedFat = (TextView) food.barcodeDialog.findViewById(R.id.txt_fragment_bottom_charbi_eshba);
                            food.txtFoodBottomUnsaturatedFat = (TextView) food.barcodeDialog.findViewById(R.id.txt_fragment_bottom_charbi_gheyr_eshba);
                            food.fatPercentText = (TextView) food.barcodeDialog.findViewById(R.id.txt_bottomsheet_fatrpercent);
                            food.proteinPercentText = (TextView) food.barcodeDialog.findViewById(R.id.txt_bottomsheet_proteinpercent);
                            food.carbPercentText = (TextView) food.barcodeDialog.findViewById(R.id.txt_bottomsheet_crabpercent);
                            food.edgFoodBottomAmount = (EditText) food.barcodeDialog.findViewById(R.id.edt_food_measure);
                            food.btnFoodBottomSave = (Button) food.barcodeDialog.findViewById(R.id.btn_fragment_bottom_food_sabt);
                            food.tvMeal = (ImageView) food.barcodeDialog.findViewById(R.id.img_bottomsheet_time);
                            // Five fixed meal labels, in this order, back the meal spinner.
                            // FoodMealSelectListener is created below with 0.
                            ArrayList meals = new ArrayList<>();
                            meals.add("\u0635\u0628\u062d\u0627\u0646\u0647");
                            meals.add("\u0646\u0627\u0647\u0627\u0631");
                            meals.add("\u0634\u0627\u0645");
                            meals.add("\u0645\u06cc\u0627\u0646 \u0648\u0639\u062f\u0647 \u0635\u0628\u062d");
                            meals.add("\u0645\u06cc\u0627\u0646 \u0648\u0639\u062f\u0647 \u0639\u0635\u0631");
                            ArrayAdapter mealAdapter = new ArrayAdapter<>(food, android.R.layout.simple_spinner_item,
                                    meals);
                            mealAdapter.setDropDownViewResource(R.layout.spinner_food_meal);
                            food.spnMealType.setAdapter(mealAdapter);
                            ((View) sheetView.getParent())
                                    .setBackgroundColor(food.getResources().getColor(android.R.color.transparent));
                            // The sheet is shown first. The title, spinners, chart and listeners
                            // are set afterwards, on a sheet already visible.
                            food.barcodeDialog.show();
                            food.btnFoodBottomSave.setOnClickListener(new FoodClickListener2(food, 23));
                            food.txtFoodBottomTitle.setText(food.selectedFood.nameFa);
                            // food.unitNames is reused, not replaced: it is cleared, given a fixed
                            // first entry, then each unit's nameFa. So spinner position i ≥ 1
                            // matches measures index i − 1.
                            ArrayList measureNames = food.unitNames;
                            measureNames.clear();
                            measureNames.add("\u06af\u0631\u0645");
                            int selectedId = food.selectedFood.id;
                            new ArrayList<>().clear();
                            ArrayList measures;
                            // Units come from the same store as the food: createdAt "0" uses
                            // primaryStore, and any other value uses secondaryStore.
                            if ("0".equals(food.selectedFood.createdAt)) {
                                measures = food.foodViewModel.primaryStore.getFoodUnits(selectedId);
                            } else {
                                measures = food.foodViewModel.secondaryStore.getFoodUnits(selectedId);
                            }
                            for (int i = 0; i < measures.size(); i++) {
                                measureNames.add(((FoodUnit) measures.get(i)).nameFa);
                            }
                            ArrayAdapter measureAdapter = new ArrayAdapter<>(food, android.R.layout.simple_spinner_item,
                                    measureNames);
                            measureAdapter.setDropDownViewResource(R.layout.spinner_food_measure);
                            food.unitSpinner.setAdapter(measureAdapter);
                            Food2 item = food.selectedFood;
                            // Each macro's percentage is its share of fat + carb + protein,
                            // rounded on its own. With fat 10, carb 30 and protein 10 the total is
                            // 50, and the texts read 20%, 60% and 20%. With 1, 1 and 1 each rounds
                            // to 33, so the three need not add up to 100.
                            float fat = Food.parseLocalizedFloat(item.totalFat);
                            float carb = Food.parseLocalizedFloat(food.selectedFood.totalCarb);
                            float protein = Food.parseLocalizedFloat(food.selectedFood.totalProtein);
                            // If all three values are 0, each division gives NaN, Math.round
                            // returns 0 for NaN, and every text shows 0%.
                            float total = fat + carb + protein;
                            int fatPercent = Math.round(fat * 100.0F / total);
                            int carbPercent = Math.round(carb * 100.0F / total);
                            int proteinPercent = Math.round(protein * 100.0F / total);
                            food.fatPercentText.setText(fatPercent + "%");
                            food.proteinPercentText.setText(proteinPercent + "%");
                            food.carbPercentText.setText(carbPercent + "%");
                            // Slices in the order fat, protein, carb, with empty labels. Values are
                            // not drawn on the slices; the three text views show the percentages.
                            ArrayList<PieEntry> slices = new ArrayList<>();
                            slices.add(new PieEntry(fatPercent, ""));
                            slices.add(new PieEntry(proteinPercent, ""));
                            slices.add(new PieEntry(carbPercent, ""));
                            food.rvAddFoodPieChart.setCenterText("");
                            food.rvAddFoodPieChart.setCenterTextSize(8.0F);
                            food.rvAddFoodPieChart.setCenterTextColor(Color.parseColor("#212121"));
                            // Both phases run 0 to 1 over 1500 ms.
                            food.rvAddFoodPieChart.animateXY(1500, 1500);
                            food.rvAddFoodPieChart.getDescription().setEnabled(false);
                            // The data set is labelled with food.chartLabel and coloured from
                            // food.chartColors, with colours taken in slice order.
                            PieDataSet series = new PieDataSet(slices, food.chartLabel);
                            series.setSelectionShift(18.0F);
                            series.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                            series.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                            // -16777216 is 0xFF000000, opaque black, used for the value lines.
                            series.setValueLineColor(-16777216);
                            series.setValueLineWidth(1.0F);
                            series.setValueLinePart1OffsetPercentage(75.0F);
                            series.setValueLinePart1Length(0.3F);
                            series.setValueLinePart2Length(0.4F);
                            series.setValueLineVariableLength(true);
                            series.setValueTextSize(Utils.convertDpToPixel(8.0F));
                            series.setColors(food.chartColors);
                            series.setDrawValues(false);
                            food.rvAddFoodPieChart.setData(new PieData(series));
                            food.rvAddFoodPieChart.invalidate();
                            // The unit spinner listener and the amount text watcher both get the
                            // same item and the same measures list built above.
                            food.unitSpinner.setOnItemSelectedListener(new FoodSpinnerSelectListener(food, item, measures));
                            food.spnMealType.setOnItemSelectedListener(new FoodMealSelectListener(food, 0));
                            food.edgFoodBottomAmount.addTextChangedListener(new FoodSearchTextWatcher(food, item, measures));
                        }
                    }
                }
                break;
            }
            // position is compared, not used as an index. Only values above 3 dismiss the profile
            // dialog and open the Profile screen, with data being the Type_Hadaf activity.
            case 8: {
                if (position > 3) {
                    Type_Hadaf hadaf = (Type_Hadaf) data;
                    hadaf.profileDialog.dismiss();
                    hadaf.startActivity(new Intent(hadaf, Profile.class));
                }
                break;
            }
            // Deletes the tapped WeightEntry from table weightbardari by its id column idbardari,
            // then removes it from the adapter list by index. The id is read first, because
            // removing the entry shifts later rows.
            case 9: {
                String[] whereArgs = new String[1];
                ItemListAdapter adapter = (ItemListAdapter) data;
                // In this case helper holds the database helper; case 15 uses the same field as a
                // String.
                SQLiteOpenHelper dbHelper = (SQLiteOpenHelper) adapter.helper;
                int recordId = ((WeightEntry) ((List) adapter.items).get(position)).id;
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                // The id is bound to the ? placeholder as an argument instead of being joined into
                // the where clause.
                whereArgs[0] = String.valueOf(recordId);
                writableDatabase.delete("weightbardari", "idbardari = ?", whereArgs);
                ((List) adapter.items).remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemChanged(position);
                break;
            }
            // Same delete as case 9, and it also updates the chart screen held in adapter.extra.
            // Its weekEntries with the removed id are dropped, and refreshChart(0) redraws the
            // chart.
            case 10: {
                String[] whereArgs = new String[1];
                ItemListAdapter adapter = (ItemListAdapter) data;
                // removedId and rowId read the same field. removedId is kept for matching
                // weekEntries after the list entry is gone.
                int removedId = ((WeightEntry) adapter.items.get(position)).id;
                SQLiteOpenHelper dbHelper = (SQLiteOpenHelper) adapter.helper;
                int rowId = ((WeightEntry) adapter.items.get(position)).id;
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                whereArgs[0] = String.valueOf(rowId);
                writableDatabase.delete("weightbardari", "idbardari = ?", whereArgs);
                adapter.items.remove(position);
                NemodarVazniBardari chartScreen = (NemodarVazniBardari) adapter.extra;
                for (int i = 0; i < chartScreen.weekEntries.size(); i++) {
                    if (((WeightEntry) chartScreen.weekEntries.get(i)).id == removedId) {
                        chartScreen.weekEntries.remove(i);
                    }
                }
                chartScreen.refreshChart(0);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemChanged(position);
                break;
            }
            // Asks for confirmation before deleting, and deletes nothing itself. Each button gets
            // a DeleteItemClickListener with this handler and the dialog: code 0 on no, code 1 on
            // yes.
            case 11: {
                Context context = ((MainChildAdapter) data).context;
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                dialog.setContentView(R.layout.dialog_reset_hadaf);
                window.setLayout(-2, -2);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView messageText = (TextView) dialog.findViewById(R.id.txt_matn_dialog_hadaf);
                View noText = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_no);
                View yesText = (TextView) dialog.findViewById(R.id.txt_dialog_hadaf_yes);
                messageText.setText("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u061f");
                noText.setOnClickListener(new DeleteItemClickListener(this, dialog, 0));
                yesText.setOnClickListener(new DeleteItemClickListener(this, dialog, 1));
                dialog.show();
                break;
            }
            // Cases 12 and 13 open the same InPlants screen. They differ only in the
            // PlantsOrFruits extra and in casting the row to FruitItem or PlantItem.
            case 12: {
                ItemListAdapter adapter = (ItemListAdapter) data;
                Context context = adapter.context;
                Intent intent = new Intent(context, InPlants.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PlantsOrFruits", "Fruits");
                intent.putExtra("Id", "" + ((FruitItem) adapter.items.get(position)).id);
                adapter.context.startActivity(intent);
                break;
            }
            case 13: {
                ItemListAdapter adapter = (ItemListAdapter) data;
                Context context = adapter.context;
                Intent intent = new Intent(context, InPlants.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PlantsOrFruits", "Plants");
                intent.putExtra("Id", "" + ((PlantItem) adapter.items.get(position)).id);
                adapter.context.startActivity(intent);
                break;
            }
            // Passes the tapped diet entry's id and the String held in adapter.helper to the
            // OnSelectionListener stored in adapter.extra. Nothing on screen changes here.
            case 15: {
                ItemListAdapter adapter = (ItemListAdapter) data;
                ((OnSelectionListener) adapter.extra).onSelected(((DietEntry) adapter.items.get(position)).id, (String) adapter.helper);
                break;
            }
            // Removal confirmation built like case 11, but with Button views and
            // RemoveItemClickListener (code 0 on no, 1 on yes). No title feature is requested
            // here.
            case 16: {
                Context context = ((ExerciseAdapter) data).context;
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_profile_delete);
                Window window = dialog.getWindow();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(-2, -2);
                ((TextView) dialog.findViewById(R.id.txt_dialogProfile_txt))
                        .setText("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0647\u062f\u0641 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f \u061f \u0627\u0645\u06a9\u0627\u0646 \u0628\u0627\u0632\u06af\u0634\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f");
                View yesButton = (Button) dialog.findViewById(R.id.btn_dialog_profileyes);
                ((Button) dialog.findViewById(R.id.btn_dialog_profileno))
                        .setOnClickListener(new RemoveItemClickListener(this, dialog, 0));
                yesButton.setOnClickListener(new RemoveItemClickListener(this, dialog, 1));
                dialog.show();
                break;
            }
            // Opens Cook2 with the content id passed unchanged under idContent, with no String
            // conversion as in the other launch cases.
            case 17: {
                ContentAdapter adapter = (ContentAdapter) data;
                Context context = adapter.context;
                Intent intent = new Intent(context, Cook2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("idContent", ((ContentItem) adapter.items.get(position)).id);
                adapter.context.startActivity(intent);
                break;
            }
        }
    }
}
