package app.ui.click;

import android.animation.ObjectAnimator;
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

import adapters.CommonAdapter;
import adapters.WeightRecordAdapter;
import bottomsheet.BottomSheetDialog;
import callbacks.ActionCallback;
import callbacks.ActionItem;
import callbacks.SelectionCallback;
import chartanim.EasingCurve;
import chartanim.EasingCurves;
import chartanim.PhaseAnimator;
import chartdata.ChartDataBase;
import chartdata.PieChartData;
import chartdata.PieSeries;
import chartdata.PieSlice;
import chartdata.SeriesBase;
import charts.ChartValue;
import chartutils.Dimensions;
import data.AppDbHelper;
import data.Record;
import data.RecordAdapter;
import dialogs.ConfirmDialogListener;
import distillates.Distillate;
import distillates.DistillateAdapter;
import foodsheet.AmountTextWatcher;
import foodsheet.ExpansionToggleListener;
import foodsheet.FoodSelectionListener;
import foodsheet.FoodSheetClickListener;
import foodsheet.MealSelectedListener;
import foodsheet.MeasureSelectedListener;
import goals.GoalResetAdapter;
import goals.GoalsFragment;
import goals.ResetDialogListener;
import helpers.TextHelpers;
import models.FoodItem;
import models.FoodMeasure;
import models.GoalEntry;
import models.WeightEntry;
import models.WeightRecord;
import plants.FruitItem;
import plants.PlantItem;
import recipes.ContentAdapter;
import recipes.ContentItem;
import search.DrugResult;
import search.SearchAdapter;
import support.ChildClickListener;
import support.IntentHelper;
import workouts.Workout;
import workouts.WorkoutAdapter;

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
import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.YearGridAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * Shared click listener: {@code kind} selects the action, {@code position} the list row
 * (or the year for the date picker), {@code data} the object the action works on.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int position;
    /**
     * Cases 0–17 are handled below. Any other value falls to the default branch, which expects
     * data to be a YearGridAdapter.
     */
    public final int kind;
    public final Object data;

    public ClickHandler(int position, int kind, Object data) {
        this.kind = kind;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Each case casts data to the type that case expects. A kind paired with the wrong object
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                ListItemAdapter adapter = (ListItemAdapter) data;
                Context context = adapter.context;
                Intent intent = new Intent(context, Bimariha_Detail.class);
                // The context comes from an adapter and may not be an Activity. Starting an
                // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                IntentHelper.putNumberExtra(new StringBuilder(""), ((DiseaseItem) adapter.items.get(position)).id, intent, "id");
                adapter.context.startActivity(intent);
                break;
            }
            case 1: {
                DistillateAdapter adapter = (DistillateAdapter) data;
                Context context = adapter.context;
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                dialog.setContentView(R.layout.damnosh_aragh_dialog);
                // -2 is WRAP_CONTENT for both width and height, so the dialog takes the size of
                // its layout.
                window.setLayout(-2, -2);
                // The transparent window background lets only the layout's own drawing show, with
                // no default dialog frame around it.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ImageView likeImage = (ImageView) dialog.findViewById(R.id.img_DamnoshAragh_like_Dialog);
                TextView nameText = (TextView) dialog.findViewById(R.id.txt_name);
                TextView bodyText = (TextView) dialog.findViewById(R.id.txt_matn_damnosh_aragh);
                View closeText = (TextView) dialog.findViewById(R.id.txt_bastan);
                nameText.setText(((Distillate) adapter.items.get(position)).name);
                bodyText.setText(((Distillate) adapter.items.get(position)).description);
                // 6 and 7 are ChildClickListener's own codes, passed with this handler. They are
                // separate from this switch's kinds.
                closeText.setOnClickListener(new ChildClickListener(this, 6, dialog));
                // The tapped item's flag is stored on the adapter. 0 shows the no-favourite icon
                // and 1 the favourite icon, and any other value leaves the image as the layout set
                // it.
                if ((adapter.favorite = Integer.valueOf(((Distillate) adapter.items.get(position)).favorite)).intValue() == 0) {
                    Glide.with(adapter.context).load(R.drawable.ic_damnosh_nofav).into(likeImage);
                } else if (adapter.favorite.intValue() == 1) {
                    Glide.with(adapter.context).load(R.drawable.ic_damnosh_fav).into(likeImage);
                }
                likeImage.setOnClickListener(new ChildClickListener(this, 7, likeImage));
                dialog.show();
                break;
            }
            // Cases 2–4 differ only in the last CustomToast argument: "den" here, "acc" in 3 and
            // 4.
            case 2: {
                RecordAdapter adapter = (RecordAdapter) data;
                // The row is deleted from storage before it leaves the list, so a failure in
                // deleteById leaves the list unchanged.
                adapter.database.deleteById(((Record) adapter.items.get(position)).id);
                Context context = adapter.context;
                new CustomToast(context,
                        "\u062d\u0630\u0641 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
                        "den");
                List items = adapter.items;
                // This removes the first element equal to the one at position, which is the same
                // row unless an equal element comes earlier.
                items.remove(items.get(position));
                // The full refresh is sent before the per-row change and removal notices.
                adapter.notifyDataSetChanged();
                adapter.notifyItemChanged(position);
                adapter.notifyItemRemoved(position);
                break;
            }
            case 3: {
                RecordAdapter adapter = (RecordAdapter) data;
                adapter.database.deleteById(((Record) adapter.items.get(position)).id);
                Context context = adapter.context;
                new CustomToast(context,
                        "\u062d\u0630\u0641 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
                        "acc");
                List items = adapter.items;
                items.remove(items.get(position));
                adapter.notifyDataSetChanged();
                adapter.notifyItemChanged(position);
                adapter.notifyItemRemoved(position);
                break;
            }
            case 4: {
                RecordAdapter adapter = (RecordAdapter) data;
                adapter.database.deleteById(((Record) adapter.items.get(position)).id);
                Context context = adapter.context;
                new CustomToast(context,
                        "\u062d\u0630\u0641 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f",
                        "acc");
                List items = adapter.items;
                items.remove(items.get(position));
                adapter.notifyDataSetChanged();
                adapter.notifyItemChanged(position);
                adapter.notifyItemRemoved(position);
                break;
            }
            case 5: {
                SearchAdapter adapter = (SearchAdapter) data;
                Context context = adapter.context;
                Intent intent = new Intent(context, InDrugsdb1.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The id goes in as a string under "Cod", not as a number.
                intent.putExtra("Cod", "" + ((DrugResult) adapter.items.get(position)).id);
                adapter.context.startActivity(intent);
                break;
            }
            case 6: {
                WorkoutAdapter adapter = (WorkoutAdapter) data;
                Context context = adapter.context;
                Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                dialog.setContentView(R.layout.dialog_workout_description);
                window.setLayout(-2, -2);
                // The transparent resource set on the next line replaces this ColorDrawable(0)
                // background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView nameText = (TextView) dialog.findViewById(R.id.txt_name);
                TextView bodyText = (TextView) dialog.findViewById(R.id.txt_matn_workout);
                View closeText = (TextView) dialog.findViewById(R.id.txt_bastan);
                ImageView workoutImage = (ImageView) dialog.findViewById(R.id.img_workout_Dialog);
                nameText.setText(((Workout) adapter.items.get(position)).name);
                bodyText.setText(((Workout) adapter.items.get(position)).description);
                RequestManager requestManager = Glide.with(adapter.context);
                String imageName = ((Workout) adapter.items.get(position)).image;
                // The drawable is found by name at run time. getIdentifier returns 0 when no
                // drawable has that name.
                requestManager.load(adapter.context.getResources().getIdentifier(imageName, "drawable", adapter.context.getPackageName())).into(workoutImage);
                closeText.setOnClickListener(new ChildClickListener(this, 15, dialog));
                dialog.show();
                break;
            }
            case 7: {
                SearchAdapter adapter = (SearchAdapter) data;
                if (adapter.mode.equals("food")) {
                    FoodSelectionListener listener = (FoodSelectionListener) adapter.listener;
                    int foodId = ((FoodItem) adapter.items.get(position)).id;
                    String source = ((FoodItem) adapter.items.get(position)).source;
                    Food food = (Food) listener;
                    Dialog openSheet = food.foodSheet;
                    // Opens the food details sheet only when none is showing yet
                    if (openSheet == null || !openSheet.isShowing()) {
                        // Cleared first so a lookup that finds nothing, or a source other than "0"
                        // or "1", leaves selectedFood null and no sheet is built.
                        food.selectedFood = null;
                        if ("0".equals(source)) {
                            food.selectedFood = food.foodDb.defaultFoods.getFood(foodId);
                        } else if ("1".equals(source)) {
                            food.selectedFood = food.foodDb.userFoods.getFood(foodId);
                        }
                        if (food.selectedFood != null) {
                            food.sheetDirty = false;
                            food.foodSheet = new BottomSheetDialog(food, R.style.DialogStyleHadaf);
                            View sheetView = food.getLayoutInflater()
                                    .inflate(R.layout.fragment_bottom_sheet_food, null, false);
                            food.foodSheet.setContentView(sheetView);
                            food.mealSpinner = (Spinner) food.foodSheet.findViewById(R.id.sp_Food_meal);
                            food.measureSpinner = (Spinner) food.foodSheet.findViewById(R.id.sp_Food_measure);
                            food.foodNameText = (TextView) food.foodSheet.findViewById(R.id.txt_fragment_bottom_food_name);
                            LinearLayout moreLayout = (LinearLayout) food.foodSheet.findViewById(R.id.ln_Fragment_bottom_food_more);
                            food.moreLayout2 = (LinearLayout) food.foodSheet.findViewById(R.id.ln_Fragment_bottom_food_more2);
                            food.calorieText = (TextView) food.foodSheet.findViewById(R.id.txt_bottomcsheet_calery);
                            food.sugarText = (TextView) food.foodSheet.findViewById(R.id.txt_fragment_bottom_suger);
                            food.fiberText = (TextView) food.foodSheet.findViewById(R.id.txt_fragment_bottom_fibr);
                            food.saltText = (TextView) food.foodSheet.findViewById(R.id.txt_fragment_bottom_salt);
                            food.pureCarbText = (TextView) food.foodSheet.findViewById(R.id.txt_bottomcsheet_pure_carb);
                            food.proteinText = (TextView) food.foodSheet.findViewById(R.id.txt_fragment_bottom_protein);
                            food.fatText = (TextView) food.foodSheet.findViewById(R.id.txt_fragment_bottom_fat);
                            food.pieChart = (PieChart) food.foodSheet.findViewById(R.id.pc_bottomsheet);
                            food.saturatedFatText = (TextView) food.foodSheet.findViewById(R.id.txt_fragment_bottom_charbi_eshba);
                            food.unsaturatedFatText = (TextView) food.foodSheet.findViewById(R.id.txt_fragment_bottom_charbi_gheyr_eshba);
                            food.fatPercentText = (TextView) food.foodSheet.findViewById(R.id.txt_bottomsheet_fatrpercent);
                            food.proteinPercentText = (TextView) food.foodSheet.findViewById(R.id.txt_bottomsheet_proteinpercent);
                            food.carbPercentText = (TextView) food.foodSheet.findViewById(R.id.txt_bottomsheet_crabpercent);
                            food.measureEdit = (EditText) food.foodSheet.findViewById(R.id.edt_food_measure);
                            food.submitButton = (Button) food.foodSheet.findViewById(R.id.btn_fragment_bottom_food_sabt);
                            food.timeImage = (ImageView) food.foodSheet.findViewById(R.id.img_bottomsheet_time);
                            ArrayList meals = new ArrayList<>();
                            meals.add("\u0635\u0628\u062d\u0627\u0646\u0647");
                            meals.add("\u0646\u0627\u0647\u0627\u0631");
                            meals.add("\u0634\u0627\u0645");
                            meals.add("\u0645\u06cc\u0627\u0646 \u0648\u0639\u062f\u0647 \u0635\u0628\u062d");
                            meals.add("\u0645\u06cc\u0627\u0646 \u0648\u0639\u062f\u0647 \u0639\u0635\u0631");
                            // Five fixed meal entries. Their order sets the index that
                            // MealSelectedListener receives.
                            ArrayAdapter mealAdapter = new ArrayAdapter<>(food, android.R.layout.simple_spinner_item,
                                    meals);
                            mealAdapter.setDropDownViewResource(R.layout.spinner_food_meal);
                            food.mealSpinner.setAdapter(mealAdapter);
                            ((ExpansionLayout) food.foodSheet.findViewById(R.id.expansionLayout1)).y(new ExpansionToggleListener());
                            ((ExpansionLayout) food.foodSheet.findViewById(R.id.expansionLayout2)).y(new ExpansionToggleListener());
                            ((View) sheetView.getParent())
                                    .setBackgroundColor(food.getResources().getColor(android.R.color.transparent));
                            // The sheet is shown before its texts, spinners and listeners are
                            // filled in. Those calls update views that are already visible.
                            food.foodSheet.show();
                            food.submitButton.setOnClickListener(new FoodSheetClickListener(food, 23));
                            food.foodNameText.setText(food.selectedFood.name);
                            ArrayList measureNames = food.measureNames;
                            // measureNames is the activity's shared list, so it is emptied to drop
                            // the previous food's measures. The fixed first entry sits ahead of
                            // the stored ones, so spinner position i > 0 matches measures.get(i -
                            // 1).
                            measureNames.clear();
                            measureNames.add("\u06af\u0631\u0645");
                            int selectedId = food.selectedFood.id;
                            new ArrayList<>().clear();
                            ArrayList measures;
                            // Unlike the lookup above, any source other than "0" reads measures
                            // from userFoods.
                            if ("0".equals(food.selectedFood.source)) {
                                measures = food.foodDb.defaultFoods.getMeasures(selectedId);
                            } else {
                                measures = food.foodDb.userFoods.getMeasures(selectedId);
                            }
                            for (int i = 0; i < measures.size(); i++) {
                                measureNames.add(((FoodMeasure) measures.get(i)).name);
                            }
                            ArrayAdapter measureAdapter = new ArrayAdapter<>(food, android.R.layout.simple_spinner_item,
                                    measureNames);
                            measureAdapter.setDropDownViewResource(R.layout.spinner_food_measure);
                            food.measureSpinner.setAdapter(measureAdapter);
                            FoodItem item = food.selectedFood;
                            float fat = Food.parseValue(item.fat);
                            float carb = Food.parseValue(food.selectedFood.carb);
                            float protein = Food.parseValue(food.selectedFood.protein);
                            float total = fat + carb + protein;
                            // Each share is rounded on its own, so the three may not sum to 100:
                            // 10, 30 and 10 give 20%, 60% and 20%, but 1, 1 and 1 give 33% each,
                            // 99 in all. When fat, carb and protein are all zero, each division is
                            // 0/0 = NaN and Math.round turns NaN into 0, so every label shows 0%.
                            int fatPercent = Math.round(fat * 100.0F / total);
                            int carbPercent = Math.round(carb * 100.0F / total);
                            int proteinPercent = Math.round(protein * 100.0F / total);
                            TextHelpers.setTextWithSuffix(fatPercent, "%", food.fatPercentText);
                            TextHelpers.setTextWithSuffix(proteinPercent, "%", food.proteinPercentText);
                            food.carbPercentText.setText(carbPercent + "%");
                            ArrayList labels = new ArrayList<>();
                            ArrayList values = new ArrayList<>();
                            // The three slices get empty labels, so no text is drawn for any
                            // slice.
                            labels.add("");
                            labels.add("");
                            labels.add("");
                            // Values are added in the order fat, protein, carb, which is also the
                            // slice order of the pie.
                            ChartValue fatValue = new ChartValue();
                            fatValue.value = fatPercent;
                            values.add(fatValue);
                            ChartValue proteinValue = new ChartValue();
                            proteinValue.value = proteinPercent;
                            values.add(proteinValue);
                            ChartValue carbValue = new ChartValue();
                            carbValue.value = carbPercent;
                            values.add(carbValue);
                            food.pieChart.setCenterText("");
                            food.pieChart.setCenterTextSize(8.0F);
                            food.pieChart.setCenterTextColor(Color.parseColor("#212121"));
                            // Animates both chart phases from 0 to 1
                            PhaseAnimator chartAnimator = food.pieChart.mAnimator;
                            EasingCurve easing = EasingCurves.DEFAULT;
                            // Both phases run 0→1 over the same 1500 ms with the same easing. Only
                            // animatorY carries the chart's update listener, so redraws follow Y's
                            // frames.
                            ObjectAnimator animatorX = ObjectAnimator.ofFloat(chartAnimator, "phaseX", new float[]{0.0F, 1.0F});
                            animatorX.setInterpolator(easing);
                            long duration = 1500;
                            animatorX.setDuration(duration);
                            ObjectAnimator animatorY = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
                            animatorY.setInterpolator(easing);
                            animatorY.setDuration(duration);
                            animatorY.addUpdateListener(chartAnimator.updateListener);
                            animatorX.start();
                            animatorY.start();
                            food.pieChart.getCenterCircleBox();
                            food.pieChart.getAbsoluteAngles();
                            food.pieChart.getDescription().enabled = false;
                            ArrayList slices = new ArrayList<>();
                            if (values.size() > 0) {
                                for (int i = 0; i < values.size(); i++) {
                                    float sliceValue = ((ChartValue) values.get(i)).value;
                                    String label = (String) labels.get(i);
                                    PieSlice slice = new PieSlice(0.0F, sliceValue);
                                    slice.label = label;
                                    slices.add(slice);
                                }
                            }
                            String chartLabel = food.chartLabel;
                            PieSeries series = new PieSeries(slices, chartLabel);
                            series.selectionShift = 18.0F;
                            series.xLabelPosition = 1;
                            series.yLabelPosition = 1;
                            // -16777216 is 0xFF000000, opaque black in ARGB.
                            series.lineColor = -16777216;
                            series.lineWidth = 1.0F;
                            series.lineOffsetPercent = 75.0F;
                            series.linePart1Length = 0.3F;
                            series.linePart2Length = 0.4F;
                            series.variableLineLength = true;
                            // The text size is given in dp and converted to pixels for the current
                            // screen density.
                            series.textSize = Dimensions.dpToPx(8.0F);
                            series.initialize();
                            series.initialize(food.chartColors);
                            PieSeries[] seriesArray = {series};
                            ChartDataBase chartData = new PieChartData(seriesArray);
                            Iterator iterator = chartData.dataSets.iterator();
                            // Values are not drawn on the slices. The percentages appear in the
                            // three text views instead.
                            while (iterator.hasNext()) {
                                ((SeriesBase) iterator.next()).drawValues = false;
                            }
                            food.pieChart.setData(chartData);
                            food.pieChart.invalidate();
                            // Both listeners get the same measures list that filled the spinner,
                            // so their indexes line up with the spinner's entries.
                            food.measureSpinner.setOnItemSelectedListener(new MeasureSelectedListener(food, item, measures));
                            food.mealSpinner.setOnItemSelectedListener(new MealSelectedListener(food, 0));
                            food.measureEdit.addTextChangedListener(new AmountTextWatcher(food, item, measures));
                        }
                    }
                } else if (adapter.mode.equals("regime")) {
                    TextHelpers.failMissing(adapter.regimeListener);
                    throw null;
                }
                break;
            }
            case 8: {
                // Positions 0–3 do nothing. Only a later row closes the dialog and opens Profile.
                if (position > 3) {
                    Type_Hadaf hadaf = (Type_Hadaf) data;
                    // The dialog is dismissed before the new activity starts, so it is not left
                    // showing on the screen behind it.
                    hadaf.profileDialog.dismiss();
                    hadaf.startActivity(new Intent(hadaf, Profile.class));
                }
                break;
            }
            case 9: {
                String[] whereArgs = new String[1];
                WeightRecordAdapter adapter = (WeightRecordAdapter) data;
                SQLiteOpenHelper dbHelper = (AppDbHelper) adapter.dbHelper;
                // items is cast to List to index it. position must be a valid index, or get
                // throws.
                int recordId = ((WeightRecord) ((List) adapter.items).get(position)).id;
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                whereArgs[0] = String.valueOf(recordId);
                writableDatabase.delete("weightbardari", "idbardari = ?", whereArgs);
                ((List) adapter.items).remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemChanged(position);
                break;
            }
            case 10: {
                String[] whereArgs = new String[1];
                CommonAdapter adapter = (CommonAdapter) data;
                // removedId and rowId read the same field. removedId is taken before the row
                // leaves adapter.items, since the chart list is searched after the removal.
                int removedId = ((WeightEntry) adapter.items.get(position)).id;
                SQLiteOpenHelper dbHelper = (AppDbHelper) adapter.extra;
                int rowId = ((WeightEntry) adapter.items.get(position)).id;
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                whereArgs[0] = String.valueOf(rowId);
                writableDatabase.delete("weightbardari", "idbardari = ?", whereArgs);
                adapter.items.remove(position);
                NemodarVazniBardari chartScreen = (NemodarVazniBardari) adapter.callback;
                // The entry with the deleted id is also taken out of the chart screen's own list,
                // so refreshChart(0) stops plotting it.
                for (int i = 0; i < chartScreen.weightEntries.size(); i++) {
                    if (((WeightEntry) chartScreen.weightEntries.get(i)).id == removedId) {
                        chartScreen.weightEntries.remove(i);
                    }
                }
                // refreshChart(0) runs after both lists are updated, so the chart never redraws
                // with the removed entry.
                chartScreen.refreshChart(0);
                // The removal notice goes first. The changed notice then rebinds the row that
                // moved into the freed position.
                adapter.notifyItemRemoved(position);
                adapter.notifyItemChanged(position);
                break;
            }
            case 11: {
                Context context = ((GoalResetAdapter) data).context;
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
                // The listener gets this handler, so position and data remain available when the
                // user answers. Code 0 goes to the no view and 1 to the yes view.
                noText.setOnClickListener(new ResetDialogListener(this, dialog, 0));
                yesText.setOnClickListener(new ResetDialogListener(this, dialog, 1));
                dialog.show();
                break;
            }
            case 12: {
                CommonAdapter adapter = (CommonAdapter) data;
                Context context = adapter.context;
                Intent intent = new Intent(context, InPlants.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // "PlantsOrFruits" selects the category, and "Id" carries the item id as a string.
                intent.putExtra("PlantsOrFruits", "Fruits");
                intent.putExtra("Id", "" + ((FruitItem) adapter.items.get(position)).id);
                adapter.context.startActivity(intent);
                break;
            }
            case 13: {
                CommonAdapter adapter = (CommonAdapter) data;
                Context context = adapter.context;
                Intent intent = new Intent(context, InPlants.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PlantsOrFruits", "Plants");
                intent.putExtra("Id", "" + ((PlantItem) adapter.items.get(position)).id);
                adapter.context.startActivity(intent);
                break;
            }
            case 14: {
                ListItemAdapter adapter = (ListItemAdapter) data;
                // The callback is cast straight to GoalsFragment, so it must be one.
                SelectionCallback callback = (SelectionCallback) adapter.callback;
                int goalId = ((GoalEntry) adapter.items.get(position)).id;
                ((GoalsFragment) callback).selectGoal(goalId);
                break;
            }
            case 15: {
                CommonAdapter adapter = (CommonAdapter) data;
                ((ActionCallback) adapter.callback).onAction(((ActionItem) adapter.items.get(position)).id, (String) adapter.extra);
                break;
            }
            case 16: {
                Context context = ((WorkoutAdapter) data).context;
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_profile_delete);
                Window window = dialog.getWindow();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(-2, -2);
                ((TextView) dialog.findViewById(R.id.txt_dialogProfile_txt))
                        .setText("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0647\u062f\u0641 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f \u061f \u0627\u0645\u06a9\u0627\u0646 \u0628\u0627\u0632\u06af\u0634\u062a \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f");
                View yesButton = (Button) dialog.findViewById(R.id.btn_dialog_profileyes);
                ((Button) dialog.findViewById(R.id.btn_dialog_profileno))
                        .setOnClickListener(new ConfirmDialogListener(this, dialog, 0));
                // The no button gets code 0 and the yes button code 1, and both carry this handler
                // for the selected row.
                yesButton.setOnClickListener(new ConfirmDialogListener(this, dialog, 1));
                dialog.show();
                break;
            }
            case 17: {
                ContentAdapter adapter = (ContentAdapter) data;
                Context context = adapter.context;
                Intent intent = new Intent(context, Cook2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Unlike cases 5, 12 and 13, this id is put in without converting it to a string.
                intent.putExtra("idContent", ((ContentItem) adapter.items.get(position)).id);
                adapter.context.startActivity(intent);
                break;
            }
            default: {
                // Year picked in the date picker: keep the month, clamp to the allowed range
                YearGridAdapter yearAdapter = (YearGridAdapter) data;
                // position holds the picked year here, and the current month of the year is kept,
                // so only the year changes unless clamping applies.
                Month month = Month.create(position, yearAdapter.materialCalendar.current.month);
                MaterialCalendar calendar = yearAdapter.materialCalendar;
                CalendarConstraints constraints = calendar.calendarConstraints;
                Month start = constraints.start;
                Calendar startCalendar = start.firstOfMonth;
                Calendar monthCalendar = month.firstOfMonth;
                if (monthCalendar.compareTo(startCalendar) < 0) {
                    // Clamp: a month before the allowed start becomes start and one after the end
                    // becomes end, so the calendar never shows a month outside the constraints.
                    month = start;
                } else {
                    Month end = constraints.end;
                    if (monthCalendar.compareTo(end.firstOfMonth) > 0) {
                        month = end;
                    }
                }
                calendar.setCurrentMonth(month);
                calendar.g(1);
                break;
            }
        }
    }
}
