/*
 * Runs a splash-screen step chosen by mode: modes 0 and 1 close the splash and open the Sabtenammm
 * screen, while any other mode applies a purchase lock kept in the buyInfo preferences before
 * moving on. The lock check counts runs in lastCheck, re-evaluates the purchase from the splash's
 * buyList on each run below 25, then sends the user to the offline entry screen instead.
 * Preference writes use apply, which saves in the background.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.jazireh.login.OfflineEnter;
import com.example.jazireh.login.Sabtenammm;
import com.example.jazireh.login.SplashActivity;

import model.BuyRecord;

public final class SplashTask implements Runnable {
    public final int mode;
    public final SplashActivity splash;

    public SplashTask(SplashActivity splash, int mode) {

        this.mode=mode;
        this.splash=splash;

    }

    @Override
    public final void run() {
        // Once run, the task is not posted again when the splash restarts.
        splash.retryTask = null;

        switch (mode) {

            case 0:

        Intent getHome1 = new Intent(splash, Sabtenammm.class);
        splash.finish();
        splash.startActivity(getHome1);

        break;

            case 1:

                Intent getHome = new Intent(splash, Sabtenammm.class);
                splash.finish();
                splash.startActivity(getHome);

                break;

            default:

                splash.buyInfoPrefs=splash.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);

        // A missing or false lock skips all counting and goes straight to the next screen.
        if (splash.buyInfoPrefs.getBoolean("lock" , false)) {

            splash.buyInfoPrefs=splash.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);

            int tempLastCheck=splash.buyInfoPrefs.getInt("lastCheck", 0);

            // The first locked run only records lastCheck as 1 without examining buyList.
            if (tempLastCheck == 0) { // first time

                splash.buyInfoPrefs=splash.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor=splash.buyInfoPrefs.edit();
                editor.putBoolean("lock", true);
                editor.putInt("lastCheck" , 1);
                editor.apply();

                splash.startNextScreen();
                Log.i("sam" , "splash 1 : 2");

            } else {

                if (tempLastCheck < 25) { // not first time, fewer than 25 checks so far
                    // productCount is overwritten on each pass, so an empty list leaves it 0 and
                    // clears the lock below.
                    int productCount = 0;

                    if (splash.buyList.size() > 0) {

                        // the last record decides whether a purchase is still valid
                        for (int i = 0; i < splash.buyList.size(); i++) {

                            BuyRecord product = (BuyRecord) splash.buyList.get(i);
                            productCount = product.expireTime - System.currentTimeMillis() > 0 ? 1 : 0;
                        }
                    }

                    splash.buyInfoPrefs=splash.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);

                    // Example: stored lastCheck 3 with an expired last record writes lock false
                    // and lastCheck 4; this run still reaches startNextScreen, and a later run
                    // sees lock false and skips this block entirely.
                    int lastCheck = splash.buyInfoPrefs.getInt("lastCheck", 0) + 1;
                    if (productCount != 0) {

                        splash.buyInfoPrefs=splash.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor=splash.buyInfoPrefs.edit();
                        editor.putBoolean("lock", true);
                        editor.putInt("lastCheck" , lastCheck);
                        editor.apply();
                        Log.i("sam" , "splash 1 : 3");

                    } else {

                        splash.buyInfoPrefs=splash.getSharedPreferences("buyInfo", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor=splash.buyInfoPrefs.edit();
                        editor.putBoolean("lock", false);
                        editor.putInt("lastCheck" , lastCheck);
                        editor.apply();
                    }
                    splash.startNextScreen();
                } else {
                    // Reached once lastCheck is 25 or more; the counter is not advanced, the
                    // splash is not finished, and startNextScreen is not called.
                    Intent OfflineEnter=new Intent(splash, OfflineEnter.class);
                    splash.startActivity(OfflineEnter);
                }
            }
        } else {

            splash.startNextScreen();
        }

        break;

        }

    }

}
