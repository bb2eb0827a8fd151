/*
 * Shows the challenge menu with the three exercises and the best record stored for each. onCreate
 * counts the visit through DatabaseHelper, tints the status bar, binds the views and gives each
 * card, the image overlay and its close button its own ChallengeClickListener index. It then reads
 * the best records from the "challenge" preferences, loads the card pictures with Glide, and sends
 * an image request. The request reports back through response(), which stores the result in
 * requestDone. onBackPressed reads that flag to decide whether to cancel the request before
 * leaving.
 */
package com.example.jazireh.challenges;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.example.jazireh.Class.RequestForImageClassCallback;
import com.example.jazireh.Class.RequestForImagesClass;
import com.example.jazireh.R;

import app.listeners.BaseActivity;

import clicklisteners.ChallengeClickListener;

import app.database.DatabaseHelper;

public class Challenge extends BaseActivity
        implements RequestForImageClassCallback {

    public CardView cardHoldBreath, cardPlank, cardPushUp;
    public TextView holdRecordView, plankRecordView, pushUpRecordView;
    public ImageView holdImage, plankImage, pushUpImage, imageShow, closeButtonImage;

    public RequestForImagesClass requestForImages;
    /**
     * Starts false and changes only through response(). While it is false, pressing back cancels
     * the image request first.
     */
    public boolean requestDone = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        // Each time this screen is created, the tracker column named here goes up by one.
        DatabaseHelper databaseHelper = new DatabaseHelper(this, 1);
        databaseHelper.incrementTrackerCounter("COL_CHALESHCOUNT");

        // Let the window draw the status bar background in the given color
        Window window = this.getWindow();
        // The status bar color set below takes effect only with system bar backgrounds enabled and
        // translucent status cleared, so both flags must change.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));

        cardHoldBreath = findViewById(R.id.cv_holdBreath);
        cardPlank = findViewById(R.id.cv_plank);
        cardPushUp = findViewById(R.id.cv_pushUp);
        holdRecordView = findViewById(R.id.txt_challenge_hold);
        plankRecordView = findViewById(R.id.txt_challenge_plank);
        pushUpRecordView = findViewById(R.id.txt_challenge_pushUp);

        holdImage = findViewById(R.id.img_challenge_hold);
        plankImage = findViewById(R.id.img_challenge_plank);
        pushUpImage = findViewById(R.id.img_challenge_pushups);

        imageShow = findViewById(R.id.img_handler_imageShow);
        closeButtonImage = findViewById(R.id.img_handler_close);

        // The activity is passed both as the context and as the callback, so the request's outcome
        // arrives through response().
        requestForImages = new RequestForImagesClass(
                this,
                "challenge",
                imageShow,
                closeButtonImage,
                this
        );

        // Indices 0 to 4 tell apart the five views that share this listener class: the three cards
        // here, then imageShow and the close button.
        cardHoldBreath.setOnClickListener(new ChallengeClickListener(this, 0));

        cardPlank.setOnClickListener(new ChallengeClickListener(this, 1));

        cardPushUp.setOnClickListener(new ChallengeClickListener(this, 2));

        // Mode 0 is private mode. The exercise screens read their best records from this same
        // "challenge" file under the same string keys.
        SharedPreferences prefs = getSharedPreferences("challenge", 0);
        String bestRecordPushUpStr = prefs.getString("best_record_strPushUp", "");
        String bestRecordHoldStr = prefs.getString("best_record_strHold", "");
        String bestRecordPlankStr = prefs.getString("best_record_strPlank", "");


        // An empty string means no record has been saved. The two timed challenges then show
        // 00:00, while push-ups, which are a count, show 0.
        if (!bestRecordPlankStr.equals("")) {
            plankRecordView.setText(bestRecordPlankStr);
        } else {
            plankRecordView.setText("00:00");
        }

        if (!bestRecordPushUpStr.equals("")) {
            pushUpRecordView.setText(bestRecordPushUpStr);
        } else {
            pushUpRecordView.setText("0");
        }

        if (!bestRecordHoldStr.equals("")) {
            holdRecordView.setText(bestRecordHoldStr);
        } else {
            holdRecordView.setText("00:00");
        }

        Glide.with(this)
                .load(R.drawable.img_holdbreath5)
                .into(holdImage);

        Glide.with(this)
                .load(R.drawable.img_plank6)
                .into(plankImage);

        Glide.with(this)
                .load(R.drawable.img_pushup7)
                .into(pushUpImage);

        // Sent only after imageShow and closeButtonImage have been bound and handed to the request
        // object.
        requestForImages.sendRequest("challenge");

        imageShow.setOnClickListener(new ChallengeClickListener(this, 3));


        closeButtonImage.setOnClickListener(new ChallengeClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        // Both branches leave the screen; only the branch where the request has not reported done
        // cancels it first.
        if (requestDone) {
            super.onBackPressed();
        } else {
            requestForImages.cancellRequest();
            super.onBackPressed();
        }
    }

    @Override
    public final void response(boolean done) {
        this.requestDone = done;
    }
}
