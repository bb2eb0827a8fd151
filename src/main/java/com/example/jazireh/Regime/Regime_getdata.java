/*
 * Drives a diet-plan screen that splits the selected user's daily calories across five meals keyed
 * sob, nahar, sham, miyanvade1 and miyanvade2. onCreate opens the local database helpers and
 * views. checkBimariStatus and getData then choose between a question page, a server fetch through
 * Volley, a one-time migration, an update prompt and the main page. Choices coming back through
 * onSelected are expanded by selectList into ListItems and stored as paired calorie rows and diet
 * entries. refreshRegimeViews then rebuilds every meal list and the allowed, consumed and
 * remaining totals, with currentMeal, userId and MainActivity.currentDate scoping each read and
 * write.
 */
package com.example.jazireh.Regime;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tordevik.handlers.TrackerDbHelper;

import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.PersianCalendar;
import com.example.jazireh.Class.RequestForImageClassCallback;
import com.example.jazireh.Class.RequestForImagesClass;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapters.UiHelper;

import app.listeners.ItemClickDispatcher;
import app.listeners.BaseActivity;

import app.ui2.EditTextHelper;
import app.ui2.MultiClickListener;

import model.FoodEntry;
import model.Food2;
import model.DetailEntry;
import model.GoalEntry;
import model.ListItem;
import model.UserProfile;
import model.BackupFull;
import model.FoodUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.regime.ui.OnSelectionListener;
import app.regime.ui.RegimeFragment;
import app.regime.ui.DietEntry;
import app.regime.ui.RegimeHost;
import regime.RegimeNavigator;
import app.regime.ui.RegimeButtonClickListener;
import app.regime.ui.RegimeSpinnerListener;
import app.regime.ui.ViewSwapListener;
import app.regime.ui.RegimeEditClickListener;
import app.regime.ui.DialogDismissClickListener;
import app.regime.ui.AmountTextWatcher2;
import app.regime.ui.AmountTextWatcher;
import app.regime.ui.RegimeAdapter;

import app.database.DatabaseHelper;
import app.database.CalorieDbHelper;
import app.database.FoodDatabase;
import app.database.AppDatabaseHelper;

import app.dispatch.TextFormatter;
import app.actions.ContentValuesFactory;
import app.network.ResponseHandler;
import backup.TokenRequest;
import backup.MultiCallback;

public class Regime_getdata extends BaseActivity implements OnSelectionListener, RegimeNavigator, RegimeHost, RequestForImageClassCallback {

    /**
     * Meal key that new selections are applied to. It is read by onSelected, selectList and
     * showConfirmDialog, and is replaced by setMealTypeAndRefresh. Being static, it is shared by
     * every instance and keeps its value while the process lives, so a recreated activity starts
     * with the last chosen meal rather than "sob".
     */
    public static String currentMeal = "sob";

    public RelativeLayout bimariLayout, netLayout, pageAsliLayout, updateLayout, hamgamsaziLayout;
    public TextView bimariText, bimariYesText, bimariNoText, netText, videoText, restartTxt, dateShowTxt, putDateShowTxt;
    public TextView hamgamsaziText, updateText, updateYesText, updateNoText;
    public TextView mojazCaloryText, masrafiCaloryText, barayandCaloryText;
    public TextView offerSobText, offerNaharText, offerShamText, offerMiyanvadeSobText, offerMiyanvadeAsrText;
    public TextView regimTabTxt, foodTabTxt, regimHamrahTxt;
    public TextView pluseCaloryMiyanvade2Txt, pluseCaloryMiyanvade1Txt, pluseCaloryShamTxt, pluseCaloryNaharTxt, pluseCalorySobTxt;
    /**
     * Created in onCreate; it is never read again anywhere in the code shown here.
     */
    public WhichMyket whichMyket;
    public CardView retryCardView, dateShowCard, putDateShowCard, hamgamsaziTryAgainCard;
    public ProgressBar netProgress, hamgamsaziProgress;
    /**
     * Two TrackerDbHelper instances built with different second arguments. mydb holds the diet
     * items, their "details" table and the lookups by id and name. dataIsSet is only queried for
     * goal entries in refreshRegimeViews.
     */
    public TrackerDbHelper mydb, dataIsSet;
    public DatabaseHelper mydatabese;
    public AppDatabaseHelper mydb2;
    /**
     * Stores one FoodEntry per planned item. Each entry links to its calorie row through
     * userCaloryId, and onSelected's cleanup and showEditSheet follow that link.
     */
    public FoodDatabase WHolDatabase;
    /**
     * Backs user_calori_table. Rows this screen inserts have a foodName beginning with "*", and
     * that marker is what runHamgamsazi, onSelected's cleanup and refreshRegimeViews use to tell
     * them apart from rows the user entered elsewhere.
     */
    public CalorieDbHelper caliDatabase;
    public ImageView imageShowView, imageCloseView;
    public RequestForImagesClass imageRequester;
    public RequestQueue queue;
    public RecyclerView sobRecyclerView, naharRecyclerView, shamRecyclerView, miyanvadeRecyclerView, miyanvade2RecyclerView;
    public FloatingActionButton addSobButton, addNaharButton, addShamButton, addMiyanvadeButton, addMiyanvade2Button;
    public LinearLayout listLayout;
    public FragmentManager fragmentManager;
    public ImageView foodsTabImg, regimTabImg, hamrahRegimImg;
    /**
     * Shared handle that many methods reassign to different preference files ("update", "buyInfo",
     * "new_food", "token", "regime_getdata"). Any code that reads through it must do so right
     * after its own assignment. Calls such as decryptValue or runHamgamsazi in between point it at
     * another file.
     */
    public SharedPreferences prefSetting;
    /**
     * Filled in onCreate from decryptValue. It stays empty when no token is stored, and getData
     * then shows the load error instead of sending a request.
     */
    public String url = "";
    /**
     * Diet items loaded by getData. Together with searchList, its size decides whether local data
     * is complete enough to skip the server fetch: at least 100 items and 14 details.
     */
    public ArrayList cacheList = new ArrayList<>();
    public ArrayList searchList;
    public final ArrayList foodList;
    public final PersianCalendar persianCalendar;
    public int userId;
    /**
     * True while the regime list fragment is showing. onBackPressed uses it to close the list back
     * to the main page instead of leaving the activity.
     */
    public boolean isRegimeShowed;
    /**
     * Daily calorie target of the selected user, set in onCreate. Every "base" meal share in
     * getMealCalory is a fraction of this value.
     */
    public float energy;
    /**
     * Read from the "lock" flag in "buyInfo". It only changes the icon on the nahar, sham and
     * miyanvade2 add buttons: a plain add icon when true, a lock icon otherwise.
     */
    public boolean isLocked;
    /**
     * Selected user's profile. The "regime" branch of getMealCalory reads calorieInDay and id from
     * it. If no user is selected it keeps the default UserProfile made in the constructor.
     */
    public UserProfile userRegime;
    /**
     * editDietList, editFoodList and editCaloryList hold the rows behind the currently open edit
     * sheet. showEditSheet clears or replaces them on every call, so only the most recent sheet's
     * rows are kept.
     */
    public ArrayList editDietList;
    public ArrayList editFoodList;
    public ArrayList editCaloryList;
    /**
     * Set only through response() by the image request callback. onBackPressed cancels the pending
     * image request only while this is false.
     */
    public boolean isBusy;
    /**
     * Single-thread executor stopped with shutdownNow in onDestroy. No task is submitted to it in
     * this class.
     */
    public final ExecutorService executor;
    public boolean isLoaded;

    /**
     * Final fields foodList, persianCalendar and executor must be assigned here. The other
     * defaults keep the screen in a known state until onCreate overwrites userId, energy and
     * userRegime from the database.
     */
    public Regime_getdata() {
        new ArrayList<>();
        searchList = new ArrayList<>();
        foodList = new ArrayList<>();
        persianCalendar = new PersianCalendar();
        userId = 0;
        isRegimeShowed = false;
        energy = 0.0F;
        isLocked = false;
        userRegime = new UserProfile();
        editDietList = new ArrayList<>();
        editFoodList = new ArrayList<>();
        editCaloryList = new ArrayList<>();
        isBusy = false;
        executor = Executors.newSingleThreadExecutor();
        isLoaded = false;
    }

    /**
     * Converts a meal key to the integer code stored in the calorie table's meal column and, as
     * text, in FoodEntry.meal. For example, "sham" gives 2 and is matched against "2" in
     * refreshRegimeViews. An unknown key gives 1000, which no stored meal uses, so filters built
     * from it match nothing. A null key throws from equals.
     */
    public static int getMealType(String meal) {
        if (meal.equals("sob")) {
            return 0;
        } else if (meal.equals("nahar")) {
            return 1;
        } else if (meal.equals("sham")) {
            return 2;
        } else if (meal.equals("miyanvade1")) {
            return 3;
        } else if (meal.equals("miyanvade2")) {
            return 4;
        } else {
            return 1000;
        }
    }

    /**
     * Opens the regime selection list over the main page. It hides pageAsliLayout and shows
     * listLayout, and sets isRegimeShowed so the back key closes the list instead of the activity.
     * It colours the regime tab as active and the others as inactive, then puts a new
     * RegimeFragment into the list container.
     */
    public static void openRegimeList(Regime_getdata activity) {
        activity.pageAsliLayout.setVisibility(View.GONE);
        activity.listLayout.setVisibility(View.VISIBLE);
        activity.isRegimeShowed = true;
        activity.regimTabImg.setVisibility(View.VISIBLE);
        activity.foodsTabImg.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        activity.regimTabImg.setBackgroundColor(activity.getResources().getColor(R.color.green_new));
        activity.regimTabTxt.setTextColor(activity.getResources().getColor(R.color.colorBLACK));
        activity.hamrahRegimImg.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        activity.regimHamrahTxt.setTextColor(activity.getResources().getColor(R.color.grey_500));
        activity.foodsTabImg.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
        activity.foodTabTxt.setTextColor(activity.getResources().getColor(R.color.grey_500));
        // The transaction is added to the back stack so that onBackPressed's popBackStack can
        // remove the fragment when the user leaves the activity from a non-list state.
        activity.fragmentManager.beginTransaction()
                .replace(R.id.ln_regime_list_regime, new RegimeFragment())
                .addToBackStack(null)
                .commit();
    }

    /**
     * Time text from UiHelper. Every calorie row and diet entry inserted in onSelected is stamped
     * with it.
     */
    public static String getCurrentTime() {
        return UiHelper.getTimeText("time");
    }

    /**
     * Persists the load status under "movafagh" in "new_food" with commit, which writes
     * synchronously. On the next onCreate a value of "nok" wipes the diet tables, so getData must
     * fetch again.
     */
    public final void saveMovafagh(String status) {
        getSharedPreferences("new_food", MODE_PRIVATE).edit().putString("movafagh", status).commit();
    }

    /**
     * Switches the network page to its failure state: it replaces the message, hides the spinner
     * and shows the retry card, whose listener calls back into this activity.
     */
    public final void showLoadError() {
        netText.setText("گرفتن اطلاعات با موفقیت انجام نشد لطفا دوباره تلاش کنید");
        netProgress.setVisibility(View.GONE);
        retryCardView.setVisibility(View.VISIBLE);
    }

    /**
     * One-time migration run by getData before the main page is first shown. Every calorie row
     * whose name contains "*" and whose regime type is null or empty gets regimtype set to
     * "regime", matched by id. showConfirmDialog and refreshRegimeViews compare that column with
     * equals. All updates run synchronously on the calling thread.
     */
    public final void runHamgamsazi() {
        showPage("hamgamsazi");
        ArrayList<BackupFull> dataUser = new ArrayList<>();
        dataUser = caliDatabase.getAllCalori();
        int count = 0;
        if (dataUser.size() > 0) {
            for (int i = 0; i < dataUser.size(); i++) {
                if (dataUser.get(i).foodName.contains("*")) {
                    // Null is tested before equals because calling equals on a null regimeType
                    // would throw. Both cases receive the same update.
                    if (dataUser.get(i).regimeType == null) {
                        ContentValues values = ContentValuesFactory.create("regimtype", "regime");
                        SQLiteDatabase writableDatabase = caliDatabase.getWritableDatabase();
                        // The row id is passed as a bound where-argument, so only that single row
                        // changes.
                        writableDatabase.update("user_calori_table", values, "id =? ", new String[]{String.valueOf("" + dataUser.get(i).id)});
                    } else if (dataUser.get(i).regimeType.equals("")) {
                        ContentValues values = ContentValuesFactory.create("regimtype", "regime");
                        SQLiteDatabase writableDatabase = caliDatabase.getWritableDatabase();
                        writableDatabase.update("user_calori_table", values, "id =? ", new String[]{String.valueOf("" + dataUser.get(i).id)});
                    }
                }
                count++;
            }
            if (count == dataUser.size()) {
                // The "regimeHamgamsazi" flag in "update" prefs makes getData take its normal path
                // from now on. apply writes it asynchronously, but the in-memory value is visible
                // at once.
                prefSetting = getSharedPreferences("update", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefSetting.edit();
                editor.putBoolean("regimeHamgamsazi", true);
                editor.apply();
                showPage("asli");
            } else {
                hamgamsaziProgress.setVisibility(View.GONE);
                hamgamsaziTryAgainCard.setVisibility(View.VISIBLE);
                hamgamsaziText.setText("همگام سازی با موفقیت انجام نشد . لطفا دوباره تلاش کنید");
            }
        } else {
            // An empty calorie table has nothing to migrate, so the flag is set directly and the
            // main page is shown.
            prefSetting = getSharedPreferences("update", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefSetting.edit();
            editor.putBoolean("regimeHamgamsazi", true);
            editor.apply();
            showPage("asli");
        }
    }

    /**
     * Shows exactly one of the six page layouts for each recognised key and hides the other five;
     * an unrecognised key changes nothing. "regime" reveals listLayout, the fragment container,
     * while every other key hides it, so the list disappears when any other page is shown.
     */
    public final void showPage(String whichOne) {
        if (whichOne.equals("asli")) {
            bimariLayout.setVisibility(View.GONE);
            netLayout.setVisibility(View.GONE);
            pageAsliLayout.setVisibility(View.VISIBLE);
            updateLayout.setVisibility(View.GONE);
            hamgamsaziLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
        } else if (whichOne.equals("bimari")) {
            bimariLayout.setVisibility(View.VISIBLE);
            netLayout.setVisibility(View.GONE);
            pageAsliLayout.setVisibility(View.GONE);
            updateLayout.setVisibility(View.GONE);
            hamgamsaziLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
        } else if (whichOne.equals("net")) {
            netLayout.setVisibility(View.VISIBLE);
            bimariLayout.setVisibility(View.GONE);
            pageAsliLayout.setVisibility(View.GONE);
            updateLayout.setVisibility(View.GONE);
            hamgamsaziLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
        } else if (whichOne.equals("regime")) {
            bimariLayout.setVisibility(View.GONE);
            netLayout.setVisibility(View.GONE);
            pageAsliLayout.setVisibility(View.GONE);
            updateLayout.setVisibility(View.GONE);
            hamgamsaziLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
        } else if (whichOne.equals("hamgamsazi")) {
            bimariLayout.setVisibility(View.GONE);
            netLayout.setVisibility(View.GONE);
            pageAsliLayout.setVisibility(View.GONE);
            updateLayout.setVisibility(View.GONE);
            hamgamsaziLayout.setVisibility(View.VISIBLE);
            listLayout.setVisibility(View.GONE);
        } else if (whichOne.equals("update")) {
            bimariLayout.setVisibility(View.GONE);
            netLayout.setVisibility(View.GONE);
            pageAsliLayout.setVisibility(View.GONE);
            updateLayout.setVisibility(View.VISIBLE);
            hamgamsaziLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Callback from the regime list. dietIds is a diet item id in mydb and type is "regime" or
     * "hamrah". Every call returns to the main page, clears isRegimeShowed and ends with
     * refreshRegimeViews, whichever branch ran and whether or not anything was written.
     */
    @Override
    public final void onSelected(int dietIds, String type) {
        showPage("asli");
        isRegimeShowed = false;
        // The "regime" branch replaces the whole plan for currentMeal. It first deletes today's
        // "*" rows for this user and meal, then inserts one calorie row and one diet entry for
        // each ListItem returned by selectList.
        if (type.equals("regime")) {
            ArrayList<DietEntry> listRegime = mydb.getItemById("" + dietIds);
            if (!listRegime.isEmpty()) {
                ArrayList<ListItem> regilist = selectList(listRegime.get(0));
                int type2 = getMealType(currentMeal);
                ArrayList<BackupFull> loadCalori = caliDatabase.getCaloriByDate(userId, MainActivity.currentDate);
                if (loadCalori.size() > 0) {
                    for (int r = 0; r < loadCalori.size(); r++) {
                        // The match is on the "*" marker only, not on regimeType. Companion rows
                        // tagged "hamrah" for the same meal are therefore removed as well as
                        // earlier "regime" rows.
                        if (loadCalori.get(r).foodName.contains("*") && loadCalori.get(r).meal == type2
                                && userId == loadCalori.get(r).userId) {
                            // The calorie row is deleted first. Its diet entry is then found
                            // through userCaloryId, and only the first matching entry is removed.
                            caliDatabase.deletedCalori(loadCalori.get(r).id);
                            ArrayList<FoodEntry> detile = WHolDatabase.getDietEntriesByCaloryId("" + loadCalori.get(r).id);
                            if (detile.size() > 0) {
                                WHolDatabase.deleteDietEntry(detile.get(0).id);
                            }
                        }
                    }
                }
                // Each item takes one of three paths. foodId "-1" is a named item with no food
                // record, a numeric id whose food is found gets scaled nutrients, and a numeric id
                // with no food row gets zero nutrients. All paths store the item's energy and the
                // same diet-entry fields. A non-numeric id other than "-1" throws from parseInt
                // here.
                for (int i = 0; i < regilist.size(); i++) {
                    String id1 = regilist.get(i).foodId;
                    if (!id1.equals("-1")) {
                        ArrayList<Food2> listfood = mydb2.getFoodById(Integer.parseInt(regilist.get(i).foodId));
                        if (listfood.size() > 0) {
                            // gram comes from ListItem.gram, which selectList writes as a
                            // truncated integer. Each nutrient field of the food is passed to
                            // UiHelper.parseScaled together with this gram amount and a divisor of
                            // 100.
                            float gram = Float.parseFloat(regilist.get(i).gram);
                            float pro2 = UiHelper.parseScaled(listfood.get(0).totalProtein, gram, 100.0F);
                            float ms = UiHelper.parseScaled(listfood.get(0).totalCarb, gram, 100.0F);
                            float char2 = UiHelper.parseScaled(listfood.get(0).fiber, gram, 100.0F);
                            float mp = UiHelper.parseScaled(listfood.get(0).totalFat, gram, 100.0F);
                            float gi = UiHelper.parseScaled(listfood.get(0).sugar, gram, 100.0F);
                            float al = UiHelper.parseScaled(listfood.get(0).sodium, gram, 100.0F);
                            float vcc = UiHelper.parseScaled(listfood.get(0).cholesterol, gram, 100.0F);
                            float vb12 = UiHelper.parseScaled(listfood.get(0).sodium, gram, 100.0F);
                            float vb6 = UiHelper.parseScaled(listfood.get(0).potassium, gram, 100.0F);
                            float vb2 = UiHelper.parseScaled(listfood.get(0).phosphorus, gram, 100.0F);
                            float vb1 = UiHelper.parseScaled(listfood.get(0).iron, gram, 100.0F);
                            float vk = UiHelper.parseScaled(listfood.get(0).calcium, gram, 100.0F);
                            float vd = UiHelper.parseScaled(listfood.get(0).magnesium, gram, 100.0F);
                            float ve = UiHelper.parseScaled(listfood.get(0).copper, gram, 100.0F);
                            float va = UiHelper.parseScaled(listfood.get(0).zinc, gram, 100.0F);
                            float choin = UiHelper.parseScaled(listfood.get(0).sugar, gram, 100.0F);
                            float neasin = UiHelper.parseScaled(listfood.get(0).vitaminC, gram, 100.0F);
                            float caroten = UiHelper.parseScaled(listfood.get(0).biotin, gram, 100.0F);
                            float pantooteat = UiHelper.parseScaled(listfood.get(0).folicAcid, gram, 100.0F);
                            float p = UiHelper.parseScaled(listfood.get(0).pantothenicAcid, gram, 100.0F);
                            float b = UiHelper.parseScaled(listfood.get(0).b1, gram, 100.0F);
                            float cu = UiHelper.parseScaled(listfood.get(0).b2, gram, 100.0F);
                            float flo = UiHelper.parseScaled(listfood.get(0).b3, gram, 100.0F);
                            float fe = UiHelper.parseScaled(listfood.get(0).b6, gram, 100.0F);
                            float iodine = UiHelper.parseScaled(listfood.get(0).b12, gram, 100.0F);
                            float mang = UiHelper.parseScaled(listfood.get(0).vitaminA, gram, 100.0F);
                            float mo = UiHelper.parseScaled(listfood.get(0).vitaminD, gram, 100.0F);
                            float se = UiHelper.parseScaled(listfood.get(0).vitaminE, gram, 100.0F);
                            float zn = UiHelper.parseScaled(listfood.get(0).vitaminK, gram, 100.0F);
                            // The "*" prefix marks the row as created by this screen. The al value
                            // is the only one stored divided by 1000. The returned row id is cast
                            // to int and saved as the diet entry's userCaloryId, which is the link
                            // later used for deletion and editing.
                            long id = caliDatabase.insertCalori("*" + listfood.get(0).name, 15, type2, regilist.get(i).energy, pro2, ms, char2, mp, gi, al / 1000.0F, vcc,
                                    vb12, vb6, vb2, vb1, vk, vd, ve, va, choin, neasin, caroten, pantooteat, p, b, cu, flo, fe, iodine, mang, mo, se, zn, userId
                                    , MainActivity.currentDate, getCurrentTime(), "regime");
                            // meal is stored as the text of the numeric code because
                            // refreshRegimeViews compares it with "0" through "4".
                            FoodEntry foodEntry = new FoodEntry();
                            foodEntry.date = MainActivity.currentDate;
                            foodEntry.time = getCurrentTime();
                            foodEntry.foodIds = regilist.get(i).foodId;
                            foodEntry.percent = regilist.get(i).percent;
                            foodEntry.userCaloryId = (int) id;
                            foodEntry.gramEat = regilist.get(i).gram + "";
                            foodEntry.meal = type2 + "";
                            foodEntry.calory = regilist.get(i).energy;
                            foodEntry.userId = userId;
                            foodEntry.vahedEat = regilist.get(i).unit;
                            foodEntry.foodNames = regilist.get(i).name;
                            WHolDatabase.insertDietEntry(foodEntry);
                        } else {
                            // The food id did not resolve to a row, so only name, energy, meal,
                            // user, date and time carry information; all nutrient arguments are
                            // zero.
                            long id = caliDatabase.insertCalori("*" + regilist.get(i).name, 15, type2, regilist.get(i).energy,
                                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                    0, 0, 0, 0, 0, 0, 0, 0, 0, userId
                                    , MainActivity.currentDate, getCurrentTime(), "regime");
                            FoodEntry foodEntry = new FoodEntry();
                            foodEntry.date = MainActivity.currentDate;
                            foodEntry.time = getCurrentTime();
                            foodEntry.foodIds = regilist.get(i).foodId;
                            foodEntry.percent = regilist.get(i).percent;
                            foodEntry.userCaloryId = (int) id;
                            foodEntry.gramEat = regilist.get(i).gram + "";
                            foodEntry.meal = type2 + "";
                            foodEntry.calory = regilist.get(i).energy;
                            foodEntry.userId = userId;
                            foodEntry.vahedEat = regilist.get(i).unit;
                            foodEntry.foodNames = regilist.get(i).name;
                            WHolDatabase.insertDietEntry(foodEntry);
                        }
                    } else {
                        // foodId "-1" means a plan item with just a name and a share of calories,
                        // recorded with zero nutrients.
                        long id = caliDatabase.insertCalori("*" + regilist.get(i).name, 15, type2, regilist.get(i).energy,
                                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                0, 0, 0, 0, 0, 0, 0, 0, 0, userId
                                , MainActivity.currentDate, getCurrentTime(), "regime");
                        FoodEntry foodEntry = new FoodEntry();
                        foodEntry.date = MainActivity.currentDate;
                        foodEntry.time = getCurrentTime();
                        foodEntry.foodIds = regilist.get(i).foodId;
                        foodEntry.percent = regilist.get(i).percent;
                        foodEntry.userCaloryId = (int) id;
                        foodEntry.gramEat = regilist.get(i).gram + "";
                        foodEntry.meal = type2 + "";
                        foodEntry.calory = regilist.get(i).energy;
                        foodEntry.userId = userId;
                        foodEntry.vahedEat = regilist.get(i).unit;
                        foodEntry.foodNames = regilist.get(i).name;
                        WHolDatabase.insertDietEntry(foodEntry);
                    }
                }

                // Shows the new items in the chosen meal's list straight away, with that meal's
                // "base" allowance and a per-meal integer code (sob 4, nahar 2, sham 3, miyanvade1
                // 0, miyanvade2 1). The refreshRegimeViews call at the end of onSelected replaces
                // this adapter with one built from the stored rows.
                if (type2 == 0) {
                    sobRecyclerView.setVisibility(View.VISIBLE);
                    RegimeAdapter regimeAdapter = new RegimeAdapter(this, regilist, this, this, userId, getMealCalory(0, "sob", "base"), 4);
                    sobRecyclerView.setAdapter(regimeAdapter);
                } else if (type2 == 1) {
                    naharRecyclerView.setVisibility(View.VISIBLE);
                    RegimeAdapter regimeAdapter = new RegimeAdapter(this, regilist, this, this, userId, getMealCalory(0, "nahar", "base"), 2);
                    naharRecyclerView.setAdapter(regimeAdapter);
                } else if (type2 == 2) {
                    shamRecyclerView.setVisibility(View.VISIBLE);
                    RegimeAdapter regimeAdapter = new RegimeAdapter(this, regilist, this, this, userId, getMealCalory(0, "sham", "base"), 3);
                    shamRecyclerView.setAdapter(regimeAdapter);
                } else if (type2 == 3) {
                    miyanvadeRecyclerView.setVisibility(View.VISIBLE);
                    RegimeAdapter regimeAdapter = new RegimeAdapter(this, regilist, this, this, userId, getMealCalory(0, "miyanvade1", "base"), 0);
                    miyanvadeRecyclerView.setAdapter(regimeAdapter);
                } else if (type2 == 4) {
                    miyanvade2RecyclerView.setVisibility(View.VISIBLE);
                    RegimeAdapter regimeAdapter = new RegimeAdapter(this, regilist, this, this, userId, getMealCalory(0, "miyanvade2", "base"), 1);
                    miyanvade2RecyclerView.setAdapter(regimeAdapter);
                }
            }
        } else if (type.equals("hamrah")) {
            String meal = currentMeal;
            // 0 = can be added, 1 = meal foods not chosen yet, 2 = nothing chosen from the regime list
            int checkForSet;
            ArrayList<FoodEntry> listRegimeHamrah = WHolDatabase.getDietEntriesByDateAndUser(userId, MainActivity.currentDate);
            // Entries of any meal count here. Code 2 therefore means no diet entry exists for the
            // user on this date at all, while code 1 needs a "-1" entry in the current meal. The
            // loop does not stop early, but any single match leaves the result at 1.
            if (listRegimeHamrah.size() > 0) {
                checkForSet = 0;
                for (int i = 0; i < listRegimeHamrah.size(); i++) {
                    if (listRegimeHamrah.get(i).meal.equals("" + getMealType(meal)) && listRegimeHamrah.get(i).foodIds.equals("-1")) {
                        checkForSet = 1;
                    }
                }
            } else {
                checkForSet = 2;
            }
            if (checkForSet == 0) {
                ArrayList<DietEntry> listRegime = mydb.getItemById("" + dietIds);
                if (!listRegime.isEmpty()) {
                    int mealCode = getMealType(currentMeal);
                    ArrayList<ListItem> listItems = selectList(listRegime.get(0));
                    if (listItems.size() > 0) {
                        // The companion budget is half of the current meal's "regime" allowance.
                        // For example, with calorieInDay 2000 and "nahar", the allowance is 640,
                        // the budget 320 and the limit 330 after the 10-calorie tolerance.
                        // Existing meal records of 250 plus a new item of 90 make 340, which is
                        // rejected.
                        float allEnergy = getMealCalory(0, currentMeal, "regime") / 2.0F;
                        float energyListItem = listItems.get(0).energy;
                        // Every record returned for this date, user and meal code is added in,
                        // whatever its regime type, before comparing with the budget.
                        ArrayList<BackupFull> wholCalories = caliDatabase.getMealRecords(MainActivity.currentDate, userId, getMealType(currentMeal));
                        for (BackupFull calorie : wholCalories) {
                            energyListItem += calorie.energy;
                        }
                        if (energyListItem <= allEnergy + 10.0F) {
                            if (!listItems.get(0).foodId.equals("-1")) {
                                ArrayList<Food2> wholFoods = mydb2.getFoodById(Integer.parseInt(listItems.get(0).foodId));
                                if (wholFoods.size() > 0) {
                                    float gram = Float.parseFloat(listItems.get(0).gram);
                                    float pro2 = UiHelper.parseScaled(wholFoods.get(0).totalProtein, gram, 100.0F);
                                    float ms = UiHelper.parseScaled(wholFoods.get(0).totalCarb, gram, 100.0F);
                                    float char2 = UiHelper.parseScaled(wholFoods.get(0).fiber, gram, 100.0F);
                                    float mp = UiHelper.parseScaled(wholFoods.get(0).totalFat, gram, 100.0F);
                                    float gi = UiHelper.parseScaled(wholFoods.get(0).sugar, gram, 100.0F);
                                    float al = UiHelper.parseScaled(wholFoods.get(0).sodium, gram, 100.0F);
                                    float vcc = UiHelper.parseScaled(wholFoods.get(0).cholesterol, gram, 100.0F);
                                    float vb12 = UiHelper.parseScaled(wholFoods.get(0).sodium, gram, 100.0F);
                                    float vb6 = UiHelper.parseScaled(wholFoods.get(0).potassium, gram, 100.0F);
                                    float vb2 = UiHelper.parseScaled(wholFoods.get(0).phosphorus, gram, 100.0F);
                                    float vb1 = UiHelper.parseScaled(wholFoods.get(0).iron, gram, 100.0F);
                                    float vk = UiHelper.parseScaled(wholFoods.get(0).calcium, gram, 100.0F);
                                    float vd = UiHelper.parseScaled(wholFoods.get(0).magnesium, gram, 100.0F);
                                    float ve = UiHelper.parseScaled(wholFoods.get(0).copper, gram, 100.0F);
                                    float va = UiHelper.parseScaled(wholFoods.get(0).zinc, gram, 100.0F);
                                    float choin = UiHelper.parseScaled(wholFoods.get(0).sugar, gram, 100.0F);
                                    float neasin = UiHelper.parseScaled(wholFoods.get(0).vitaminC, gram, 100.0F);
                                    float caroten = UiHelper.parseScaled(wholFoods.get(0).biotin, gram, 100.0F);
                                    float pantooteat = UiHelper.parseScaled(wholFoods.get(0).folicAcid, gram, 100.0F);
                                    float p = UiHelper.parseScaled(wholFoods.get(0).pantothenicAcid, gram, 100.0F);
                                    float b = UiHelper.parseScaled(wholFoods.get(0).b1, gram, 100.0F);
                                    float cu = UiHelper.parseScaled(wholFoods.get(0).b2, gram, 100.0F);
                                    float flo = UiHelper.parseScaled(wholFoods.get(0).b3, gram, 100.0F);
                                    float fe = UiHelper.parseScaled(wholFoods.get(0).b6, gram, 100.0F);
                                    float iodine = UiHelper.parseScaled(wholFoods.get(0).b12, gram, 100.0F);
                                    float mang = UiHelper.parseScaled(wholFoods.get(0).vitaminA, gram, 100.0F);
                                    float mo = UiHelper.parseScaled(wholFoods.get(0).vitaminD, gram, 100.0F);
                                    float se = UiHelper.parseScaled(wholFoods.get(0).vitaminE, gram, 100.0F);
                                    float zn = UiHelper.parseScaled(wholFoods.get(0).vitaminK, gram, 100.0F);
                                    // Same row layout as the regime branch, but tagged "hamrah".
                                    // showConfirmDialog and the accept-button listener separate
                                    // companion rows from regime rows by this tag.
                                    long id = caliDatabase.insertCalori("*" + wholFoods.get(0).name, 15, mealCode, listItems.get(0).energy, pro2, ms, char2, mp, gi, al / 1000.0F, vcc,
                                            vb12, vb6, vb2, vb1, vk, vd, ve, va, choin, neasin, caroten, pantooteat, p, b, cu, flo, fe, iodine, mang, mo, se, zn, userId
                                            , MainActivity.currentDate, getCurrentTime(), "hamrah");
                                    FoodEntry foodEntry = new FoodEntry();
                                    foodEntry.date = MainActivity.currentDate;
                                    foodEntry.time = getCurrentTime();
                                    foodEntry.foodIds = listItems.get(0).foodId;
                                    foodEntry.percent = listItems.get(0).percent;
                                    foodEntry.userCaloryId = (int) id;
                                    foodEntry.gramEat = listItems.get(0).gram + "";
                                    foodEntry.meal = mealCode + "";
                                    foodEntry.calory = listItems.get(0).energy;
                                    foodEntry.userId = userId;
                                    foodEntry.vahedEat = listItems.get(0).unit;
                                    foodEntry.foodNames = listItems.get(0).name;
                                    WHolDatabase.insertDietEntry(foodEntry);
                                } else {
                                    long id = caliDatabase.insertCalori("*" + listItems.get(0).name, 15, mealCode, listItems.get(0).energy,
                                            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                            0, 0, 0, 0, 0, 0, 0, 0, 0, userId
                                            , MainActivity.currentDate, getCurrentTime(), "hamrah");
                                    Log.i("dev_tag", "id: " + id);
                                    FoodEntry foodEntry = new FoodEntry();
                                    foodEntry.date = MainActivity.currentDate;
                                    foodEntry.time = getCurrentTime();
                                    foodEntry.foodIds = listItems.get(0).foodId;
                                    foodEntry.percent = listItems.get(0).percent;
                                    foodEntry.userCaloryId = (int) id;
                                    foodEntry.gramEat = listItems.get(0).gram + "";
                                    foodEntry.meal = mealCode + "";
                                    foodEntry.calory = listItems.get(0).energy;
                                    foodEntry.userId = userId;
                                    foodEntry.vahedEat = listItems.get(0).unit;
                                    foodEntry.foodNames = listItems.get(0).name;
                                    WHolDatabase.insertDietEntry(foodEntry);
                                }
                            } else {
                                long id = caliDatabase.insertCalori("*" + listItems.get(0).name, 15, mealCode, listItems.get(0).energy,
                                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                        0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                        0, 0, 0, 0, 0, 0, 0, 0, 0, userId
                                        , MainActivity.currentDate, getCurrentTime(), "hamrah");
                                FoodEntry foodEntry = new FoodEntry();
                                foodEntry.date = MainActivity.currentDate;
                                foodEntry.time = getCurrentTime();
                                foodEntry.foodIds = listItems.get(0).foodId;
                                foodEntry.percent = listItems.get(0).percent;
                                foodEntry.userCaloryId = (int) id;
                                foodEntry.gramEat = listItems.get(0).gram + "";
                                foodEntry.meal = mealCode + "";
                                foodEntry.calory = listItems.get(0).energy;
                                foodEntry.userId = userId;
                                foodEntry.vahedEat = listItems.get(0).unit;
                                foodEntry.foodNames = listItems.get(0).name;
                                WHolDatabase.insertDietEntry(foodEntry);
                            }
                            // Runs only after a successful insert and may ask whether the
                            // companion calories should be taken out of the regime list.
                            showConfirmDialog();
                        } else {
                            // Nothing is written on rejection. The message tells the user that
                            // companion foods cannot take more than 50 percent of the meal's
                            // calories.
                            CustomToast customToast = new CustomToast(this, "همراهیات غذا نمیتوانید بیشتر از 50 درصد کالری وعده استفاده کنید !", "den");
                        }
                    }
                }
            } else if (checkForSet == 1) {
                // Code 1: the current meal still has a "-1" item, which the message asks the user
                // to choose a food for first.
                CustomToast customToast = new CustomToast(this, "لطفا ابتدا نوع غذاها را تعیین کنید", "den");
            } else if (checkForSet == 2) {
                CustomToast customToast = new CustomToast(this, "لطفا ابتدا از لیست رژیم یک مورد را انتخاب کنید", "den");
            }
        }

        refreshRegimeViews();
    }

    /**
     * Returns false when the connectivity service is missing or there is no active network, and
     * otherwise reports whether the active network is connected. getData uses it before prompting
     * for updates or sending a request.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * With the list open, back closes it to the main page and redraws the meals without leaving.
     * Otherwise it pops any fragment, cancels the image request unless isBusy is true, and then
     * lets the activity handle back normally.
     */
    @Override
    public final void onBackPressed() {
        if (isRegimeShowed) {
            isRegimeShowed = false;
            showPage("asli");
            refreshRegimeViews();
        } else {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            }
            if (isBusy) {
                super.onBackPressed();
            } else {
                imageRequester.cancellRequest();
                super.onBackPressed();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regime_getdata);
        whichMyket = new WhichMyket(this);
        mydb = new TrackerDbHelper(this, 1);
        mydatabese = new DatabaseHelper(this, 1);
        // Increments a stored usage counter under "COL_REGIMECOUNT" each time the screen is
        // created.
        mydatabese.incrementTrackerCounter("COL_REGIMECOUNT");
        mydb2 = new AppDatabaseHelper(this, 0);
        caliDatabase = new CalorieDbHelper(this, 1);
        dataIsSet = new TrackerDbHelper(this, 3);
        WHolDatabase = new FoodDatabase(this, 0);
        // The first profile with userSelected equal to 1 becomes the active user. If none matches,
        // userId stays 0 and userRegime keeps its empty default, so "regime" allowances come out
        // as whatever that default profile holds.
        List<UserProfile> listUser = mydatabese.getUserRecords();
        int activeUserId = 0;
        if (listUser.size() > 0) {
            for (int i = 0; i < listUser.size(); i++) {
                if (listUser.get(i).userSelected == 1) {
                    userId = listUser.get(i).id;
                    userRegime = listUser.get(i);
                    activeUserId = listUser.get(i).id;
                    break;
                }
            }
        }
        userId = activeUserId;
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and FLAG_TRANSLUCENT_STATUS cleared, for
        // the setStatusBarColor call that follows to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        fragmentManager = getSupportFragmentManager();
        bimariLayout = findViewById(R.id.rl_regime_getdata_bimari);
        bimariText = findViewById(R.id.txt_regimegetdata_bimari);
        bimariYesText = findViewById(R.id.txt_regimegetdata_bimari_yes);
        bimariNoText = findViewById(R.id.txt_regimegetdata_bimari_no);
        netLayout = findViewById(R.id.rl_regime_getdata_net);
        netText = findViewById(R.id.txt_getdata_net);
        netProgress = findViewById(R.id.pb_regime_getdata_net);
        retryCardView = findViewById(R.id.cv_regime_getdata_talashemojadad);
        mojazCaloryText = findViewById(R.id.txt_Refim_Calory_mojaz);
        masrafiCaloryText = findViewById(R.id.txt_Refim_Calory_masrafi);
        barayandCaloryText = findViewById(R.id.txt_Refim_Calory_barayand);
        offerSobText = findViewById(R.id.txt_Refim_offer_sob);
        offerNaharText = findViewById(R.id.txt_Refim_offer_nahar);
        offerShamText = findViewById(R.id.txt_Refim_offer_sham);
        offerMiyanvadeSobText = findViewById(R.id.txt_Refim_offer_miyanvadeSob);
        offerMiyanvadeAsrText = findViewById(R.id.txt_Refim_offer_miyanvadeAsr);
        pageAsliLayout = findViewById(R.id.rl_regime_page_asli);
        addSobButton = findViewById(R.id.fb_regime_getdata_add_sob);
        sobRecyclerView = findViewById(R.id.recyclerview_regime_sob);
        // Each of the five meal lists scrolls horizontally. The layout managers are set once here,
        // and later code only replaces the adapters.
        sobRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        naharRecyclerView = findViewById(R.id.recyclerview_regime_nahar);
        addNaharButton = findViewById(R.id.fb_regime_getdata_add_nahar);
        naharRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shamRecyclerView = findViewById(R.id.recyclerview_regime_sham);
        addShamButton = findViewById(R.id.fb_regime_getdata_add_sham);
        shamRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        miyanvadeRecyclerView = findViewById(R.id.recyclerview_regime_miyanvade);
        addMiyanvadeButton = findViewById(R.id.fb_regime_getdata_add_miyanvade);
        miyanvadeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        miyanvade2RecyclerView = findViewById(R.id.recyclerview_regime_miyanvade2);
        addMiyanvade2Button = findViewById(R.id.fb_regime_getdata_add_miyanvade2);
        miyanvade2RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listLayout = findViewById(R.id.ln_regime_list_regime);
        foodsTabImg = findViewById(R.id.img_regim_tab_foods);
        regimTabImg = findViewById(R.id.img_regim_tab_regim);
        hamrahRegimImg = findViewById(R.id.img_regim_tab_regimHamrah);
        regimTabTxt = findViewById(R.id.txt_regim_tab_regim);
        foodTabTxt = findViewById(R.id.txt_regim_tab_food);
        regimHamrahTxt = findViewById(R.id.txt_regim_tab_regimHamrah);
        pluseCaloryMiyanvade2Txt = findViewById(R.id.txt_Refim_PluseCalory_miyanvade2);
        pluseCaloryMiyanvade1Txt = findViewById(R.id.txt_Refim_PluseCalory_miyanvade1);
        pluseCaloryShamTxt = findViewById(R.id.txt_Refim_PluseCalory_sham);
        pluseCaloryNaharTxt = findViewById(R.id.txt_Refim_PluseCalory_nahar);
        pluseCalorySobTxt = findViewById(R.id.txt_Refim_PluseCalory_sob);
        videoText = findViewById(R.id.txt_regime_video);
        restartTxt = findViewById(R.id.txt_regime_restart);
        dateShowCard = findViewById(R.id.cv_regime_dateShow);
        putDateShowCard = findViewById(R.id.cv_regimePut_dateShow);
        dateShowTxt = findViewById(R.id.txt_cv_regime);
        putDateShowTxt = findViewById(R.id.txt_cv_regimePut);
        hamgamsaziTryAgainCard = findViewById(R.id.cv_regime_hamgamsazi_tryAgain);
        hamgamsaziText = findViewById(R.id.txt_regime_hamgamsazi);
        hamgamsaziProgress = findViewById(R.id.pb_regime_hamgamsazi);
        updateLayout = findViewById(R.id.rl_regime_getdata_update);
        hamgamsaziLayout = findViewById(R.id.rl_regime_hamgamsazi);
        updateYesText = findViewById(R.id.txt_regimegetdata_update_yes);
        updateNoText = findViewById(R.id.txt_regimegetdata_update_no);
        updateText = findViewById(R.id.txt_regimegetdata_update);

        imageShowView = findViewById(R.id.img_handler_imageShow);
        imageCloseView = findViewById(R.id.img_handler_close);
        // The image requester is bound to the two image views, and this activity is its callback,
        // receiving busy state through response.
        imageRequester = new RequestForImagesClass(this, "regime", imageShowView, imageCloseView, this);

        // When the date being viewed differs from today's Shamsi date, both date cards show a
        // banner naming MainActivity.currentDate, so the user knows the data belongs to another
        // day.
        String currentDate = persianCalendar.getCurrentShamsiShort();
        if (!MainActivity.currentDate.equals(currentDate)) {
            dateShowCard.setVisibility(View.VISIBLE);
            dateShowTxt.setText(" شما در تاریخ " + MainActivity.currentDate + " هستید ");
            putDateShowCard.setVisibility(View.VISIBLE);
            putDateShowTxt.setText(" شما در تاریخ " + MainActivity.currentDate + " هستید ");
        } else {
            dateShowCard.setVisibility(View.GONE);
            putDateShowCard.setVisibility(View.GONE);
        }
        prefSetting = getSharedPreferences("buyInfo", MODE_PRIVATE);
        isLocked = prefSetting.getBoolean("lock", false);
        if (isLocked) {
            addNaharButton.setImageResource(R.drawable.ic_add_white);
            addShamButton.setImageResource(R.drawable.ic_add_white);
            addMiyanvade2Button.setImageResource(R.drawable.ic_add_white);
        } else {
            addNaharButton.setImageResource(R.drawable.ic_lock_yellow);
            addShamButton.setImageResource(R.drawable.ic_lock_yellow);
            addMiyanvade2Button.setImageResource(R.drawable.ic_lock_yellow);
        }
        // The request URL is decrypted from a string resource with the stored token. It is empty
        // when no token exists, and getData's empty check handles that case.
        url = decryptValue(getResources().getString(R.string.name49));
        queue = Volley.newRequestQueue(this);
        prefSetting = getSharedPreferences("new_food", MODE_PRIVATE);
        int lastId = prefSetting.getInt("last_id_food", 0);
        String getMovafagh = prefSetting.getString("movafagh", "");
        // A "nok" status left by saveMovafagh wipes the diet items and the details table. getData
        // then finds too few rows and goes back to the network page.
        if (getMovafagh.equals("nok")) {
            mydb.clearTable();
            mydb.getWritableDatabase().delete("details", null, null);
        }
        // Decides the first page before the listeners below are attached. checkBimariStatus may
        // already start a request or show the main page at this point.
        checkBimariStatus();
        // Every button shares RegimeButtonClickListener and is told apart only by its integer
        // code. The codes 4, 5, 8 and 9 are assigned elsewhere in this class, in checkBimariStatus
        // and getData.
        retryCardView.setOnClickListener(new RegimeButtonClickListener(this, 6));
        addSobButton.setOnClickListener(new RegimeButtonClickListener(this, 7));
        addNaharButton.setOnClickListener(new RegimeButtonClickListener(this, 10));
        addShamButton.setOnClickListener(new RegimeButtonClickListener(this, 11));
        addMiyanvadeButton.setOnClickListener(new RegimeButtonClickListener(this, 12));
        addMiyanvade2Button.setOnClickListener(new RegimeButtonClickListener(this, 13));
        regimTabTxt.setOnClickListener(new RegimeButtonClickListener(this, 14));
        regimHamrahTxt.setOnClickListener(new RegimeButtonClickListener(this, 15));
        videoText.setOnClickListener(new RegimeButtonClickListener(this, 16));
        restartTxt.setOnClickListener(new RegimeButtonClickListener(this, 0));
        updateYesText.setOnClickListener(new RegimeButtonClickListener(this, 1));
        updateNoText.setOnClickListener(new RegimeButtonClickListener(this, 2));
        hamgamsaziTryAgainCard.setOnClickListener(new RegimeButtonClickListener(this, 3));

        // The five suggested shares are 20, 32, 30, 9 and 9 percent, which add up to the full
        // daily target. With 2000 calories they show 400, 640, 600, 180 and 180; casting to int
        // drops any fraction.
        List<UserProfile> listUser1 = mydatabese.getUserRecords();
        if (listUser1.size() > 0) {
            for (int i = 0; i < listUser1.size(); i++) {
                if (listUser1.get(i).userSelected == 1) {
                    energy = listUser1.get(i).calorieInDay;
                    userId = listUser1.get(i).id;
                    float totalOfferSob = (float) (energy * 0.2);
                    offerSobText.setText("کالری پیشنهادی = " + (int) totalOfferSob);
                    float totalOfferNahar = (float) (energy * 0.32);
                    offerNaharText.setText("کالری پیشنهادی = " + (int) totalOfferNahar);
                    float totalOfferSham = (float) (energy * 0.3);
                    offerShamText.setText("کالری پیشنهادی = " + (int) totalOfferSham);
                    float totalOfferMiyanSob = (float) (energy * 0.09);
                    offerMiyanvadeSobText.setText("کالری پیشنهادی = " + (int) totalOfferMiyanSob);
                    float totalOfferMiyanAsr = (float) (energy * 0.09);
                    offerMiyanvadeAsrText.setText("کالری پیشنهادی = " + (int) totalOfferMiyanAsr);
                    // This first value of the allowed-calorie text is overwritten by
                    // refreshRegimeViews below with the target adjusted for burned calories.
                    TextFormatter.format(new StringBuilder(), (int) energy, "", mojazCaloryText);
                }
            }
        }
        refreshRegimeViews();
    }

    /**
     * Cancels any request still queued under "RegimeRequestTag", the tag getData gives its server
     * request, so no response reaches the destroyed activity, and stops the executor.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.cancelAll("RegimeRequestTag");
        }
        executor.shutdownNow();
    }

    /**
     * Builds the edit bottom sheet for one stored item in one of two modes. With fromCalories
     * true, the item is a user-entered calorie row found by its exact foodName. Otherwise id is a
     * diet entry id from this screen's plan. Each mode fills the shared edit lists and attaches
     * listeners with mode code 1 or 0 respectively.
     */
    public final void showEditSheet(int id, String foodName, boolean fromCalories) {
        if (fromCalories) {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            sheet.setContentView(R.layout.regim_bottomsheet_eddit);
            TextView titleText = (TextView) sheet.findViewById(R.id.txt_regimeBottomSheet_title);
            CardView titleCard = (CardView) sheet.findViewById(R.id.cv_regimeBotoomSheet_title);
            TextView gramText = (TextView) sheet.findViewById(R.id.txt_bottomSheet_gram);
            TextView unitText = (TextView) sheet.findViewById(R.id.txt_bottomSheet_vahed);
            TextView caloryText = (TextView) sheet.findViewById(R.id.txt_bottomSheet_calory);
            TextView newValueText = (TextView) sheet.findViewById(R.id.txt_bottomSheet_newValueText);
            TextView sabtText = (TextView) sheet.findViewById(R.id.txt_bottomSheet_sabt);
            Spinner unitSpinner = (Spinner) sheet.findViewById(R.id.sp_bottomSheet_unitsShow);
            EditText valueEdit = (EditText) sheet.findViewById(R.id.edt_bottomSheet_value);
            CardView sabtCard = (CardView) sheet.findViewById(R.id.cv_bottomSheet_sabt);
            View cancelCard2 = (CardView) sheet.findViewById(R.id.cv_bottomSheet_cancell2);
            CardView editCard = (CardView) sheet.findViewById(R.id.cv_bottomSheet_virayesh);
            View cancelCard1 = (CardView) sheet.findViewById(R.id.cv_bottomSheet_cancell1);
            LinearLayout mainLayout = (LinearLayout) sheet.findViewById(R.id.ln_bottomSheetRegime_main);
            LinearLayout editLayout = (LinearLayout) sheet.findViewById(R.id.ln_bottomSheetRegime_virayesh);
            editCaloryList.clear();
            editFoodList.clear();
            CalorieDbHelper calorieDb = caliDatabase;
            ArrayList calorieList = new ArrayList();
            // foodName goes in as a bound argument, so names with quotes match literally. Every
            // row with that name is read, but only the first one is used below.
            Cursor cursor = calorieDb.getReadableDatabase()
                    .rawQuery("SELECT*FROM user_calori_table WHERE foodname =? ", new String[]{foodName});
            calorieList.clear();
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                BackupFull calorie = new BackupFull();
                // Columns are read by position from SELECT *, so indexes 0 to 41 must follow
                // user_calori_table's column order. Any change to the schema shifts every field
                // after the change.
                calorie.id = cursor.getInt(0);
                calorie.foodName = cursor.getString(1);
                calorie.workoutName = cursor.getString(2);
                calorie.reng = cursor.getInt(3);
                calorie.foodCategory = cursor.getInt(4);
                calorie.workoutCategory = cursor.getInt(5);
                calorie.workoutPeriod = cursor.getFloat(6);
                calorie.meal = cursor.getInt(7);
                calorie.energy = cursor.getFloat(8);
                calorie.protein = cursor.getFloat(9);
                calorie.carb = cursor.getFloat(10);
                calorie.fibre = cursor.getFloat(11);
                calorie.fat = cursor.getFloat(12);
                calorie.sugar = cursor.getFloat(13);
                calorie.salt = cursor.getFloat(14);
                calorie.cholesterol = cursor.getFloat(15);
                calorie.sodium = cursor.getFloat(16);
                calorie.potassium = cursor.getFloat(17);
                calorie.phosphorus = cursor.getFloat(18);
                calorie.iron = cursor.getFloat(19);
                calorie.calcium = cursor.getFloat(20);
                calorie.magnesium = cursor.getFloat(21);
                calorie.copper = cursor.getFloat(22);
                calorie.zinc = cursor.getFloat(23);
                calorie.selenium = cursor.getFloat(24);
                calorie.vitaminC = cursor.getFloat(25);
                calorie.biotin = cursor.getFloat(26);
                calorie.folicAcid = cursor.getFloat(27);
                calorie.pantothenicAcid = cursor.getFloat(28);
                calorie.b1 = cursor.getFloat(29);
                calorie.b2 = cursor.getFloat(30);
                calorie.b3 = cursor.getFloat(31);
                calorie.b6 = cursor.getFloat(32);
                calorie.b12 = cursor.getFloat(33);
                calorie.vitaminA = cursor.getFloat(34);
                calorie.vitaminD = cursor.getFloat(35);
                calorie.vitaminE = cursor.getFloat(36);
                calorie.vitaminK = cursor.getFloat(37);
                calorie.userId = cursor.getInt(38);
                calorie.date = cursor.getString(39);
                calorie.time = cursor.getString(40);
                calorie.regimeType = cursor.getString(41);
                calorieList.add(calorie);
                cursor.moveToNext();
            }
            cursor.close();
            // The assignments inside the condition replace editCaloryList and editFoodList with
            // new lists. The sheet is shown only if a calorie row exists and a food with the same
            // Persian name is found; otherwise it is built but never displayed.
            if ((editCaloryList = calorieList).size() > 0
                    && (editFoodList = mydb2.getFoodsByNameFa(((BackupFull) editCaloryList.get(0)).foodName)).size() > 0
                    && editFoodList.size() > 0) {
                int meal = ((BackupFull) editCaloryList.get(0)).meal;
                // The meal code picks a light colour for the title, save and edit cards. The null
                // check covers only these three cards.
                if (meal == 0) {
                    if (titleCard != null && sabtCard != null && editCard != null) {
                        titleCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.pink_50));
                        sabtCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.pink_50));
                        editCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.pink_50));
                    }
                    titleText.setText("ویرایش مقدار مصرفی " + ((BackupFull) editCaloryList.get(0)).foodName);
                } else if (meal == 1) {
                    if (titleCard != null && sabtCard != null && editCard != null) {
                        titleCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_50));
                        sabtCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_50));
                        editCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_50));
                    }
                    titleText.setText("ویرایش مقدار مصرفی " + ((BackupFull) editCaloryList.get(0)).foodName);
                } else if (meal == 2) {
                    if (titleCard != null && sabtCard != null && editCard != null) {
                        titleCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.brown_50));
                        sabtCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.brown_50));
                        editCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.brown_50));
                    }
                    titleText.setText("ویرایش مقدار مصرفی " + ((BackupFull) editCaloryList.get(0)).foodName);
                } else if (meal == 3) {
                    if (titleCard != null && sabtCard != null && editCard != null) {
                        titleCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.miyanVade));
                        sabtCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.miyanVade));
                        editCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.miyanVade));
                    }
                    titleText.setText("ویرایش مقدار مصرفی " + ((BackupFull) editCaloryList.get(0)).foodName);
                } else if (meal == 4) {
                    if (titleCard != null && sabtCard != null && editCard != null) {
                        titleCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.orange_50));
                        sabtCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.orange_50));
                        editCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.orange_50));
                    }
                    titleText.setText("ویرایش مقدار مصرفی " + ((BackupFull) editCaloryList.get(0)).foodName);
                }
                unitText.setText("خارج از رژیم");
                // Calories per gram come from the food's calories per 100 g. For example, a
                // totalCalorie of "250" gives 2.5, so a row with 100 calories shows 40.0 grams. A
                // totalCalorie of "0" makes this zero, and the gram text becomes a non-finite
                // value.
                float caloryPerGram = Float.parseFloat(((Food2) editFoodList.get(0)).totalCalorie) / 100.0F;
                gramText.setText(((BackupFull) editCaloryList.get(0)).energy / caloryPerGram + " گرم ");
                caloryText.setText(((BackupFull) editCaloryList.get(0)).energy + " کالری ");
                ArrayList listUnits = mydb2.getFoodUnitsByFoodId(((Food2) editFoodList.get(0)).id);
                ArrayList<String> unitNames = new ArrayList<>();
                // The spinner lists "گرم" first and then each food unit's Persian name. Index k
                // above 0 therefore matches listUnits entry k−1, and the spinner listener and text
                // watcher receive both lists, which rely on that order.
                if (listUnits.size() > 0) {
                    unitNames.add("گرم");
                    for (int i = 0; i < listUnits.size(); i++) {
                        unitNames.add(((FoodUnit) listUnits.get(i)).nameFa);
                    }
                } else {
                    unitNames.add("گرم");
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitNames);
                adapter.setDropDownViewResource(R.layout.spinner_food_meal);
                unitSpinner.setAdapter(adapter);
                unitSpinner.setOnItemSelectedListener(new RegimeSpinnerListener(this, sabtText, newValueText, unitNames, 1));
                valueEdit.addTextChangedListener(new AmountTextWatcher2(this, unitNames, unitSpinner, caloryPerGram, sabtText, listUnits));
                // The edit card gets a ViewSwapListener with both layouts of the sheet. The save
                // card gets the value field and the sheet itself, with the same mode code as the
                // listeners above.
                editCard.setOnClickListener(new ViewSwapListener(mainLayout, editLayout, 1));
                sabtCard.setOnClickListener(new RegimeEditClickListener(this, valueEdit, sheet, 1));
                sheet.show();
            }
            // The cancel listeners are attached after the if, so they exist whether or not the
            // sheet was shown. They use codes 2 and 3 here and 0 and 1 in the diet-entry mode.
            cancelCard2.setOnClickListener(new DialogDismissClickListener(sheet, 2));
            cancelCard1.setOnClickListener(new DialogDismissClickListener(sheet, 3));
        } else {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            sheet.setContentView(R.layout.regim_bottomsheet_eddit);
            TextView titleText = (TextView) sheet.findViewById(R.id.txt_regimeBottomSheet_title);
            CardView titleCard = (CardView) sheet.findViewById(R.id.cv_regimeBotoomSheet_title);
            TextView gramText = (TextView) sheet.findViewById(R.id.txt_bottomSheet_gram);
            TextView unitText = (TextView) sheet.findViewById(R.id.txt_bottomSheet_vahed);
            TextView caloryText = (TextView) sheet.findViewById(R.id.txt_bottomSheet_calory);
            TextView newValueText = (TextView) sheet.findViewById(R.id.txt_bottomSheet_newValueText);
            TextView sabtText = (TextView) sheet.findViewById(R.id.txt_bottomSheet_sabt);
            Spinner unitSpinner = (Spinner) sheet.findViewById(R.id.sp_bottomSheet_unitsShow);
            EditText valueEdit = (EditText) sheet.findViewById(R.id.edt_bottomSheet_value);
            CardView sabtCard = (CardView) sheet.findViewById(R.id.cv_bottomSheet_sabt);
            View cancelCard2 = (CardView) sheet.findViewById(R.id.cv_bottomSheet_cancell2);
            CardView editCard = (CardView) sheet.findViewById(R.id.cv_bottomSheet_virayesh);
            View cancelCard1 = (CardView) sheet.findViewById(R.id.cv_bottomSheet_cancell1);
            LinearLayout mainLayout = (LinearLayout) sheet.findViewById(R.id.ln_bottomSheetRegime_main);
            LinearLayout editLayout = (LinearLayout) sheet.findViewById(R.id.ln_bottomSheetRegime_virayesh);
            editDietList.clear();
            editFoodList.clear();
            editCaloryList.clear();
            // The diet entry is found by id. Its foodIds and userCaloryId then locate the food
            // record and the linked calorie row. parseInt throws if foodIds is not numeric.
            if ((editDietList = WHolDatabase.getDietEntriesById("" + id)).size() > 0) {
                String mealType = ((FoodEntry) editDietList.get(0)).meal;
                editFoodList = mydb2.getFoodById(Integer.parseInt(((FoodEntry) editDietList.get(0)).foodIds));
                editCaloryList = caliDatabase.getCaloriById("" + ((FoodEntry) editDietList.get(0)).userCaloryId);
                // Same meal colouring as the other mode, using the stronger 300 shades.
                if (mealType.equals("0")) {
                    if (titleCard != null && sabtCard != null && editCard != null) {
                        titleCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.pink_300));
                        sabtCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.pink_300));
                        editCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.pink_300));
                    }
                    titleText.setText("ویرایش مقدار مصرفی " + ((FoodEntry) editDietList.get(0)).foodNames);
                } else if (mealType.equals("1")) {
                    if (titleCard != null && sabtCard != null && editCard != null) {
                        titleCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_300));
                        sabtCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_300));
                        editCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.green_300));
                    }
                    titleText.setText("ویرایش مقدار مصرفی " + ((FoodEntry) editDietList.get(0)).foodNames);
                } else if (mealType.equals("2")) {
                    if (titleCard != null && sabtCard != null && editCard != null) {
                        titleCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.brown_300));
                        sabtCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.brown_300));
                        editCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.brown_300));
                    }
                    titleText.setText("ویرایش مقدار مصرفی " + ((FoodEntry) editDietList.get(0)).foodNames);
                } else if (mealType.equals("3")) {
                    if (titleCard != null && sabtCard != null && editCard != null) {
                        titleCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.indigo_300));
                        sabtCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.indigo_300));
                        editCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.indigo_300));
                    }
                    titleText.setText("ویرایش مقدار مصرفی " + ((FoodEntry) editDietList.get(0)).foodNames);
                } else if (mealType.equals("4")) {
                    if (titleCard != null && sabtCard != null && editCard != null) {
                        titleCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.orange_300));
                        sabtCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.orange_300));
                        editCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.orange_300));
                    }
                    titleText.setText("ویرایش مقدار مصرفی " + ((FoodEntry) editDietList.get(0)).foodNames);
                }
                // Unit, grams and calories shown here come from the stored diet entry, not from a
                // fresh calculation.
                unitText.setText(((FoodEntry) editDietList.get(0)).vahedEat);
                gramText.setText(((FoodEntry) editDietList.get(0)).gramEat + " گرم ");
                caloryText.setText(((FoodEntry) editDietList.get(0)).calory + " کالری ");
                int foodId = Integer.parseInt(((FoodEntry) editDietList.get(0)).foodIds);
                ArrayList listUnits = mydb2.getFoodUnitsByFoodId(foodId);
                ArrayList<String> unitNames = new ArrayList<>();
                if (listUnits.size() > 0) {
                    unitNames.add("گرم");
                    for (int i = 0; i < listUnits.size(); i++) {
                        unitNames.add(((FoodUnit) listUnits.get(i)).nameFa);
                    }
                } else {
                    unitNames.add("گرم");
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitNames);
                adapter.setDropDownViewResource(R.layout.spinner_profile);
                unitSpinner.setAdapter(adapter);
                Float.parseFloat(((FoodEntry) editDietList.get(0)).gramEat);
                unitSpinner.setOnItemSelectedListener(new RegimeSpinnerListener(this, sabtText, newValueText, unitNames, 0));
                // This mode uses AmountTextWatcher, without a calories-per-gram value, and mode
                // code 0 for the spinner, swap and save listeners.
                valueEdit.addTextChangedListener(new AmountTextWatcher(this, unitNames, unitSpinner, sabtText, listUnits));
                editCard.setOnClickListener(new ViewSwapListener(mainLayout, editLayout, 0));
                sabtCard.setOnClickListener(new RegimeEditClickListener(this, valueEdit, sheet, 0));
                sheet.show();
            }
            cancelCard2.setOnClickListener(new DialogDismissClickListener(sheet, 0));
            cancelCard1.setOnClickListener(new DialogDismissClickListener(sheet, 1));
        }
    }

    /**
     * Decrypts key with the token stored under "tokenp" through Code.decrypt, or returns an empty
     * string when no token is stored. It reassigns the shared prefSetting to the "token" file as a
     * side effect.
     */
    public final String decryptValue(String key) {
        SDB file = new SDB(this);
        File f = new File(Environment.getExternalStorageDirectory() + "/db", "temp");
        String sdb = file.readLine(f, 20);

        prefSetting = getSharedPreferences("token", MODE_PRIVATE);
        String token = prefSetting.getString("tokenp", "");
        Code code = new Code();
        if (!token.equals("")) {
            return code.decrypt(key, token);
        }
        return "";
    }

    /**
     * Callback from the image requester; its status is kept in isBusy for onBackPressed.
     */
    @Override
    public final void response(boolean status) {
        isBusy = status;
    }

    /**
     * If the "bimari" flag in "regime_getdata" is already true, loading continues through
     * getData(false). Otherwise the question page is shown with yes and no listeners coded 4 and
     * 5, and loading waits for the user's answer.
     */
    public final void checkBimariStatus() {
        prefSetting = getSharedPreferences("regime_getdata", MODE_PRIVATE);
        boolean bimari = prefSetting.getBoolean("bimari", false);
        if (Boolean.valueOf(bimari) == true) {
            getData(false);
        } else {
            showPage("bimari");
            bimariText.setText("آیا شما بیماری پیش زمینه ای و یا به بیماری خاصی مبتلا هستید ؟");
            bimariYesText.setText("بله");
            bimariNoText.setText("خیر");
            bimariYesText.setOnClickListener(new RegimeButtonClickListener(this, 4));
            bimariNoText.setOnClickListener(new RegimeButtonClickListener(this, 5));
        }
    }

    /**
     * Decides which page to show from the local cache. afterResponse is true when the caller has
     * already had a server reply, so a cache that is still short shows the load error instead of
     * sending another request. Local data counts as complete only with at least 100 diet items and
     * 14 details.
     */
    public final void getData(boolean afterResponse) {
        int count = 0;
        // Until "regimeRefreshDatabase" is true in "update", every call wipes both tables first.
        // The cache check below then always fails and a fetch is needed.
        if (!(prefSetting = getSharedPreferences("update", MODE_PRIVATE)).getBoolean("regimeRefreshDatabase", false)) {
            mydb.clearTable();
            mydb.getWritableDatabase().delete("details", null, null);
        }
        cacheList = mydb.getAllItems();
        searchList = mydb.getAllDetails();
        Log.d("REGIME_TEST", "getData diet=" + cacheList.size() + " search=" + searchList.size());
        if (cacheList.size() >= 100 && searchList.size() >= 14) {
            // After this line prefSetting points at "update". The rememberDiet read further down
            // relies on that, because nothing in between reassigns it. runHamgamsazi is only
            // reached in the other branch.
            if (!(prefSetting = getSharedPreferences("update", MODE_PRIVATE)).getBoolean("regimeHamgamsazi", false)) {
                runHamgamsazi();
            } else {
                // count is how many more items MainActivity.counter reports than the cache holds.
                // For example, counter 130 against 110 cached gives 20, which is above 15, so the
                // update prompt appears when online and past rememberDiet. Counter 120 gives 10,
                // which goes straight to the main page.
                int size = cacheList.size();
                int counter = MainActivity.counter;
                if (counter > size) {
                    count = counter - size;
                }
                if (count > 15) {
                    if (isNetworkConnected()) {
                        long rememberTime = prefSetting.getLong("rememberDiet", 0L);
                        // rememberDiet is a time in milliseconds; before that moment the update
                        // prompt is skipped and the main page is shown.
                        if (System.currentTimeMillis() > rememberTime) {
                            updateText.setText(count + " آیتم به رژیم شما اضافه شده است ایا تمایل دارید اضافه کنید؟");
                            showPage("update");
                        } else {
                            showPage("asli");
                        }
                    } else {
                        showPage("asli");
                    }
                } else {
                    showPage("asli");
                    // The image request is sent only on this path, that is, when the cache is no
                    // more than 15 items behind, and the image views get their listeners coded 8
                    // and 9.
                    imageRequester.sendRequest("regime");
                    imageShowView.setOnClickListener(new RegimeButtonClickListener(this, 8));
                    imageCloseView.setOnClickListener(new RegimeButtonClickListener(this, 9));
                }
            }
            refreshRegimeViews();
        } else {
            // The network page is the default for incomplete data. The three outcomes are a
            // reported failure after a reply, a message that one connection is needed while
            // offline, or a new request.
            showPage("net");
            if (afterResponse) {
                showLoadError();
            } else if (!isNetworkConnected()) {
                netText.setText("برای استفاده از این بخش لازم است یک بار به اینترنت متصل شوید");
                netProgress.setVisibility(View.GONE);
                retryCardView.setVisibility(View.VISIBLE);
            } else {
                String requestUrl = url;
                if (requestUrl != null && !requestUrl.isEmpty()) {
                    netText.setText("در حال دریافت اطلاعات رژیم از سرور نمونه");
                    netProgress.setVisibility(View.VISIBLE);
                    retryCardView.setVisibility(View.GONE);
                    updateLayout.setVisibility(View.GONE);

                    // The first parameter's name and value are both decrypted from resources. The
                    // "token" parameter is read from the "token" key, which differs from the
                    // "tokenp" key decryptValue uses.
                    HashMap<String, String> params = new HashMap<>();
                    params.put(decryptValue(getResources().getString(R.string.name12)), decryptValue(getResources().getString(R.string.name13)));
                    params.put("token", getSharedPreferences("token", MODE_PRIVATE).getString("token", ""));
                    // The request carries callbacks with codes 14 and 20 and is tagged so that
                    // onDestroy can cancel it while it is still queued.
                    TokenRequest request = new TokenRequest(this, url, new MultiCallback(14, this), new ResponseHandler(20, this), params);
                    request.setTag("RegimeRequestTag");
                    queue.add(request);
                } else {
                    showLoadError();
                }
            }
        }
    }

    /**
     * Rebuilds all five meal lists and the three totals from the database for the current user and
     * date. Plan items come from the diet entries with source "diet", then the user's own calorie
     * rows are added with source "user". Each meal gets a fresh adapter, or is hidden with its
     * suggested time range when empty.
     */
    public final void refreshRegimeViews() {
        ArrayList<ListItem> listSob = new ArrayList<>();
        ArrayList<ListItem> listNahar = new ArrayList<>();
        ArrayList<ListItem> listSham = new ArrayList<>();
        ArrayList<ListItem> listMiyanvade = new ArrayList<>();
        ArrayList<ListItem> listMiyanvade2 = new ArrayList<>();
        ArrayList<FoodEntry> listDiet = WHolDatabase.getDietEntriesByDateAndUser(userId, MainActivity.currentDate);
        // FoodEntry.meal is text, so only "0" through "4" land in a list; any other value is
        // skipped.
        for (int i = 0; i < listDiet.size(); i++) {
            if (listDiet.get(i).meal.equals("0")) {
                ListItem listItem = new ListItem();
                listItem.id = listDiet.get(i).id + "";
                listItem.foodId = listDiet.get(i).foodIds;
                listItem.name = listDiet.get(i).foodNames;
                listItem.energy = listDiet.get(i).calory;
                listItem.gram = listDiet.get(i).gramEat;
                listItem.unit = listDiet.get(i).vahedEat;
                listItem.percent = listDiet.get(i).percent;
                listItem.source = "diet";
                listSob.add(listItem);
            } else if (listDiet.get(i).meal.equals("1")) {
                ListItem listItem = new ListItem();
                listItem.id = listDiet.get(i).id + "";
                listItem.foodId = listDiet.get(i).foodIds;
                listItem.name = listDiet.get(i).foodNames;
                listItem.energy = listDiet.get(i).calory;
                listItem.gram = listDiet.get(i).gramEat;
                listItem.unit = listDiet.get(i).vahedEat;
                listItem.percent = listDiet.get(i).percent;
                listItem.source = "diet";
                listNahar.add(listItem);
            } else if (listDiet.get(i).meal.equals("2")) {
                ListItem listItem = new ListItem();
                listItem.id = listDiet.get(i).id + "";
                listItem.foodId = listDiet.get(i).foodIds;
                listItem.name = listDiet.get(i).foodNames;
                listItem.energy = listDiet.get(i).calory;
                listItem.gram = listDiet.get(i).gramEat;
                listItem.unit = listDiet.get(i).vahedEat;
                listItem.percent = listDiet.get(i).percent;
                listItem.source = "diet";
                listSham.add(listItem);
            } else if (listDiet.get(i).meal.equals("3")) {
                ListItem listItem = new ListItem();
                listItem.id = listDiet.get(i).id + "";
                listItem.foodId = listDiet.get(i).foodIds;
                listItem.name = listDiet.get(i).foodNames;
                listItem.energy = listDiet.get(i).calory;
                listItem.gram = listDiet.get(i).gramEat;
                listItem.unit = listDiet.get(i).vahedEat;
                listItem.percent = listDiet.get(i).percent;
                listItem.source = "diet";
                listMiyanvade.add(listItem);
            } else if (listDiet.get(i).meal.equals("4")) {
                ListItem listItem = new ListItem();
                listItem.id = listDiet.get(i).id + "";
                listItem.foodId = listDiet.get(i).foodIds;
                listItem.name = listDiet.get(i).foodNames;
                listItem.energy = listDiet.get(i).calory;
                listItem.gram = listDiet.get(i).gramEat;
                listItem.unit = listDiet.get(i).vahedEat;
                listItem.percent = listDiet.get(i).percent;
                listItem.source = "diet";
                listMiyanvade2.add(listItem);
            }
        }

        ArrayList<BackupFull> caliDiet = caliDatabase.getCaloriByDate(userId, MainActivity.currentDate);
        if (caliDiet.size() > 0) {
            for (int i = 0; i < caliDiet.size(); i++) {
                ListItem listItem = new ListItem();
                // Rows marked with "*" are excluded because their diet entries were already added
                // above. Rows with zero or negative energy are also excluded, so burned calories
                // never show as meal items.
                if (!caliDiet.get(i).foodName.contains("*") && caliDiet.get(i).energy > 0.0F) {
                    listItem.energy = caliDiet.get(i).energy;
                    listItem.id = caliDiet.get(i).id + "";
                    // "azad" rows have no food record and get the placeholder foodId "10000" and
                    // kind "azad". Other rows are looked up by Persian name, and grams are derived
                    // from calories: 150 calories of a food with totalCalorie "300" gives 50. If
                    // the lookup finds nothing, the item is still added with only id and energy
                    // set.
                    if (caliDiet.get(i).regimeType.equals("azad")) {
                        listItem.foodId = "10000";
                        listItem.name = caliDiet.get(i).foodName;
                        listItem.percent = 0;
                        listItem.unit = "0";
                        listItem.source = "user";
                        listItem.gram = "0";
                        listItem.kind = "azad";
                    } else {
                        ArrayList<Food2> resultFoods = mydb2.getFoodsByNameFa(caliDiet.get(i).foodName);
                        if (resultFoods.size() > 0) {
                            listItem.foodId = resultFoods.get(0).id + "";
                            listItem.name = caliDiet.get(i).foodName;
                            listItem.percent = 0;
                            listItem.unit = "0";
                            listItem.source = "user";
                            listItem.gram = (int) (listItem.energy * 100.0F / Float.parseFloat(resultFoods.get(0).totalCalorie)) + "";
                        }
                    }

                    if (caliDiet.get(i).meal == 0) {
                        listSob.add(listItem);
                    } else if (caliDiet.get(i).meal == 1) {
                        listNahar.add(listItem);
                    } else if (caliDiet.get(i).meal == 2) {
                        listSham.add(listItem);
                    } else if (caliDiet.get(i).meal == 3) {
                        listMiyanvade.add(listItem);
                    } else if (caliDiet.get(i).meal == 4) {
                        listMiyanvade2.add(listItem);
                    }
                }
            }
        }
        // Each meal's total is the plain sum of its item energies, truncated for display. Every
        // adapter gets its meal's "base" allowance and the same per-meal integer code as in
        // onSelected.
        if (listSob.size() > 0) {
            float allenergy = 0;
            for (int i = 0; i < listSob.size(); i++) {
                allenergy = allenergy + listSob.get(i).energy;
            }
            pluseCalorySobTxt.setText("مجموع کالری = " + (int) allenergy);
            sobRecyclerView.setVisibility(View.VISIBLE);
            RegimeAdapter adapter = new RegimeAdapter(this, listSob, this, this, userId, getMealCalory(0, "sob", "base"), 4);
            sobRecyclerView.setAdapter(adapter);
        } else {
            sobRecyclerView.setVisibility(View.GONE);
            pluseCalorySobTxt.setText("زمان مناسب : 8 تا 10");
        }
        if (listNahar.size() > 0) {
            float allenergy = 0;
            for (int i = 0; i < listNahar.size(); i++) {
                allenergy = allenergy + listNahar.get(i).energy;
            }
            pluseCaloryNaharTxt.setText("مجموع کالری = " + (int) allenergy);
            naharRecyclerView.setVisibility(View.VISIBLE);
            RegimeAdapter adapter = new RegimeAdapter(this, listNahar, this, this, userId, getMealCalory(0, "nahar", "base"), 2);
            naharRecyclerView.setAdapter(adapter);
        } else {
            naharRecyclerView.setVisibility(View.GONE);
            pluseCaloryNaharTxt.setText("زمان مناسب : 14 تا 15");
        }
        if (listSham.size() > 0) {
            float allenergy = 0;
            for (int i = 0; i < listSham.size(); i++) {
                allenergy = allenergy + listSham.get(i).energy;
            }
            pluseCaloryShamTxt.setText("مجموع کالری = " + (int) allenergy);
            shamRecyclerView.setVisibility(View.VISIBLE);
            RegimeAdapter adapter = new RegimeAdapter(this, listSham, this, this, userId, getMealCalory(0, "sham", "base"), 3);
            shamRecyclerView.setAdapter(adapter);
        } else {
            shamRecyclerView.setVisibility(View.GONE);
            pluseCaloryShamTxt.setText("زمان مناسب : 20 تا 22");
        }
        if (listMiyanvade.size() > 0) {
            float allenergy = 0;
            for (int i = 0; i < listMiyanvade.size(); i++) {
                allenergy = allenergy + listMiyanvade.get(i).energy;
            }
            pluseCaloryMiyanvade1Txt.setText("مجموع کالری = " + (int) allenergy);
            miyanvadeRecyclerView.setVisibility(View.VISIBLE);
            RegimeAdapter adapter = new RegimeAdapter(this, listMiyanvade, this, this, userId, getMealCalory(0, "miyanvade1", "base"), 0);
            miyanvadeRecyclerView.setAdapter(adapter);
        } else {
            miyanvadeRecyclerView.setVisibility(View.GONE);
            pluseCaloryMiyanvade1Txt.setText("زمان مناسب : 11 تا 13");
        }
        if (listMiyanvade2.size() > 0) {
            float allenergy = 0;
            for (int i = 0; i < listMiyanvade2.size(); i++) {
                allenergy = allenergy + listMiyanvade2.get(i).energy;
            }
            pluseCaloryMiyanvade2Txt.setText("مجموع کالری = " + (int) allenergy);
            miyanvade2RecyclerView.setVisibility(View.VISIBLE);
            RegimeAdapter adapter = new RegimeAdapter(this, listMiyanvade2, this, this, userId, getMealCalory(0, "miyanvade2", "base"), 1);
            miyanvade2RecyclerView.setAdapter(adapter);
        } else {
            miyanvade2RecyclerView.setVisibility(View.GONE);
            pluseCaloryMiyanvade2Txt.setText("زمان مناسب : 16 تا 18");
        }
        // All of today's calorie rows, including the "*" ones, go into the totals. Negative
        // energies add up to salb, positive ones to masraf, and zero rows count in neither.
        ArrayList<BackupFull> caloris = caliDatabase.getCaloriByDate(userId, MainActivity.currentDate);
        float salb = 0;
        float masraf = 0;
        for (int i = 0; i < caloris.size(); i++) {
            if (caloris.get(i).energy < 0.0F) {
                salb = salb + caloris.get(i).energy;
            } else if (caloris.get(i).energy > 0.0F) {
                masraf = masraf + caloris.get(i).energy;
            }
        }
        int hh = (int) energy;
        ArrayList<GoalEntry> goal = dataIsSet.getHadafEntries(userId);
        // burned calories raise the allowance unless an active weight-loss exercise goal exists
        int index = 0;
        // The first active goal whose type and details match the two texts ends the loop without
        // changing the allowance. Only when no goal matches are burned calories added. Because of
        // the cast before negating, a salb of −200.7 adds 200.
        while (true) {
            if (index >= goal.size()) {
                hh += (int) salb * -1;
                break;
            }
            GoalEntry goalEntry = goal.get(index);
            if (goalEntry.active == 1 && "ورزش".equals(goalEntry.type)
                    && "کمک به کاهش وزن".equals(goalEntry.details)) {
                break;
            }
            index++;
        }
        // Example: a target of 2000 with rows +500, +300 and −200, and no matching goal, gives
        // allowed 2200, consumed 800 and remaining 1400. With a matching goal, allowed stays 2000
        // and remaining is 1200.
        int masrafInt = (int) masraf;
        int mandeh = hh - masrafInt;
        TextFormatter.formatValue(hh, "", mojazCaloryText);
        if (masrafInt >= 0) {
            TextFormatter.formatValue(masrafInt, "", masrafiCaloryText);
        } else {
            masrafiCaloryText.setText("( " + masrafInt * -1 + " - ) ");
        }
        if (mandeh >= 0) {
            TextFormatter.formatValue(mandeh, "", barayandCaloryText);
        } else {
            // A negative remaining value is shown as its magnitude followed by a minus sign
            // instead of going through TextFormatter; consumed uses a bracketed form in the same
            // case.
            barayandCaloryText.setText(mandeh * -1 + "-");
        }
    }

    /**
     * Sums today's rows for the current meal that are tagged "regime" or "hamrah", comparing
     * regimeType with equals, and keeps the two groups separate. If the sum exceeds the meal's
     * "base" allowance by more than 5 and at least one regime row exists, it asks whether
     * companion calories should be taken off the regime list. For example, a sob allowance of 400
     * with 380 regime and 40 companion gives 420, above 405, so the dialog opens.
     */
    public final void showConfirmDialog() {
        ArrayList<BackupFull> caloRegimes = new ArrayList<>();
        ArrayList<BackupFull> caloRegimesHamrah = new ArrayList<>();
        float allRegimAllowedEnergy = getMealCalory(0, currentMeal, "base");
        ArrayList<BackupFull> caloris = caliDatabase.getCaloriByDate(userId, MainActivity.currentDate);
        float allRegimInseredEnergy = 0;
        for (int i = 0; i < caloris.size(); i++) {
            if (caloris.get(i).meal == getMealType(currentMeal)) {
                if (caloris.get(i).regimeType.equals("regime")) {
                    caloRegimes.add(caloris.get(i));
                    allRegimInseredEnergy = caloris.get(i).energy + allRegimInseredEnergy;
                } else if (caloris.get(i).regimeType.equals("hamrah")) {
                    caloRegimesHamrah.add(caloris.get(i));
                    allRegimInseredEnergy = caloris.get(i).energy + allRegimInseredEnergy;
                }
            }
        }
        caloris.clear();
        if (allRegimInseredEnergy > allRegimAllowedEnergy + 5.0F && caloRegimes.size() > 0) {
            final Dialog dialog = new Dialog(this);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView
            // adds the content.
            dialog.requestWindowFeature(1);
            dialog.getWindow();
            // The dialog cannot be dismissed with back or an outside touch, so one of its two
            // buttons must handle it.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.regime_dialog_confirmeddite);
            TextView textView = (TextView) dialog.findViewById(R.id.txt_Regime_getData_DialogtextShow);
            Button btnDen = (Button) dialog.findViewById(R.id.btn_Regime_getData_DialogDen);
            Button btnAce = (Button) dialog.findViewById(R.id.btn_Regime_getData_Dialogacc);
            textView.setText("کالری همراهیات غذای شما از لیست رژیمتون کسر شود یا خیر ؟");
            // Deny uses MultiClickListener with code 20. Accept passes both the companion and
            // regime row lists to ItemClickDispatcher, along with the dialog to close.
            btnDen.setOnClickListener(new MultiClickListener(this, 20, dialog));
            btnAce.setOnClickListener(new ItemClickDispatcher(this, caloRegimesHamrah, caloRegimes, dialog));
            dialog.show();
        }
    }

    /**
     * Stores the meal key used by later selections and redraws. A "hamrah" button text first
     * rechecks the companion calories for the newly chosen meal.
     */
    public final void setMealTypeAndRefresh(String buttonData, String buttonText) {
        currentMeal = buttonData;
        if (buttonText.equals("hamrah")) {
            showConfirmDialog();
        }
        refreshRegimeViews();
    }

    /**
     * Expands one DietEntry into display items for currentMeal. Entries of type "ham" use their
     * hamrah id and "hamrah" allowances; all others use "regime" with id 0. Multi-food entries
     * separate foodIds, percents and names with ";" and are matched by position. Items whose
     * numbers fail to parse are logged and dropped, so the result can be shorter than the entry.
     */
    public final ArrayList<ListItem> selectList(DietEntry dietEntry) {
        ArrayList<ListItem> list = new ArrayList<>();
        int hamrahCode;
        String type;
        if (dietEntry.getType().equals("ham")) {
            hamrahCode = dietEntry.getHamrahId();
            type = "hamrah";
        } else {
            type = "regime";
            hamrahCode = 0;
        }
        if (dietEntry.getFoodIds().contains(";")) {
            // Calorie budget that each item's percent is taken from. For a regime entry with
            // calorieInDay 2000 and "nahar", this is 640.
            float allenergy = getMealCalory(hamrahCode, currentMeal, type);
            String[] regime = dietEntry.getFoodIds().split(";");
            if (regime.length > 0) {
                for (int i = 0; i < regime.length; i++) {
                    ListItem listItem = new ListItem();
                    if (!regime[i].trim().equals("-1")) {
                        try {
                            int foodId = Integer.parseInt(regime[i].trim());
                            ArrayList<Food2> listfood = mydb2.getFoodById(foodId);
                            if (listfood.size() > 0) {
                                String[] p = dietEntry.getPercents().split(";");
                                if (p.length > 0) {
                                    try {
                                        int code = Integer.parseInt(p[i]);
                                        // Despite its name, gram holds calories: percent × budget
                                        // / 100. unit then converts calories to grams using
                                        // calories per 100 g, and gramN is those grams truncated.
                                        // Example: 25 percent of 640 is 160 calories, and with
                                        // totalCalorie "200" that gives 80 g.
                                        float gram = code * allenergy / 100.0F;
                                        float unit = gram / (Float.parseFloat(listfood.get(0).totalCalorie) / 100.0F);
                                        int gramN = (int) unit;
                                        ArrayList<FoodUnit> listFoodUnit = mydb2.getFoodUnitsByFoodId(foodId);
                                        String differ = "0";
                                        if (listFoodUnit.size() > 0) {
                                            // Grams are divided by the first unit's factor to
                                            // express the amount in that unit. unitN is the whole
                                            // part, and the fraction that remains chooses an
                                            // approximate phrase. Example: 80 g with factor "30"
                                            // is 2.667 units, whose fraction falls in (0.63,
                                            // 0.68], giving roughly 2 plus 2/3 of the unit.
                                            unit = unit / Float.parseFloat(listFoodUnit.get(0).factor);
                                            int unitN = (int) unit;
                                            if (unit == 0) {
                                                differ = "0";
                                            } else if (unitN != 0) {
                                                // The ranges meet end to end, so exactly one phrase
                                                // applies. A fraction up to 0.05 shows just the
                                                // whole number, and one above 0.95 rounds up, so
                                                // 2.97 shows 3 units. A food with no units keeps
                                                // differ as "0".
                                                if (unit <= unitN + 0.05) {
                                                    differ = unitN + " " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.05 && unit <= unitN + 0.15) {
                                                    differ = " تقریبا " + unitN + " +  10 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.15 && unit <= unitN + 0.22) {
                                                    differ = " تقریبا " + unitN + " +  20 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.22 && unit <= unitN + 0.28) {
                                                    differ = " تقریبا " + unitN + " +  ربع " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.28 && unit <= unitN + 0.31) {
                                                    differ = " تقریبا " + unitN + " +  30 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.31 && unit <= unitN + 0.37) {
                                                    differ = " تقریبا " + unitN + " +  1/3 " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.37 && unit <= unitN + 0.45) {
                                                    differ = " تقریبا " + unitN + " +  40 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.45 && unit <= unitN + 0.55) {
                                                    differ = " تقریبا " + unitN + " +  نصف " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.55 && unit <= unitN + 0.63) {
                                                    differ = " تقریبا " + unitN + " +  60 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.63 && unit <= unitN + 0.68) {
                                                    differ = " تقریبا " + unitN + " +  2/3 " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.68 && unit <= unitN + 0.72) {
                                                    differ = " تقریبا " + unitN + " +  70 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.72 && unit <= unitN + 0.78) {
                                                    differ = " تقریبا " + unitN + " +  3/4 " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.78 && unit <= unitN + 0.85) {
                                                    differ = " تقریبا " + unitN + " +  80 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.85 && unit <= unitN + 0.95) {
                                                    differ = " تقریبا " + unitN + " +  90 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > unitN + 0.95) {
                                                    differ = (int) (unit + 1.0F) + " " + listFoodUnit.get(0).nameFa;
                                                }
                                            } else {
                                                // Amounts below one unit get a fraction phrase only.
                                                // Values up to 0.10 and up to 0.15 both show "about
                                                // 10 percent", and anything above 0.95 shows "about
                                                // one" unit.
                                                if (unit <= 0.10) {
                                                    differ = "تقریبا 10 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.10 && unit <= 0.15) {
                                                    differ = " تقریبا 10 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.15 && unit <= 0.22) {
                                                    differ = " تقریبا 20 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.22 && unit <= 0.28) {
                                                    differ = " تقریبا ربع " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.28 && unit <= 0.31) {
                                                    differ = " تقریبا 30 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.31 && unit <= 0.37) {
                                                    differ = " تقریبا 1/3 " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.37 && unit <= 0.45) {
                                                    differ = " تقریبا 40 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.45 && unit <= 0.55) {
                                                    differ = " تقریبا نصف " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.55 && unit <= 0.63) {
                                                    differ = " تقریبا 60 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.63 && unit <= 0.68) {
                                                    differ = " تقریبا 2/3 " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.68 && unit <= 0.72) {
                                                    differ = " تقریبا 70 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.72 && unit <= 0.78) {
                                                    differ = " تقریبا 3/4 " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.78 && unit <= 0.85) {
                                                    differ = " تقریبا 80 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.85 && unit <= 0.95) {
                                                    differ = " تقریبا 90 درصد " + listFoodUnit.get(0).nameFa;
                                                }
                                                if (unit > 0.95) {
                                                    differ = " تقریبا یک " + listFoodUnit.get(0).nameFa;
                                                }
                                            }
                                        }
                                        // Energy is the percent share of the budget. gram holds
                                        // whole grams as text, and unit holds the approximate
                                        // amount phrase, or "0" when the food has no units.
                                        listItem.setPercent(code);
                                        listItem.setEnergy(gram);
                                        listItem.setName(listfood.get(0).name);
                                        listItem.setFoodId(regime[i].trim());
                                        listItem.setGram(gramN + "");
                                        listItem.setUnit(differ);
                                        list.add(listItem);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A "-1" position is a named item with no food record. Its name and
                        // percent are taken from the same index, and its energy is the percent
                        // share of the budget, with no gram or unit amounts.
                        String[] sa = dietEntry.getNames().split(";");
                        if (sa.length > 0) {
                            String ss = sa[i];
                            String[] al = dietEntry.getPercents().split(";");
                            if (al.length > 0) {
                                try {
                                    int code = Integer.parseInt(al[i]);
                                    listItem.setPercent(code);
                                    listItem.setEnergy(code * allenergy / 100.0F);
                                    listItem.setName(ss);
                                    listItem.setFoodId(regime[i].trim());
                                    listItem.setGram("0");
                                    listItem.setUnit("0");
                                    list.add(listItem);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // A single-item entry (no ";") follows the same rules. For regime entries, "-1" gives
            // a named percent share, and a numeric id gives the same calorie-to-unit conversion as
            // the multi-food path.
            float allenergy = getMealCalory(hamrahCode, currentMeal, type);
            String id = dietEntry.getFoodIds();
            ListItem listItem = new ListItem();
            if (type.equals("regime")) {
                if (id.equals("-1")) {
                    String allen = dietEntry.getPercents().trim();
                    try {
                        int code = Integer.parseInt(allen);
                        listItem.setPercent(code);
                        listItem.setEnergy(allenergy * code / 100.0F);
                        listItem.setName(dietEntry.getNames());
                        listItem.setFoodId(dietEntry.getFoodIds());
                        listItem.setGram("0");
                        listItem.setUnit("0");
                        list.add(listItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // This recomputes the same budget as allenergy with identical arguments,
                        // so both give the same value.
                        float differentEnergy = getMealCalory(hamrahCode, currentMeal, type);
                        String number = dietEntry.getFoodIds();
                        ArrayList<Food2> disFoodList = mydb2.getFoodById(Integer.parseInt(number.trim()));
                        if (disFoodList.size() > 0) {
                            String pars = dietEntry.getPercents().trim();
                            try {
                                int code = Integer.parseInt(pars);
                                float gram = differentEnergy * code / 100.0F;
                                float unit = gram / (Float.parseFloat(disFoodList.get(0).totalCalorie) / 100.0F);
                                int gramN = (int) unit;
                                ArrayList<FoodUnit> listFoodUnit = mydb2.getFoodUnitsByFoodId(Integer.parseInt(dietEntry.getFoodIds().trim()));
                                String differ = "0";
                                if (listFoodUnit.size() > 0) {
                                    unit = unit / Float.parseFloat(listFoodUnit.get(0).factor);
                                    int unitN = (int) unit;
                                    if (unit == 0) {
                                        differ = "0";
                                    } else if (unitN != 0) {
                                        if (unit <= unitN + 0.05) {
                                            differ = unitN + " " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.05 && unit <= unitN + 0.15) {
                                            differ = " تقریبا " + unitN + " +  10 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.15 && unit <= unitN + 0.22) {
                                            differ = " تقریبا " + unitN + " +  20 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.22 && unit <= unitN + 0.28) {
                                            differ = " تقریبا " + unitN + " +  ربع " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.28 && unit <= unitN + 0.31) {
                                            differ = " تقریبا " + unitN + " +  30 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.31 && unit <= unitN + 0.37) {
                                            differ = " تقریبا " + unitN + " +  1/3 " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.37 && unit <= unitN + 0.45) {
                                            differ = " تقریبا " + unitN + " +  40 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.45 && unit <= unitN + 0.55) {
                                            differ = " تقریبا " + unitN + " +  نصف " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.55 && unit <= unitN + 0.63) {
                                            differ = " تقریبا " + unitN + " +  60 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.63 && unit <= unitN + 0.68) {
                                            differ = " تقریبا " + unitN + " +  2/3 " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.68 && unit <= unitN + 0.72) {
                                            differ = " تقریبا " + unitN + " +  70 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.72 && unit <= unitN + 0.78) {
                                            differ = " تقریبا " + unitN + " +  3/4 " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.78 && unit <= unitN + 0.85) {
                                            differ = " تقریبا " + unitN + " +  80 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.85 && unit <= unitN + 0.95) {
                                            differ = " تقریبا " + unitN + " +  90 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > unitN + 0.95) {
                                            differ = (int) (unit + 1.0F) + " " + listFoodUnit.get(0).nameFa;
                                        }
                                    } else {
                                        if (unit <= 0.10) {
                                            differ = "تقریبا 10 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.10 && unit <= 0.15) {
                                            differ = " تقریبا 10 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.15 && unit <= 0.22) {
                                            differ = " تقریبا 20 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.22 && unit <= 0.28) {
                                            differ = " تقریبا ربع " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.28 && unit <= 0.31) {
                                            differ = " تقریبا 30 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.31 && unit <= 0.37) {
                                            differ = " تقریبا 1/3 " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.37 && unit <= 0.45) {
                                            differ = " تقریبا 40 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.45 && unit <= 0.55) {
                                            differ = " تقریبا نصف " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.55 && unit <= 0.63) {
                                            differ = " تقریبا 60 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.63 && unit <= 0.68) {
                                            differ = " تقریبا 2/3 " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.68 && unit <= 0.72) {
                                            differ = " تقریبا 70 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.72 && unit <= 0.78) {
                                            differ = " تقریبا 3/4 " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.78 && unit <= 0.85) {
                                            differ = " تقریبا 80 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.85 && unit <= 0.95) {
                                            differ = " تقریبا 90 درصد " + listFoodUnit.get(0).nameFa;
                                        }
                                        if (unit > 0.95) {
                                            differ = " تقریبا یک " + listFoodUnit.get(0).nameFa;
                                        }
                                    }
                                }
                                listItem.setPercent(code);
                                listItem.setEnergy(gram);
                                listItem.setName(disFoodList.get(0).name);
                                listItem.setFoodId(dietEntry.getFoodIds());
                                listItem.setGram("" + gramN);
                                listItem.setUnit(differ);
                                list.add(listItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (id.equals("-1")) {
                listItem.setPercent(0);
                listItem.setEnergy(0.0F);
                listItem.setName(dietEntry.getNames());
                listItem.setFoodId(dietEntry.getFoodIds());
                listItem.setGram("0");
                listItem.setUnit("0");
                list.add(listItem);
            } else {
                // A companion amount comes from the details row with the same name. Its value is a
                // count of units, and bestUnitId chooses the unit: 0 means the food's first unit,
                // any other value that unit's id. Example: value "2" with factor "50" is 100 g;
                // with totalCalorie "150" that is 150 calories, which is 23 percent of a 640 nahar
                // allowance.
                String name = dietEntry.getNames();
                ArrayList<DetailEntry> listDetails = mydb.getDetailsByName(name);
                ArrayList<Food2> listFood = mydb2.getFoodById(Integer.parseInt(dietEntry.getFoodIds()));
                if (listDetails.size() > 0) {
                    int unitEnerge = Integer.parseInt(listDetails.get(0).value);
                    int unitCode = Integer.parseInt(listDetails.get(0).bestUnitId);
                    List<FoodUnit> listFoodUnit;
                    if (unitCode == 0) {
                        listFoodUnit = mydb2.getFoodUnitsByFoodId(Integer.parseInt(dietEntry.getFoodIds()));
                    } else {
                        listFoodUnit = mydb2.getFoodUnitById(unitCode);
                    }
                    if (listFoodUnit.size() > 0 && listFood.size() > 0) {
                        float foodEnerge = Float.parseFloat(listFoodUnit.get(0).factor) * unitEnerge;
                        float allFoodEnerge = Float.parseFloat(listFood.get(0).totalCalorie) / 100.0F * foodEnerge;
                        listItem.setPercent((int) (allFoodEnerge / getMealCalory(0, currentMeal, "regime") * 100.0F));
                        listItem.setEnergy(allFoodEnerge);
                        listItem.setName(dietEntry.getNames());
                        listItem.setFoodId(dietEntry.getFoodIds());
                        listItem.setGram("" + foodEnerge);
                        listItem.setUnit(listDetails.get(0).value);
                        list.add(listItem);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Calorie allowance for the given kind. "regime" uses userRegime.calorieInDay with the meal
     * shares. "base" uses the energy field with the same shares. "hamrah" computes the calories of
     * the companion item id from its details and unit factor. Any unknown type, unknown meal key,
     * or missing companion data returns 0. Example with 1800: sob 360, nahar 576, sham 540, each
     * miyanvade 162.
     */
    public final float getMealCalory(int id, String mealType, String type) {
        if (type.equals("regime")) {
            UserProfile profile = userRegime;
            float userEnergy = profile.calorieInDay;
            // Side effect: each "regime" call overwrites the shared userId with userRegime's id.
            // onCreate sets both from the same selected user, so they normally agree.
            userId = profile.id;
            if (mealType.equals("sob")) {
                return (float) (userEnergy * 0.2);
            } else if (mealType.equals("nahar")) {
                return (float) (userEnergy * 0.32);
            } else if (mealType.equals("sham")) {
                return (float) (userEnergy * 0.3);
            } else if (mealType.equals("miyanvade1")) {
                return (float) (userEnergy * 0.09);
            } else if (mealType.equals("miyanvade2")) {
                return (float) (userEnergy * 0.09);
            }
        } else if (type.equals("hamrah")) {
            // A missing diet item or one whose foodIds is "-1" has no food record and contributes
            // 0 calories.
            ArrayList<DietEntry> listRegimeItem = mydb.getItemById("" + id);
            if (listRegimeItem.size() <= 0) {
                return 0.0F;
            }
            if (listRegimeItem.get(0).foodIds.equals("-1")) {
                return 0.0F;
            }
            String name = listRegimeItem.get(0).foodNames;
            ArrayList<DetailEntry> listDetails = mydb.getDetailsByName(name);
            ArrayList<Food2> listFood = mydb2.getFoodById(Integer.parseInt(listRegimeItem.get(0).foodIds));
            if (listDetails.size() > 0 && listFood.size() > 0) {
                int unitEnerge = Integer.parseInt(listDetails.get(0).value);
                int unitCode = Integer.parseInt(listDetails.get(0).bestUnitId);
                List<FoodUnit> listFoodUnit;
                // Unit choice follows the same rule as selectList's companion path. The calories
                // are obtained by passing the food's totalCalorie, the gram amount (factor × unit
                // count) and a divisor of 100 to UiHelper.parseScaled.
                if (unitCode == 0) {
                    listFoodUnit = mydb2.getFoodUnitsByFoodId(Integer.parseInt(listRegimeItem.get(0).foodIds));
                } else {
                    listFoodUnit = mydb2.getFoodUnitById(unitCode);
                }
                if (listFoodUnit.size() > 0) {
                    float foodEnerge = Float.parseFloat(listFoodUnit.get(0).factor) * unitEnerge;
                    return UiHelper.parseScaled(listFood.get(0).totalCalorie, foodEnerge, 100.0F);
                }
            }
        } else if (type.equals("base")) {
            // The same five shares as the "regime" branch, applied to the energy field set in
            // onCreate from the selected user's calorieInDay.
            if (mealType.equals("sob")) {
                return (float) (energy * 0.2);
            } else if (mealType.equals("nahar")) {
                return (float) (energy * 0.32);
            } else if (mealType.equals("sham")) {
                return (float) (energy * 0.3);
            } else if (mealType.equals("miyanvade1")) {
                return (float) (energy * 0.09);
            } else if (mealType.equals("miyanvade2")) {
                return (float) (energy * 0.09);
            }
        }
        return 0.0F;
    }
}
