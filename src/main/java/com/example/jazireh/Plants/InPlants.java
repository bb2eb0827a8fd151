/*
 * Shows the detail page for one plant or one fruit, chosen by the Intent extras "PlantsOrFruits"
 * and "Id". onCreate binds the views of both layouts, shows only the layout that matches the extra
 * and tints the status bar to match. It then reads the row with that id into plantItems or
 * fruitItems and fills the texts, the temperament (through showTemperature) and the like icon from
 * the first item. Next it loads a drawable whose name is built from the id and re-reads the
 * favorite flag from the database. Last, it attaches a like listener to each heart icon.
 */
package com.example.jazireh.Plants;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import app.database.AppDatabaseHelper;
import app.listeners.BaseActivity;

import java.util.ArrayList;

import model.FruitItem;
import model.LikeClickListener;
import model.PlantItem;

/**
 * The fields are public, so any code holding this activity, such as the two LikeClickListener
 * instances it creates, can reach the views, the lists and favoriteState.
 */
public class InPlants extends BaseActivity {
    /**
     * Two helpers are built with different integer arguments; plantDatabase is queried only with
     * getPlantById and fruitDatabase only with getFruitById.
     */
    public AppDatabaseHelper plantDatabase, fruitDatabase;

    /**
     * The first seven views belong to the plant layout and the last five to the fruit layout; both
     * sets are bound in every case, but only one layout is made visible.
     */
    public TextView persianName, englishName, harms, benefits, treatment, temperatureText, otherNames ,                        //Plants
            fruitPersianName, fruitEnglishName, fruitDescription, fruitProperties, fruitTemperatureText;             //Fruits

    public RelativeLayout plantToolbar, fruitToolbar;
    public ImageView plantImage, likeImage, fruitLikeImage, firstTemperatureIcon, secondTemperatureIcon, fruitImage, firstFruitTemperatureIcon, secondFruitTemperatureIcon;

    /**
     * Holds the favorite column of the last row read in the final lookup of onCreate; the values 0
     * and 1 pick the empty or filled heart, and any other value leaves the icon as it was.
     */
    public int favoriteState;

    /**
     * Exactly one of these is VISIBLE and the other GONE, depending on plantsOrFruits.
     */
    public LinearLayout plantsLayout, fruitsLayout;


    /**
     * Holds the "PlantsOrFruits" extra; "Plants" and "Fruits" are the only values any branch
     * reacts to, and with any other value no data, image or temperament is shown.
     */
    public String plantsOrFruits;
    /**
     * Filled by onCreate from the cursor; only element 0 is ever displayed, since a lookup by id
     * is expected to give one row.
     */
    public final ArrayList<PlantItem> plantItems = new ArrayList<>();
    public final ArrayList<FruitItem> fruitItems = new ArrayList<>();


    /**
     * Maps a temperament code to a text label and up to two icons, writing into the plant views or
     * the fruit views depending on plantsOrFruits, so it must run after onCreate has set that
     * field and bound the views. The code is trimmed first, so " 4 " acts like "4". Codes 1 and 2
     * hide the first icon and show a single fire or snow icon. Code 3 sets only the label. Codes 4
     * to 7 pair fire or snow with sun or rain.
     */
    public final void showTemperature(String tmp) {
        if (plantsOrFruits.equals("Plants")){
            // Example: "5" falls through to the fifth branch, loading fire into the first icon and
            // rain into the second. A code outside 1 to 7 matches no branch, so the label and
            // icons keep whatever they held before.
            if (tmp.trim().equals("1")) {
                temperatureText.setText("گرم");
                firstTemperatureIcon.setVisibility(View.GONE);
                Glide.with(InPlants.this).load(R.drawable.gift_fire).into(secondTemperatureIcon);
            } else if (tmp.trim().equals("2")) {
                temperatureText.setText("سرد");
                firstTemperatureIcon.setVisibility(View.GONE);
                Glide.with(InPlants.this).load(R.drawable.gift_snow).into(secondTemperatureIcon);
            } else if (tmp.trim().equals("3")) {
                temperatureText.setText("معتدل");
            } else if (tmp.trim().equals("4")) {
                temperatureText.setText("گرم و خشک");
                Glide.with(InPlants.this).load(R.drawable.gift_fire).into(firstTemperatureIcon);
                Glide.with(InPlants.this).load(R.drawable.gift_sun).into(secondTemperatureIcon);
            } else if (tmp.trim().equals("5")) {
                temperatureText.setText("گرم و تر");
                Glide.with(InPlants.this).load(R.drawable.gift_fire).into(firstTemperatureIcon);
                Glide.with(InPlants.this).load(R.drawable.gift_rain).into(secondTemperatureIcon);
            } else if (tmp.trim().equals("6")) {
                temperatureText.setText("سرد و خشک");
                Glide.with(InPlants.this).load(R.drawable.gift_snow).into(firstTemperatureIcon);
                Glide.with(InPlants.this).load(R.drawable.gift_sun).into(secondTemperatureIcon);
            } else if (tmp.trim().equals("7")) {
                temperatureText.setText("سرد و تر");
                Glide.with(InPlants.this).load(R.drawable.gift_snow).into(firstTemperatureIcon);
                Glide.with(InPlants.this).load(R.drawable.gift_rain).into(secondTemperatureIcon);
            }
        }else if (plantsOrFruits.equals("Fruits")){
            if (tmp.trim().equals("1")) {
                fruitTemperatureText.setText("گرم");
                firstFruitTemperatureIcon.setVisibility(View.GONE);
                Glide.with(InPlants.this).load(R.drawable.gift_fire).into(secondFruitTemperatureIcon);
            } else if (tmp.trim().equals("2")) {
                fruitTemperatureText.setText("سرد");
                firstFruitTemperatureIcon.setVisibility(View.GONE);
                Glide.with(InPlants.this).load(R.drawable.gift_snow).into(secondFruitTemperatureIcon);
            } else if (tmp.trim().equals("3")) {
                fruitTemperatureText.setText("معتدل");
            } else if (tmp.trim().equals("4")) {
                fruitTemperatureText.setText("گرم و خشک");
                Glide.with(InPlants.this).load(R.drawable.gift_fire).into(firstFruitTemperatureIcon);
                Glide.with(InPlants.this).load(R.drawable.gift_sun).into(secondFruitTemperatureIcon);
            } else if (tmp.trim().equals("5")) {
                fruitTemperatureText.setText("گرم و تر");
                Glide.with(InPlants.this).load(R.drawable.gift_fire).into(firstFruitTemperatureIcon);
                Glide.with(InPlants.this).load(R.drawable.gift_rain).into(secondFruitTemperatureIcon);
            } else if (tmp.trim().equals("6")) {
                fruitTemperatureText.setText("سرد و خشک");
                Glide.with(InPlants.this).load(R.drawable.gift_snow).into(firstFruitTemperatureIcon);
                Glide.with(InPlants.this).load(R.drawable.gift_sun).into(secondFruitTemperatureIcon);
            } else if (tmp.trim().equals("7")) {
                fruitTemperatureText.setText("سرد و تر");
                Glide.with(InPlants.this).load(R.drawable.gift_snow).into(firstFruitTemperatureIcon);
                Glide.with(InPlants.this).load(R.drawable.gift_rain).into(secondFruitTemperatureIcon);
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_plants);

        // The Id extra is parsed in both branches below, so each branch uses its own helper;
        // neither helper is closed in this method.
        plantDatabase = new AppDatabaseHelper(this , 5);
        fruitDatabase = new AppDatabaseHelper(this , 4);



        plantToolbar = findViewById(R.id.rl_toolbar_inplants);
        fruitToolbar = findViewById(R.id.rl_toolbar_inplants_fruits);


        persianName = findViewById(R.id.txt_InPlants_namefarsi);
        englishName = findViewById(R.id.txt_InPlants_nameeng);
        benefits = findViewById(R.id.txt_InPlants_favayed);
        harms = findViewById(R.id.txt_InPlants_mozerat);
        treatment = findViewById(R.id.txt_InPlants_mofiddardarman);
        temperatureText = findViewById(R.id.txt_InPlants_tab);
        otherNames = findViewById(R.id.txt_InPlants_namhayedigar);
        firstTemperatureIcon = findViewById(R.id.img_inplans_tab1);
        secondTemperatureIcon = findViewById(R.id.img_inplans_tab2);



        plantImage = findViewById(R.id.img_rv_Inplants);
        likeImage = findViewById(R.id.img_inplants_like);


        plantsLayout  = findViewById(R.id.ll_inPlants);
        fruitsLayout = findViewById(R.id.ll_inFruits);


        fruitLikeImage = findViewById(R.id.img_inplants_likeF);
        fruitImage = findViewById(R.id.img_rv_InplantsF);
        fruitPersianName = findViewById(R.id.txt_InPlants_namefarsiF);
        fruitEnglishName = findViewById(R.id.txt_InPlants_nameengF);
        fruitDescription = findViewById(R.id.txt_InPlants_Tozihat);
        fruitProperties = findViewById(R.id.txt_InPlants_khavas);
        fruitTemperatureText = findViewById(R.id.txt_InPlants_tabF);
        firstFruitTemperatureIcon = findViewById(R.id.img_inplans_tab1F);
        secondFruitTemperatureIcon = findViewById(R.id.img_inplans_tab2F);
        Intent getPlantsOrFruits = getIntent();
        plantsOrFruits = getPlantsOrFruits.getStringExtra("PlantsOrFruits");

        // Both flags are needed for setStatusBarColor to take effect: the window must draw the
        // system bar background and must not be translucent. Plants get green, fruits orange.
        if (plantsOrFruits.equals("Plants")){
            plantToolbar.setVisibility(View.VISIBLE);
            fruitToolbar.setVisibility(View.GONE);
            plantsLayout.setVisibility(View.VISIBLE);
            fruitsLayout.setVisibility(View.GONE);

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.green_new));

        }else if (plantsOrFruits.equals("Fruits")){
            plantToolbar.setVisibility(View.GONE);
            fruitToolbar.setVisibility(View.VISIBLE);
            fruitsLayout.setVisibility(View.VISIBLE);
            plantsLayout.setVisibility(View.GONE);

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.orange_400));
        }



        if (plantsOrFruits.equals("Plants")){
            // If "Id" is missing or not numeric, Integer.parseInt throws, the catch prints the
            // trace and plantItems stays empty, so the display step below is skipped.
            try {
                Intent intent = getIntent();
                String id = intent.getStringExtra("Id");
                Cursor cursor = plantDatabase.getPlantById(Integer.parseInt(id));


                // On an empty cursor moveToFirst fails and isAfterLast is already true, so the
                // loop body never runs and the list stays empty.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    PlantItem item = new PlantItem();
                    // Columns are read by position: 0 to 7 fill the item, column 8 is skipped, and
                    // column 9 is the favorite flag.
                    item.id = cursor.getInt(0);
                    item.name = cursor.getString(1);
                    item.scientificName = cursor.getString(2);
                    item.description = cursor.getString(3);
                    item.properties = cursor.getString(4);
                    item.usage = cursor.getString(5);

                    item.temperament = cursor.getString(6);
                    item.sideEffects = cursor.getString(7);
                    item.favorite = cursor.getInt(9);
                    plantItems.add(item);
                    cursor.moveToNext();
                }
                cursor.close();


            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }else if (plantsOrFruits.equals("Fruits")) {
            try {

                Intent intent = getIntent();
                String id = intent.getStringExtra("Id");
                // Fruit rows are wider: the name and texts sit in columns 1 to 4, time in 7 and
                // the favorite flag in 16.
                Cursor cursor = fruitDatabase.getFruitById(Integer.parseInt(id));


                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    FruitItem item = new FruitItem();
                    item.id = cursor.getInt(0);
                    item.name = cursor.getString(1);
                    item.scientificName = cursor.getString(2);
                    item.description = cursor.getString(3);
                    item.properties = cursor.getString(4);
                    // remaining columns are read but their values are not kept
                    cursor.getFloat(5);
                    cursor.getFloat(6);

                    item.time = cursor.getInt(7);
                    cursor.getFloat(8);
                    cursor.getFloat(9);
                    cursor.getFloat(10);
                    cursor.getFloat(11);
                    cursor.getFloat(12);
                    cursor.getFloat(13);
                    cursor.getFloat(14);
                    cursor.getFloat(15);


                    item.favorite = cursor.getInt(16);
                    cursor.getString(17);
                    cursor.getString(18);
                    cursor.getString(19);
                    cursor.getString(20);
                    cursor.getString(21);


                    fruitItems.add(item);
                    cursor.moveToNext();
                }
                cursor.close();
                // If the query returned no rows, get(0) in the next line throws
                // IndexOutOfBoundsException, which the catch below absorbs after the cursor has
                // already been closed.
                Log.i("tester" , "sixe: " + fruitItems.size());
                Log.i("tester" , "id: " + fruitItems.get(0).id);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        if (plantsOrFruits.equals("Plants")){
            // The size check keeps get(0) from throwing; the try also catches the exception
            // showTemperature would raise on a null temperament, which stops the remaining fields
            // from being filled.
            if (plantItems.size() > 0) {
                try {
                    persianName.setText(plantItems.get(0).name);
                    englishName.setText(plantItems.get(0).scientificName);
                    benefits.setText(plantItems.get(0).description);
                    harms.setText(plantItems.get(0).properties);
                    treatment.setText(plantItems.get(0).usage);
                    // Runs before otherNames is set, so an exception here leaves otherNames unset.
                    showTemperature(plantItems.get(0).temperament);
                    otherNames.setText(plantItems.get(0).sideEffects);

                    // This icon is set again from a fresh database read further down, so the value
                    // shown in the end is the one from that second lookup.
                    if (plantItems.get(0).favorite == 0) {
                        Glide.with(InPlants.this).load(R.drawable.ic_damnosh_nofav).into(likeImage);
                    } else if (plantItems.get(0).favorite == 1) {
                        Glide.with(InPlants.this).load(R.drawable.ic_damnosh_fav).into(likeImage);
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }

        }else if (plantsOrFruits.equals("Fruits")){
            if (fruitItems.size() > 0) {
                try {
                    fruitPersianName.setText(fruitItems.get(0).name);
                    fruitEnglishName.setText(fruitItems.get(0).scientificName);
                    fruitDescription.setText(fruitItems.get(0).description);
                    fruitProperties.setText(fruitItems.get(0).properties);
                    // time is an int, so String.valueOf never yields null here; for example 1
                    // becomes "1" and shows a single fire icon.
                    showTemperature(String.valueOf(fruitItems.get(0).time));

                    if (fruitItems.get(0).favorite == 0) {
                        Glide.with(InPlants.this).load(R.drawable.ic_damnosh_nofav).into(likeImage);
                    } else if (fruitItems.get(0).favorite == 1) {
                        Glide.with(InPlants.this).load(R.drawable.ic_damnosh_fav).into(likeImage);
                    }
                } catch (Exception exp) {
                    exp.printStackTrace();
                }
            }
        }


        // Reads the same Intent again, so plantsOrFruits gets the value it already had.
        Intent getImageNumber = getIntent();
        plantsOrFruits = getImageNumber.getStringExtra("PlantsOrFruits");

        if (plantsOrFruits.equals("Plants")){
            // The drawable name is the prefix plus the raw Id extra, so Id "12" looks up a
            // drawable named "plants12". getIdentifier returns 0 when no drawable has that name.
            String uri = "plants" + getImageNumber.getStringExtra("Id");
            int imageResource = getResources().getIdentifier(uri, "drawable", getPackageName());

            Glide.with(InPlants.this).load(imageResource).into(plantImage);
        }else if (plantsOrFruits.equals("Fruits")){
            String uri = "imgfruit" + getImageNumber.getStringExtra("Id");
            int imageResource = getResources().getIdentifier(uri, "drawable", getPackageName());

            Glide.with(InPlants.this).load(imageResource).into(fruitImage);
        }


        // Queries the row again by the id stored in the item rather than by the extra, and keeps
        // the favorite flag of the last row returned. The fruit branch is reached in every case
        // where this condition fails, but fruitItems is filled only in the fruit path.
        if (plantsOrFruits.equals("Plants") && !plantItems.isEmpty()){

            int id = plantItems.get(0).id;

            Cursor cursor = plantDatabase.getPlantById(id);


            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                favoriteState = cursor.getInt(9);
                cursor.moveToNext();
            }
            cursor.close();
            // If the cursor has no rows, favoriteState keeps its previous value, which is 0 the
            // first time, and the empty heart is shown.
            if (favoriteState == 0) {
                Glide.with(InPlants.this).load(R.drawable.ic_damnosh_nofav).into(likeImage);
            } else if (favoriteState == 1) {
                Glide.with(InPlants.this).load(R.drawable.ic_damnosh_fav).into(likeImage);
            }
        }else if (!fruitItems.isEmpty()){
            int id = fruitItems.get(0).id;

            Cursor cursor = fruitDatabase.getFruitById(id);


            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Column 16 is the fruit favorite flag, matching the index used when fruitItems
                // was filled; this result goes to fruitLikeImage.
                favoriteState = cursor.getInt(16);
                cursor.moveToNext();
            }
            cursor.close();

            if (favoriteState == 0) {
                Glide.with(InPlants.this).load(R.drawable.ic_damnosh_nofav).into(fruitLikeImage);
            } else if (favoriteState == 1) {
                Glide.with(InPlants.this).load(R.drawable.ic_damnosh_fav).into(fruitLikeImage);
            }
        }

        // Both icons always get a listener, even the one in the hidden layout; each listener gets
        // this activity and 0 for the plant icon or 1 for the fruit icon.
        likeImage.setOnClickListener(new LikeClickListener(this, 0));
        fruitLikeImage.setOnClickListener(new LikeClickListener(this, 1));


    }



}
