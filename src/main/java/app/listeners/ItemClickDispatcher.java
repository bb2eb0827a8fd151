/*
 * Serves as one click listener with two behaviours, chosen by which constructor built it. Kind 0
 * looks for a public method with the given name that takes a View, trying the clicked view's
 * context and then each of its base contexts. It caches that method and its owner in target and
 * context, and invokes it on every click. Kind 1 works on a Regime_getdata screen: for the diet
 * entries matching the selected backups it shares out the meal calories left after the removed
 * foods, writes rescaled nutrients plus a rounded amount and unit label, refreshes the screen and
 * dismisses the dialog. The fields primary, secondary and target hold different types per kind, so
 * each branch casts them to what its constructor stored.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;

import app.adapters.UiHelper;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Regime.Regime_getdata;

import model.BackupFull;
import model.DetailEntry;
import model.Food2;
import model.FoodEntry;
import model.FoodUnit;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ItemClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 comes from the view constructor and 1 from the dialog
     * constructor; any value other than 0 would take the dialog branch.
     */
    public final int kind;
    /**
     * For kind 0 the view whose context chain is searched; for kind 1 the list of removed
     * BackupFull items whose energy values are summed.
     */
    public final Object primary;
    /**
     * For kind 0 the method name, looked up with a single View parameter; for kind 1 the selected
     * BackupFull list whose ids pick which diet entries get rewritten.
     */
    public final Object secondary;
    /**
     * For kind 0 the object the resolved method is invoked on, set together with target on the
     * first click; for kind 1 the Regime_getdata activity, cast at every use.
     */
    public Context context;
    /**
     * For kind 0 the cached Method, null until the first successful lookup; for kind 1 the Dialog
     * dismissed at the end of every click.
     */
    public Object target;

    /**
     * Leaves context and target null, so the method lookup is deferred to the first click and done
     * once.
     */
    public ItemClickDispatcher(View view, String name) {
        this.kind = 0;
        this.primary = view;
        this.secondary = name;
    }

    /**
     * The list named removedFoodIds is later read as BackupFull objects whose energy is summed,
     * and selectedBackups as BackupFull items compared by id.
     */
    public ItemClickDispatcher(Regime_getdata activity, ArrayList removedFoodIds, ArrayList selectedBackups, Dialog dialog) {
        this.kind = 1;
        this.context = activity;
        this.primary = removedFoodIds;
        this.secondary = selectedBackups;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Looks up the android:onClick method by name along the view's context chain
                if (this.target == null) {
                    // Reached only while no method is cached; once a lookup succeeds, later clicks
                    // go straight to the invocation.
                    View clickedView = (View) this.primary;
                    Context context = clickedView.getContext();
                    // Each pass tries one context, then steps to its base context if it is a
                    // ContextWrapper; the walk ends at null once a context that is not a wrapper
                    // has no match.
                    while (true) {
                        if (context == null) {
                            break;
                        }
                        try {
                            // Restricted contexts get no lookup at all, and the walk moves on to
                            // their base context.
                            if (!context.isRestricted()) {
                                // Class.getMethod finds only public methods, inherited ones
                                // included, and throws NoSuchMethodException when none matches;
                                // the catch below then lets the walk continue upward.
                                Method method = context.getClass().getMethod((String) this.secondary, new Class[]{View.class});
                                if (method != null) {
                                    this.target = method;
                                    this.context = context;
                                    break;
                                }
                            }
                        } catch (NoSuchMethodException unused) {
                        }
                        context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                    }
                    // Reached when no context in the chain has a matching public method, so the
                    // click fails with an exception instead of being ignored.
                    if (this.target == null) {
                        int id = clickedView.getId();
                        // The resource entry name is added only when the view has an id; -1 is
                        // View.NO_ID and leaves that part of the message empty.
                        throw new IllegalStateException("Could not find method " + ((String) this.secondary) + "(View) in a parent or ancestor Context for android:onClick attribute defined on view " + clickedView.getClass() + (id == -1 ? "" : " with id '" + clickedView.getContext().getResources().getResourceEntryName(id) + "'"));
                    }
                }
                // Invokes the cached method on the context it was found on, passing the view given
                // to this click; both reflection failures are rethrown as IllegalStateException
                // with the cause attached.
                try {
                    ((Method) this.target).invoke(this.context, new Object[]{view});
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e2) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e2);
                }

            // Handles kind 1 and any other kind value; every path through this branch ends by
            // dismissing the dialog held in target.
            default:
                // Spreads the calories of the removed foods over the selected diet entries and stores the new amounts
                List<BackupFull> removedFoods = (List) this.primary;
                // An empty removed list skips all updates and the refresh, and only dismisses the
                // dialog.
                if (removedFoods.size() > 0) {
                    // Running sum of removed energy: two removed items with energy 120 and 80 give
                    // 200.
                    float removedCalory = 0.0f;
                    for (int i = 0; i < removedFoods.size(); i++) {
                        removedCalory += removedFoods.get(i).energy;
                    }
                    // With a sum of zero or less nothing is rewritten and no toast appears, yet
                    // the screen is still refreshed below because the list was not empty.
                    if (removedCalory > 0.0f) {
                        // Reads the meal's calorie figure from the activity for
                        // Regime_getdata.currentMeal; the removed calories are subtracted from it
                        // further down.
                        float totalCalory = ((Regime_getdata) this.context).getMealCalory(0, Regime_getdata.currentMeal, "base");
                        ArrayList<FoodEntry> getLastUserDies2 = new ArrayList<>();
                        // Loads every diet entry of the current user for MainActivity.currentDate;
                        // the loops below keep only entries whose userCaloryId equals a selected
                        // backup's id.
                        ArrayList<FoodEntry> getLastUserDies = ((Regime_getdata) this.context).WHolDatabase.getDietEntriesByDateAndUser(((Regime_getdata) this.context).userId, MainActivity.currentDate);
                        for (int i2 = 0; i2 < getLastUserDies.size(); i2++) {
                            // An entry is added once for each matching backup, so a repeated id in
                            // the selected list adds that entry, and rewrites it, more than once.
                            for (int i3 = 0; i3 < ((List) this.secondary).size(); i3++) {
                                if (getLastUserDies.get(i2).userCaloryId == ((BackupFull) ((List) this.secondary).get(i3)).id) {
                                    getLastUserDies2.add(getLastUserDies.get(i2));
                                }
                            }
                        }
                        // Moves the filtered entries into getLastUserDies so the loop below sees
                        // only the matches.
                        getLastUserDies.clear();
                        getLastUserDies.addAll(getLastUserDies2);
                        getLastUserDies2.clear();
                        // Detail rows are read once here and scanned again for each entry to find
                        // a preferred unit.
                        ArrayList detailList = ((Regime_getdata) this.context).mydb.getAllDetails();
                        int i4 = 0;
                        // Entries whose food is not found in mydb2, or that have no unit, are
                        // skipped without a write, while the index still advances at the bottom.
                        while (i4 < getLastUserDies.size()) {
                            // foodIds is parsed as one integer; Integer.parseInt throws
                            // NumberFormatException for anything else, which ends the whole click.
                            ArrayList<Food2> foodById = ((Regime_getdata) this.context).mydb2.getFoodById(Integer.parseInt(getLastUserDies.get(i4).foodIds));
                            if (foodById.size() > 0) {
                                Log.i("robin", "onClick: come4");
                                // The entry's percent is its share of the meal calories left after
                                // the removal.
                                int gram = getLastUserDies.get(i4).percent;
                                // The int cast truncates: a total of 800.6 less 200 removed gives
                                // 600.
                                int remainingCalory = (int) (totalCalory - removedCalory);
                                // Unit label stored in vahedeat; it stays "0" when the computed
                                // amount is exactly zero.
                                String id2 = "0";
                                // Stays 0 when no detail row lists this food, which selects the
                                // fallback unit lookup below.
                                int savedFoodDbId = 0;
                                for (int index1 = 0; index1 < detailList.size(); index1++) {
                                    // foodsId and bestUnitId of a DetailEntry are parallel
                                    // comma-separated lists, so the unit id at position index3
                                    // belongs to the food id at the same position.
                                    String[] splitFoodId2 = ((DetailEntry) detailList.get(index1)).foodsId.split(",");
                                    for (int index3 = 0; index3 < splitFoodId2.length; index3++) {
                                        if (splitFoodId2[index3].equals("" + getLastUserDies.get(i4).foodIds)) {
                                            // Throws ArrayIndexOutOfBoundsException if bestUnitId
                                            // has fewer items than foodsId, and
                                            // NumberFormatException if the item is not an integer.
                                            savedFoodDbId = Integer.parseInt(((DetailEntry) detailList.get(index1)).bestUnitId.split(",")[index3]);
                                            // Pushing both counters to their bounds ends both
                                            // loops, so the first matching detail row wins and
                                            // later rows are ignored.
                                            index3 = splitFoodId2.length;
                                            index1 = detailList.size();
                                        }
                                    }
                                }
                                List<FoodUnit> foodUnit;
                                // Without a preferred unit every unit of the food is fetched; with
                                // one, only that unit is fetched. Either way the first returned
                                // unit supplies the name and factor.
                                if (savedFoodDbId == 0) {
                                    foodUnit = ((Regime_getdata) this.context).mydb2.getFoodUnitsByFoodId(Integer.parseInt(getLastUserDies.get(i4).foodIds));
                                } else {
                                    foodUnit = ((Regime_getdata) this.context).mydb2.getFoodUnitById(savedFoodDbId);
                                }
                                // An empty unit list gives no conversion factor, so the entry is
                                // left unchanged.
                                if (foodUnit.size() > 0) {
                                    Log.i("robin", "onClick: come5");
                                    // The multiply and divide run in int before the float
                                    // assignment, dropping the fraction: 455 remaining with
                                    // percent 33 gives 15015 / 100 = 150.
                                    float calory = (remainingCalory * gram) / 100;
                                    // totalCalorie is treated as the calories per 100 base units,
                                    // so dividing by a hundredth of it turns calories into a base
                                    // amount: 150 calories with totalCalorie "300" gives 50.
                                    float calory2 = calory / (Float.parseFloat(foodById.get(0).totalCalorie) / 100.0f);
                                    // Dividing by the unit's factor gives a count of units: 50
                                    // with factor "20" gives 2.5, and v22 holds its whole part, 2.
                                    float v2 = calory2 / Float.parseFloat(foodUnit.get(0).factor);
                                    int v22 = (int) v2;
                                    if (v2 == 0.0f) {
                                        id2 = "0";
                                    }
                                    else if (v22 == 0) {
                                        // Values of 0.1 or less, negative ones included, get a 10
                                        // label like the next range.
                                        if (v2 <= 0.1d) {
                                            StringBuilder sb = new StringBuilder();
                                            sb.append("تقریبا 10 درصد ");
                                            sb.append(foodUnit.get(0).nameFa);
                                            id2 = sb.toString();
                                        } else if (v2 > 0.1d && v2 <= 0.15d) {
                                            id2 = " تقریبا 10 درصد " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.15d && v2 <= 0.22d) {
                                            id2 = " تقریبا 20 درصد " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.22d && v2 <= 0.28d) {
                                            id2 = " تقریبا ربع " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.28d && v2 <= 0.31d) {
                                            id2 = " تقریبا 30 درصد " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.31d && v2 <= 0.37d) {
                                            id2 = " تقریبا 1/3 " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.37d && v2 <= 0.45d) {
                                            id2 = " تقریبا 40 درصد " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.45d && v2 <= 0.55d) {
                                            id2 = " تقریبا نصف " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.55d && v2 <= 0.63d) {
                                            id2 = " تقریبا 60 درصد " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.63d && v2 <= 0.68d) {
                                            id2 = " تقریبا 2/3 " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.68d && v2 <= 0.72d) {
                                            id2 = " تقریبا 70 درصد " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.72d && v2 <= 0.78d) {
                                            id2 = " تقریبا 3/4 " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.78d && v2 <= 0.85d) {
                                            id2 = " تقریبا 80 درصد " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.85d && v2 <= 0.95d) {
                                            id2 = " تقریبا 90 درصد " + foodUnit.get(0).nameFa;
                                        } else if (v2 > 0.95d) {
                                            id2 = " تقریبا یک " + foodUnit.get(0).nameFa;
                                        }
                                    } else {
                                        // Amounts no more than 0.05 above the whole part print
                                        // just the count and the unit name, so 2.03 gives "2 "
                                        // followed by nameFa.
                                        if (v2 <= v22 + 0.05d) {
                                            id2 = v22 + " " + foodUnit.get(0).nameFa;
                                        }
                                        // These ranges do not overlap and mirror the fractional
                                        // ones, adding a part to the whole count: v2 of 2.5 with
                                        // v22 2 falls in (2.45, 2.55] and is labelled through sb8.
                                        if (v2 > ((float) v22) + 0.05d && v2 <= ((float) v22) + 0.15d) {
                                            StringBuilder sb2 = new StringBuilder(" تقریبا ");
                                            sb2.append(v22);
                                            sb2.append(" +  10 درصد ");
                                            id2 = sb2.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > ((float) v22) + 0.15d && v2 <= ((float) v22) + 0.22d) {
                                            StringBuilder sb3 = new StringBuilder(" تقریبا ");
                                            sb3.append(v22);
                                            sb3.append(" +  20 درصد ");
                                            id2 = sb3.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > ((float) v22) + 0.22d && v2 <= ((float) v22) + 0.28d) {
                                            StringBuilder sb4 = new StringBuilder(" تقریبا ");
                                            sb4.append(v22);
                                            sb4.append(" +  ربع ");
                                            id2 = sb4.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > 0.28d + ((float) v22) && v2 <= 0.31d + ((float) v22)) {
                                            StringBuilder sb5 = new StringBuilder(" تقریبا ");
                                            sb5.append(v22);
                                            sb5.append(" +  30 درصد ");
                                            id2 = sb5.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > 0.31d + ((float) v22) && v2 <= ((float) v22) + 0.37d) {
                                            StringBuilder sb6 = new StringBuilder(" تقریبا ");
                                            sb6.append(v22);
                                            sb6.append(" +  1/3 ");
                                            id2 = sb6.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > 0.37d + ((float) v22) && v2 <= ((float) v22) + 0.45d) {
                                            StringBuilder sb7 = new StringBuilder(" تقریبا ");
                                            sb7.append(v22);
                                            sb7.append(" +  40 درصد ");
                                            id2 = sb7.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > 0.45d + ((float) v22) && v2 <= 0.55d + ((float) v22)) {
                                            StringBuilder sb8 = new StringBuilder(" تقریبا ");
                                            sb8.append(v22);
                                            sb8.append(" +  نصف ");
                                            id2 = sb8.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > 0.55d + ((float) v22) && v2 <= 0.63d + ((float) v22)) {
                                            StringBuilder sb9 = new StringBuilder(" تقریبا ");
                                            sb9.append(v22);
                                            sb9.append(" +  60 درصد ");
                                            id2 = sb9.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > 0.63d + ((float) v22) && v2 <= 0.68d + ((float) v22)) {
                                            StringBuilder sb10 = new StringBuilder(" تقریبا ");
                                            sb10.append(v22);
                                            sb10.append(" +  2/3 ");
                                            id2 = sb10.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > 0.68d + ((float) v22) && v2 <= 0.72d + ((float) v22)) {
                                            StringBuilder sb11 = new StringBuilder(" تقریبا ");
                                            sb11.append(v22);
                                            sb11.append(" +  70 درصد ");
                                            id2 = sb11.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > 0.72d + ((float) v22) && v2 <= 0.78d + ((float) v22)) {
                                            StringBuilder sb12 = new StringBuilder(" تقریبا ");
                                            sb12.append(v22);
                                            sb12.append(" +  3/4 ");
                                            id2 = sb12.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > 0.78d + ((float) v22) && v2 <= 0.85d + ((float) v22)) {
                                            StringBuilder sb13 = new StringBuilder(" تقریبا ");
                                            sb13.append(v22);
                                            sb13.append(" +  80 درصد ");
                                            id2 = sb13.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        if (v2 > 0.85d + ((float) v22) && v2 <= 0.95d + ((float) v22)) {
                                            StringBuilder sb14 = new StringBuilder(" تقریبا ");
                                            sb14.append(v22);
                                            sb14.append(" +  90 درصد ");
                                            id2 = sb14.append(foodUnit.get(0).nameFa).toString();
                                        }
                                        // More than 0.95 above the whole part rounds the count up:
                                        // 2.97 gives (int) 3.97, which is 3.
                                        if (v2 > 0.95d + ((float) v22)) {
                                            id2 = ((int) (v2 + 1.0f)) + " " + foodUnit.get(0).nameFa;
                                        }
                                    }
                                    // Each nutrient string of the food goes through
                                    // UiHelper.parseScaled with calory2 and 100, so every value
                                    // stored below follows the new base amount.
                                    float protein = UiHelper.parseScaled(foodById.get(0).totalProtein, calory2, 100.0f);
                                    float fat = UiHelper.parseScaled(foodById.get(0).totalCarb, calory2, 100.0f);
                                    float carbohydrate = UiHelper.parseScaled(foodById.get(0).fiber, calory2, 100.0f);
                                    float fiber = UiHelper.parseScaled(foodById.get(0).totalFat, calory2, 100.0f);
                                    float sugar = UiHelper.parseScaled(foodById.get(0).sugar, calory2, 100.0f);
                                    float sodium = UiHelper.parseScaled(foodById.get(0).sodium, calory2, 100.0f);
                                    float cholesterol = UiHelper.parseScaled(foodById.get(0).cholesterol, calory2, 100.0f);
                                    float sodium2 = UiHelper.parseScaled(foodById.get(0).sodium, calory2, 100.0f);
                                    float calcium = UiHelper.parseScaled(foodById.get(0).potassium, calory2, 100.0f);
                                    float iron = UiHelper.parseScaled(foodById.get(0).phosphorus, calory2, 100.0f);
                                    float magnesium = UiHelper.parseScaled(foodById.get(0).iron, calory2, 100.0f);
                                    float phosphorus = UiHelper.parseScaled(foodById.get(0).calcium, calory2, 100.0f);
                                    float potassium = UiHelper.parseScaled(foodById.get(0).magnesium, calory2, 100.0f);
                                    float zinc = UiHelper.parseScaled(foodById.get(0).copper, calory2, 100.0f);
                                    float copper = UiHelper.parseScaled(foodById.get(0).zinc, calory2, 100.0f);
                                    float sugar2 = UiHelper.parseScaled(foodById.get(0).selenium, calory2, 100.0f);
                                    float manganese = UiHelper.parseScaled(foodById.get(0).vitaminC, calory2, 100.0f);
                                    float selenium = UiHelper.parseScaled(foodById.get(0).biotin, calory2, 100.0f);
                                    float vitaminA = UiHelper.parseScaled(foodById.get(0).folicAcid, calory2, 100.0f);
                                    float vitaminB1 = UiHelper.parseScaled(foodById.get(0).pantothenicAcid, calory2, 100.0f);
                                    float vitaminB2 = UiHelper.parseScaled(foodById.get(0).b1, calory2, 100.0f);
                                    float vitaminB3 = UiHelper.parseScaled(foodById.get(0).b2, calory2, 100.0f);
                                    float vitaminB6 = UiHelper.parseScaled(foodById.get(0).b3, calory2, 100.0f);
                                    float vitaminB12 = UiHelper.parseScaled(foodById.get(0).b6, calory2, 100.0f);
                                    float vitaminC = UiHelper.parseScaled(foodById.get(0).b12, calory2, 100.0f);
                                    float vitaminD = UiHelper.parseScaled(foodById.get(0).vitaminA, calory2, 100.0f);
                                    float vitaminE = UiHelper.parseScaled(foodById.get(0).vitaminD, calory2, 100.0f);
                                    float vitaminK = UiHelper.parseScaled(foodById.get(0).vitaminE, calory2, 100.0f);
                                    float folate = UiHelper.parseScaled(foodById.get(0).vitaminK, calory2, 100.0f);
                                    ((Regime_getdata) this.context).caliDatabase.updateUserCalori(calory, protein, fat, carbohydrate, fiber, sugar, sodium / 1000.0f, cholesterol, sodium2, calcium, iron, magnesium, phosphorus, potassium, zinc, copper, sugar2, manganese, selenium, vitaminA, vitaminB1, vitaminB2, vitaminB3, vitaminB6, vitaminB12, vitaminC, vitaminD, vitaminE, vitaminK, folate, getLastUserDies.get(i4).userCaloryId);
                                    // The caliDatabase record above is keyed by the entry's
                                    // userCaloryId, with sodium passed divided by 1000; the
                                    // dietuser row changed here is matched by the entry's own id.
                                    SQLiteOpenHelper dataBaseUserHelper = ((Regime_getdata) this.context).WHolDatabase;
                                    StringBuilder sb15 = new StringBuilder();
                                    sb15.append(getLastUserDies.get(i4).id);
                                    sb15.append("");
                                    String[] whereArgs = {sb15.toString()};
                                    StringBuilder sb16 = new StringBuilder();
                                    // Math.round gives the nearest whole amount, so a base amount
                                    // of 50.4 is stored as "50".
                                    sb16.append(Math.round(calory2));
                                    sb16.append("");
                                    String grame1 = sb16.toString();
                                    SQLiteDatabase db = dataBaseUserHelper.getWritableDatabase();
                                    ContentValues values = new ContentValues();
                                    // grameat gets the rounded base amount, vahedeat the unit
                                    // label and calory the truncated calorie share.
                                    values.put("grameat", grame1);
                                    values.put("vahedeat", id2);
                                    values.put("calory", Float.valueOf(calory));
                                    // The "=?" placeholder binds the entry id from whereArgs, so
                                    // only that dietuser row changes.
                                    db.update("dietuser", values, "id =? ", whereArgs);
                                    Log.i("test", "makeRefreshingAllValue: ");
                                }
                            }
                            i4++;
                        }
                        // The toast appears once after the loop, even if no entry was actually
                        // written.
                        new CustomToast((Regime_getdata) this.context, "مغادیر رژیم ویرایش شد", "acc");
                    }
                    ((Regime_getdata) this.context).refreshRegimeViews();
                }
                ((Dialog) this.target).dismiss();
                // The dialog is closed only after all writes and the refresh have run within this
                // click.
                return;
        }
    }
}
