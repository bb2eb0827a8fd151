/*
 * Handles every click on the food screen through one listener class whose integer action, fixed at
 * construction, picks the behaviour in a single switch. Actions 0–20 choose a food category: they
 * highlight that category's layout on the Food activity and run a search by category id, except
 * 18, which calls a database upload instead. Other actions save diary entries through
 * food.dbHandler.insertCalori, close dialogs, forward image clicks, start a food database sync, or
 * validate the custom-food form and insert a user food through food.foodViewModel. All state lives
 * on the shared Food instance, so any dialog or input field a case reads must already exist there;
 * case 21, for instance, creates the views that case 24 later reads.
 */
package app.food;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import app.adapters.UiHelper;
import app.dialog.actions.DialogActionListener;
import app.listeners.ClickDispatcher;
import model.Food2;
import model.FoodUnit;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.GetTime;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import java.util.ArrayList;

/**
 * Holds only its two final fields, so the code creates new instances freely; case 21, for example,
 * attaches a fresh one with action 24 to the free-entry save button.
 */
public final class FoodClickListener2 implements View.OnClickListener
{
    /**
     * Chooses the branch in onClick: 0–28 each have their own case, and any other value runs the
     * custom-food form handling in default.
     */
    public final int action;
    /**
     * The activity whose views, dialogs, database handler and view model every branch reads and
     * writes.
     */
    public final Food food;

    public FoodClickListener2(Food food, int action) {
        this.action = action;
        this.food = food;
    }

    /**
     * Dispatches on action alone and ignores the clicked view, so the same behaviour runs
     * whichever view carries this listener.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        Food food = this.food;
        // Each case finishes with break, so exactly one branch runs per click.
        switch (action) {

            // Category ids passed to searchFoods are not consecutive: actions 0–9 map to ids 4–13,
            // then 10→20, 11→21, 12→23, 13→25, 14→26, 15→28, 16→29, 17→30, 19→31 and 20→32; a new
            // category button needs its own action and id pair here.
            case 0:
                Food.highlightCategoryLayout(food, food.dairyLayout);
                Food.searchFoods(food, "4");
                break;
            case 1:
                Food.highlightCategoryLayout(food, food.breadLayout);
                Food.searchFoods(food, "5");
                break;
            case 2:
                Food.highlightCategoryLayout(food, food.hobobatLayout);
                Food.searchFoods(food, "6");
                break;
            case 3:
                Food.highlightCategoryLayout(food, food.sweetLayout);
                Food.searchFoods(food, "7");
                break;
            case 4:
                Food.highlightCategoryLayout(food, food.ajilLayout);
                Food.searchFoods(food, "8");
                break;
            case 5:
                Food.highlightCategoryLayout(food, food.oilLayout);
                Food.searchFoods(food, "9");
                break;
            case 6:
                Food.highlightCategoryLayout(food, food.drinkLayout);

                Food.searchFoods(food, "10");
                break;
            case 7:
                Food.highlightCategoryLayout(food, food.fastFoodLayout);
                Food.searchFoods(food, "11");
                break;
            case 8:
                Food.highlightCategoryLayout(food, food.foodLayout);

                Food.searchFoods(food, "12");
                break;
            case 9:
                Food.highlightCategoryLayout(food, food.tanagholatLayout);
                Food.searchFoods(food, "13");
                break;
            case 10:
                Food.highlightCategoryLayout(food, food.adviyehLayout);
                Food.searchFoods(food, "20");
                break;
            case 11:
                Food.highlightCategoryLayout(food, food.sousLayout);
                Food.searchFoods(food, "21");
                break;
            case 12:
                Food.highlightCategoryLayout(food, food.torshiLayout);
                Food.searchFoods(food, "23");
                break;
            case 13:
                Food.highlightCategoryLayout(food, food.soupLayout);
                Food.searchFoods(food, "25");
                break;
            case 14:
                Food.highlightCategoryLayout(food, food.saladLayout);
                Food.searchFoods(food, "26");
                break;
            case 15:
                Food.highlightCategoryLayout(food, food.babyLayout);
                Food.searchFoods(food, "28");
                break;
            case 16:
                Food.highlightCategoryLayout(food, food.chiniLayout);
                Food.searchFoods(food, "29");
                break;
            case 17:
                Food.highlightCategoryLayout(food, food.elseLayout);
                Food.searchFoods(food, "30");
                break;
            case 18:
                Food.highlightCategoryLayout(food, food.newLayout);
                // The new-foods tab highlights like the others but searches no id; it calls
                // uploadFoodDatabase(true) on the activity instead.
                food.uploadFoodDatabase(true);
                break;
            case 19:
                Food.highlightCategoryLayout(food, food.heartLayout);
                Food.searchFoods(food, "31");
                break;
            case 20:
                Food.highlightCategoryLayout(food, food.myFoodLayout);
                Food.searchFoods(food, "32");
                break;
            case 21:

                // Highlights the free-entry tab, then builds the free-entry bottom sheet from
                // scratch on every click.
                Food.highlightCategoryLayout(food, food.azadLayout);

                // A new BottomSheetDialog is stored in appLoadDialog each time; case 24 dismisses
                // this same field after a successful save.
                food.appLoadDialog = new BottomSheetDialog(food, R.style.DialogStyleHadaf);

                food.appLoadDialog.setContentView(R.layout.fragment_bottom_sheet_food_free);

                // The layout is inflated here so the code holds its root view; the second
                // setContentView makes this inflated view the sheet's content, and its parent is
                // used below to clear the frame's background.
                View sheetView2 =  food.getLayoutInflater().inflate(R.layout.fragment_bottom_sheet_food_free, null, false);
                food.appLoadDialog.setContentView(sheetView2);

                // Lookups run on the dialog after its content is set: the button at
                // btn_food_sabtFree goes into cancelNewFoodButton, waterInput holds the
                // edt_food_name field and ashInput the edt_food_calory field, and case 24 reads
                // all of these.
                this.food.cancelNewFoodButton = (Button) this.food.appLoadDialog.findViewById(R.id.btn_food_sabtFree);
                food.mealIconAlt = (ImageView) food.appLoadDialog.findViewById(R.id.img_bottomsheetFree_time);
                food.mealSpinner = (Spinner) food.appLoadDialog.findViewById(R.id.sp_Food_meal_free);
                food.waterInput = (EditText) food.appLoadDialog.findViewById(R.id.edt_food_name);
                food.ashInput = (EditText) food.appLoadDialog.findViewById(R.id.edt_food_calory);
                // Five meal labels in a fixed order; case 24 stores the selected position, 0 to 4,
                // as the meal, so reordering this list changes the meal values that get saved.
                ArrayList<String> spinnerlist7 = new ArrayList();

                spinnerlist7.add("صبحانه");
                spinnerlist7.add("ناهار");
                spinnerlist7.add("شام");
                spinnerlist7.add("میان وعده صبح");
                spinnerlist7.add("میان وعده عصر");
                ArrayAdapter<String> spinnerArrayAdapter7 = new ArrayAdapter(food, android.R.layout.simple_spinner_item, spinnerlist7);
                // The closed spinner uses the platform item layout, while the open list uses the
                // app's spinner_food_meal layout.
                spinnerArrayAdapter7.setDropDownViewResource(R.layout.spinner_food_meal);
                food.mealSpinner.setAdapter(spinnerArrayAdapter7);


                // Action 1 sends FoodMealSelectListener to its default branch, which reads
                // mealSpinner and updates the secondary meal icon rather than the main one.
                food.mealSpinner.setOnItemSelectedListener(new FoodMealSelectListener(food, 1));

                // The sheet's button reuses this class with action 24, which validates and saves
                // the free entry.
                food.cancelNewFoodButton.setOnClickListener(new FoodClickListener2(food, 24));


                // The parent of the inflated content is the sheet's frame; it is set to
                // transparent so the frame draws no colour of its own behind the content.
                View btmSheetFrame7 = (View) sheetView2.getParent();
                btmSheetFrame7.setBackgroundColor(food.getResources().getColor(android.R.color.transparent));


                // Shown only after the spinner, both listeners and the background are in place.
                food.appLoadDialog.show();
                break;

            case 22:
                // Closes the edit dialog without saving anything.
                food.editFoodDialog.dismiss();
                break;
            case 23:


                // hasValidAmount is read from the activity; when it is false nothing is stored and
                // a rejection toast asks for an amount above zero.
                if (food.hasValidAmount) {
                    // Logs the activity's current nutrient fields, user id, date and time under
                    // the INSERT_DEBUG tag before the row is written.
                    Log.i("INSERT_DEBUG", "==== Food Values Before Insert ====");

                    Log.i("INSERT_DEBUG", "foodName=" +
                            food.txtFoodBottomTitle.getText().toString());

                    Log.i("INSERT_DEBUG", "userId=" + food.activeUserId);
                    Log.i("INSERT_DEBUG", "categoryId=" + food.selectedFoodCode);
                    Log.i("INSERT_DEBUG", "meal=" + food.spnMealType.getSelectedItemPosition());

                    Log.i("INSERT_DEBUG", "calery=" + food.calories);
                    Log.i("INSERT_DEBUG", "protein=" + food.protein);
                    Log.i("INSERT_DEBUG", "carb=" + food.totalCarbs);
                    Log.i("INSERT_DEBUG", "fibr=" + food.fiber);
                    Log.i("INSERT_DEBUG", "fat=" + food.fat);
                    Log.i("INSERT_DEBUG", "suger=" + food.sugar);
                    Log.i("INSERT_DEBUG", "salt=" + food.salt);

                    Log.i("INSERT_DEBUG", "Cholesterol=" + food.nutrientAmount01);
                    Log.i("INSERT_DEBUG", "Sodium=" + food.nutrientAmount02);
                    Log.i("INSERT_DEBUG", "Potassium=" + food.nutrientAmount03);
                    Log.i("INSERT_DEBUG", "Phosphorus=" + food.nutrientAmount04);
                    Log.i("INSERT_DEBUG", "Iron=" + food.nutrientAmount05);
                    Log.i("INSERT_DEBUG", "Calcium=" + food.nutrientAmount06);

                    Log.i("INSERT_DEBUG", "Magnesium=" + food.nutrientAmount07);
                    Log.i("INSERT_DEBUG", "Copper=" + food.nutrientAmount08);
                    Log.i("INSERT_DEBUG", "Zinc=" + food.nutrientAmount09);
                    Log.i("INSERT_DEBUG", "Selenium=" + food.nutrientAmount10);

                    Log.i("INSERT_DEBUG", "Vitamin_c=" + food.nutrientAmount11);
                    Log.i("INSERT_DEBUG", "Biotin=" + food.nutrientAmount12);
                    Log.i("INSERT_DEBUG", "Folic_acid=" + food.nutrientAmount13);
                    Log.i("INSERT_DEBUG", "Pantothenic_acid=" + food.nutrientAmount14);
                    Log.i("INSERT_DEBUG", "B1=" + food.nutrientAmount15);
                    Log.i("INSERT_DEBUG", "B2=" + food.nutrientAmount16);
                    Log.i("INSERT_DEBUG", "B3=" + food.nutrientAmount17);
                    Log.i("INSERT_DEBUG", "B6=" + food.nutrientAmount18);
                    Log.i("INSERT_DEBUG", "B12=" + food.nutrientAmount19);

                    Log.i("INSERT_DEBUG", "Vitamin_a=" + food.nutrientAmount20);
                    Log.i("INSERT_DEBUG", "Vitamin_d=" + food.nutrientAmount21);
                    Log.i("INSERT_DEBUG", "Vitamin_e=" + food.nutrientAmount22);
                    Log.i("INSERT_DEBUG", "Vitamin_k=" + food.nutrientAmount23);

                    Log.i("INSERT_DEBUG", "userId=" + food.activeUserId);

                    Log.i("INSERT_DEBUG", "date=" + MainActivity.currentDate);

                    Log.i("INSERT_DEBUG", "time=" + new GetTime().getTimeMetod("time"));

                    Log.i("INSERT_DEBUG", "============================");



                    // Arguments are positional: the name from the sheet title, the category code,
                    // the meal position, calories, six macronutrients parsed from the edit fields
                    // with parseLocalizedFloat, twenty-three micronutrient amounts, then the user
                    // id, date, time text and the literal tag "azad". Keep this order matched to
                    // insertCalori's parameters. The salt value is divided by 1000 before it is
                    // stored, so 250 typed becomes 0.25.
                    food.dbHandler.insertCalori(

                            food.txtFoodBottomTitle.getText().toString(),
                            food.selectedFoodCode,
                            food.spnMealType.getSelectedItemPosition(),

                            food.calories,

                            // منبع پروتئین
                            Food.parseLocalizedFloat(food.edtEditProtein.getText().toString()),
                            //کربوهیدرات خالص
                            Food.parseLocalizedFloat(food.edtEditPureCarb.getText().toString()),
                            //فیبر
                            Food.parseLocalizedFloat(food.edtEditFiber.getText().toString()),

                            Food.parseLocalizedFloat(food.edtEditFat.getText().toString()),

                            Food.parseLocalizedFloat(food.edtEditSugar.getText().toString()),

                            Food.parseLocalizedFloat(food.edtEditSalt.getText().toString()) / 1000f,

                            //Cholesterol
                            food.nutrientAmount01,
                            //Sodium
                            food.nutrientAmount02,
                            //Potassium
                            food.nutrientAmount03,
                            //Phosphorus
                            food.nutrientAmount04,
                            //Iron
                            food.nutrientAmount05,
                            //Calcium
                            food.nutrientAmount06,

                            //Magnesium
                            food.nutrientAmount07,
                            //Copper
                            food.nutrientAmount08,
                            //Zinc
                            food.nutrientAmount09,
                            //Selenium
                            food.nutrientAmount10,

                            //Vitamin_c
                            food.nutrientAmount11,
                            //Biotin
                            food.nutrientAmount12,
                            //Folic_acid
                            food.nutrientAmount13,
                            //Pantothenic_acid
                            food.nutrientAmount14,
                            //B1
                            food.nutrientAmount15,
                            //B2
                            food.nutrientAmount16,
                            //B3
                            food.nutrientAmount17,
                            //B6
                            food.nutrientAmount18,
                            //B12
                            food.nutrientAmount19,

                            //Vitamin_a
                            food.nutrientAmount20,
                            //Vitamin_d
                            food.nutrientAmount21,
                            //Vitamin_e
                            food.nutrientAmount22,
                            //Vitamin_k
                            food.nutrientAmount23,

                            food.activeUserId,

                            MainActivity.currentDate,
                            UiHelper.getTimeText("time"),
                            "azad"

                    );

                    // After the insert, a toast is built with the "acc" argument and the barcode
                    // dialog is dismissed, so that dialog must exist whenever this action runs.
                    CustomToast customToast = new CustomToast(food,
                            "با موفقیت ثبت شد", "acc");

                    food.barcodeDialog.dismiss();
                } else
                {
                    CustomToast customToast = new CustomToast(
                            food,
                            "لطفا مقدار را بیشتر از صفر وارد کنید",
                            "den");
                }

                break;
            case 24:

                // The name and calorie fields must both be non-blank after trimming; a blank in
                // either skips the number check and shows the same rejection toast as an invalid
                // number.
                if (!food.waterInput.getText().toString().trim().equals("") &&
                        !food.ashInput.getText().toString().trim().equals("")) {


                    // ValidatorUtils.digit checks the calorie text in its datDare mode; only text
                    // it accepts reaches parseLocalizedFloat below.
                    if (ValidatorUtils.digit("datDare", food.ashInput.getText().toString())) {


                        // A free entry has no catalogue food. It uses category 0 and sets every
                        // nutrient to 0, taking only the name, meal position and calories from the
                        // sheet, followed by the user id, date, time and the "azad" tag in the
                        // same order as case 23.
                        food.dbHandler.insertCalori(
                                food.waterInput.getText().toString(),
                                0,
                                //meal type
                                food.mealSpinner.getSelectedItemPosition(),
                                Food.parseLocalizedFloat(food.ashInput.getText().toString()),

                                // منبع پروتئین
                                0,

                                //کربوهیدرات خالص
                                0,

                                //فیبر
                                0, 0, 0, 0,

                                //Cholesterol
                                0,
                                //Sodium
                                0,
                                //Potassium
                                0,
                                //Phosphorus
                                0,
                                //Iron
                                0,
                                //Calcium
                                0,

                                //Magnesium
                                0,
                                //Copper
                                0,
                                //Zinc
                                0,
                                //Selenium
                                0,

                                //Vitamin_c
                                0,
                                //Biotin
                                0,
                                //Folic_acid
                                0,
                                //Pantothenic_acid
                                0,
                                //B1
                                0,
                                //B2
                                0,
                                //B3
                                0,
                                //B6
                                0,
                                //B12
                                0,

                                //Vitamin_a
                                0,
                                //Vitamin_d
                                0,
                                //Vitamin_e
                                0,
                                //Vitamin_k
                                0,

                                food.activeUserId,


                                MainActivity.currentDate,
                                UiHelper.getTimeText("time"),
                                "azad"

                        );


                        CustomToast ii = new CustomToast(
                                food,
                                "با موفقیت ثبت شد",
                                "acc");


                        // The sheet closes only after a successful insert, so a rejected entry
                        // leaves it open with the typed values intact.
                        food.appLoadDialog.dismiss();

                    } else {
                        CustomToast ii = new CustomToast(
                                food,
                                "لطفا اطلاعات را درست وارد کنید",
                                "den");
                    }


                } else {
                    CustomToast ii = new CustomToast(
                            food,
                            "لطفا اطلاعات را درست وارد کنید",
                            "den");

                }
                break;
            case 25:

                // Both image actions pass a command string, "imgClick" or "close", to
                // requestForImagesClass.clickedManager, which decides what happens.
                food.requestForImagesClass.clickedManager("imgClick");

                break;
            case 26:
                food.requestForImagesClass.clickedManager("close");
                break;
            case 27:
                // Before the sync starts, the message is replaced and the yes and no cards are
                // hidden while the loading layout is shown, so the prompt's answers disappear
                // while it runs.
                food.newFoodText.setText("در حال گرفتن غذاهای جدید، لطفا چند لحظه صبر کنید");
                food.cvNewFoodNo.setVisibility(View.GONE);
                food.cvNewFoodYes.setVisibility(View.GONE);
                food.newFoodLoadLayout.setVisibility(View.VISIBLE);

                // FoodDatabaseSync receives the activity, its auth token and a FoodProgressTask
                // built with code 0 and this listener; startSync begins the work.
                new FoodDatabaseSync(food,
                        food.authToken,
                        new FoodProgressTask(0,this)
                ).startSync();


                break;
            case 28:

                // Closes the new-food prompt without syncing.
                food.newFoodDialog.dismiss();
                break;
            default:
                // Any action outside 0–28 handles the add-custom-food form. barcodeInput serves as
                // the name of an extra measuring unit and edgAddFoodUnitValue as its factor, and
                // both are stored in a FoodUnit below.
                String EditTextValue = food.barcodeInput.getText().toString().trim();
                String EditTextValueUnit = food.edgAddFoodUnitValue.getText().toString().trim();
                // The unit name and its factor must be given together. If exactly one is empty,
                // for example a unit name with a blank factor, the form is rejected before any
                // other check.
                if (EditTextValue.isEmpty()!=EditTextValueUnit.isEmpty()) {

                    CustomToast ii = new CustomToast(
                            food,
                            "لطفا هر دو مورد 'واحد اندازه گیری جدید' و ' مقدار واحد جدید' را با هم وارد کنید یا هر دو را خالی بگذارید",
                            "den");


                } else if (food.nameInput.getText().toString().trim().length() > 0 &&
                        food.brandInput.getText().toString().trim().length() > 0 &&
                        ValidatorUtils.digit("datDare", food.brandInput.getText().toString()) &&
                        Food.isBlankOrDigits(food, food.edgAddFoodUnitValue) &&
                        Food.isBlankOrDigits(food, food.edgAddFoodSalt) &&
                        Food.isBlankOrDigits(food, food.edgAddFoodSugar) &&
                        Food.isBlankOrDigits(food, food.edgAddFoodFiber) &&
                        Food.isBlankOrDigits(food, food.edgAddFoodPureCarb) &&
                        Food.isBlankOrDigits(food, food.edgAddFoodFat) &&
                        Food.isBlankOrDigits(food, food.edgAddFoodProtein) &&
                        Food.isBlankOrDigits(food, food.edgAddFoodSaturatedFat) &&
                        Food.isBlankOrDigits(food, food.edgAddFoodUnsaturatedFat)) {
                    //نام غذاهای خودت رو چک کن
                    boolean nameDuplicated = false;
                    // Reached only when the name and calorie text are non-blank, the calorie text
                    // passes ValidatorUtils.digit, and every optional field is blank or digits
                    // according to isBlankOrDigits. The loop scans cachedFoods for an exact,
                    // case-sensitive match of the untrimmed name; an empty cache means no
                    // duplicate.
                    for (int countIndex = 0; countIndex < food.cachedFoods.size(); countIndex++) {
                        if (food.cachedFoods.get(countIndex).name.equals(food.nameInput.getText().toString())) {
                            // Setting the index to the last position ends the loop after the next
                            // increment, so the scan stops at the first match.
                            countIndex = food.cachedFoods.size() - 1;
                            nameDuplicated = true;
                        }
                    }
                    // A duplicate name shows a rejection toast and leaves the form dialog open.
                    if (!nameDuplicated) {

                        // map the spinner position to the category id
                        int categoryId;
                        // Spinner positions 0–12 map to ids 1–13, positions 13–17 to 20, 21, 23,
                        // 25 and 26, and positions above 17 add 10, so position 18 gives 28 and
                        // position 22 gives 32. A position of -1 falls into the first branch and
                        // gives 0. Any change to the spinner's item list needs the same change
                        // here.
                        if (food.foodTypeSpinner.getSelectedItemPosition() < 13) {
                            categoryId = food.foodTypeSpinner.getSelectedItemPosition() + 1;
                        } else if (food.foodTypeSpinner.getSelectedItemPosition() == 13) {
                            categoryId = 20;
                        } else if (food.foodTypeSpinner.getSelectedItemPosition() == 14) {
                            categoryId = 21;
                        } else if (food.foodTypeSpinner.getSelectedItemPosition() == 15) {
                            categoryId = 23;
                        } else if (food.foodTypeSpinner.getSelectedItemPosition() == 16) {
                            categoryId = 25;
                        } else if (food.foodTypeSpinner.getSelectedItemPosition() == 17) {
                            categoryId = 26;
                        } else if (food.foodTypeSpinner.getSelectedItemPosition() > 17) {
                            categoryId = food.foodTypeSpinner.getSelectedItemPosition() + 10;
                        } else {
                            categoryId = 0;
                        }

                        // Blank barcode and unit-value fields are replaced with "-". That marker
                        // later means "no unit", and a unit name typed as "-" is treated the same
                        // way.
                        String barcodeVal = food.barcodeInput.getText().toString();
                        if (barcodeVal.trim().equals("")) {
                            barcodeVal = "-";
                        }

                        String unitVal = food.edgAddFoodUnitValue.getText().toString();
                        if (unitVal.trim().equals("")) {
                            unitVal = "-";
                        }
                        // Each optional field is parsed with parseEditTextFloat and stored below
                        // as text: salt goes to sodium, sugar to sugar, fiber to fiber, pure carb
                        // to totalCarb, fat to totalFat, protein to totalProtein, saturated fat to
                        // saturatedFat and unsaturated fat to transFat.
                        float saltAddVal = Food.parseEditTextFloat(food, food.edgAddFoodSalt);
                        float vitaminAVal = Food.parseEditTextFloat(food, food.edgAddFoodSugar);
                        float vitaminTextVal = Food.parseEditTextFloat(food, food.edgAddFoodFiber);
                        float calciumVal = Food.parseEditTextFloat(food, food.edgAddFoodPureCarb);
                        float ironVal = Food.parseEditTextFloat(food, food.edgAddFoodFat);
                        float zincVal = Food.parseEditTextFloat(food, food.edgAddFoodProtein);
                        float magnesiumVal = Food.parseEditTextFloat(food, food.edgAddFoodSaturatedFat);
                        float potassiumVal = Food.parseEditTextFloat(food, food.edgAddFoodUnsaturatedFat);


                        // Model values are strings except sourceType and categoryId; the validated
                        // brandInput text becomes totalCalorie, and active is set to "1".
                        Food2 foodDatabaseModel = new Food2();
                        foodDatabaseModel.nameFa = food.nameInput.getText().toString();
                        foodDatabaseModel.sourceType = 0;
                        foodDatabaseModel.categoryId = categoryId;
                        foodDatabaseModel.totalCalorie = food.brandInput.getText().toString();
                        foodDatabaseModel.sodium = String.valueOf(saltAddVal);
                        foodDatabaseModel.sugar = String.valueOf(vitaminAVal);
                        foodDatabaseModel.totalFat = String.valueOf(ironVal);
                        foodDatabaseModel.fiber = String.valueOf(vitaminTextVal);
                        foodDatabaseModel.totalProtein = String.valueOf(zincVal);
                        foodDatabaseModel.totalCarb = String.valueOf(calciumVal);
                        foodDatabaseModel.transFat = String.valueOf(potassiumVal);
                        foodDatabaseModel.saturatedFat = String.valueOf(magnesiumVal);
                        foodDatabaseModel.active = "1";

                        // The unit always gets unitId 1, takes the barcode field's text as its
                        // name and the unit-value text as its factor.
                        FoodUnit foodUnitModel = new FoodUnit();
                        foodUnitModel.nameFa = barcodeVal;
                        foodUnitModel.factor = unitVal;
                        foodUnitModel.unitId = 1;

                        // The insert is handed to runInBackground; insertUserFood receives the
                        // unit only when the barcode field was non-blank, and null otherwise.
                        if (!"-".equals(barcodeVal)) {
                            food.foodViewModel.runInBackground(() -> food.foodViewModel.insertUserFood(foodDatabaseModel, foodUnitModel));
                        } else {
                            // no barcode: insert without a unit
                            food.foodViewModel.runInBackground(() -> food.foodViewModel.insertUserFood(foodDatabaseModel, null));
                        }

                        Log.d("AddDebug", "foodDatabaseModel.getId() = " + foodDatabaseModel.id);
                        Log.d("AddDebug", "foodDatabaseModel = " + foodDatabaseModel);

                        // Setting categorySource and searching by the same id switch the list to
                        // the new food's category.
                        food.foodViewModel.categorySource.setValue(String.valueOf(categoryId));
                        Food.searchFoods(food, "" + categoryId);


                        // Only the ids listed below have a layout; ids such as 31 or 32, which
                        // positions 21 and 22 produce, leave targetLayout null when it is passed
                        // to highlightCategoryLayout.
                        RelativeLayout targetLayout = null;

                        switch (String.valueOf(categoryId)) {

                            case "1": targetLayout = food.fruitLayout; break;
                            case "3": targetLayout = food.meatLayout; break;
                            case "2": targetLayout = food.vegetableLayout; break;
                            case "6": targetLayout = food.hobobatLayout; break;
                            case "28": targetLayout = food.babyLayout; break;
                            case "7": targetLayout = food.sweetLayout; break;
                            case "4": targetLayout = food.dairyLayout; break;
                            case "5": targetLayout = food.breadLayout; break;
                            case "13": targetLayout = food.tanagholatLayout; break;
                            case "8": targetLayout = food.ajilLayout; break;
                            case "10": targetLayout = food.drinkLayout; break;
                            case "20": targetLayout = food.adviyehLayout; break;
                            case "21": targetLayout = food.sousLayout; break;
                            case "23": targetLayout = food.torshiLayout; break;
                            case "12": targetLayout = food.foodLayout; break;
                            case "25": targetLayout = food.soupLayout; break;
                            case "29": targetLayout = food.chiniLayout; break;
                            case "11": targetLayout = food.fastFoodLayout; break;
                            case "30": targetLayout = food.elseLayout; break;
                            case "9": targetLayout = food.oilLayout; break;
                            case "26": targetLayout = food.saladLayout; break;

                        }

                        Food.highlightCategoryLayout(food,targetLayout);

                        CustomToast ii = new CustomToast(
                                food,
                                "غذای جدید با موفقیت ثبت شد",
                                "acc");
                        // After the success toast, showNewFoodDialog is called with 3, then the
                        // share question is set and newFoodDialog is shown.
                        food.showNewFoodDialog(3);

                        food.newFoodShare.setText("دوست داری غذات رو با بقیه جزیره ای ها به اشتراک بذاری؟");
                        food.newFoodDialog.show();

                        // The yes button gets a DialogActionListener holding the model and unit
                        // just built, with code 2, and the no button gets a ClickDispatcher with
                        // code 7; both keep a reference to this listener.
                        food.newFoodShareYes.setOnClickListener(new DialogActionListener(this, foodDatabaseModel, foodUnitModel, 2));

                        food.newFoodShareNo.setOnClickListener(new ClickDispatcher(7,this));

                        // The add-food form closes only on success, so every rejection leaves the
                        // typed input in place.
                        food.customUnitDialog.dismiss();

                    } else {

                        CustomToast jjjj = new CustomToast(
                                food,
                                "نام غذا تکراری است",
                                "den");

                    }

                } else {
                    // The same generic message covers every failed required-field or numeric
                    // check, without saying which one failed.
                    CustomToast iii = new CustomToast(
                            food,
                            "لطفا اطلاعات را درست وارد کنید",
                            "den");


                }
        }

    }
}
