/*
 * Routes clicks on the profile screen by a fixed case number: one listener class serves many
 * views, and each instance is built with the number for its view. Most cases toggle a row's
 * visibility or set a field on the Profile activity, such as genderC or activityLevel. Other cases
 * open activities, open dialogs whose buttons get further listeners, or save a new user with its
 * nutrition targets and first weight record. All state is read and written on the Profile
 * instance, and the dialog listeners built here receive this object or the activity so they can
 * reach the same fields.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;
import com.example.jazireh.Class.BMR_FormolGhazayi;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.R;
import com.example.jazireh.login.NotificationSettings;
import com.example.jazireh.login.Profile;

import app.adapters.UiHelper;
import app.dialog.actions.DialogActionListener;
import model.WeightRecord;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Activity whose public fields this listener reads and changes. It also serves as the context
     * for intents, dialogs, toasts and Glide.
     */
    public final Profile profile;
    /**
     * Chooses the branch in onClick. Any number outside 0 to 28 takes the default branch.
     */
    public final int id;


    public ProfileClickListener(Profile iPassedWidget, int id) {
        this.profile = iPassedWidget;
        this.id = id;
    }

    @Override
    public final void onClick(View vt) {
        // Several cases pair up to show and hide the same row: 1 and 16 for ageRow, 2 and 23 for
        // activityRow, 5 and 17 for backRow, 6 and 18 for buttRow, 7 and 19 for legRow, 8 and 20
        // for armRow, 9 and 22 for chestRow. Cases 0, 14 and 15 only hide genderRow, weightRow and
        // heightRow. Case 4 does nothing.
        switch (id) {

            case 0:
            {
                profile.genderRow.setVisibility(View.GONE);
            }break;

            case 1: {
                profile.ageRow.setVisibility(View.VISIBLE);
            }break;
            case 2: {
                profile.activityRow.setVisibility(View.VISIBLE);
            }break;
            case 3: {//notification
                // The notification screen opens only when notifications are enabled for the app. Otherwise a toast is shown and no permission request is made here.
                if (NotificationManagerCompat.from(profile).areNotificationsEnabled()) {
                    profile.startActivity(new Intent(profile, NotificationSettings.class));
                }
                else{
                    new CustomToast(profile,"دسترسی نوتیفیکیشن را محدود کرده اید", "den");

                }
            }break;
            case 4: {

            }break;

            case 5: {//fat tozihat
                profile.backRow.setVisibility(View.VISIBLE);
            }break;

            case 6: {//CARB tozihat
                profile.buttRow.setVisibility(View.VISIBLE);
            }break;

            case 7: {//PROTEIN tozihat
                profile.legRow.setVisibility(View.VISIBLE);
            }break;

            case 8: {//SODIUM tozihat
                profile.armRow.setVisibility(View.VISIBLE);
            }break;

            case 9: {//sugar tozihat
                profile.chestRow.setVisibility(View.VISIBLE);
            }break;

            // When lock is 1, the market page opens and no dialog is built. Any other value shows
            // the confirmation dialog, whose layout depends on shirdehi.
            case 10: {
                if(profile.lock == 1) {
                    new WhichMyket(profile).intenttomarket();            // locked: open the market page
                }
                else
                {
                    // With shirdehi set, only the fourth panel of the shared layout is shown, as a
                    // two-button prompt. Its buttons go to ProfileDialogClickListener modes 0 and
                    // 1, which receive this listener rather than the activity.
                    if(profile.shirdehi) {
                        Dialog dialogBardariSafeAsli = new Dialog(profile);
                        dialogBardariSafeAsli.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        UiHelper.setupDialog(dialogBardariSafeAsli, R.layout.dialog_bardari_safe_asli_calery,
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, android.R.color.transparent);
                        // Not cancelable, so back presses and outside taps do not close it.
                        dialogBardariSafeAsli.setCancelable(false);

                        LinearLayout laError1 = dialogBardariSafeAsli.findViewById(R.id.ll_dialog_bardari_safe_asli1);
                        LinearLayout laError2 = dialogBardariSafeAsli.findViewById(R.id.ll_dialog_bardari_safe_asli2);
                        LinearLayout laError3 = dialogBardariSafeAsli.findViewById(R.id.ll_dialog_bardari_safe_asli3);
                        LinearLayout laError4 = dialogBardariSafeAsli.findViewById(R.id.ll_dialog_shirdehi_laghv);

                        laError1.setVisibility(View.GONE);
                        laError2.setVisibility(View.GONE);
                        laError3.setVisibility(View.GONE);
                        laError4.setVisibility(View.VISIBLE);

                        TextView laghv = dialogBardariSafeAsli.findViewById(R.id.txt_dialog_shirdehi2_laghv);
                        TextView taeed = dialogBardariSafeAsli.findViewById(R.id.txt_dialog_shirdehi2_taeed);

                        laghv.setOnClickListener(new ProfileDialogClickListener(this, dialogBardariSafeAsli, 0));
                        taeed.setOnClickListener(new ProfileDialogClickListener(this, dialogBardariSafeAsli, 1));

                        dialogBardariSafeAsli.show();
                    }
                    else{
                        Dialog dialogBardariSafeAsli = new Dialog(profile);
                        dialogBardariSafeAsli.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        UiHelper.setupDialog(dialogBardariSafeAsli, R.layout.dialog_bardari_safe_asli_calery,
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, android.R.color.transparent);
                        dialogBardariSafeAsli.setCancelable(false);

                        LinearLayout laError1 = dialogBardariSafeAsli.findViewById(R.id.ll_dialog_bardari_safe_asli1);
                        LinearLayout laError2 = dialogBardariSafeAsli.findViewById(R.id.ll_dialog_bardari_safe_asli2);
                        LinearLayout laError3 = dialogBardariSafeAsli.findViewById(R.id.ll_dialog_bardari_safe_asli3);

                        laError1.setVisibility(View.GONE);
                        laError2.setVisibility(View.GONE);
                        laError3.setVisibility(View.VISIBLE);

                        CheckBox checkBox1 = dialogBardariSafeAsli.findViewById(R.id.checkbox_dialog_bardari_1);
                        CheckBox checkBox2 = dialogBardariSafeAsli.findViewById(R.id.checkbox_dialog_bardari_2);
                        CheckBox checkBox3 = dialogBardariSafeAsli.findViewById(R.id.checkbox_dialog_bardari_3);
                        EditText editTextDesc1 = dialogBardariSafeAsli.findViewById(R.id.edt_dialog_shirdehi_halate_dasti);
                        TextView txtTozihat = dialogBardariSafeAsli.findViewById(R.id.txt_dialog_bardari_tozihate_bishtar);

                        TextView taeed = dialogBardariSafeAsli.findViewById(R.id.txt_dialog_shirdehi_sabt);
                        TextView laghv = dialogBardariSafeAsli.findViewById(R.id.txt_dialog_shirdehi_laghv);

                        // The first box starts checked and flagActivity is set to 1 to match it,
                        // with the text field and its extra note hidden. This way the activity's
                        // flag agrees with the visible default before any box is touched.
                        checkBox1.setChecked(true);
                        profile.flagActivity = 1;
                        editTextDesc1.setVisibility(View.GONE);
                        txtTozihat.setVisibility(View.GONE);

                        // Each box's listener gets the other two boxes, the text field, the note,
                        // its own box and its position 0 to 2.
                        checkBox1.setOnCheckedChangeListener(new CheckBoxGroupListener(this, checkBox2, checkBox3, editTextDesc1, txtTozihat, checkBox1, 0));
                        checkBox2.setOnCheckedChangeListener(new CheckBoxGroupListener(this, checkBox1, checkBox3, editTextDesc1, txtTozihat, checkBox2, 1));
                        checkBox3.setOnCheckedChangeListener(new CheckBoxGroupListener(this, checkBox1, checkBox2, editTextDesc1, txtTozihat, checkBox3, 2));

                        // Confirm goes to DialogActionListener mode 8 with the text field. Cancel
                        // goes to ProfileDialogClickListener mode 2.
                        taeed.setOnClickListener(new DialogActionListener(this, editTextDesc1, dialogBardariSafeAsli, 8));
                        laghv.setOnClickListener(new ProfileDialogClickListener(this, dialogBardariSafeAsli, 2));

                        dialogBardariSafeAsli.show();

                }}

            }break;
            case 11: {// save a new profile when the name edit is not empty
                // Set when the typed name matches an existing one; a match blocks the save.
                boolean flag_found = false;
                //check if name exists in nameList or no
                if (!UiHelper.textEquals(profile.changeName, "")) {
                    // Compares the exact text with every stored name, case-sensitive and without
                    // trimming, so names that differ only in case or trailing spaces count as new.
                    // The loop does not stop at the first match.
                    for (int i = 0; i < profile.profileNameItems.size(); i++) {
                        if (profile.changeName.getText().toString().equals(profile.profileNameItems.get(i))) {
                            flag_found = true;
                        }
                    }
                    if (!flag_found) {
                        // Hides the new-user card and clears formChanged before any database
                        // write. The insert below needs numeric age, weight and height text, since
                        // Integer.parseInt and Float.parseFloat throw NumberFormatException
                        // otherwise and nothing here catches it.
                        profile.newuserCardView.setVisibility(View.GONE);
                        profile.formChanged = false;
                        // Each profile with userSelected 1 is rewritten with all its stored fields
                        // unchanged except the selection flag, passed as 0 in the seventh
                        // argument, so no existing profile stays selected.
                        for (int i = 0; i < profile.profileList.size(); i++)  //search just current_used profile
                        {
                            if (profile.profileList.get(i).userSelected == 1)  //this is used profile
                            {
                                //make it unselected because new profile can be used
                                profile.profileRepository.updateUserProfile(profile.profileList.get(i).id, profile.profileList.get(i).name, profile.profileList.get(i).jensiyat,
                                        profile.profileList.get(i).age, profile.profileList.get(i).weight, profile.profileList.get(i).height,
                                        0, profile.profileList.get(i).doreKamar, profile.profileList.get(i).doreBasan,
                                        profile.profileList.get(i).doreRan, profile.profileList.get(i).doreBazo, profile.profileList.get(i).doreGardan, profile.profileList.get(i).reng);
                            }
                        }
                        // then insert it
                        long id = profile.profileRepository.insertUser(profile.changeName.getText().toString(), "khali", "khali", profile.genderC, Integer.parseInt(profile.ageTxt.getText().toString()),
                                Float.parseFloat(profile.weightTxt.getText().toString()), Integer.parseInt(profile.heightTxt.getText().toString()),
                                profile.sizeStomack, profile.sizeButt, profile.sizeLeg, profile.sizeArm, profile.sizeChest,
                                (int) Float.parseFloat(profile.weightTxt.getText().toString()) <= 60 ? 1 :
                                        (int) Float.parseFloat(profile.weightTxt.getText().toString()) > 60 && (int) Float.parseFloat(profile.weightTxt.getText().toString()) <= 75 ? 2 :
                                                (int) Float.parseFloat(profile.weightTxt.getText().toString()) > 75 && (int) Float.parseFloat(profile.weightTxt.getText().toString()) < 93 ? 3 :
                                                        (int) Float.parseFloat(profile.weightTxt.getText().toString()) >= 93 ? 4 : 0, 0, profile.activityLevel);

                        // update bmr and other calculations
                        BMR_FormolGhazayi bmrFormolGhazayi = new BMR_FormolGhazayi(profile.genderC, Float.parseFloat(profile.weightTxt.getText().toString()), Integer.parseInt(profile.heightTxt.getText().toString()),
                                Integer.parseInt(profile.ageTxt.getText().toString()), profile.activityLevel);
                        // The insert above returns the new row id as a long, which is narrowed to
                        // int here and below. Its weight-class argument comes from the weight text
                        // truncated to an int: up to 60 gives 1, 61 to 75 gives 2, 76 to 92 gives
                        // 3, and 93 and up gives 4, so 75.9 becomes 75 and class 2. Nutrition
                        // targets from BMR_FormolGhazayi, built from the same gender, weight,
                        // height, age and activity, are then stored for that id.
                        profile.profileRepository.updateNutrition((int) id, bmrFormolGhazayi.Sugar(), bmrFormolGhazayi.carb(), bmrFormolGhazayi.Salt(),
                                bmrFormolGhazayi.Fat(), bmrFormolGhazayi.Fiber(), bmrFormolGhazayi.Protein());

//         update measurment data
                        profile.loadProfiles();

                        // The recorded weight is rebuilt from the pickers, not from weightTxt: the
                        // whole part comes from weightPicker plus tenths from weightPickerAshar,
                        // so 72 and 5 give 72.5.
                        float weightValue = profile.weightPickerAshar.getValue() / (float) 10;
                        weightValue = profile.weightPicker.getValue() + weightValue;

                        // Replaces any earlier weightRecord on the activity with the new user's
                        // first entry: its id, the current time, the short Shamsi date, the picker
                        // weight and the same five body sizes passed to insertUser.
                        profile.weightRecord = new WeightRecord();
                        profile.weightRecord.userId = (int) id;
                        profile.weightRecord.time = Profile.cTime();
                        profile.weightRecord.date = profile.calendar.getCurrentShamsiShort();
                        profile.weightRecord.weight = weightValue;
                        profile.weightRecord.chest = profile.sizeChest;
                        profile.weightRecord.stomach = profile.sizeStomack;
                        profile.weightRecord.leg = profile.sizeLeg;
                        profile.weightRecord.butt = profile.sizeButt;
                        profile.weightRecord.arm = profile.sizeArm;
                        profile.measureRepository.insertWeight(profile.weightRecord);

                        // Clearing this lets case 24 open the name editor again.
                        profile.previewGender = false;

                        // This reload runs after previewGender is cleared, so it sees the new-user form off and
                        // includes the new measurement.
                        profile.loadProfiles();
                    } else {
                        // Duplicate name: only a toast is shown, and nothing is saved or
                        // deselected.
                        new CustomToast(profile, "نام کاربری تکراری است", "den");
                    }

                } else {
                    // Empty name: only a toast is shown.
                    new CustomToast(profile, "لطفا نام را وارد کنید", "den");
                }
            }break;

            // Cases 12 and 13 swap the pair of gender images and set genderC to 0 or 1. Case 11
            // later passes genderC to insertUser and BMR_FormolGhazayi.
            case 12: {
                Glide.with(profile).load(R.drawable.img_man).into(profile.genderManImg);
                Glide.with(profile).load(R.drawable.img_woman2).into(profile.genderWomanImg);
                profile.genderC = 0;
            }break;

            case 13: {
                Glide.with(profile).load(R.drawable.img_man2).into(profile.genderManImg);
                Glide.with(profile).load(R.drawable.img_woman).into(profile.genderWomanImg);
                profile.genderC = 1;
            }break;

            case 14: {//dialog tozihate salt
                profile.weightRow.setVisibility(View.GONE);

            }break;

            case 15: {
                profile.heightRow.setVisibility(View.GONE);
            }break;

            case 16: {
                profile.ageRow.setVisibility(View.GONE);
            }break;

            case 17: {//fat tozihat
                profile.backRow.setVisibility(View.GONE);
            }break;

            case 18: {//CARB tozihat
                profile.buttRow.setVisibility(View.GONE);
            }break;

            case 19: {//PROTEIN tozihat
                profile.legRow.setVisibility(View.GONE);
            }break;

            case 20: {//SODIUM tozihat
                profile.armRow.setVisibility(View.GONE);

            }break;
            // Within this listener only case 21 sets activityLevel. The value feeds insertUser and
            // BMR_FormolGhazayi in case 11.
            case 21: {//profile bar hasbe falyat
                profile.btnsLoadBackground(profile.vgweakLayout);
                profile.activityLevel=1;
            }break;

            case 22: {//sugar tozihat
                profile.chestRow.setVisibility(View.GONE);

            }break;
            case 23: {
                profile.activityRow.setVisibility(View.GONE);
            }break;

            case 24: {// show the name editor unless already editing
                // While previewGender is true this click is ignored. Case 25 hides the editor
                // unconditionally.
                if (!profile.previewGender){
                    profile.nameEdit2.setVisibility(View.VISIBLE);
                    profile.nameTxt.setVisibility(View.GONE);
                    profile.changeName.setVisibility(View.VISIBLE);
                }
            }break;

            case 25: {// hide the name editor
                profile.nameEdit2.setVisibility(View.GONE);
                profile.changeName.setVisibility(View.GONE);
                profile.nameTxt.setVisibility(View.VISIBLE);
            }break;

            // Cases 26 and 28 open the same delete dialog, passing 0 and 1 respectively.
            case 26: {//hazf profile
                Profile.showDeleteDialog(profile,0);
            }break;
            case 27: {//ax profile
                final Dialog dialogPicShow = new Dialog(profile);
                //set the content to the custom dialog
                dialogPicShow.setContentView(R.layout.dialog_picshow);
                dialogPicShow.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogPicShow.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialogPicShow.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                final ImageView img_profile1 = dialogPicShow.findViewById(R.id.img_dialogpic_1);
                final ImageView img_profile2 = dialogPicShow.findViewById(R.id.img_dialogpic_2);
                final ImageView img_profile3 = dialogPicShow.findViewById(R.id.img_dialogpic_3);
                final ImageView img_profile4 = dialogPicShow.findViewById(R.id.img_dialogpic_4);

                final ImageView img_profile1_1 = dialogPicShow.findViewById(R.id.img_dialogpic_1_1);
                final ImageView img_profile2_2 = dialogPicShow.findViewById(R.id.img_dialogpic_2_2);
                final ImageView img_profile3_3 = dialogPicShow.findViewById(R.id.img_dialogpic_3_3);
                final ImageView img_profile4_4 = dialogPicShow.findViewById(R.id.img_dialogpic_4_4);

                final Button confirm = dialogPicShow.findViewById(R.id.btn_dialogpic);

                // One-element array shared by the four option listeners and the confirm handler.
                // It stays 0 if confirm is pressed before any option is tapped; otherwise it holds
                // 1 to 4.
                int[] selectedIndex = {0};
                // The first four images are the tappable options. The second four are the
                // indicators each option listener shows or hides, given in the same order to every
                // listener.
                img_profile1.setOnClickListener(new AvatarOptionClickListener(img_profile1_1, img_profile2_2, img_profile3_3, img_profile4_4, selectedIndex, 0));
                img_profile2.setOnClickListener(new AvatarOptionClickListener(img_profile1_1, img_profile2_2, img_profile3_3, img_profile4_4, selectedIndex, 1));
                img_profile3.setOnClickListener(new AvatarOptionClickListener(img_profile1_1, img_profile2_2, img_profile3_3, img_profile4_4, selectedIndex, 2));
                img_profile4.setOnClickListener(new AvatarOptionClickListener(img_profile1_1, img_profile2_2, img_profile3_3, img_profile4_4, selectedIndex, 3));

                // Unlike the dialogs in case 10, this confirm handler receives the activity
                // directly, not this listener.
                confirm.setOnClickListener(new DialogActionListener(profile, selectedIndex, dialogPicShow, 9));

                dialogPicShow.show();
                break;
            }
            case 28: {//hazf profile
                Profile.showDeleteDialog(profile,1);
            }break;

        // Reached for any number outside 0 to 28. It applies the same lock check as case 10 before
        // opening Bardari_SafeAsli.
        default: {//click bardari h safe asli
                if(profile.lock == 1) {
                    new WhichMyket(profile).intenttomarket();            // locked: open the market page
                }
                else {
                    profile.startActivity(new Intent(profile, Bardari_SafeAsli.class));
                }
            }break;
        }

    }
}
