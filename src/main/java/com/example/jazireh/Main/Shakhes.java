/*
 * Turns one screen into one of six body-measure calculators, chosen by the integer extra
 * "lnNumber" on the launching intent. onCreate inflates the layout, binds every section's views
 * into public fields, then passes the chosen section's container to showLayout, which hides all
 * six and reveals that one. For the BMR, TDEE and EER sections it also fills the activity-level
 * spinner. Last, it attaches a CalcClickListener to every calculate card and a
 * GenderCheckedListener to the BFP sex group. Both listeners receive this activity, so they can
 * reach the public fields bound here. Binding must finish before showLayout runs, because
 * showLayout dereferences all six layout fields.
 */
package com.example.jazireh.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.example.jazireh.R;

import app.listeners.BaseActivity;

import app.click.GenderCheckedListener;
import app.click.CalcClickListener;

import java.util.ArrayList;

public class Shakhes extends BaseActivity {
    /**
     * Each section has a LinearLayout container, a CardView that is tapped to calculate, and a
     * TextView that shows the result; these are public so objects holding this activity can read
     * and write them.
     */
    public LinearLayout bmiLayout, bmrLayout, tdeeLayout, bfpLayout, whrLayout, eerLayout;
    public CardView bmiCard, bmrCard, whrCard, tdeeCard, bfpCard, laganBfpCard, eerCard;
    public TextView bmiText, bmrText, whrText, tdeeText, bfpText, eerNoteText, eerText, tdeeNoteText;
    public Spinner bmrActivitySpinner, tdeeActivitySpinner, eerActivitySpinner;
    public EditText heightTdeeEdit, weightBmrEdit, waistBfpEdit, ageEerEdit, ageBmrEdit, hipBfpEdit, hipWhrEdit, weightEerEdit
            , heightEerEdit, waistWhrEdit, heightBmrEdit, ageTdeeEdit, weightEdit, heightEdit, weightTdeeEdit, heightBfpEdit, neckBfpEdit;
    public RadioButton femaleRadio, maleRadio, femaleEerRadio, maleEerRadio, femaleTdeeRadio, maleTdeeRadio, femaleBmrRadio, maleBmrRadio;
    public RadioGroup sexGroup, eerSexGroup, tdeeSexGroup, bmrSexGroup;

    /**
     * Every section is hidden first, so exactly one stays visible whichever section was shown
     * before; for example, passing bfpLayout leaves only the BFP section on screen.
     */
    public final void showLayout(LinearLayout layoutToShow) {
        bmiLayout.setVisibility(View.GONE);
        bmrLayout.setVisibility(View.GONE);
        tdeeLayout.setVisibility(View.GONE);
        bfpLayout.setVisibility(View.GONE);
        whrLayout.setVisibility(View.GONE);
        eerLayout.setVisibility(View.GONE);

        layoutToShow.setVisibility(View.VISIBLE);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call, otherwise every lookup below
        // would return null.
        setContentView(R.layout.activity_shakhes);


        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and translucent status cleared, for
        // setStatusBarColor to have a visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));


        // All sections are bound whichever one is shown, so every field is non-null by the time
        // the listeners below can fire.
        heightEdit = findViewById(R.id.edt_ghad_shakhes);
        weightEdit = findViewById(R.id.edt_vazn_shakhes);
        bmiText = findViewById(R.id.txt_bmi_shakhes);
        bmiCard = findViewById(R.id.cv_mohasebeBmi_shakhes);
        bmiLayout = findViewById(R.id.ln_bmi_shakhes);

        bmrActivitySpinner = findViewById(R.id.spiner_actBMR_shakhes);
        bmrSexGroup = findViewById(R.id.radioSexBMR);
        femaleBmrRadio = findViewById(R.id.radioFemaleBMR);
        maleBmrRadio = findViewById(R.id.radioMaleBMR);
        ageBmrEdit = findViewById(R.id.edt_senBMR_shakhes);
        heightBmrEdit = findViewById(R.id.edt_ghadBMR_shakhes);
        weightBmrEdit = findViewById(R.id.edt_vaznBMR_shakhes);
        bmrText = findViewById(R.id.txt_bmr_shakhes);
        bmrCard = findViewById(R.id.cv_mohasebeBmr_shakhes);
        bmrLayout = findViewById(R.id.ln_bmr_shakhes);

        waistWhrEdit = findViewById(R.id.edt_kamarWHR_shakhes);
        hipWhrEdit = findViewById(R.id.edt_basanWHR_shakhes);
        whrCard = findViewById(R.id.cv_mohasebeWHR_shakhes);
        whrText = findViewById(R.id.txt_WHR_shakhes);
        whrLayout = findViewById(R.id.ln_whr_shakhes);

        // These three WHR views are kept only in locals, so unlike the other sections' sex
        // controls they cannot be reached through the activity's fields.
        RadioGroup whrSexGroup = findViewById(R.id.radioSexWHR);
        RadioButton femaleWHR = findViewById(R.id.radioFemaleWHR);
        RadioButton maleWHR = findViewById(R.id.radioMaleWHR);

        tdeeActivitySpinner = findViewById(R.id.spiner_actTDEE_shakhes);
        tdeeSexGroup = findViewById(R.id.radioSexTDEE);
        femaleTdeeRadio = findViewById(R.id.radioFemaleTDEE);
        maleTdeeRadio = findViewById(R.id.radioMaleTDEE);
        ageTdeeEdit = findViewById(R.id.edt_senTDEE_shakhes);
        heightTdeeEdit = findViewById(R.id.edt_ghadTDEE_shakhes);
        weightTdeeEdit = findViewById(R.id.edt_vaznTDEE_shakhes);
        tdeeText = findViewById(R.id.txt_TDEE_shakhes);
        tdeeCard = findViewById(R.id.cv_mohasebeTDEE_shakhes);
        tdeeLayout = findViewById(R.id.ln_tdee_shakhes);
        tdeeNoteText = findViewById(R.id.txt_TDEEnote_shakhes);

        bfpCard = findViewById(R.id.cv_mohasebeBfp_shakhes);
        waistBfpEdit = findViewById(R.id.edt_kamarBFP_shakhes);
        neckBfpEdit = findViewById(R.id.edt_gardanBFP_shakhes);
        heightBfpEdit = findViewById(R.id.edt_ghadBFP_shakhes);
        bfpText = findViewById(R.id.txt_bfp_shakhes);
        bfpLayout = findViewById(R.id.ln_bfp_shakhes);
        hipBfpEdit = findViewById(R.id.edt_laganBFP_shakhes);
        laganBfpCard = findViewById(R.id.cv_laganBfp_shakhes);
        sexGroup = findViewById(R.id.radioSex);
        femaleRadio = findViewById(R.id.radioFemale);
        maleRadio = findViewById(R.id.radioMale);

        eerSexGroup = findViewById(R.id.radioSexEER);
        femaleEerRadio = findViewById(R.id.radioFemaleEER);
        maleEerRadio = findViewById(R.id.radioMaleEER);
        weightEerEdit = findViewById(R.id.edt_vaznEER_shakhes);
        heightEerEdit = findViewById(R.id.edt_ghadEER_shakhes);
        ageEerEdit = findViewById(R.id.edt_senERR_shakhes);
        eerActivitySpinner = findViewById(R.id.spiner_actEER_shakhes);
        eerLayout = findViewById(R.id.ln_eer_shakhes);
        eerCard = findViewById(R.id.cv_mohasebeEER_shakhes);
        eerText = findViewById(R.id.txt_EER_shakhes);
        eerNoteText = findViewById(R.id.txt_EERnote_shakhes);

        Intent i = getIntent();
        // If the extra is missing this is 0, and for 0 or any value outside 1 to 6 no branch runs:
        // showLayout is never called, so each section keeps the visibility set in the layout
        // resource.
        int layoutNumber = i.getIntExtra("lnNumber", 0);

        // The section numbers differ from the listener's calculation indices below. BMI is section
        // 1 and index 1, but BMR is section 2 and index 0, BFP is 3 and 4, WHR is 4 and 2, TDEE is
        // 5 and 3, and EER is 6 and 5.
        if (layoutNumber == 1) {
            showLayout(bmiLayout);
        } else if (layoutNumber == 2) {
            showLayout(bmrLayout);

            // Five activity levels fill spinner positions 0 to 4, in the order added.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("بسیار کم");
            arrayList.add("فعالیت سبک");
            arrayList.add("متوسط");
            arrayList.add("فعال");
            arrayList.add("خیلی فعال");
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            bmrActivitySpinner.setAdapter(arrayAdapter);
        } else if (layoutNumber == 3) {
            showLayout(bfpLayout);
            // The sex listener is attached only when the BFP section is shown, so its group is
            // left without a listener when any other section opens.
            sexGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
        } else if (layoutNumber == 4) {
            showLayout(whrLayout);
        } else if (layoutNumber == 5) {
            showLayout(tdeeLayout);

            // This list repeats the BMR labels and order, so a given spinner position means the
            // same level in both sections.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("بسیار کم");
            arrayList.add("فعالیت سبک");
            arrayList.add("متوسط");
            arrayList.add("فعال");
            arrayList.add("خیلی فعال");
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            tdeeActivitySpinner.setAdapter(arrayAdapter);
        } else if (layoutNumber == 6) {
            showLayout(eerLayout);
            // The EER list has four labels, with the third BMR/TDEE label left out. From position
            // 2 onward, an EER position therefore names a different level than the same position
            // in the BMR or TDEE spinner.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("بسیار کم");
            arrayList.add("فعالیت سبک");
            arrayList.add("فعال");
            arrayList.add("خیلی فعال");
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, arrayList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            eerActivitySpinner.setAdapter(arrayAdapter);
        }

        // The second argument selects which calculation the listener performs
        bmrCard.setOnClickListener(new CalcClickListener(this, 0));

        // Each card gets its listener whichever section is visible, though only the visible
        // section's card can be tapped.
        bmiCard.setOnClickListener(new CalcClickListener(this, 1));

        whrCard.setOnClickListener(new CalcClickListener(this, 2));

        tdeeCard.setOnClickListener(new CalcClickListener(this, 3));


        bfpCard.setOnClickListener(new CalcClickListener(this, 4));

        // EER uses index 5, the highest index; each of indices 0 to 5 is used exactly once across
        // the six cards.
        eerCard.setOnClickListener(new CalcClickListener(this, 5));
    }
}
