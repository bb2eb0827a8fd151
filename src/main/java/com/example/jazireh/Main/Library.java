/*
 * Shows seven banner images, each loaded from a drawable through Glide. Each banner becomes an
 * entry point through a LibraryClickListener that carries its position, from 0 to 6. The status
 * bar is first tinted with the green_new color, using the same flag sequence as the other screens.
 * It also reads the "lock" flag from the "buyInfo" preferences, which defaults to false when the
 * key is absent.
 */
package com.example.jazireh.Main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.click.LibraryClickListener;
import app.listeners.BaseActivity;
import com.bumptech.glide.Glide;
import com.example.jazireh.R;

public class Library extends BaseActivity {

    public ImageView cookImage , fruitsImage , plantsImage , drugsImage , diseasesImage , herbalTeaImage , herbalSweatsImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);

        SharedPreferences preferences = getSharedPreferences("buyInfo", MODE_PRIVATE);
        boolean lock = preferences.getBoolean("lock", false);

        //******************************** Color Status Bar ************************************************
        Window window = this.getWindow();
        // setStatusBarColor has a visible effect only after system bar background drawing is
        // enabled and the translucent status flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(this.getResources().getColor(R.color.green_new));

        cookImage = (ImageView) findViewById(R.id.img_library_cook);
        fruitsImage = (ImageView) findViewById(R.id.img_library_fruits);
        plantsImage = (ImageView) findViewById(R.id.img_library_plants);
        drugsImage = (ImageView) findViewById(R.id.img_library_drugs);
        diseasesImage = (ImageView) findViewById(R.id.img_library_diseases);
        herbalTeaImage = (ImageView) findViewById(R.id.img_library_herbal_tea);
        herbalSweatsImage = (ImageView) findViewById(R.id.img_library_herbal_sweats);

        // Glide decodes each drawable off the main thread and ties the request to this activity's
        // lifecycle. Large banners therefore do not block onCreate, and pending loads are cleared
        // when the activity is destroyed.
        Glide.with(Library.this).load(R.drawable.cook_banner_img).into(cookImage);
        Glide.with(Library.this).load(R.drawable.fruits_banner_img).into(fruitsImage);
        Glide.with(Library.this).load(R.drawable.plants_banner_img).into(plantsImage);
        Glide.with(Library.this).load(R.drawable.drugs_banner_img).into(drugsImage);
        Glide.with(Library.this).load(R.drawable.dieases_banner_img).into(diseasesImage);
        Glide.with(Library.this).load(R.drawable.herbal_tea_banner_img).into(herbalTeaImage);
        Glide.with(Library.this).load(R.drawable.herbal_sweats_banner_img).into(herbalSweatsImage);

        // The index is the only thing that distinguishes the seven listeners. The order is cook 0,
        // fruits 1, plants 2, drugs 3, diseases 4, herbal tea 5 and herbal sweats 6. Giving a
        // banner a different number changes which action it triggers.
        cookImage.setOnClickListener(new LibraryClickListener(Library.this,0));
        fruitsImage.setOnClickListener(new LibraryClickListener(Library.this,1));
        plantsImage.setOnClickListener(new LibraryClickListener(Library.this,2));
        drugsImage.setOnClickListener(new LibraryClickListener(Library.this,3));
        diseasesImage.setOnClickListener(new LibraryClickListener(Library.this,4));
        herbalTeaImage.setOnClickListener(new LibraryClickListener(Library.this,5));
        herbalSweatsImage.setOnClickListener(new LibraryClickListener(Library.this,6));

    }
}
