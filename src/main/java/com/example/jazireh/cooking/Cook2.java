/*
 * Shows one recipe, taken from the Contents row whose id arrives in the "idContent" intent extra;
 * that row supplies the title, the recipe text and the favorite value. The heart icon reflects the
 * favorite value, and taps on it go to ClickDispatcher kind 18, which receives this activity.
 */
package com.example.jazireh.cooking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.database.AppDatabaseHelper;
import app.listeners.BaseActivity;
import app.listeners.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import contents.ContentItem;

import java.util.ArrayList;

public class Cook2 extends BaseActivity {
     public AppDatabaseHelper dbHelper;
     public TextView titleText;
     public TextView descriptionText;
     public int id;
     public ImageView heartImage;
     /**
      * Favorite value of the shown row, kept as a public field next to id on the activity that the
      * heart listener receives.
      */
     public int favorite;
     public final ArrayList<ContentItem> items = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cook2);
        dbHelper = new AppDatabaseHelper(Cook2.this, 1);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.orange_400));

        titleText = findViewById(R.id.txt_title);
        descriptionText = findViewById(R.id.txt_dastor);
        heartImage = findViewById(R.id.img_cook2_heart);

        // The id field is still 0 at this point and serves as the default, so a missing extra
        // queries id 0.
        id = getIntent().getIntExtra("idContent", id);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Same column layout as Cook1's list query, except that column 3 is read here as well.
        final Cursor c = db.rawQuery(" SELECT*FROM Contents WHERE id =? ", new String[]{String.valueOf(id)});
        items.clear();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            ContentItem item = new ContentItem();
            item.id = c.getInt(0);
            item.sub_id = c.getInt(1);
            item.name = c.getString(2);
            item.dastor = c.getString(3);
            c.getString(4);
            item.favorite = c.getInt(6);
            items.add(item);
        }
        c.close();

        // Only the first matching row is used, so the extra must name an id that exists in
        // Contents.
        titleText.setText(items.get(0).name);
        descriptionText.setText(items.get(0).dastor);
        favorite = items.get(0).favorite;

        // A value of 0 loads ic_heart_orange and any other value loads ic_heart_2_orange; for
        // example, favorite 1 picks the second.
        if(Integer.valueOf(items.get(0).favorite) == 0){
            Glide.with(Cook2.this)
                    .load(R.drawable.ic_heart_orange)
                    .into(heartImage);
        }else {
            Glide.with(Cook2.this)
                    .load(R.drawable.ic_heart_2_orange)
                    .into(heartImage);
        }

        heartImage.setOnClickListener(new ClickDispatcher(18,this));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
