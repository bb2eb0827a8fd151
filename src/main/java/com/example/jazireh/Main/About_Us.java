/*
 * Shows a static team screen that tints the status bar, loads a team photo through Glide and gives
 * each of three images a SocialLinkClickListener built with this activity and a distinct index.
 */
package com.example.jazireh.Main;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import app.click.SocialLinkClickListener;
import app.listeners.BaseActivity;

public class About_Us extends BaseActivity {

    public ImageView paeensafe1Image;
    public ImageView paeensafe2Image;
    public ImageView paeensafe3Image;
    public ImageView aboutUsImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is off, so both flag changes must come before the colour is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.green_new));
        aboutUsImage = findViewById(R.id.img_about_us_img);
        paeensafe1Image = findViewById(R.id.img_aboutus_paeensafe_1);
        paeensafe2Image = findViewById(R.id.img_aboutus_paeensafe_2);
        paeensafe3Image = findViewById(R.id.img_aboutus_paeensafe_3);
        Glide.with(this).load(R.drawable.img_team_aboutus).into(aboutUsImage);
        // The indices are not in layout order: the second image gets 0, the first gets 1 and the
        // third gets 2.
        paeensafe2Image.setOnClickListener(new SocialLinkClickListener(this, 0));
        paeensafe1Image.setOnClickListener(new SocialLinkClickListener(this, 1));
        paeensafe3Image.setOnClickListener(new SocialLinkClickListener(this, 2));
    }
}
