/*
 * Builds a BMI report screen from intent extras: name, weight in kilograms, height in centimetres
 * and a precomputed BMI. From height alone it derives the weight range for BMI 18.5 to 24.9. The
 * passed BMI then picks one of four categories, which sets the status text and colour, a personal
 * advice line and a nutrition tip. The BMI is never recomputed here, so the category comes from
 * the extra while the kilogram figures in the advice come from weight and height.
 */
package com.example.jazireh.Main;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.jazireh.Class.BmiBarView;
import com.example.jazireh.R;

import app.adapters.UiHelper;
import app.listeners.BaseActivity;

public class BmiDetails extends BaseActivity {

    public TextView bmiStatusText;
    public TextView currentWeightText;
    public TextView idealWeightText;
    public TextView weightAdviceText;
    public TextView nutritionTipsText;
    public BmiBarView bmiBarView;
    public TextView bmiNumberText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmidetails);



        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        bmiNumberText        = findViewById(R.id.txt_bmi_number);
        bmiStatusText        = findViewById(R.id.txt_bmi_status);
        currentWeightText    = findViewById(R.id.txt_current_weight);
        idealWeightText      = findViewById(R.id.txt_ideal_weight);
        weightAdviceText     = findViewById(R.id.txt_weight_advice);
        nutritionTipsText    = findViewById(R.id.txt_nutrition_tips);
        bmiBarView           = findViewById(R.id.bmiBarViewDetails);

        // getStringExtra returns null when the name is absent. Missing numeric extras fall back to
        // 70 kg, 170 cm and BMI 0, and a BMI of 0 lands in the underweight branch.
        String name = getIntent().getStringExtra("USER_NAME");
        float weight = getIntent().getFloatExtra("USER_WEIGHT", 70f);
        float heightCm = getIntent().getFloatExtra("USER_HEIGHT", 170f);
        float bmi = getIntent().getFloatExtra("USER_BMI", 0f);

        // Converts to metres because the BMI formula divides kilograms by metres squared.
        float heightMeter = heightCm / 100f;


        // String.format without a Locale uses the default format locale, so the digits and decimal
        // mark follow the device settings.
        bmiNumberText.setText(String.format("%.1f", bmi));
        currentWeightText.setText(String.format("%.1f کیلوگرم", weight));


        // Healthy weight range for this height (BMI 18.5 to 24.9)
        float minIdeal = 18.5f * (heightMeter * heightMeter);
        float maxIdeal = 24.9f * (heightMeter * heightMeter);
        // For 170 cm the height is 1.7 m and 1.7² = 2.89, so the range is 18.5 × 2.89 = 53.465 to
        // 24.9 × 2.89 = 71.961, shown as "53.5 تا 72.0".
        idealWeightText.setText(String.format("%.1f تا %.1f کیلوگرم", minIdeal, maxIdeal));


        bmiBarView.setBmiValue(bmi);


        // The float BMI is widened to double for these comparisons. The bands are below 18.5, 18.5
        // up to 25, 25 up to 30, and everything else, which also catches NaN since every
        // comparison on it fails.
        if (bmi < 18.5) {
            bmiStatusText.setText("کمبود وزن (لاغری)");
            bmiStatusText.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
            // The gain needed is the distance to the lower bound. For example, 50 kg at 170 cm
            // gives 53.465 − 50 = 3.465, which prints as "3.5".
            weightAdviceText.setText(UiHelper.concatStrings(name, " عزیز، شما برای رسیدن به محدوده سلامت به ")
                    .append(String.format("%.1f", (minIdeal - weight)))
                    .append(" کیلوگرم افزایش وزن نیاز دارید.")
                    .toString());
            nutritionTipsText.setText("توصیه کارشناس تغذیه: روی دریافت پروتئین‌های باکیفیت، کربوهیدرات‌های پیچیده (مانند برنج قهوه‌ای و جو دوسر) و چربی‌های سالم (مغزها و آووکادو) تمرکز کنید. تعداد وعده‌های غذایی خود را افزایش دهید.");
        } else if (bmi >= 18.5 && bmi < 25.0) {
            bmiStatusText.setText("وزن نرمال و ایده‌آل");
            bmiStatusText.setTextColor(getResources().getColor(R.color.green_new));
            weightAdviceText.setText(name + " عزیز، تبریک می‌گوییم! وزن شما کاملاً در محدوده سلامت و تناسب اندام قرار دارد.");
            nutritionTipsText.setText("توصیه کارشناس تغذیه: برای حفظ این وضعیت عالی، به ورزش منظم (حداقل ۱۵۰ دقیقه در هفته) ادامه دهید، مصرف قندهای مصنوعی را محدود کرده و هیدراته ماندن بدن (مصرف آب کافی) را فراموش نکنید.");
        } else if (bmi >= 25.0 && bmi < 30.0) {
            bmiStatusText.setText("اضافه وزن");
            bmiStatusText.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
            // The excess is measured from the upper bound. For example, 80 kg at 170 cm gives 80 −
            // 71.961 = 8.039, which prints as "8.0".
            weightAdviceText.setText(UiHelper.concatStrings(name, " عزیز، شما تنها ")
                    .append(String.format("%.1f", (weight - maxIdeal)))
                    .append(" کیلوگرم با محدوده وزن سلامت فاصله دارید.")
                    .toString());
            nutritionTipsText.setText("توصیه کارشناس تغذیه: حجم کربوهیدرات‌های ساده و چربی‌های اشباع را در رژیم خود کاهش دهید. فیبر بیشتری (سبزیجات و میوه‌ها) مصرف کنید تا احساس سیری طولانی‌مدت داشته باشید.");
        } else {
            bmiStatusText.setText("چاقی و ریسک سلامت");
            bmiStatusText.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            // This uses the same upper-bound subtraction as the overweight branch, with a stronger
            // health-risk message.
            weightAdviceText.setText(UiHelper.concatStrings(name, " عزیز، شما ")
                    .append(String.format("%.1f", (weight - maxIdeal)))
                    .append(" کیلوگرم اضافه وزن دارید که می‌تواند ریسک‌های سلامت را افزایش دهد.")
                    .toString());
            nutritionTipsText.setText("توصیه پزشک و کارشناس تغذیه: پیشنهاد می‌شود یک هدف کاهش وزن تدریجی (نیم کیلو در هفته) تنظیم کنید. تمرکز روی کالری‌شماری دقیق در اپلیکیشن و پیاده‌روی روزانه، بهترین شروع برای شماست.");
        }
    }
}
