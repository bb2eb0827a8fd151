package app.ui2;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.R;
import com.example.jazireh.Reports.ReportOfWeight_Dorha;
import com.example.jazireh.login.Profile;

/**
 * One listener shared by several spinners. The kind value decides how target is cast: 0 needs a
 * DropdownHost, 1 a SearchView, 2 a ReportOfWeight_Dorha, and any other value a Profile. A
 * mismatched pair throws ClassCastException on the first selection.
 */
public final class ItemSelectedHandler implements AdapterView.OnItemSelectedListener {

    public final Object target;
    // selects which of the listener behaviours below applies
    public final int kind;

    public ItemSelectedHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public void onNothingSelected(AdapterView<?> parent) { }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                // INVALID_POSITION (-1) is ignored. The popup can still be null, so it is checked
                // before use.
                if (position != AdapterView.INVALID_POSITION) {
                    DropdownPopup p = ((DropdownHost) target).dropdownList;
                    if (p != null) p.setListSelectionHidden(false);
                }
                break;

            case 1:
                ((SearchView) target).q(position);
                break;

            case 2: {
                final ReportOfWeight_Dorha x = (ReportOfWeight_Dorha) target;
                // Positions 0 to 5 must follow the order of the spinner entries. Any other
                // position leaves reportType as it was and loads nothing.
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
                if (position == x.spinnerItems.size() - 1) {
                    // With lockState 1 only the toast is shown, and no form or flag state changes.
                    if (x.lockState == 1) {
                        Toast.makeText(x, "برای ثبت کاربر جدید نیاز به اشتراک جزیره دارید", Toast.LENGTH_SHORT).show();
                    } else {
                        // Both flags are set before the form is reset, so the rest of the screen
                        // sees a new, changed user.
                        x.creatingUser = true;
                        x.formChanged = true;
                        Log.i("jdoe", "newUser: ");
                        x.newUserLayout.setVisibility(View.VISIBLE);
                        x.userLayout.setVisibility(View.GONE);
                        x.nameEdit.setVisibility(View.VISIBLE);
                        x.nameEdit.setText("");
                        // Each text default matches its picker value below: 150 height, 70 weight,
                        // 30 age. The body sizes start at 0, so the text, picker and hint never
                        // disagree.
                        x.heightText.setText("150");
                        x.weightText.setText("70");
                        x.ageText.setText("30");
                        x.backSizeText.setText("0");
                        x.buttSizeText.setText("0");
                        x.legSizeText.setText("0");
                        x.armSizeText.setText("0");
                        x.chestSizeText.setText("0");
                        x.activeText.setText("متوسط");
                        x.weightPicker.setValue(70);
                        x.extraPicker.setValue(0);
                        x.heightPicker.setValue(150);
                        x.agePicker.setValue(30);
                        // The field is assigned first and then passed to the setter, so the stored
                        // value and the view agree.
                        x.activityLevel = 3;
                        x.setActivityLevel(x.activityLevel);
                        x.genderValue = 0;
                        x.setGender(x.genderValue);
                        x.avatarImage.setImageResource(R.drawable.img_boy);
                        x.chestSizeEdit.setHint("0");
                        x.armSizeEdit.setHint("0");
                        x.legSizeEdit.setHint("0");
                        x.buttSizeEdit.setHint("0");
                        x.backSizeEdit.setHint("0");
                        x.addButton.setVisibility(View.GONE);
                        x.exitButton.setVisibility(View.VISIBLE);
                        x.newUserState = 1;
                    }
                } else {
                    x.newUserState = 0;
                    x.newUserLayout.setVisibility(View.GONE);
                    x.infoLayout.setVisibility(View.GONE);
                    x.nameEdit.setVisibility(View.GONE);
                    x.userLayout.setVisibility(View.VISIBLE);

                    // A profile is matched by its trimmed b against the spinner label. If several
                    // entries match, each match repeats the whole write pass.
                    for (int i = 0; i < x.profileList.size(); i++) {
                        if (x.profileList.get(i).b.trim().equals(x.spinnerItems.get(position))) {
                            x.currentProfile = x.profileList.get(i);
                            // Every entry is written back. Entries whose a equals the chosen one
                            // get 1 in that argument, and all others get 0.
                            for (int y = 0; y < x.profileList.size(); y++) {
                                if (x.profileList.get(i).a == x.profileList.get(y).a) {
                                    x.profileRepository.u(
                                            x.profileList.get(y).a,
                                            x.profileList.get(y).b,
                                            x.profileList.get(y).e,
                                            x.profileList.get(y).f,
                                            x.profileList.get(y).g,
                                            x.profileList.get(y).h,
                                            1,
                                            x.profileList.get(y).k,
                                            x.profileList.get(y).l,
                                            x.profileList.get(y).m,
                                            x.profileList.get(y).o,
                                            x.profileList.get(y).p,
                                            x.profileList.get(y).q);
                                    if (x.profileList.get(i).x == 0) {
                                        x.addButton.setVisibility(View.VISIBLE);
                                        x.exitButton.setVisibility(View.GONE);
                                    } else {
                                        x.addButton.setVisibility(View.GONE);
                                        x.exitButton.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    x.profileRepository.u(
                                            x.profileList.get(y).a,
                                            x.profileList.get(y).b,
                                            x.profileList.get(y).e,
                                            x.profileList.get(y).f,
                                            x.profileList.get(y).g,
                                            x.profileList.get(y).h,
                                            0,
                                            x.profileList.get(y).k,
                                            x.profileList.get(y).l,
                                            x.profileList.get(y).m,
                                            x.profileList.get(y).o,
                                            x.profileList.get(y).p,
                                            x.profileList.get(y).q);
                                    Log.i("TAG", "onItemSelected: ");
                                }
                            }
                        }
                    }

                    // The list is reloaded after the writes so that j reflects them. If more than
                    // one entry has j == 1, each is shown in turn, and the last one stays as
                    // currentProfile.
                    x.profileList.clear();
                    x.profileList = x.profileRepository.e();
                    if (x.profileList.size() > 0) {
                        for (int i = 0; i < x.profileList.size(); i++) {
                            if (x.profileList.get(i).j == 1) {
                                x.showProfile(x.profileList.get(i));
                                x.currentProfile = x.profileList.get(i);
                            }
                        }
                    } else {
                        // An empty repository leaves currentProfile as it was.
                        new CustomToast(x, "هیچ کاربری انتخاب نشده", "den");
                    }

                    x.refreshStatus();
                }
                break;
            }
        }
    }
}
