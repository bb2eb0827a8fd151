/*
 * RecyclerView adapter that shows one of four list kinds, picked once by the constructor through
 * the type field: weight entries (0), fruit items (1), plant items (2) or diet entries (any other
 * value). Each constructor fills the shared fields source, extra and helper with different objects
 * for its kind. onCreateViewHolder inflates the row layout for that kind, and onBindViewHolder
 * casts the holder and the item to the matching classes. Rows get ClickHandler listeners with
 * codes 10, 12, 13 and 15, and favourite icons get ItemClickHandler listeners with codes 5 and 6,
 * each holding this adapter. The viewType argument is ignored, so every row of one adapter has the
 * same layout.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;

import app.adapters.UiHelper;
import app.actions.ItemClickHandler;
import app.database.AppDatabaseHelper;
import app.database.DatabaseHelper;
import app.tordevik.handlers.TrackerDbHelper;
import model.WeightEntry;
import adapter.DataSource;
import model.FruitItem;
import app.plants.FruitRecyViewHolder;
import app.plants.GiahRecyViewHolder;
import model.PlantItem;
import app.regime.ui.CardViewHolder;
import app.regime.ui.DietEntry;
import app.regime.ui.OnSelectionListener;
import app.ui.click.ClickHandler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw list whose element class depends on type: WeightEntry, FruitItem, PlantItem or
     * DietEntry; binding casts each element without checking.
     */
    public final List items;
    public final Context context;
    /**
     * Holds a String for types 0 and 3, an AppDatabaseHelper for type 2, and a DatabaseHelper in
     * the default branch of the three-argument constructor.
     */
    public final Object source;
    public final Object extra;
    public final int type;
    /**
     * A TrackerDbHelper for type 0 and the selectFruit String for type 3; the three-argument
     * constructor never assigns it, so it stays null there.
     */
    public Object helper;

    // Weight list (type 0)
    public ItemListAdapter(Context context, List items, String weightTarget, DataSource statusCallback) {
        // The weightTarget string in source later decides how weeks and units are shown in
        // onBindViewHolder.
        this.type = 0;
        this.context = context;
        this.items = items;
        this.source = weightTarget;
        this.helper = new TrackerDbHelper(context, 2);
        this.extra = statusCallback;
    }

    public ItemListAdapter(Context context, ArrayList dietList, String callingClass, OnSelectionListener listener, String selectFruit) {
        this.type = 3;
        this.context = context;
        this.items = dietList;
        this.source = callingClass;
        this.helper = selectFruit;
        this.extra = listener;

    }

    /**
     * Type 2 takes the plant branch; every other value, including 1, takes the default branch.
     * Each construction bumps a tracker counter once through DatabaseHelper.
     */
    public ItemListAdapter(Context context, ArrayList itemList, int type) {
        this.type = type;
        switch (type) {
            case 2:
                this.context = context;
                this.items = itemList;
                this.source = new AppDatabaseHelper(context, 5);
                this.extra = new DatabaseHelper(context, 1);
                ((DatabaseHelper) this.extra).incrementTrackerCounter("COL_GIYAHCOUNT");
                break;
            // In this branch source and extra swap roles compared with case 2: extra is the
            // AppDatabaseHelper and source the DatabaseHelper.
            default:
                this.context = context;
                this.items = itemList;
                this.extra = new AppDatabaseHelper(context, 4);
                this.source = new DatabaseHelper(context, 1);
                ((DatabaseHelper) this.source).incrementTrackerCounter("COL_FRUIYSCOUNT");
        }

    }

    /**
     * Both branches resolve the name as a drawable in the app package. Resources.getIdentifier
     * returns 0 when no drawable has that name.
     */
    public final int getDrawableResId(String resourceName) {
        switch (this.type) {
            case 1:
                return this.context.getResources().getIdentifier(resourceName, "drawable", this.context.getPackageName());
            default:
                return this.context.getResources().getIdentifier(resourceName, "drawable", this.context.getPackageName());
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so a null list throws here whatever the type.
        switch (this.type) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Boxed resource ids handed to Glide, which loads them as drawable resources.
        final Integer favIcon = R.drawable.ic_damnosh_fav;
        final Integer noFavIcon = R.drawable.ic_damnosh_nofav;
        int adapterPosition;
        int npos = 0;
        switch (this.type) {
            case 0:
                VaznBardariViewHolder vaznBardariViewHolder = (VaznBardariViewHolder) holder;
                // Compares the weightTarget string with a fixed literal; a null source throws
                // NullPointerException here.
                if (((String) this.source).equals("مادر")) {
                    adapterPosition = position;
                    // The week field is a string; a non-numeric value throws NumberFormatException
                    // during binding.
                    int parseInt = Integer.parseInt(((WeightEntry) items.get(adapterPosition)).week);
                    // 8 is View.GONE, so rows on this path show no remove button.
                    vaznBardariViewHolder.removeButton.setVisibility(8);
                    vaznBardariViewHolder.weekText.setText("هفته " + parseInt);
                    vaznBardariViewHolder.weightText.setText(((WeightEntry) items.get(adapterPosition)).weight + " کیلوگرم");

                } else {
                    adapterPosition = position;
                    // Weeks are shifted by 16 on this path, so a stored week "4" is shown as week
                    // 20, and the weight gets a different unit suffix.
                    int parseInt2 = Integer.parseInt(((WeightEntry) items.get(adapterPosition)).week) + 16;
                    // 0 is View.VISIBLE, so the remove button shows only on this path.
                    vaznBardariViewHolder.removeButton.setVisibility(0);
                    vaznBardariViewHolder.weekText.setText("هفته " + parseInt2);
                    vaznBardariViewHolder.weightText.setText(((WeightEntry) items.get(adapterPosition)).weight + " گرم");
                }
                // Shows a 1-based row number: position 0 is shown as "1".
                vaznBardariViewHolder.positionText.setText((position + 1) + "");
                // The handler keeps the position from bind time; if the list changes without a
                // rebind, the stored index can point to another entry.
                vaznBardariViewHolder.removeButton.setOnClickListener(new ClickHandler(adapterPosition, 10, this));
                break;
            case 1:
                FruitRecyViewHolder fruitRecyViewHolder = (FruitRecyViewHolder) holder;
                fruitRecyViewHolder.nameText.setText(((FruitItem) items.get(position)).name);
                // The image name is built from the item id, so id 7 loads the drawable named
                // "imgfruit7"; if no such drawable exists, Glide gets resource id 0.
                Glide.with(context).load(getDrawableResId(String.format("imgfruit%s", new Object[]{Integer.valueOf(((FruitItem) items.get(position)).id)}))).into(fruitRecyViewHolder.image);
                for (; npos < items.size(); npos++) {
                    Log.i("devuser", "id: " + ((FruitItem) items.get(position)).id);
                }
                fruitRecyViewHolder.clickLayout.setOnClickListener(new ClickHandler(position, 12, this));
                // Only favourite values 0 and 1 set an icon; any other value leaves what the
                // recycled view last showed.
                if (((FruitItem) items.get(position)).favorite == 0) {
                    Glide.with(context).load(noFavIcon).into(fruitRecyViewHolder.favoriteIcon);
                } else if (((FruitItem) items.get(position)).favorite == 1) {
                    Glide.with(context).load(favIcon).into(fruitRecyViewHolder.favoriteIcon);
                }
                // The favourite listener gets the item id instead of the position, with the
                // holder, so it can act on that row's icon.
                fruitRecyViewHolder.favoriteIcon.setOnClickListener(new ItemClickHandler(this, ((FruitItem) items.get(position)).id, fruitRecyViewHolder, 5));
                break;
            case 2:
                GiahRecyViewHolder giahRecyViewHolder = (GiahRecyViewHolder) holder;
                giahRecyViewHolder.nameText.setText(((PlantItem) items.get(position)).name);
                // UiHelper.concatInt builds the drawable name from "plants" and the plant id,
                // which is then looked up like the fruit images.
                Glide.with(context).load(getDrawableResId(app.adapters.UiHelper.concatInt("plants", ((PlantItem) items.get(position)).id))).into(giahRecyViewHolder.image);
                // Same pattern as fruit rows, with click code 13 instead of 12.
                giahRecyViewHolder.clickLayout.setOnClickListener(new ClickHandler(position, 13, this));
                if (((PlantItem) items.get(position)).favorite == 0) {
                    Glide.with(context).load(noFavIcon).into(giahRecyViewHolder.favoriteIcon);
                } else if (((PlantItem) items.get(position)).favorite == 1) {
                    Glide.with(context).load(favIcon).into(giahRecyViewHolder.favoriteIcon);
                }
                giahRecyViewHolder.favoriteIcon.setOnClickListener(new ItemClickHandler(this, ((PlantItem) items.get(position)).id, giahRecyViewHolder, 6));
                break;
            default:
                // Reached for type 3 and any other type not handled above.
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                // foodNames holds several names separated by ";"; a null value throws on the
                // contains call.
                String str = ((DietEntry) items.get(position)).foodNames;

                // Check if the text contains ";"
                if (str.contains(";")) {
                    // For example "rice;salad" is shown as "rice + salad".
                    str = str.replace(";", " + "); // Replace ";" with " + "
                }

                cardViewHolder.titleText.setText(str); // Set the updated text

                // Code 15 lets ClickHandler tell diet row clicks apart from weight (10), fruit
                // (12) and plant (13) clicks.
                cardViewHolder.cardView.setOnClickListener(new ClickHandler(position, 15, this)); // Set the click listener
                break;

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picks the layout from type, not viewType, so it must match the casts in onBindViewHolder
        // for the same type.
        switch (type) {
            case 0:
                View viewWeight = LayoutInflater.from(context).inflate(R.layout.recy_vazn_bardari, parent, false);
                VaznBardariViewHolder vaznBardariViewHolder = new VaznBardariViewHolder(viewWeight);
                vaznBardariViewHolder.positionText = viewWeight.findViewById(R.id.txt_recy_vazn_bardari_position);
                vaznBardariViewHolder.weightText = viewWeight.findViewById(R.id.txt_recy_vazn_bardari_weight);
                vaznBardariViewHolder.weekText = viewWeight.findViewById(R.id.txt_recy_vazn_bardari_hafte);
                vaznBardariViewHolder.removeButton = viewWeight.findViewById(R.id.img_recy_vazn_bardari_remove);
                return vaznBardariViewHolder;
            case 1:
                // Fruit and plant rows share the recy_plants layout and view ids, but use
                // different holder classes.
                View viewFruit = LayoutInflater.from(context).inflate(R.layout.recy_plants, parent, false);
                FruitRecyViewHolder fruitViewHolder = new FruitRecyViewHolder(viewFruit);
                fruitViewHolder.nameText = viewFruit.findViewById(R.id.txt_rv_name);
                fruitViewHolder.clickLayout = viewFruit.findViewById(R.id.RL_recyclerview_click);
                fruitViewHolder.image = viewFruit.findViewById(R.id.img_rv_plants);
                fruitViewHolder.favoriteIcon = viewFruit.findViewById(R.id.img_rv_plants_bedonelike);
                return fruitViewHolder;
            case 2:
                View viewPlant = LayoutInflater.from(context).inflate(R.layout.recy_plants, parent, false);
                GiahRecyViewHolder plantViewHolder = new GiahRecyViewHolder(viewPlant);
                plantViewHolder.nameText = viewPlant.findViewById(R.id.txt_rv_name);
                plantViewHolder.clickLayout = viewPlant.findViewById(R.id.RL_recyclerview_click);
                plantViewHolder.image = viewPlant.findViewById(R.id.img_rv_plants);
                plantViewHolder.favoriteIcon = viewPlant.findViewById(R.id.img_rv_plants_bedonelike);
                return plantViewHolder;
            default:
                // Default diet rows only wire the title text and the card that receives clicks.
                View viewDiet = LayoutInflater.from(context).inflate(R.layout.rv_fragmentregim_view, parent, false);
                CardViewHolder cardViewHolder = new CardViewHolder(viewDiet);
                cardViewHolder.titleText = viewDiet.findViewById(R.id.txt_Rv_fragmentRegim);
                cardViewHolder.cardView = viewDiet.findViewById(R.id.cv_fragmentRegim_main);
                return cardViewHolder;
        }
    }
}
