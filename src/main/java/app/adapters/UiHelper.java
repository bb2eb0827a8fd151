/*
 * Static helpers shared by pages. They set up a dialog's content and window and attach click
 * listeners to layouts. They build and log strings with StringBuilder and read and parse EditText
 * or numeric text. They also convert a date to a Persian year, create an intent with one extra,
 * and chain Glide image loads. None of the helpers keeps state of its own. The StringBuilder
 * helpers append into the builders they are given, and some return a new builder.
 */
package app.adapters;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.jazireh.Class.DateConverter;
import com.example.jazireh.Class.GetTime;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.Exercises.Page4_Day_Exercises;
import com.example.jazireh.Food.Food;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Mavad_madani;

import app.click.NutrientFilterListener;
import app.click.ExerciseMenuListener;
import app.food.FoodClickListener2;
import model.FoodUnit;

import util.NumberParser;

import java.util.Calendar;
import java.util.HashMap;

/**
 * مجموعه‌ای از توابع کمکی
 */
public abstract class UiHelper {

    /**
     * Sets layout as the content, sizes the window to w by h, then replaces the window background
     * with drawable resource bg.
     */
    public static void setupDialog(Dialog diaxlog, int layout, int w, int h, int bg) {
        Window window = diaxlog.getWindow();
        diaxlog.setContentView(layout);
        window.setLayout(w, h);
        diaxlog.getWindow().setBackgroundDrawableResource(bg);
    }

    public static void setFoodClickListener(Food food, int type, RelativeLayout layout) {
        layout.setOnClickListener(new FoodClickListener2(food, type));
    }

    public static void setMavadClickListener(Mavad_madani mavad_madani, int noeMavadId, LinearLayout layout) {
        layout.setOnClickListener(new NutrientFilterListener(mavad_madani, noeMavadId));
    }

    public static void setActivityClickListener(MainActivity mainActivity, int type, RelativeLayout layout) {
        layout.setOnClickListener(new ExerciseMenuListener(mainActivity, type));
    }

    /**
     * Null passes silently, and any non-null object throws ClassCastException.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static StringBuilder concatStrings(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    /**
     * Example: newBuilderWith("a", 3, "b") returns a builder holding "a3b".
     */
    public static StringBuilder newBuilderWith(String env, int fileType, String dat) {
        return new StringBuilder(env).append(fileType).append(dat);
    }

    public static StringBuilder newBuilder(String s1) {
        return new StringBuilder().append(s1);
    }

    /**
     * Appends number to s1 in place, logs the whole of s1 under tag msg, and returns a fresh
     * builder seeded with file. For example, s1 "count=" with 4 logs "count=4".
     */
    public static StringBuilder logIntAndNew(StringBuilder s1, int number, String msg, String file) {
        s1.append(number);
        Log.i(msg, s1.toString());
        return new StringBuilder(file);
    }

    /**
     * Same as logIntAndNew but appends a float. For example, 2.5 after "w=" logs "w=2.5".
     */
    public static StringBuilder logFloatAndNew(StringBuilder s1, float nas, String tag, String file) {
        s1.append(nas);
        Log.i(tag, s1.toString());
        return new StringBuilder(file);
    }

    /**
     * Stores the builder's text plus nas and file under key. The builder keeps the appended text,
     * and an existing key is overwritten.
     */
    public static void appendToMap(StringBuilder builder, int nas, String file, HashMap container, String key) {
        builder.append(nas);
        builder.append(file);
        container.put(key, builder.toString());
    }

    public static String appendIntAndString(StringBuilder res, int file, String msg) {
        res.append(file);
        res.append(msg);
        return res.toString();
    }

    /**
     * Example: progress 30 and msg "%" on an empty res shows "30%". res keeps that text, so
     * reusing it appends further.
     */
    public static void showSeekProgress(SeekBar slider, StringBuilder res, String msg, TextView hadith) {
        res.append(slider.getProgress());
        res.append(msg);
        hadith.setText(res.toString());
    }

    public static String concatIntString(String env, int fileType, String dat) {
        return new StringBuilder(env).append(fileType).append(dat).toString();
    }

    public static String concatInt(String name, int score) {
        return new StringBuilder(name).append(score).toString();
    }

    public static String getTimeText(String message) {
        return new GetTime().getTimeMetod(message);
    }

    public static String appendAndGet(FoodUnit unit, StringBuilder sb) {
        sb.append(unit.nameFa);
        return sb.toString();
    }

    /**
     * The int is turned into text first, so 5 with "a", "b", "c", "d" gives "5abcd" rather than
     * any sum.
     */
    public static String concatFive(int value, String server, String postfix, String intro, String suffix) {
        return value + server + postfix + intro + suffix;
    }

    /**
     * Multiplies before dividing, so "2.5" with 4 and 2 gives 5.0. Non-numeric text throws
     * NumberFormatException, and a divisor of 0 gives infinity or NaN.
     */
    public static float parseScaled(String value, float multiplier, float divisor) {
        return (Float.parseFloat(value) * multiplier) / divisor;
    }

    /**
     * Same order as parseScaled, but the text is parsed through NumberParser.parse and the result
     * is returned boxed as a Float.
     */
    public static Float parseFloatRatio(String value, float numerator, float denominator) {
        return NumberParser.parse(value) * numerator / denominator;
    }

    /**
     * Starts the given request into imageView, then returns a new RequestManager bound to main2
     * for the caller's next load.
     */
    public static com.bumptech.glide.RequestManager loadActivityImage(com.bumptech.glide.RequestBuilder requestManager, ImageView imageView, MainActivity main, MainActivity main2) {
        requestManager.into(imageView);
        return Glide.with(main2);
    }

    /**
     * صحت عدد را چک کنید
     *
     * @param v ورودی
     * @return صحت
     */
    public static boolean isDigitValid(EditText v, String rule) {
        // The text is trimmed before checking, so leading or trailing spaces never affect the
        // result.
        return ValidatorUtils.digit(rule, v.getText().toString().trim());
    }

    /**
     * Compares the trimmed text, case-sensitively.
     */
    public static boolean textEquals(EditText v, String value) {
        return v.getText().toString().trim().equals(value);
    }

    /**
     * Trims first, so " 12 " gives 12. Empty or non-integer text throws NumberFormatException.
     */
    public static int parseIntText(EditText v) {
        return Integer.parseInt(v.getText().toString().trim());
    }

    /**
     * Sets the text, then returns a RequestManager bound to the fourth argument. No image is
     * loaded here.
     */
    public static com.bumptech.glide.RequestManager setTextAndLoadImage(TextView text, String msg, Page4_Day_Exercises page, Page4_Day_Exercises imageResId) {
        text.setText(msg);
        return Glide.with(imageResId);
    }

    public static com.bumptech.glide.RequestManager loadFoodImage(com.bumptech.glide.RequestBuilder requestManager, ImageView imageView, Food page, Food imageResId) {
        requestManager.into(imageView);
        return Glide.with(imageResId);
    }

    /**
     * gory and j are passed on as given, and the third part is read from c using field number
     * calendar, for example Calendar.DAY_OF_MONTH. date is left holding the converted date, and
     * only its year is returned.
     */
    public static int getPersianYear(Calendar c, int calendar, DateConverter date, int gory, int j) {
        date.gregorianToPersian(gory, j, c.get(calendar));
        return date.getYear();
    }

    /**
     * setFlags replaces the new intent's flags with asas, and one string extra is added under
     * type.
     */
    public static Intent createIntentWithExtra(MainActivity mainActivity, Class mali, int asas, String type, String man) {
        Intent intent = new Intent(mainActivity, mali);
        intent.setFlags(asas);
        intent.putExtra(type, man);
        return intent;
    }

    /** Loads one image into its view and hands back a request manager for the next load. */
    public static com.bumptech.glide.RequestManager loadImage(com.bumptech.glide.RequestBuilder request, ImageView view, android.content.Context context, android.app.Activity activity) {
        request.into(view);
        return com.bumptech.glide.Glide.with(activity);
    }
}
