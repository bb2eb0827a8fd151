/*
 * Splash screen that opens several local databases, shows the app version, reads the stored tokens
 * and backup state, then routes the user on from that state. With no refresh token it posts a
 * SplashRunnable after three seconds. With a refresh token it goes through netIsntConnect when no
 * network is active, or otherwise sends a TokenRequest through Volley, handing this activity to
 * its ResponseHandler and MultiCallback. openNextScreen picks registration, the main screen or an
 * incomplete-backup dialog from the token and backup fields, so it relies on onCreate having read
 * them first. onStop removes the runnable last posted to the shared handler.
 */
package com.example.jazireh.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.tordevik.handlers.TrackerDbHelper;

import com.android.volley.toolbox.Volley;
import com.example.jazireh.Class.Code;
import com.example.jazireh.Class.SDB;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

import app.adapters.UiHelper;

import app.listeners.BaseActivity;

import app.database.CalorieDbHelper;
import app.database.DatabaseHelper;

import backup.MultiCallback;
import backup.TokenRequest;

import app.network.ResponseHandler;

import model.BuyRecord;

import java.io.File;
import java.util.ArrayList;

import app.ui.handlers.SplashClickListener;
import app.ui.handlers.SplashRunnable;

public class SplashActivitySecend extends BaseActivity {
    /**
     * sp is reassigned to three preference files ("backup", "buyInfo", "token") by different
     * methods, so it refers to whichever file was assigned last; read it only right after the
     * assignment you rely on.
     */
    public SharedPreferences sharedPreferences, sp;
    public TextView txt_version;
    /**
     * token and tokenr stay null when absent from the "token" preferences, and that null is what
     * onCreate and openNextScreen test; backup defaults to "" instead.
     */
    public String token = "", tokenr = "", backup = "", name4t = "";
    /**
     * Passed as the second constructor argument to TrackerDbHelper and to the second
     * DatabaseHelper, where the other helpers get 1 or 0 literally.
     */
    public static final int keyDefaultRotation = 0;
    /**
     * Filled from myDB2 in onCreate and read by netIsntConnect to decide the purchase lock.
     */
    public ArrayList<BuyRecord> ll = new ArrayList<>();
    public final ArrayList<BuyRecord> items = new ArrayList<>();
    public DatabaseHelper myDB, myDB2;
    public CalorieDbHelper appdb, appdb_rr;
    public TrackerDbHelper appdb_su;
    /**
     * Holds the last runnable posted to handler so onStop can remove that same instance; on the
     * token-request path nothing is assigned here.
     */
    public SplashRunnable pendingRunnable;
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Window window = this.getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        myDB = new DatabaseHelper(SplashActivitySecend.this,1);
        appdb = new CalorieDbHelper(SplashActivitySecend.this,1);
        appdb_rr = new CalorieDbHelper(SplashActivitySecend.this,0);
        appdb_su = new TrackerDbHelper(SplashActivitySecend.this, keyDefaultRotation);
        myDB2 = new DatabaseHelper(SplashActivitySecend.this, keyDefaultRotation);

        findViewById(R.id.ln_splash_explain).setVisibility(View.VISIBLE);

        txt_version = (TextView)findViewById(R.id.txt_splash_noskhe);
        WhichMyket whichMyket  = new WhichMyket(SplashActivitySecend.this);
        txt_version.setText(whichMyket.version + " " + whichMyket.whichMyket);

        name4t= getResources().getString(R.string.name46);

        // The resource value is replaced by its decrypted form, which becomes "" when no "tokenp"
        // key is stored; that result is what TokenRequest receives.
        name4t = decrypt(name4t);

        sharedPreferences = this.getSharedPreferences("token", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        tokenr = sharedPreferences.getString("tokenr", null);
        // Purchase records come from myDB2, the helper built with keyDefaultRotation, not from
        // myDB.
        ll = myDB2.getBuyRecords();

        sp = getSharedPreferences("backup",0);
        backup = sp.getString("value","");

        // The branch tests the refresh token, not token: a user with token but no tokenr still
        // gets the delayed runnable with mode 0.
        if (tokenr != null) {
            // getActiveNetworkInfo returns null when no network is active, which sends the flow to
            // the offline path with "main".
            if (((ConnectivityManager) this.getSystemService(
                    Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                netIsntConnect("main");
            } else if (tokenr != null) {

                Log.i("bahram", "Status_rr!=null");
                TokenRequest tokenRequest = new TokenRequest(this, name4t,
                        new ResponseHandler(23, this),
                        new MultiCallback(18, this));
                // A new Volley request queue is created for this one request, and the outcome goes
                // to the handler and callback objects built with this activity.
                Volley.newRequestQueue(this).add(tokenRequest);
            } else {
                pendingRunnable = new SplashRunnable(this, 1);
                handler.postDelayed(pendingRunnable, 3000);
            }
        }else {

            pendingRunnable = new SplashRunnable(this, 0);
            handler.postDelayed(pendingRunnable, 3000);

        }

    }
    @Override
    public final void onStop() {
        super.onStop();

        // cancel the pending delayed navigation
        if(handler != null)
        {
            handler.removeCallbacks(pendingRunnable);
        }
    }

    // chooses the next screen from the stored token and backup state
    public final void openNextScreen() {

        // A missing token leads to Sabtenammm whatever the backup state is.
        if (token == null) {

            startActivity(new Intent(SplashActivitySecend.this, Sabtenammm.class));
        } else {

            // An empty backup value, which is also the default when "value" is absent, opens
            // MainActivity just like "shod".
            if (backup.equals("")) {

                startActivity(new Intent(SplashActivitySecend.this, MainActivity.class));

            } else {

                // For "nashod" this method starts no activity; the dialog's two buttons hand
                // control to SplashClickListener with modes 0 and 1.
                if (backup.equals("nashod")) {

                    final Dialog dialog = new Dialog(SplashActivitySecend.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    UiHelper.setupDialog(
                            dialog,
                            R.layout.dialog_profile_delete,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            android.R.color.transparent
                    );

                    TextView txt = dialog.findViewById(R.id.txt_dialogProfile_txt);
                    Button yes = dialog.findViewById(R.id.btn_dialog_profileyes);
                    Button no = dialog.findViewById(R.id.btn_dialog_profileno);


                    txt.setText("شما یک بکاپگیری ناقص دارید .در روند برنامه خلل ایجاد میکند.لطفا یک بکاپ موفق بگیرید.");
                    yes.setText("بکاپ گیری");
                    no.setText("از اول شروع میکنم");

                    no.setOnClickListener(new SplashClickListener(this, 0));
                    yes.setOnClickListener(new SplashClickListener(this, 1));


                    dialog.show();

                } else if (backup.equals("shod")) {

                    // A backup value other than "", "nashod" and "shod" matches none of these
                    // branches, so nothing is started or shown.
                    startActivity(new Intent(SplashActivitySecend.this, MainActivity.class));

                }

            }


        }
    }

    /**
     * Only "main" takes the delayed-runnable path; any other chk value runs the offline-start
     * counter in "buyInfo" at once.
     */
    public final void netIsntConnect(String chk) {
        Log.i("bahram","netIsntConnect");

        if (chk.equals("main")) {
            pendingRunnable = new SplashRunnable(this, 2);
            handler.postDelayed(pendingRunnable, 3000);

        } else {

            // counts offline starts; after 25 the offline screen is shown
            sp = getSharedPreferences("buyInfo", 0);
            int lastCheck = sp.getInt("lastCheck", 0);

            // A count of 0, the first offline start or an absent key, writes lock true and count 1
            // without looking at purchases.
            if (lastCheck == 0) {

                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("lock", true);
                editor.putInt("lastCheck", 1);
                editor.apply();
                openNextScreen();Log.i("sina","splash 2 : 4");
            } else if (lastCheck < 25) {

                // status_buy stays false when ll is empty, so with no purchase records lock is
                // written false.
                boolean status_buy = false;
                boolean b = true;

                if (ll.size() > 0) {
                    for (int i = 0; i < ll.size(); i++) {

                        // b is reassigned on every pass, so after the loop it tells whether the
                        // last record's expireTime is still in the future.
                        b = (ll.get(i).expireTime - System.currentTimeMillis()) > 0 ? true : false;


                    }
                    status_buy = b;
                }


                sp = getSharedPreferences("buyInfo", 0);

                // The counter is read again and incremented, e.g. a stored 7 is written back as 8
                // whichever lock value follows.
                int lc = sp.getInt("lastCheck", 0);
                lc = lc + 1;

                if (status_buy) {

                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("lock", true);
                    editor.putInt("lastCheck", lc);
                    editor.apply();Log.i("sina","splash 2 : 5");
                } else {

                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("lock", false);
                    editor.putInt("lastCheck", lc);
                    editor.apply();

                }

                openNextScreen();

            } else {

                // A stored 24 is written as 25, and the next offline start lands here; from then
                // on the counter is not incremented and openNextScreen is not called.
                startActivity(new Intent(SplashActivitySecend.this, OfflineEnter.class));

            }

        }

    }

    // decrypts with the stored key; returns an empty string when no key is stored
    public final String decrypt(String name4t) {

        SDB traker = new SDB(SplashActivitySecend.this);
        // The folder is "db" directly under the external storage root.
        File folder = new File(Environment.getExternalStorageDirectory() + "/db");

        traker.readLine(new File(folder, "temp"), 20);
        sp = getSharedPreferences("token", Context.MODE_PRIVATE);
        String pas = sp.getString("tokenp", "");

        Code c = new Code();

        if (!pas.equals("")) {
            // Code.decrypt receives the ciphertext first and the stored key second.
            return c.decrypt(name4t, pas);

        }
        return "";
    }

}
