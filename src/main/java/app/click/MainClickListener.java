/*
 * Turns one integer action code, fixed when the listener is built, into a single main-screen
 * response on each click. onClick switches on that code and does one of several things: it changes
 * views and fields of the held MainActivity, stores the chosen exercise panel in the "exercises"
 * preferences, shows a toast, or starts another screen. All the state it touches lives on that
 * activity or in the static MainActivity.currentDate, so many listeners can share one activity and
 * differ only in their code. Codes outside 0 to 28 fall into the default branch.
 */
package app.click;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.NetworkUtils;
import com.example.jazireh.Tordevik.TordevikActivity;
import com.example.jazireh.Hadaf.Type_Hadaf;
import com.example.jazireh.Madaran.Bardari_SafeAsli;
import com.example.jazireh.Main.BmiDetails;
import com.example.jazireh.Main.Library;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.Main.Shakhes;
import com.example.jazireh.R;
import com.example.jazireh.Regime.Regime_getdata;
import com.example.jazireh.Reports.ReportOfWeight_Dorha;
import com.example.jazireh.challenges.Challenge;
import com.example.jazireh.login.Profile;

public final class MainClickListener implements View.OnClickListener{

    /**
     * Chosen once in the constructor and never changed, so every click on the same listener runs
     * the same branch. Any value above 28, or any negative value, takes the default branch.
     */
    public final int action;
    /**
     * The screen whose views and fields every branch reads and writes. It is also the Context used
     * for intents, toasts, preferences and resources.
     */
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity , int action){
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        switch(action){
            case 0:
                // This only hides the frame; no branch here makes it visible again.
                activity.saleOfferFrame.setVisibility(View.GONE);
                return;
            case 1: {
                // Case 1 shows womanExercisesList and stores type 1, but case 2 shows manExercisesList
                // and stores 0. The stored exercisesType always equals the index of the panel left
                // visible, not the action number.
                activity.selectTab(activity.womanExercisesCard);
                activity.highlightText(activity.womanExercisesText);
                activity.womanExercisesList.setVisibility(View.VISIBLE);
                activity.manExercisesList.setVisibility(View.GONE);
                activity.childrenExercisesList.setVisibility(View.GONE);
                // This replaces the activity's prefs field with the private "exercises" file, so
                // code that later reads activity.prefs sees this file until something reassigns
                // it.
                activity.prefs = activity.getSharedPreferences("exercises",activity.MODE_PRIVATE);
                SharedPreferences.Editor k = activity.prefs.edit();
                k.putInt("exercisesType", 1);
                // apply returns at once and writes to disk in the background, while readers of the
                // same preferences see the new value in memory right away.
                k.apply();
                return;
            }
            case 2: {
                activity.selectTab(activity.manExercisesCard);
                activity.highlightText(activity.manExercisesText);
                activity.womanExercisesList.setVisibility(View.GONE);
                activity.manExercisesList.setVisibility(View.VISIBLE);
                activity.childrenExercisesList.setVisibility(View.GONE);
                activity.prefs = activity.getSharedPreferences("exercises",activity.MODE_PRIVATE);
                SharedPreferences.Editor l = activity.prefs.edit();
                l.putInt("exercisesType", 0);
                l.apply();
                return;
            }
            case 3: {
                activity.selectTab(activity.childrenExercisesCard);
                activity.highlightText(activity.childrenExercisesText);
                activity.womanExercisesList.setVisibility(View.GONE);
                activity.manExercisesList.setVisibility(View.GONE);
                activity.childrenExercisesList.setVisibility(View.VISIBLE);
                activity.prefs = activity.getSharedPreferences("exercises",activity.MODE_PRIVATE);
                SharedPreferences.Editor m = activity.prefs.edit();

                m.putInt("exercisesType", 2);
                m.apply();
                return;
            }
            case 4:
                // Refreshing needs a connection. When offline, only the toast appears and
                // refreshData is not called.
                if (!NetworkUtils.isOnline(activity)) {
                    new CustomToast(activity, "اتصال اینترنت برقرار نیست", "den");
                } else {
                    activity.refreshData();
                }
                return;
            case 5:
                // The toast is shown on every click, because this branch checks nothing.
                new CustomToast(activity, "در روز های گذشته نمی توانید از گام شمار استفاده کنید", "den");
                return;
            case 6:
                MainActivity.refreshToday(activity);
                // refreshToday runs before the new screen starts. Case 11 repeats these same two
                // steps.
                activity.startActivity(new Intent(activity, Type_Hadaf.class));
                return;
            case 7:
                // Opening the regime screen is gated on hasPendingGoal. When it is false, the user
                // gets only a toast.
                if (!activity.hasPendingGoal) {
                    new CustomToast(activity, "لطفا ابتدا هدف ثبت کنید", "den");
                } else {
                    activity.startActivity(new Intent(activity, Regime_getdata.class));
                }
                return;
            case 8:
                activity.startActivity(new Intent(activity, TordevikActivity.class));
                return;
            case 9:
                activity.startActivity(new Intent(activity, Challenge.class));
                return;
            case 10:
                MainActivity.refreshToday(activity);
                activity.startActivity(new Intent(activity, Library.class));
                return;
            case 11:
                MainActivity.refreshToday(activity);
                activity.startActivity(new Intent(activity, Type_Hadaf.class));
                return;
            case 12:
                // This is the same single call as case 16.
                activity.marketHelper.intenttomarket();
                return;
            case 13:
                Uri address = Uri.parse("http://instagram.com/_u/sample_page");
                Intent insta = new Intent(Intent.ACTION_VIEW, address);
                // Pinning the package lets only that app handle the intent. If the app is absent,
                // startActivity throws, the catch just prints the trace, and nothing opens.
                insta.setPackage("com.instagram.android");
                try {
                    activity.startActivity(insta);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 14:
                Log.d("DEBUG_Hadaf", "مقدار فعلی هدف: " + activity.hadafStatus);
                // The null check must come first, because a switch on a null String throws
                // NullPointerException.
                if (activity.hadafStatus != null) {
                    switch (activity.hadafStatus) {
                        case "SABET":
                        case "KAHESH":
                        case "AFZAYESH":
                            // SABET, KAHESH and AFZAYESH all open the same report, with the extra
                            // type set to "weight".
                            Intent go = new Intent(activity, ReportOfWeight_Dorha.class);
                            go.putExtra("type", "weight");
                            activity.startActivity(go);
                            break;
                        case "SHIRDE":
                            break;
                        case "BARDAR":
                            activity.startActivity(new Intent(activity, Bardari_SafeAsli.class));
                            break;
                        // This matches the text "null", not a null reference. Like SHIRDE and any
                        // value not listed, it starts nothing.
                        case "null":
                            break;
                    }
                }
                return;
            case 15:
                // With no loaded user, the click does nothing.
                if (activity.currentUser != null) {
                    Intent i = new Intent(activity, BmiDetails.class);
                    i.putExtra("USER_NAME", activity.currentUser.name);
                    i.putExtra("USER_WEIGHT", activity.currentUser.weight);
                    // The cast stores the extra as a float, so the receiving screen must read
                    // USER_HEIGHT as a float.
                    i.putExtra("USER_HEIGHT", (float) activity.currentUser.height);
                    i.putExtra("USER_BMI", activity.bmiValue);
                    activity.startActivity(i);
                }
                return;
            case 16:
                activity.marketHelper.intenttomarket();
                return;
            case 17:
                // Cases 17 to 22 differ only in lnNumber, which runs 1 to 6 in order, and each
                // sets the new-task flag.
                Intent k = new Intent(activity, Shakhes.class);
                k.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                k.putExtra("lnNumber", 1);
                activity.startActivity(k);
                return;
            case 18:
                Intent n = new Intent(activity, Shakhes.class);
                n.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                n.putExtra("lnNumber", 2);
                activity.startActivity(n);
                return;
            case 19:
                Intent m = new Intent(activity, Shakhes.class);
                m.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                m.putExtra("lnNumber", 3);
                activity.startActivity(m);
                return;
            case 20:
                Intent q = new Intent(activity, Shakhes.class);
                q.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                q.putExtra("lnNumber", 4);
                activity.startActivity(q);
                return;
            case 21:
                Intent o = new Intent(activity, Shakhes.class);
                o.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                o.putExtra("lnNumber", 5);
                activity.startActivity(o);
                return;
            case 22:
                Intent l = new Intent(activity, Shakhes.class);
                l.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                l.putExtra("lnNumber", 6);
                activity.startActivity(l);
                return;
            case 23: {
                // Reset the main screen to today before opening the profile
                if (!MainActivity.currentDate.equals(activity.calendar.getCurrentShamsiShort())) {
                    // This block runs only when the screen shows a different day. When it already
                    // shows today, the block is skipped and the profile opens at once.
                    activity.dateIndex = 0;
                    activity.dateLabel.setText("امروز");
                    activity.dateLabel.setTextColor(activity.getResources().getColor(R.color.grey_500));

                    // currentDate is updated before postUpdate and updateDailyGoal because both
                    // receive it as an argument. Setting it afterwards would refresh the previous
                    // day.
                    MainActivity.currentDate = activity.calendar.getCurrentShamsiShort();
                    activity.postUpdate(
                            activity.categoryId,
                            MainActivity.currentDate
                    );
                    activity.currentIndex = activity.sumTodayWeight();
                    // The progress is currentIndex times 6.25, truncated to int; for example, 8
                    // gives 50 and 16 gives 100.
                    activity.setWaveProgress((int)(activity.currentIndex * 6.25), MainActivity.getWaterAmountLabel(activity.currentIndex));

                    float totalKaloriForChart = activity.readCurrentWeight();
                    // This reads age, jensiyat, height and activity from currentUser with no null
                    // check, so this branch needs a loaded user.
                    activity.updateDailyGoal(
                            totalKaloriForChart,
                            activity.currentUser.age,
                            activity.currentUser.jensiyat,
                            activity.currentUser.height,
                            activity.currentUser.activity,
                            activity.currentUser,
                            activity.chartRenderer, activity,
                            "main", MainActivity.currentDate
                    );
                    activity.updateStats();
                    activity.setContentVisibility("show");
                }
                Intent j = new Intent(activity, Profile.class);
                // The profile is launched through resultLauncher, so its result comes back to the
                // callback the activity registered.
                activity.resultLauncher.launch(j);
                return;
            }
            case 24: {
                // This runs the same reset-then-open-profile steps as case 23, using its own
                // intent variable.
                if (!MainActivity.currentDate.equals(activity.calendar.getCurrentShamsiShort())) {
                    activity.dateIndex = 0;
                    activity.dateLabel.setText("امروز");
                    activity.dateLabel.setTextColor(activity.getResources().getColor(R.color.grey_500));

                    MainActivity.currentDate = activity.calendar.getCurrentShamsiShort();
                    activity.postUpdate(
                            activity.categoryId,
                            MainActivity.currentDate
                    );
                    activity.currentIndex = activity.sumTodayWeight();
                    activity.setWaveProgress((int)(activity.currentIndex * 6.25), MainActivity.getWaterAmountLabel(activity.currentIndex));

                    float totalKaloriForChart = activity.readCurrentWeight();
                    activity.updateDailyGoal(
                            totalKaloriForChart,
                            activity.currentUser.age,
                            activity.currentUser.jensiyat,
                            activity.currentUser.height,
                            activity.currentUser.activity,
                            activity.currentUser,
                            activity.chartRenderer, activity,
                            "main", MainActivity.currentDate
                    );
                    activity.updateStats();
                    activity.setContentVisibility("show");
                }
                Intent k2 = new Intent(activity, Profile.class);
                activity.resultLauncher.launch(k2);
                return;
            }
            case 25:
                // Cases 25 to 28 and the default each highlight one item and set shakhesType to 1,
                // 2, 3, 6 and 5 respectively. No branch here sets the value 4.
                activity.highlightTab(activity.bmiItem);
                activity.shakhesType = 1;
                return;
            case 26:
                activity.highlightTab(activity.bmrItem);
                activity.shakhesType = 2;
                return;
            case 27:
                activity.highlightTab(activity.bfpItem);
                activity.shakhesType = 3;
                return;
            case 28:
                activity.highlightTab(activity.eerItem);
                activity.shakhesType = 6;
                return;
            default:
                // Any code not listed above reaches this branch, for example 29 or -1, not just
                // one dedicated value.
                activity.highlightTab(activity.tdeeItem);
                activity.shakhesType = 5;
        }
    }
}
