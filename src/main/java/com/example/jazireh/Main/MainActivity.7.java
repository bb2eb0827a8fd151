package com.example.jazireh.Main;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.BaseActivity;

import app.click.DialogActionListener;
import app.actions.DialogButtonListener;
import com.example.jazireh.R;
import java.util.ArrayList;

import me.itangqi.waveloadingview.WaveLoadingView;

public class MainActivity extends BaseActivity {
    public DrawerLayout drawerLayout;
    public LinearLayout lockedLayout;
    public LinearLayout cardLayout;
    public SharedPreferences prefs;
    public LinearLayout adviceLayout;
    public WaveLoadingView secondWaveView;
    public CardView optionalUpdateCard;
    public LinearLayout defaultLayout;
    public TextView messageText;
    public RelativeLayout forceUpdateLayout;
    public LinearLayout infoLayout;
    public ImageView bannerImage;
    public TextView weightText;
    public Boolean isLocked = false;
    public String hadafStatus;
    public ArrayList calorieEntries;


    /**
     * The lock flag is read fresh on every call, and a missing key counts as unlocked.
     */
    public final void updateLockState() {

        boolean locked = getSharedPreferences("buyInfo", MODE_PRIVATE)
                .getBoolean("lock", false);

        // This compares against the literal text "null", not a null reference; a null hadafStatus
        // counts as no goal and still lets the cards show.
        boolean isGoal = "SABET".equals(hadafStatus) || "null".equals(hadafStatus);

        // Cards are shown only when not locked and the goal is not "SABET"/"null"
        boolean showCards = !locked && !isGoal;

        cardLayout.setVisibility(showCards ? View.VISIBLE : View.GONE);
        lockedLayout.setVisibility(showCards ? View.GONE : View.VISIBLE);

        if (showCards) {
            weightText.setText(currentValue() + " کیلوگرم");
        }
    }
    /**
     * The type must not be null, since switching on a null String throws. Any type other than
     * "force" or "normal" restores the default layout.
     */
    public final void showNotice(String type, String message) {

        switch (type) {

            case "force":
                defaultLayout.setVisibility(View.GONE);
                forceUpdateLayout.setVisibility(View.VISIBLE);
                // A forced update hides the optional card, so the notice cannot be dismissed from
                // here.
                optionalUpdateCard.setVisibility(View.GONE);
                messageText.setText(message);
                break;

            case "normal":
                defaultLayout.setVisibility(View.GONE);
                forceUpdateLayout.setVisibility(View.VISIBLE);
                optionalUpdateCard.setVisibility(View.VISIBLE);
                messageText.setText(message);
                break;

            default:
                defaultLayout.setVisibility(View.VISIBLE);
                forceUpdateLayout.setVisibility(View.GONE);
                optionalUpdateCard.setVisibility(View.VISIBLE);
                messageText.setText(message);
        }
    }
    public final void setWaveProgress(int value, String title) {

        secondWaveView.setShapeType(WaveLoadingView.ShapeType.RECTANGLE);
        secondWaveView.setProgressValue(value);
        secondWaveView.setBorderWidth(10);
        secondWaveView.setAmplitudeRatio(60);
        secondWaveView.setCenterTitle(title);
        secondWaveView.setAnimDuration(10000);

        if (secondWaveView.G != null) secondWaveView.G.pause();
        if (secondWaveView.G != null) secondWaveView.G.resume();
        if (secondWaveView.G != null) secondWaveView.G.cancel();
        if (secondWaveView.G != null) secondWaveView.G.start();
    }
    public final boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Only a null active network counts as offline; its connected state is not checked.
        return networkInfo != null;
    }



    @Override
    public final void onBackPressed() {
        // 5 matches Gravity.RIGHT, so Back first closes a drawer attached on the right and only
        // shows the exit dialog when none is open.
        if (drawerLayout.isDrawerOpen(5)) {

            drawerLayout.closeDrawer(5);
        } else {
            Dialog dd = new Dialog(this);
            dd.setContentView(R.layout.dialog_exit_main);
            Window window = dd.getWindow();

            // A transparent window background leaves only the layout's own drawing visible.
            dd.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            Button btn_yes = dd.findViewById(R.id.btn_dialogexitMain_profileyes);
            btn_yes.setText("بله");
            Button btn_no = dd.findViewById(R.id.btn_dialogexitMain_profileno);
            ImageView img = dd.findViewById(R.id.img_dialogExitMain);
            TextView txt = dd.findViewById(R.id.txt_dialogexitMain);


            if (isLocked) {
                prefs = getSharedPreferences("update", MODE_PRIVATE);
                // A missing key defaults to "na". Values other than "are" or "na" leave the text
                // and image as the layout defines them.
                String aa = prefs.getString("nazar", "na");
                if (aa.equals("are")) {
                    btn_no.setText("خیر");
                    txt.setText(" آیا مطمئن هستید میخواهید خارج شوید ؟ ");
                    img.setVisibility(View.GONE);
                } else if (aa.equals("na")) {
                    btn_no.setText("ثبت نظر");
                    // This overrides the "بله" set above, so in the rating prompt both buttons
                    // change meaning.
                    btn_yes.setText("فعلا نه");
                    txt.setText(" میشه بهمون پنچ ستاره بدی ؟؟؟ اینجوری میتونیم هر روز جزیره رو بهتر کنیم");
                    img.setVisibility(View.VISIBLE);



                }


            } else {
                btn_no.setText("خیر");
                txt.setText(" آیا مطمئن هستید میخواهید خارج شوید ؟ ");
                img.setVisibility(View.GONE);
            }


            btn_yes.setOnClickListener(new DialogActionListener(this, dd, 0));
            btn_no.setOnClickListener(new DialogButtonListener(this, btn_no, dd, 5));
            dd.show();

        }
    }
}
