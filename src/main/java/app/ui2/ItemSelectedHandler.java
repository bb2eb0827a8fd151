/*
 * Routes spinner selections to one of two screens. On the report screen, positions 0 to 5 each
 * pick a report type string, which is stored on the screen and then passed to its loader. On the
 * profile screen, the last entry opens a blank new-user form with preset values unless the account
 * is locked. Any other entry rewrites every stored profile so that the chosen profile's id is
 * flagged 1 and every other id 0. It then reloads the records, shows the flagged one and refreshes
 * the status.
 */
package app.ui2;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.R;
import com.example.jazireh.Reports.ReportOfWeight_Dorha;
import com.example.jazireh.login.Profile;

/**
 * One listener shared by several spinners. The kind value decides how target is cast: 2 needs a
 * ReportOfWeight_Dorha, and any other value a Profile. A
 * mismatched pair throws ClassCastException on the first selection.
 */
public final class ItemSelectedHandler implements AdapterView.OnItemSelectedListener {

    /**
     * Kept untyped and cast again on every selection, so the cast only fails when an item is
     * selected.
     */
    public final Object target;
    // selects which of the listener behaviours below applies
    public final int kind;

    public ItemSelectedHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Clearing the selection leaves every screen field as it was.
     */
    @Override public void onNothingSelected(AdapterView<?> parent) { }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2: {
                final ReportOfWeight_Dorha x = (ReportOfWeight_Dorha) target;
                // reportType is set before loadReport gets the same string. A position above 5
                // changes nothing and loads nothing.
                if (position == 0) {
                    x.reportType = "weight";
                    ReportOfWeight_Dorha.loadReport(x, "weight");
                } else if (position == 1) {
                    x.reportType = "dore_basan";
                    ReportOfWeight_Dorha.loadReport(x, "dore_basan");
                } else if (position == 2) {
                    x.reportType = "dore_shekam";
                    ReportOfWeight_Dorha.loadReport(x, "dore_shekam");
                } else if (position == 3) {
                    x.reportType = "dore_sine";
                    ReportOfWeight_Dorha.loadReport(x, "dore_sine");
                } else if (position == 4) {
                    x.reportType = "dore_ran";
                    ReportOfWeight_Dorha.loadReport(x, "dore_ran");
                } else if (position == 5) {
                    x.reportType = "dore_bazo";
                    ReportOfWeight_Dorha.loadReport(x, "dore_bazo");
                }
                break;
            }

            default: {
                final Profile x = (Profile) target;
                Log.i("jdoe", "poss:  " + position);

                // the last spinner entry starts a new user
                if (position == x.profileNameItems.size() - 1) {
                    // When locked, only the toast appears and the form keeps its current contents.
                    if (x.lock == 1) {
                        Toast.makeText(x, "برای ثبت کاربر جدید نیاز به اشتراک جزیره دارید", Toast.LENGTH_SHORT).show();
                    } else {
                        // Text fields and pickers get the same defaults (height 150, weight 70,
                        // age 30), so what is shown matches what is picked. Activity level 3 and
                        // gender 0 are stored in fields before their setters apply them.
                        x.previewGender = true;
                        x.formChanged = true;
                        Log.i("jdoe", "newUser: ");
                        x.newuserCardView.setVisibility(View.VISIBLE);
                        x.nameRow.setVisibility(View.GONE);
                        x.changeName.setVisibility(View.VISIBLE);
                        x.changeName.setText("");
                        x.heightTxt.setText("150");
                        x.weightTxt.setText("70");
                        x.ageTxt.setText("30");
                        x.backTxt.setText("0");
                        x.buttTxt.setText("0");
                        x.legTxt.setText("0");
                        x.armTxt.setText("0");
                        x.chestTxt.setText("0");
                        x.activeTxt.setText("متوسط");
                        x.weightPicker.setValue(70);
                        x.weightPickerAshar.setValue(0);
                        x.heightPicker.setValue(150);
                        x.agePicker.setValue(30);
                        x.activityLevel = 3;
                        x.setActivityLevel(x.activityLevel);
                        x.genderC = 0;
                        x.setGender(x.genderC);
                        x.profilImage.setImageResource(R.drawable.img_boy);
                        x.chestSizeTxt.setHint("0");
                        x.armSizeTxt.setHint("0");
                        x.legSizeTxt.setHint("0");
                        x.buttSizeTxt.setHint("0");
                        x.stomackTxt.setHint("0");
                        x.deleteProfileButton.setVisibility(View.GONE);
                        x.exitProfile.setVisibility(View.VISIBLE);
                        // Set again after the setter calls, so it is true on exit even if one of
                        // them changed it.
                        x.previewGender = true;
                    }
                } else {
                    // Picking an existing profile hides the new-user form and the name editor and
                    // shows the plain name row.
                    x.previewGender = false;
                    x.newuserCardView.setVisibility(View.GONE);
                    x.heightRow.setVisibility(View.GONE);
                    x.changeName.setVisibility(View.GONE);
                    x.nameRow.setVisibility(View.VISIBLE);

                    // The stored name is trimmed but the spinner text is not, so only that side's
                    // padding is ignored. Each match runs a full pass and overwrites
                    // currentProfile, so with duplicate names the last match wins.
                    for (int i = 0; i < x.profileList.size(); i++) {
                        if (x.profileList.get(i).name.trim().equals(x.profileNameItems.get(position))) {
                            x.currentProfile = x.profileList.get(i);
                            // Every profile is written back with its own fields. Only the
                            // selection argument changes: 1 for the matched id, 0 for the rest.
                            for (int y = 0; y < x.profileList.size(); y++) {
                                if (x.profileList.get(i).id == x.profileList.get(y).id) {
                                    x.profileRepository.updateUserProfile(
                                            x.profileList.get(y).id,
                                            x.profileList.get(y).name,
                                            x.profileList.get(y).jensiyat,
                                            x.profileList.get(y).age,
                                            x.profileList.get(y).weight,
                                            x.profileList.get(y).height,
                                            1,
                                            x.profileList.get(y).doreKamar,
                                            x.profileList.get(y).doreBasan,
                                            x.profileList.get(y).doreRan,
                                            x.profileList.get(y).doreBazo,
                                            x.profileList.get(y).doreGardan,
                                            x.profileList.get(y).reng);
                                    // A profile with mainuser 0 can be deleted. The main user gets
                                    // the exit button instead.
                                    if (x.profileList.get(i).mainuser == 0) {
                                        x.deleteProfileButton.setVisibility(View.VISIBLE);
                                        x.exitProfile.setVisibility(View.GONE);
                                    } else {
                                        x.deleteProfileButton.setVisibility(View.GONE);
                                        x.exitProfile.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    x.profileRepository.updateUserProfile(
                                            x.profileList.get(y).id,
                                            x.profileList.get(y).name,
                                            x.profileList.get(y).jensiyat,
                                            x.profileList.get(y).age,
                                            x.profileList.get(y).weight,
                                            x.profileList.get(y).height,
                                            0,
                                            x.profileList.get(y).doreKamar,
                                            x.profileList.get(y).doreBasan,
                                            x.profileList.get(y).doreRan,
                                            x.profileList.get(y).doreBazo,
                                            x.profileList.get(y).doreGardan,
                                            x.profileList.get(y).reng);
                                    Log.i("TAG", "onItemSelected: ");
                                }
                            }
                        }
                    }

                    // The old list is emptied and then replaced with fresh records, so the flags
                    // written above are read back from the repository.
                    x.profileList.clear();
                    x.profileList = x.profileRepository.getUserRecords();
                    if (x.profileList.size() > 0) {
                        for (int i = 0; i < x.profileList.size(); i++) {
                            // Each record flagged 1 is shown. If several are flagged, the last one
                            // ends up as currentProfile.
                            if (x.profileList.get(i).userSelected == 1) {
                                x.showProfile(x.profileList.get(i));
                                x.currentProfile = x.profileList.get(i);
                            }
                        }
                    } else {
                        // With no stored records only this toast shows, and currentProfile keeps
                        // any value set in the matching loop.
                        new CustomToast(x, "هیچ کاربری انتخاب نشده", "den");
                    }

                    // Runs whether or not any records were found.
                    x.refreshStatus();
                }
                break;
            }
        }
    }
}
