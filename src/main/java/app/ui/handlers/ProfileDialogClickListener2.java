/*
 * Handles the buttons of a dialog opened from a ProfileClickListener2, reaching the Profile
 * activity through the host's profile field. Action 0 turns off whichever of two modes is active,
 * recomputes the daily goal with gender 0, reloads profiles and closes the dialog. Any other
 * action selects genderC 1, reveals the related layouts and lines, recomputes the daily goal,
 * closes the dialog and then applies the gender.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.R;
import com.example.jazireh.login.Profile;

public final class ProfileDialogClickListener2 implements View.OnClickListener {
    public final int action;
    public final ProfileClickListener2 host;
    public final Dialog dialog;


    public ProfileDialogClickListener2(ProfileClickListener2 iPassedWidget, Dialog d, int iMode)
    {
        action = iMode;
        host = iPassedWidget;
        dialog = d;
    }

    @Override
    public final void onClick(View view) {
       // Only 0 has its own branch; every other value takes the default.
       switch (action) {

            case 0:
           {
               Profile profile = host.profile;
                // flag is checked first, so one click clears at most one mode. For flag it clears
                // the target under idFezy; otherwise, for shirdehi, it clears the one under
                // idHadaf.
                if (profile.flag) {
                    profile.measureDao.clearHadafTarget(profile.idFezy, 0);//0 means non active

                    new CustomToast(profile, "حالت بارداری با موفقیت غیر فعال شد","acc");
                    profile.flag=false;
                    profile.bardariTxt.setText("غیر فعال");
                }
                else if (profile.shirdehi) {
                    profile.measureDao.clearHadafTarget(profile.idHadaf, 0);//0 means non active
                    new CustomToast(profile, "حالت شیردهی با موفقیت غیر فعال شد","acc");
                    profile.shirdehiTxt.setText("غیر فعال");
                    profile.shirdehi=false;

                }
                // Runs, followed by the success toast, even when neither mode was active.
                profile.mainActivity.updateDailyGoal( profile.currentProfile.weight,
                    profile.currentProfile.age, 0,
                    profile.currentProfile.height, profile.currentProfile.activity,
                    profile.currentProfile, profile.profileRepository,  profile, "profile",profile.calendar.getCurrentShamsiShort());

            new CustomToast(profile,"ویرایش با موفقیت انجام شد","acc");

            profile.loadProfiles();
            dialog.dismiss();
           }
           break;

            default:
           {
               Glide.with(host.profile).load(R.drawable.img_man2).into(host.profile.genderManImg);
               Glide.with(host.profile).load(R.drawable.img_woman).into(host.profile.genderWomanImg);
               host.profile.genderC=1;
               host.profile.bardariLayout.setVisibility(View.VISIBLE);
               host.profile.shirdehiLayout.setVisibility(View.VISIBLE);
               host.profile.line1.setVisibility(View.VISIBLE);
               host.profile.line0.setVisibility(View.VISIBLE);
               // Receives genderC after it is set to 1 above, so that assignment must stay first.
               host.profile.mainActivity.updateDailyGoal( host.profile.currentProfile.weight,
                       host.profile.currentProfile.age, host.profile.genderC,
                       host.profile.currentProfile.height, host.profile.currentProfile.activity,
                       host.profile.currentProfile, host.profile.profileRepository,  host.profile, "profile",host.profile.calendar.getCurrentShamsiShort());

               dialog.dismiss();

               // Called after dismiss, with the value set above.
               host.profile.setGender(host.profile.genderC);

           }
           break;
       }
    }


}
