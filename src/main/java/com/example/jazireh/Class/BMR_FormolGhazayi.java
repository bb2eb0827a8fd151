/*
 * Computes a person's daily energy, macronutrient, mineral and vitamin targets, plus body-fat,
 * waist-to-hip and BMI figures. The constructor stores sex, weight, height, age and activity;
 * Calories() turns those into an energy figure, and Fat, Protein, Sugar and carb divide it. The
 * lookup methods read Age, the sex code and the Hamele/shirdeh flags, and return the value of the
 * first branch that matches, or 0 when none does. The bfp, eer, tdee, whr and bmi methods take
 * their inputs as parameters, except that bfpMan reads the Height field. The BMI status methods
 * pass the stored Weight and Height to BmiHelper.
 */
package com.example.jazireh.Class;

public class BMR_FormolGhazayi {
    /**
     * Codes that steer the branches: sex is compared with 0 and 1, and Activity with 1 to 5. In
     * most methods any other code matches no branch and yields 0. Height is an int and becomes a
     * float when passed to BmiHelper.
     */
    int sex, Height, Age, Activity;
    float Weight;
    /**
     * Two flags that start at 0 and are compared with 0 and 1 in the lookups below. When both are
     * 1, the order of the branches decides which value wins.
     */
    int Hamele=0,shirdeh=0;

    /**
     * Leaves Hamele and shirdeh at their initial 0, so a newly built object takes the branches for
     * neither flag set.
     */
    public BMR_FormolGhazayi(int sex, float weight,int height, int age, int activity) {
        this.sex = sex;
        this.Weight = weight;
        this.Height = height;
        this.Age = age;
        this.Activity = activity;
    }

    /**
     * For Weight 70, Height 175 and Age 30, the result is 700 + 1093.75 − 150 + 5 = 1648.75 with
     * sex 0, or 1482.75 with sex 1 (−161 instead of +5). Any other sex code returns 0.
     */
    public float BmrRenge() {
        float BMR = 0;
        float  weight = Weight * 10;
        float  Height6_25 = (float) (Height * 6.25);
        float age = Age * 5;

        // formol bmr

        if (sex == 0)
            BMR = weight + Height6_25 - age + 5;
        else if (sex == 1)
            BMR = weight + Height6_25 - age - 161;

        return BMR;
    }

    /**
     * Recomputes the same BMR as BmrRenge and scales it by an Activity multiplier. The earlier
     * example BMR of 1648.75 at Activity 3 gives 1648.75 × 1.55 ≈ 2555.6. An Activity outside 1 to
     * 5 leaves Kop at 0.
     */
    public float Calories (){
        float Kop = 0;
        float BMR;
        float  weight = Weight * 10;
        float  Height6_25 = (float) (Height * 6.25);
        float age = Age * 5;
        if (sex == 0)
            BMR = weight + Height6_25 - age + 5;
        else if (sex == 1)
            BMR = weight + Height6_25 - age - 161;
        else  BMR=0;

        if (Activity == 1)
            Kop = (float) (BMR * 1.2);
        else if (Activity == 2)
            Kop = (float) (BMR * 1.375);
        else if (Activity == 3)
            Kop = (float) (BMR * 1.55);
        else if (Activity == 4)
            Kop = (float) (BMR * 1.725);
        else if (Activity == 5)
            Kop = (float) (BMR * 1.9);
        return Kop;
    }

    /**
     * Each macro method calls Calories() again, so each result follows the current fields. With
     * 2555.6 kcal this gives about 101.4.
     */
    public float Fat () {
        float fat_4_6 = (float) (Calories() / 25.2);
        return fat_4_6;
    }

    /**
     * 2555.6 / 11.7 ≈ 218.4.
     */
    public float Protein () {
        float Pro_4_6 = (float) (Calories() / 11.7);
        return Pro_4_6;
    }

    /**
     * 2555.6 / 26.6 ≈ 96.1.
     */
    public float Sugar () {
        float sugar_4_6 = (float) (Calories() / 26.6);
        return sugar_4_6;
    }

    /**
     * 2555.6 / 5.76 ≈ 443.7.
     */
    public float carb () {
        float carb_4_6 = (float) (Calories() / 5.76);
        return carb_4_6;
    }

    /**
     * The cut is strict: Age 11 gives 2 and Age 12 gives 2.3. Sex and the flags are not read.
     */
    public float Salt (){
        float Salt;
        if (Age < 12)
            Salt = 2;
        else Salt = (float) 2.3;
        return Salt;
    }

    public float Fiber() {
        float Fiber;
        // Ages 3 and below, including 0 and negative values, fall into the first band. Each later
        // lower bound only restates what the earlier branches have already excluded.
        if (Age <= 3)
            Fiber = 14;
        else if (Age <= 8 && Age > 3)
            Fiber = (float) 19.6;
        else if (Age <= 13 && Age > 8)
            Fiber = (float) 25.2;
        else if (Age <= 18 && Age > 13)
            Fiber = (float) 30.8;
        else if(Age<=50 && Age>18) {
            // From age 19 on, the value depends on the sex code, and a code other than 0 or 1
            // returns 0.
            if (sex == 0)
                Fiber = 34;
            else if (sex == 1)
                Fiber =28;
            else Fiber =0;
        }
        else{
            if (sex == 0)
                Fiber = 30;
            else if (sex == 1)
                Fiber =21;
            else Fiber =0;
        }
        return Fiber;
    }

    /**
     * Returns a constant whatever the fields hold.
     */
    public double Cholesterol(){
        return 300.0;
    }

    public double Potassium(){
        double potassium;
        // Ages below 4 match none of the branches and return 0, for any sex code.
        if(sex==0 && Age>=4 && Age<=8){
            potassium=2300;
        }
        else if(sex==0 && Age>=9 && Age<=13){
            potassium=2500;
        }
        else if(sex==0 && Age>=14 && Age<=18){
            potassium=3000;
        }
        else if(sex==0 && Age>=19){
            potassium=3400;
        }
        else if(sex!=0 && Age<=18 && Age>=4){
            // For sex codes other than 0 aged 4 to 18, shirdeh is tested first, so with both flags
            // at 1 the result is 2500.
            if(shirdeh==1)
                potassium=2500;
            else if(Hamele==1)
                potassium=2600;
            else potassium=2300;
        }
        else if(sex!=0 && Age>=19 && Hamele==0 && shirdeh==0){
            potassium=2600;
        }
        else if(sex!=0 && Age>=19 && shirdeh==1){
            potassium=2800;
        }
        else if(sex!=0 && Age>=19 && Hamele==1){
            potassium=2900;
        }
        else potassium=0;
        return potassium;
    }

    public double calcium(){
        double calcium;
        if(Age>=4 && Age<=8){
            calcium=1000;
        }
        else if(Age>=9 && Age<=18){
            calcium=1300;
        }
        else if(Age>=19 && Age<=50){
            calcium=1000;
        }
        else if(Age>=51 && Age<=70 && sex==0){
            calcium=1200;
        }
        else if(sex==1 && Age>=51 && Age<=70){
            calcium=1200;
        }
        else if(Age>=71){
            calcium=1200;
        }
        else calcium=0;
        return calcium;
    }

    public double Phosphorus(){
        double Phosphorus;
        // Sex and the flags are not read. Ages under 4 return 0.
        if(Age>=4 && Age<=8){
            Phosphorus=500;
        }
        else if(Age<=18 && Age>=9){
            Phosphorus=1250;
        }
        else if(Age>=19){
            Phosphorus=700;
        }
        else Phosphorus=0;
        return Phosphorus;
    }

    public double selenium(){
        double Selenium;
        if(Age>=4 && Age<=8){
            Selenium=30;
        }
        else if(Age>=9 && Age<=13){
            Selenium=40;
        }
        else if(Age>=14 && Hamele==0 && shirdeh==0){
            Selenium=55;
        }
        else if(Age>=14 && shirdeh==1){
            Selenium=70;
        }
        else if(Age>=14 && Hamele==1){
            Selenium=60;
        }
        else Selenium=0;
        return Selenium;
    }

    public double manyazium(){
        double manyazium;
        if(Age>=4 && Age<=8){
            manyazium=130;
        }
        else if(Age>=9 && Age<=13){
            manyazium=240;
        }
        else if(Age>=14 && Age<=18 && sex==0){
            manyazium=410;
        }
        else if(Age>=19 && Age<=30 && sex==0){
            manyazium=400;
        }
        else if(Age>=31 && sex==0){
            manyazium=420;
        }
        else if(Age>=14 && Age<=18 && sex==1 && Hamele==0 && shirdeh==0){
            manyazium=360;
        }
        else if(Age>=19 && Age<=30 && sex==1 && Hamele==0 && shirdeh==0){
            manyazium=310;
        }
        else if(Age>=31 && sex==1 && Hamele==0 && shirdeh==0){
            manyazium=320;
        }
        else if(Age>=14 && Age<=18 && sex==1 && Hamele==1 && shirdeh==0){
            manyazium=400;
        }
        else if(Age>=19 && Age<=30 && sex==1 && Hamele==1 && shirdeh==0){
            manyazium=350;
        }
        else if(Age>=31 && sex==1 && Hamele==1 && shirdeh==0){
            manyazium=360;
        }
        else if(Age>=14 && Age<=18 && sex==1 && Hamele==0 && shirdeh==1){
            manyazium=360;
        }
        else if(Age>=19 && Age<=30 && sex==1 && Hamele==0 && shirdeh==1){
            manyazium=310;
        }
        else if(Age>=31 && sex==1 && Hamele==0 && shirdeh==1){
            manyazium=320;
        }
        else manyazium=0;
        return manyazium;
    }

    public double Iron(){
        double Iron;
        if(Age>=4 && Age<=8){
            Iron=10;
        }
        else if(Age>=9 && Age<=13){
            Iron=8;
        }
        else if(Age>=14 && Age<=18 && sex==0){
            Iron=11;
        }
        else if(Age>=19 && Age<=50 && sex==0){
            Iron=8;
        }
        else if(Age>=51 && sex==0){
            Iron=8;
        }
        else if(Age>=14 && Age<=18 && sex==1 && Hamele==0 && shirdeh==0) {
            Iron = 15;
        }
        else if(Age>=19 && Age<=50 && sex==1 && Hamele==0 && shirdeh==0){
            Iron=18;
        }
        else if(Age>=51 && sex==1 && Hamele==0 && shirdeh==0){
            Iron=8;
        }
        else if(Age>=14 && sex==1 && Hamele==1 && shirdeh==0){
            Iron=27;
        }
        else if(Age>=14 && Age<=18 && sex==1 && Hamele==0 && shirdeh==1){
            Iron=10;
        }
        else if(Age>=19 && sex==1 && Hamele==0 && shirdeh==1) {
            Iron=9;
        }
        else Iron=0;
        return Iron;
    }

    public double copper(){
        double copper;
        if(Age>=4 && Age<=8){
            copper=0.44;
        }
        else if(Age>=9 && Age<=13){
            copper=0.7;
        }
        else if(Age>=14 && Age<=18 && Hamele==0 && shirdeh==0){
            copper=0.89;
        }
        else if(Age>=19 && Hamele==0 && shirdeh==0){
            copper=0.9;
        }
        else if(Age>=14 && Age<=18 && shirdeh==1){
            copper=1;
        }
        else if(Age>=14 && Age<=18 && Hamele==1){
            copper=1;
        }
        else if(Age>=19 && shirdeh==1){
            copper=1.3;
        }
        else if((Age>=19 && Hamele==1)){
            copper=1.3;
        }
        else copper=0;
        return copper;
    }

    public float vitamin_D(){
        float vitamin_D;
        // Age 71 and over gets 800 whatever the flags hold. A set flag below 71, including Age 0,
        // gets 600. Age 0 with no flags set gets 0.
        if(Age>=1 && Age<=70 && Hamele==0 && shirdeh==0){
            vitamin_D=600;
        }
        else if(Age>=71){
            vitamin_D=800;
        }
        else if(Hamele==1 || shirdeh==1){
            vitamin_D=600;
        }
        else vitamin_D=0;
        return vitamin_D;
    }

    public float vitamin_E(){
        float vitamin_E;
        if(Age>=4 && Age<=8){
            vitamin_E=7;
        }
        else if(Age>=9 && Age<=13){
            vitamin_E=11;
        }
        else if((Age>=14 && Age<=18 && Hamele==0 && shirdeh==0) || (Age>=19 && Hamele==0 && shirdeh==0) ||Hamele==1){
            vitamin_E=15;
        }
        else if(shirdeh==1){
            vitamin_E=19;
        }
        else vitamin_E=0;
        return vitamin_E;
    }

    public double vitamin_C(){
        double vitamin_C;
        if(Age>=4 && Age<=8){
            vitamin_C=25;
        }
        else if(Age>=9 && Age<=13){
            vitamin_C=45;
        }
        else if(Age>=14 && Age<=18 && sex==0){
            vitamin_C=75;
        }
        else if(Age>=18 && sex==0){
            vitamin_C=90;
        }
        else if(Age>=14 && Age<=18 && sex==1 && Hamele==0 && shirdeh==0){
            vitamin_C=65;
        }
        else if(Age>=19 && sex==1 && Hamele==0 && shirdeh==0){
            vitamin_C=75;
        }
        else if(Age>=14 && Age<=18 && shirdeh==1){
            vitamin_C=115;
        }
        else if(Age>=14 && Age<=18 && Hamele==1){
            vitamin_C=80;
        }
        else if(Age>=18 && shirdeh==1){
            vitamin_C=120;
        }
        else if(Age>=18 && Hamele==1){
            vitamin_C=85;
        }
        else vitamin_C=0;
        return vitamin_C;

    }

    public float vitamin_k(){
        float vitamin_k;
        if(Age>=4 && Age<=8){
            vitamin_k=55;
        }
        else if(Age>=9 && Age<=13){
            vitamin_k=60;
        }
        else if(Age>=14 && Age<=18 && Hamele==0 && shirdeh==0){
            vitamin_k=75;
        }
        else if(Age>=19 && sex==1){
            vitamin_k=90;
        }
        else if(Age>=19 && sex==0){
            vitamin_k=120;
        }
        else vitamin_k=0;
        return vitamin_k;
    }

    public float vitamin_A(){
        float vitamin_A;
        if(Age>=4 && Age<=8){
            vitamin_A=400;
        }
        else if(Age>=9 && Age<=13){
            vitamin_A=600;
        }
        else if(Age>=14 && sex==1 && Hamele==0 && shirdeh==0){
            vitamin_A=700;
        }
        else if(Age>=14 && sex==0){
            vitamin_A=900;
        }
        else if(Age>=18 && Hamele==1){
            vitamin_A=770;
        }
        else if(Age<=18 && sex==1 && Hamele==1){
            vitamin_A=750;
        }
        else if(Age>=18 && shirdeh==1){
            vitamin_A=1300;
        }
        else if(Age<=18 && sex==1 && shirdeh==1){
            vitamin_A=1200;
        }
        else vitamin_A=0;
        return vitamin_A;
    }

    public double vitamin_B1(){
        double vitamin_B1;
        if(Age>=4 && Age<=8){
            vitamin_B1=0.6;
        }
        else if(Age>=9 && Age<=13){
            vitamin_B1=0.9;
        }
        else if(Age>=14 && sex==0){
            vitamin_B1=1.2;
        }
        else if(Age>=14 && Age<=18 && sex==1 && Hamele==0 && shirdeh==0){
            vitamin_B1=1;
        }
        else if(Age>=19 && sex==1 && Hamele==0 && shirdeh==0){
            vitamin_B1=1.1;
        }
        else if(Age>=14 && shirdeh==1){
            vitamin_B1=1.4;
        }
        else if(Age>=14 && Hamele==1){
            vitamin_B1=1.4;
        }
        else vitamin_B1=0;
        return vitamin_B1;
    }

    public double vitamin_B2(){
        double vitamin_B2;
        if(Age>=4 && Age<=8){
            vitamin_B2=0.6;
        }
        else if(Age>=9 && Age<=13){
            vitamin_B2=0.9;
        }
        else if(Age>=14 && sex==0){
            vitamin_B2=1.3;
        }
        else if(Age>=14 && Age<=18 && sex==1 && Hamele==0 && shirdeh==0){
            vitamin_B2=1;
        }
        else if(Age>=19 && sex==1 && Hamele==0 && shirdeh==0){
            vitamin_B2=1.1;
        }
        else if(Age>=14 && shirdeh==1){
            vitamin_B2=1.6;
        }
        else if(Age>=14 && Hamele==1){
            vitamin_B2=1.4;
        }
        else vitamin_B2=0;
        return vitamin_B2;
    }

    public double vitamin_B3(){
        double vitamin_B3;
        if(Age>=4 && Age<=8){
            vitamin_B3=8;
        }
        else if(Age>=9 && Age<=13){
            vitamin_B3=12;
        }
        else if(Age>=14 && sex==0){
            vitamin_B3=16;
        }
        else if(Age>=14 && sex==1 && Hamele==0 && shirdeh==0){
            vitamin_B3=14;
        }
        else if(Age>=14 && shirdeh==1){
            vitamin_B3=17;
        }
        else if(Age>=14  && Hamele==1){
            vitamin_B3=18;
        }
        else vitamin_B3=0;
        return vitamin_B3;
    }

    public double vitamin_B5(){
        double vitamin_B5;
        if(Age>=4 && Age<=8){
            vitamin_B5=3;
        }
        else if(Age>=9 && Age<=13){
            vitamin_B5=4;
        }
        else if(Age>=14 && Hamele==0 && shirdeh==0){
            vitamin_B5=5;
        }
        else if(Age>=14 && Hamele==1){
            vitamin_B5=6;
        }
        else if(Age>=14 && shirdeh==1){
            vitamin_B5=7;
        }
        else vitamin_B5=0;
        return vitamin_B5;
    }

    public double vitamin_B6(){
        double vitamin_B6;
        if(Age>=4 && Age<=8){
            vitamin_B6=0.6;
        }
        else if(Age>=9 && Age<=13){
            vitamin_B6=1;
        }
        else if(Age>=14 && Age<=50 && sex==0){
            vitamin_B6=1.3;
        }
        else if(Age>=51 && sex==0){
            vitamin_B6=1.7;
        }
        else if(Age>=14 && Age<=18 && sex==1 && Hamele==0 && shirdeh==0){
            vitamin_B6=1.2;
        }
        else if(Age<=50 && Age>=19 && sex==1 && Hamele==0 && shirdeh==0){
            vitamin_B6=1.3;
        }
        else if(Age>=51 && sex==1){
            vitamin_B6=1.5;
        }
        else if(Age>=14 && shirdeh==1){
            vitamin_B6=2;
        }
        else if(Age>=14 && Hamele==1){
            vitamin_B6=1.9;
        }
        else vitamin_B6=0;
        return vitamin_B6;
    }

    public double vitamin_B7(){
        double vitamin_B7;
        if(Age>=4 && Age<=8){
            vitamin_B7=12;
        }
        else if(Age>=9 && Age<=13){
            vitamin_B7=20;
        }
        else if(Age>=14 && Age<=18 && Hamele==0 && shirdeh==0){
            vitamin_B7=25;
        }
        else if(Age>=19 && Hamele==0 && shirdeh==0){
            vitamin_B7=30;
        }
        else if(Age>=14 && shirdeh==1){
            vitamin_B7=35;
        }
        else if(Age>=14 && Hamele==1){
            vitamin_B7=30;
        }
        else vitamin_B7=0;
        return vitamin_B7;
    }

    public double vitamin_B9(){
        double vitamin_B9;
        if(Age>=4 && Age<=8){
            vitamin_B9=200;
        }
        else if(Age>=9 && Age<=13){
            vitamin_B9=300;
        }
        else if(Age>=14 && Hamele==0 && shirdeh==0){
            vitamin_B9=400;
        }
        else if(Age>=14 && Hamele==1){
            vitamin_B9=600;
        }
        else if(Age>=14 && shirdeh==1){
            vitamin_B9=500;
        }
        else vitamin_B9=0;
        return vitamin_B9;
    }

    public double vitamin_B12(){
        double vitamin_B12;
        if(Age>=4 && Age<=8){
            vitamin_B12=1.2;
        }
        else if(Age>=9 && Age<=13){
            vitamin_B12=1.8;
        }
        else if(Age>=14 && shirdeh==0 && Hamele==0){
            vitamin_B12=2.4;
        }
        else if(Age>=14 && shirdeh==1){
            vitamin_B12=2.8;
        }
        else if(Age>=14 && Hamele==1){
            vitamin_B12=2.6;
        }
        else vitamin_B12=0;
        return vitamin_B12;
    }

    public double zinc(){
        double zinc;
        if(Age>=4 && Age<=8){
            zinc=5;
        }
        else if(Age>=9 && Age<=13){
            zinc=8;
        }
        else if(Age>=14 && sex==0){
            zinc=11;
        }
        else if(Age>=14 && Age<=18 && sex==1){
            zinc=9;
        }
        else if(Age>=19 && Hamele==0 && shirdeh==0){
            zinc=8;
        }
        else if(Age>=14 && Age<=18 && shirdeh==1){
            zinc=13;
        }
        else if(Age>=14 && Age<=18 && Hamele==1){
            zinc=12;
        }
        else if(Age>=19 && shirdeh==1){
            zinc=12;
        }
        else if(Age>=19 && Hamele==1){
            zinc=11;
        }
        else zinc=0;
        return zinc;
    }

    /**
     * Age and Weight are not read, and the parameters hide the fields of the same name. Height is
     * the field. log10 needs Waist - Neck > 0 and Height > 0, or the result is NaN or infinite.
     * Example: Waist - Neck = 100 and Height = 100 give 1.0324 - 0.38154 + 0.30912 = 0.95998, so
     * 495 / 0.95998 - 450 ≈ 65.6.
     */
    public double bfpMan(int Age, float Weight, float Neck, float Waist) {
        double BFP;
        BFP = 1.0324 - .19077
                * Math.log10(Waist - Neck)
                + .15456
                * Math.log10(Height);
        BFP=(495 / BFP) - 450;

        return BFP;
    }

    public double bfpWoman(int Age, float Hip, float Neck, float Height , float Waist) {

        double BFP;
        // With Hip + Waist − Neck = 100 and Height = 100, the result is 1.29579 − 0.70008 + 0.44 =
        // 1.03571, then 495 / 1.03571 − 450 ≈ 27.9. The Height parameter hides the field, and
        // log10 needs both sums to be positive.
        BFP = 1.29579 - .35004
                * Math.log10(Hip + Waist - Neck)
                + .22
                * Math.log10(Height);

        BFP=(495 / BFP) - 450;

        return BFP;
    }

    public double eer(int sex, float a, float w, float h, int mode) {
        double z = 0;
        double f = 0;

        // mode 1 to 5 picks the multiplier z. Any other mode leaves z at 0, so only the age term
        // is left. A sex code other than 0 or 1 returns 0.
        if (sex == 1) {
            if (mode == 1)
                z = 1.00;
            else if (mode == 2)
                z = 1.12;
            else if (mode == 3)
                z = 1.27;
            else if (mode == 4)
                z = 1.45;
            else if (mode == 5)
                z = 1.47;

            // Because a is a float, a value between 8 and 9 (such as 8.5) or below 3 matches no
            // band and leaves f at 0. The 3–8 and 9–18 formulas differ only in the final +20 or
            // +25.
            if (3 <= a && a <= 8)
                f = (135.3 - 30.8 * a) + (10 * h + 934 * (w / 100)) * z + 20;
            else if (9 <= a && a <= 18)
                f = (135.3 - 30.8 * a) + (10 * h + 934 * (w / 100)) * z + 25;
            else if (a >= 19)
                f = (354 - 6.91 * a) + (9.36 * h + 726 * (w / 100)) * z;
        } else if (sex == 0) {
            if (mode == 1)
                z = 1.00;
            else if (mode == 2)
                z = 1.11;
            else if (mode == 3)
                z = 1.25;
            else if (mode == 4)
                z = 1.48;
            else if (mode == 5)
                z = 1.5;

            // Example for sex 0, mode 1, a = 30, h = 175, w = 70: (662 − 285.9) + (2784.25 +
            // 377.72) × 1 ≈ 3538.1.
            if (3 <= a && a <= 8)
                f = (88.5 - 61.9 * a) + (26.7 * h + 903 * (w / 100)) * z + 20;
            else if (9 <= a && a <= 18)
                f = (88.5 - 61.9 * a) + (26.7 * h + 903 * (w / 100)) * z + 25;
            else if (a >= 19)
                f = (662 - 9.53 * a) + (15.91 * h + 539.6 * (w / 100)) * z;
        }
        return f;
    }

    /**
     * Uses the same multipliers as Calories, but on a BMR passed in by the caller. For example,
     * 1500 at Activity 2 gives 2062.5. An Activity outside 1 to 5 returns 0.
     */
    public double tdee(double BMR, int Activity) {
        double TDEE = 0;

        if (Activity == 1)
            TDEE = (BMR * 1.2);
        else if (Activity == 2)
            TDEE = BMR * 1.375;
        else if (Activity == 3)
            TDEE = BMR * 1.55;
        else if (Activity == 4)
            TDEE = BMR * 1.725;
        else if (Activity == 5)
            TDEE = BMR * 1.9;

        return TDEE;
    }

    public float whr(int gender, float waist, float hip) {
        float whr = 0f;
        // Only an exact 0 is guarded, which keeps a zero hip from producing an infinite or NaN
        // ratio. For example, 80 / 100 gives 0.8.
        if (waist == 0 || hip == 0) {
            whr = 0f;
        } else {
            whr = waist / hip;
        }
        return whr;
    }

    public float bmi(float weight, float height) {
        return BmiHelper.calculate(weight, height);
    }
// =========================================================
// مراحل سلامت جسمانی (BMI)
// =========================================================

    public float getWeightDifference() {
        // Uses the stored Weight and Height, not parameters. A NaN BMI returns 0 before any
        // category is looked at.
        float bmi = BmiHelper.calculate(Weight, Height);
        if (Float.isNaN(bmi)) return 0f;

        switch (BmiHelper.getCategory(bmi)) {
            case UNDERWEIGHT:
                return BmiHelper.kgToGain(Weight, Height);
            case NORMAL:
                return 0f;
            // Every category other than UNDERWEIGHT and NORMAL uses kgToLose.
            default:
                return BmiHelper.kgToLose(Weight, Height);
        }
    }

    public String getBmiStatusMessage() {
        float bmi = BmiHelper.calculate(Weight, Height);
        if (Float.isNaN(bmi)) return "";

        // Calls getWeightDifference, which computes the BMI again from the same fields, so the
        // number shown matches the category chosen below. The Persian texts report the formatted
        // kilogram difference as a shortfall or an excess, or report normal.
        float diff = getWeightDifference();

        switch (BmiHelper.getCategory(bmi)) {
            case UNDERWEIGHT:
                return " " + BmiHelper.format(diff) + " کیلوگرم کمبود وزن .";
            case NORMAL:
                return "نرمال";
            default:
                return " " + BmiHelper.format(diff) + " کیلوگرم اضافه وزن .";
        }
    }

}
