package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.ValviRen.ValvirenService;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;
import com.example.jazireh.Reports.ReportOfWeight_Dorha;
import com.example.jazireh.login.Sabtenammm;
import com.example.jazireh.login.Tanzimat_BMR;

import java.io.File;

import androidx.core.content.ContextCompat;

/**
 * Click handler shared by the main page's popup buttons; the fixed action code picks what happens.
 * Most actions close the dialog, but some leave it open when a check fails so the user can choose
 * again.
 */
public final class DialogActionListener implements View.OnClickListener {

    public final MainActivity activity;   // The main page
    public final Dialog dialog;           // The popup window
    public final int action;              // What to do when clicking

    public DialogActionListener(MainActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // Exit → return to the home screen
                Intent homeIntent = new Intent("android.intent.action.MAIN");
                homeIntent.addCategory("android.intent.category.HOME");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which a home-screen launch from an
                // activity context is given.
                homeIntent.setFlags(268435456);
                activity.startActivity(homeIntent);
                dialog.dismiss();
                return;
            }
            // The dialog is closed before anything else here, because later in this branch the
            // activity is finished and the process is killed.
            case 1: {
                // Factory reset → delete all data and restart the app
                dialog.dismiss();
                // Any failure stops the remaining deletions, but the login page is still opened
                // and the process still ends.
                try {
                    // Deletes every database
                    String[] databases = activity.databaseList();
                    for (String name : databases) {
                        activity.deleteDatabase(name);
                    }

                    // Clears and deletes every shared preferences file
                    String[] prefFiles = new File(activity.getApplicationInfo().dataDir, "shared_prefs").list();
                    // File.list() returns null when the folder does not exist, for example when no
                    // preferences were ever saved.
                    if (prefFiles != null) {
                        for (String file : prefFiles) {
                            // Turns the file name back into a preferences name, e.g.
                            // "valviren.xml" becomes "valviren".
                            String prefsName = file.replace(".xml", "");
                            // Clearing through the editor also empties the cached in-memory copy,
                            // so instances still held in this process see no old values. commit()
                            // finishes before the file is deleted. Mode 0 is MODE_PRIVATE.
                            activity.getSharedPreferences(prefsName, 0).edit().clear().commit();
                            activity.deleteSharedPreferences(prefsName);
                        }
                    }

                    // Deletes the files and cache folders
                    MainActivity.deleteRecursive(activity.getFilesDir());
                    MainActivity.deleteRecursive(activity.getCacheDir());
                } catch (Exception e) {
                    Log.e("MainActivity", "hardReset failed", e);
                }

                // Opens the login page
                Intent loginIntent = new Intent(activity, Sabtenammm.class);
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 +
                // 0x8000), so the login page becomes the only page in a fresh task.
                loginIntent.addFlags(268468224);
                activity.startActivity(loginIntent);

                // Closes the main page and all open pages
                activity.finishAffinity();
                // The start request has already gone to the system, so the login page still comes
                // up after this process ends.
                Process.killProcess(Process.myPid());
                return;
            }
            case 2: {
                // Close only the popup window
                dialog.dismiss();
                return;
            }
            case 3: {


                dialog.dismiss();
                return;
            }
            case 4: {

                // The dialog stays open while minValue equals -20.
                if (activity.minValue != -20) {
                    dialog.dismiss();
                }
                return;
            }
            case 5: {

                new CustomToast(activity, "گام شمار غیرفعال شد !", "acc");
                activity.stopService(new Intent(activity, ValvirenService.class));
                dialog.dismiss();
                return;
            }
            // In this case and the next two, a missing sensor only shows a toast, and the dialog
            // stays open so another counting mode can be picked.
            case 6: {
                // The device has a step-counter sensor
                if (MainActivity.hasSensor(activity, "stepCount")) {
                    MainActivity.startStepSensing(activity, "stepCount");
                    dialog.dismiss();
                } else {
                    // The phone or device does not have the sensor
                    new CustomToast(activity, "دستگاه شما سنسور مربوطه را ندارد", "den");
                }
                return;
            }
            case 7: {
                // The device has a step-detector sensor
                if (MainActivity.hasSensor(activity, "stepDetector")) {
                    MainActivity.startStepSensing(activity, "stepDetector");
                    dialog.dismiss();
                } else {
                    // The phone or device does not have the sensor
                    new CustomToast(activity, "دستگاه شما سنسور مربوطه را ندارد", "den");
                }
                return;
            }
            case 8: {
                // Opens the body information setup page
                Intent bmrIntent = new Intent(activity, Tanzimat_BMR.class);
                dialog.dismiss();
                activity.startActivity(bmrIntent);
                return;
            }
            case 9: {
                // Opens the weight report page
                Intent weightReportIntent = new Intent(activity, ReportOfWeight_Dorha.class);
                weightReportIntent.putExtra("type", "weight");
                dialog.dismiss();
                activity.startActivity(weightReportIntent);
                return;
            }
            case 10: {
                // The device has an accelerometer
                if (MainActivity.hasSensor(activity, "acc")) {
                    SharedPreferences prefs = activity.getSharedPreferences("valviren", 0);
                    activity.prefs = prefs;

                    // Saves the step counting type
                    SharedPreferences.Editor prefsEditor = prefs.edit();
                    prefsEditor.putString("type", "acc");
                    // apply() updates the in-memory copy at once and writes to disk later, so
                    // readers in this process see "acc" immediately.
                    prefsEditor.apply();

                    // Activates step counting
                    MainActivity.stepType = "acc";

                    // Activates the step counting button
                    activity.postUpdate.setChecked(true);

                    // Shows step counting status on the main page
                    activity.stepStatusText.setText("فعال");
                    int activeStepColor = activity.getResources().getColor(R.color.green_new);
                    activity.stepStatusText.setTextColor(activeStepColor);

                    activity.isReady = true;
                    MainActivity.autoStepMode = true;

                    // Starts the step counting service
                    Intent stepCountingIntent = new Intent(activity, ValvirenService.class);
                    ContextCompat.startForegroundService(activity, stepCountingIntent);

                    // Notifies the user step counting has been activated
                    new CustomToast(activity, "گام شمار فعال شد !", "acc");

                    // Closes the popup window
                    dialog.dismiss();
                } else {
                    // The device does not have the sensor
                    new CustomToast(activity, "دستگاه شما سنسور مربوطه را ندارد", "den");
                }
                return;
            }
            case 11:
            {
                int type = activity.dorhaType;

                // Only types 1 to 5 set a key; any other value leaves selectedDorhaKey as it was,
                // and that earlier value is what the report receives.
                if (type == 1) activity.selectedDorhaKey = "dore_sine";
                else if (type == 2) activity.selectedDorhaKey = "dore_shekam";
                else if (type == 3) activity.selectedDorhaKey = "dore_basan";
                else if (type == 4) activity.selectedDorhaKey = "dore_bazo";
                else if (type == 5) activity.selectedDorhaKey = "dore_ran";

                Intent reportIntent = new Intent(activity, ReportOfWeight_Dorha.class);
                reportIntent.putExtra("type", activity.selectedDorhaKey);

                dialog.dismiss();
                activity.startActivity(reportIntent);
                return;
            }
            case 12: {
                SharedPreferences prefs = activity.getSharedPreferences("type_dorha", 0);
                activity.preferences = prefs;

                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putInt("shakhesha", activity.shakhesType);
                prefsEditor.apply();

                activity.updateStats();

                new CustomToast(activity, "ثبت با موفقیت انجام شد", "acc");

                dialog.dismiss();
                return;
            }
            // Unknown action codes only close the dialog.
            default:
                dialog.dismiss();
                return;
        }
    }
}
