/*
 * Provides static BMI arithmetic. It computes BMI from kilograms and centimetres, places it in one
 * of four categories using the 18.5, 25 and 30 thresholds, gives the healthy weight range for a
 * height and how far a weight lies outside it, and formats a value to one decimal place.
 */
package com.example.jazireh.Class;

import java.util.Locale;

public final class BmiHelper {

    private BmiHelper() {
    }

    public static final float UNDERWEIGHT_LIMIT = 18.5f;
    public static final float NORMAL_LIMIT = 25f;
    public static final float OVERWEIGHT_LIMIT = 30f;
    private static final float IDEAL_MAX_BMI = 24.9f;

    public enum Category {
        UNDERWEIGHT, NORMAL, OVERWEIGHT, OBESE
    }
    public static float calculate(float weightKg, float heightCm) {
        // Zero or negative input yields NaN, which format shows as "-".
        if (weightKg <= 0f || heightCm <= 0f) return Float.NaN;
        float m = heightCm / 100f;
        // Example: 70 kg at 175 cm gives 70 / 3.0625 ≈ 22.86.
        return weightKg / (m * m);
    }

    public static Category getCategory(float bmi) {
        // Each upper limit is exclusive, so exactly 25 is OVERWEIGHT. NaN fails every comparison
        // and falls through to OBESE.
        if (bmi < UNDERWEIGHT_LIMIT) return Category.UNDERWEIGHT;
        if (bmi < NORMAL_LIMIT) return Category.NORMAL;
        if (bmi < OVERWEIGHT_LIMIT) return Category.OVERWEIGHT;
        return Category.OBESE;
    }


    public static float minIdealWeight(float heightCm) {
        float m = heightCm / 100f;
        return UNDERWEIGHT_LIMIT * m * m;
    }

    public static float maxIdealWeight(float heightCm) {
        float m = heightCm / 100f;
        // The upper bound uses 24.9 rather than NORMAL_LIMIT.
        return IDEAL_MAX_BMI * m * m;
    }


    public static float kgToLose(float weightKg, float heightCm) {
        // Example: at 175 cm the maximum is 24.9 × 3.0625 ≈ 76.26 kg, so 80 kg gives about 3.74 to
        // lose. Weights within the range give 0.
        return Math.max(0f, weightKg - maxIdealWeight(heightCm));
    }


    public static float kgToGain(float weightKg, float heightCm) {
        return Math.max(0f, minIdealWeight(heightCm) - weightKg);
    }

    public static String format(float bmi) {
        if (Float.isNaN(bmi)) return "-";
        // Locale.US keeps the decimal separator a dot regardless of the device locale.
        return String.format(Locale.US, "%.1f", bmi);
    }
}
