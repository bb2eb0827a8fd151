/*
 * Handles the buttons of a dialog on the Profile screen, reached through ProfileClickListener.
 * Mode 0 only dismisses the dialog. Mode 1 reloads the current profile's goal entries, clears the
 * target of an active entry of the fixed Persian type and shows a success toast. Mode 1 and every
 * other mode then set shirdehiTxt to the inactive label, set shirdehi to false and dismiss.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import app.tordevik.handlers.TrackerDbHelper;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.login.Profile;
import model.GoalEntry;

public final class ProfileDialogClickListener implements View.OnClickListener
{

    public final int mode;
    public final ProfileClickListener dietDb;
    public final Dialog dialog;

    public ProfileDialogClickListener(ProfileClickListener dietDb, Dialog dialog,
                                      int mode)

    {
        this.mode = mode;
        this.dietDb = dietDb;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view)
    {

        ProfileClickListener dietDb = this.dietDb;
        Dialog dialog = this.dialog;
        switch (mode) {

            default:

                dietDb.profile.shirdehiTxt.setText("غیر فعال");
                dietDb.profile.shirdehi = false;
                dialog.dismiss();
                break;


            case 1:

                dietDb.profile.measurements.clear();
                Profile profile = dietDb.profile;
                TrackerDbHelper trackerDbHelper = new TrackerDbHelper(
                        profile,
                        3
                );
                // Entries are read fresh for currentProfile.id on each click instead of reusing a
                // list loaded earlier.
                profile.measurements = trackerDbHelper.getHadafEntries(dietDb.profile.currentProfile.id);

                boolean bb = false;
                // With no entries, nothing is cleared and no toast appears, but the label and flag
                // below are still reset.
                if (dietDb.profile.measurements.size() > 0) {
                    for (int i = 0; i < dietDb.profile.measurements.size(); i++) {
                        if (((GoalEntry) dietDb.profile.measurements.get(i)).active == 1) {
                            if (((GoalEntry) dietDb.profile.measurements.get(i)).type.equals("شیردهی")) {

                                bb = true;
                                // If several active entries match, each one overwrites idHadaf, so
                                // only the last match is cleared below.
                                dietDb.profile.idHadaf = ((GoalEntry) dietDb.profile.measurements.get(i)).id;
                            }
                        }
                    }

                    if (bb) {
                        dietDb.profile.measureDao.clearHadafTarget(
                                dietDb.profile.idHadaf,
                                0
                        );
                        new CustomToast(
                                dietDb.profile,
                                "حالت شیردهی با موفقیت غیر فعال شد",
                                "acc"
                        );
                    }
                }

                // Runs whether or not a matching entry was found.
                dietDb.profile.shirdehiTxt.setText("غیر فعال");
                dietDb.profile.shirdehi = false;
                dialog.dismiss();

                break;


            case 0:
                dialog.dismiss();

                break;
        }

    }
}
