/*
 * Shows one plant or one fruit, passed as a serializable intent extra, in the shared InPlants
 * layout. The plant and fruit sections share one layout, so the branch that runs hides the other
 * section's toolbar and container and fills its own text fields. The image is found by building a
 * drawable name from the item's id.
 */
package com.example.jazireh.Plants;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import app.listeners.BaseActivity;

import model.FruitItem;
import model.PlantItem;

/**
 * Detail page opened from the search box of Plants: shows the plant ("plantItem" extra) or fruit
 * ("FruitItem" extra) that was found, in the layout of InPlants.
 */
public class DetailPlant extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_plants);
        PlantItem plant = (PlantItem) getIntent().getSerializableExtra("plantItem");
        // Plant is checked first, so when both extras are set only the plant is shown. When
        // neither is set, nothing is hidden or filled.
        FruitItem fruit = (FruitItem) getIntent().getSerializableExtra("FruitItem");
        if (plant != null) {
            // Hides the fruit toolbar and the fruit container, so only the plant section is left
            // visible.
            findViewById(R.id.rl_toolbar_inplants_fruits).setVisibility(View.GONE);
            findViewById(R.id.ll_inFruits).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txt_InPlants_namefarsi)).setText(plant.name);
            ((TextView) findViewById(R.id.txt_InPlants_nameeng)).setText(plant.scientificName);
            ((TextView) findViewById(R.id.txt_InPlants_favayed)).setText(plant.description);
            ((TextView) findViewById(R.id.txt_InPlants_mozerat)).setText(plant.properties);
            ((TextView) findViewById(R.id.txt_InPlants_mofiddardarman)).setText(plant.usage);
            ((TextView) findViewById(R.id.txt_InPlants_namhayedigar)).setText(plant.sideEffects);
            // The drawable is looked up by name: a plant with id 5 resolves "plants5" in this
            // package. getIdentifier returns 0 when no drawable has that name.
            int image = getResources().getIdentifier("plants" + plant.id, "drawable", getPackageName());
            Glide.with(this).load(image).into((ImageView) findViewById(R.id.img_rv_Inplants));
        } else if (fruit != null) {
            findViewById(R.id.rl_toolbar_inplants).setVisibility(View.GONE);
            findViewById(R.id.ll_inPlants).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.txt_InPlants_namefarsiF)).setText(fruit.name);
            ((TextView) findViewById(R.id.txt_InPlants_nameengF)).setText(fruit.scientificName);
            ((TextView) findViewById(R.id.txt_InPlants_Tozihat)).setText(fruit.description);
            ((TextView) findViewById(R.id.txt_InPlants_khavas)).setText(fruit.properties);
            // Same lookup as for plants but with the "imgfruit" prefix, so fruit id 5 resolves
            // "imgfruit5".
            int image = getResources().getIdentifier("imgfruit" + fruit.id, "drawable", getPackageName());
            Glide.with(this).load(image).into((ImageView) findViewById(R.id.img_rv_InplantsF));
        }
    }
}
