/*
 * Shows either plant or fruit rows from a local database in a vertical RecyclerView, picked by the
 * "PlantsOrFruits" intent extra ("Plants" or "Fruits"). On every resume the chosen list is
 * reloaded and shown in full. Cards then narrow the shown list by a code: seven cards call
 * filterPlants with "1" to "7", the favorite button reloads and applies code 1, and the "all" card
 * reloads the whole list. The load methods fill the shared item lists and the search box's
 * suggestions, and a picked suggestion opens DetailPlant with the matching item. The filters only
 * read lists a load has already filled.
 */
package com.example.jazireh.Plants;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.ItemListAdapter;
import app.database.AppDatabaseHelper;
import app.listeners.BaseActivity;
import model.FruitItem;
import model.PlantItem;

import java.util.ArrayList;

/**
 * Keeps its lists as public fields, and the static filter methods reach them through the instance
 * passed in, so a filter sees whatever the most recent load left there.
 */
public class Plants extends BaseActivity {
    public RecyclerView recyclerView;
    public CardView cardGarm, cardSard, cardMiddle, cardSardKhoshk, cardGarmKhoshk, cardSardTar, cardGarmTar,
            cardAll;
    /**
     * Full lists from the database, refilled by loadPlants and loadFruits; each load clears its
     * list first, so reloading does not duplicate rows.
     */
    public final ArrayList<PlantItem> plantItems = new ArrayList<>();
    public final ArrayList<FruitItem> fruitItems = new ArrayList<>();
    /**
     * Filter results; each filter clears and refills the same list object before handing it to a
     * new adapter.
     */
    public final ArrayList<PlantItem> filteredPlants = new ArrayList<>();
    public final ArrayList<FruitItem> filteredFruits = new ArrayList<>();
    /**
     * Suggestion names for the search box, shared by both load methods and cleared by each, so
     * only the current category's names appear; the search click handler looks items up by their
     * position in this list.
     */
    public final ArrayList<String> itemNames = new ArrayList<>();
    public FloatingActionButton favoriteButton;
    /**
     * Only changes which icon the favorite button shows; both of its click branches run the same
     * reload and filter.
     */
    public boolean isFavorite = false;
    /**
     * Set in onCreate from the intent extra and compared with equals in onResume and the click
     * handlers; a missing extra leaves it null, and those comparisons then throw
     * NullPointerException.
     */
    public String category;
    public AutoCompleteTextView searchText;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plants);


        Window window = this.getWindow();

// draw the status bar background and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// finally change the color
        window.setStatusBarColor(this.getResources().getColor(R.color.white));

        // The views are looked up here, before any load, because loadPlants and loadFruits set
        // this search box's adapter and click listener.
        searchText = findViewById(R.id.autocompletetexeview_Plants);
        recyclerView = findViewById(R.id.recyclerview_Plants);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CardView chooseCategoryCard = findViewById(R.id.cv_plants_chooseCat);
        cardGarm = findViewById(R.id.cv_plans_garm);
        cardSard = findViewById(R.id.cv_plans_sard);
        cardMiddle = findViewById(R.id.cv_plans_middle);
        cardGarmKhoshk = findViewById(R.id.cv_plans_garm_khoshk);
        cardSardKhoshk = findViewById(R.id.cv_plans_sard_khoshk);
        cardGarmTar = findViewById(R.id.cv_plans_garm_tar);
        cardSardTar = findViewById(R.id.cv_plans_sard_tar);
        favoriteButton = findViewById(R.id.cv_likeha);
        cardAll = findViewById(R.id.cv_plans_hame);
        LinearLayout chooseCategoryLayout = findViewById(R.id.ln_plants_chooseCat);
        // A new activity always starts with isFavorite false, so on creation the button gets the
        // not-favorite icon.
        if (!isFavorite) {
            Glide.with(this).
                    load(R.drawable.ic_damnosh_nofav).into(favoriteButton);
        } else if (isFavorite) {
            Glide.with(this).
                    load(R.drawable.ic_damnosh_fav).into(favoriteButton);

        }

        Intent intent = getIntent();
        // Any value other than "Plants" or "Fruits" matches no branch in onResume or the click
        // handlers, so the list stays empty.
        category = intent.getStringExtra("PlantsOrFruits");

        // Each category card passes its own code, "1" to "7", which filterPlants compares with
        // each plant's temperament string.
        cardGarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPlants(Plants.this, "1");
            }
        });
        cardSard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPlants(Plants.this, "2");

            }
        });
        cardMiddle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPlants(Plants.this, "3");
            }
        });
        cardGarmKhoshk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPlants(Plants.this, "4");

            }
        });
        cardSardKhoshk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPlants(Plants.this, "5");
            }
        });
        cardGarmTar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPlants(Plants.this, "6");
            }
        });
        cardSardTar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPlants(Plants.this, "7");
            }
        });
        // Swaps the icon and flips isFavorite, then reloads from the database before filtering,
        // because the filters work only on rows already loaded; plants get code "1" and fruits get
        // time 1.
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isFavorite) {
                    Glide.with(Plants.this).
                            load(R.drawable.ic_damnosh_fav).into(favoriteButton);
                    isFavorite = true;
                    if (category.equals("Plants")) {
                        loadPlants();
                        filterPlants(Plants.this, "1");
                    } else if (category.equals("Fruits")) {
                        loadFruits();
                        filterFruits(Plants.this, 1);

                    }
                } else if (isFavorite) {
                    Glide.with(Plants.this).
                            load(R.drawable.ic_damnosh_nofav).into(favoriteButton);
                    isFavorite = false;
                    if (category.equals("Plants")) {
                        loadPlants();
                        filterPlants(Plants.this, "1");
                    } else if (category.equals("Fruits")) {
                        loadFruits();
                        filterFruits(Plants.this, 1);

                    }
                }
            }
        });
        // Shows the full reloaded list with no filter, undoing an earlier category or favorite
        // filter.
        cardAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (category.equals("Plants")) {
                    loadPlants();
                    // The adapter's third argument is 2 for plant lists and 1 for fruit lists, the
                    // same values the filter methods pass.
                    ItemListAdapter adapter = new ItemListAdapter(Plants.this, plantItems, 2);
                    recyclerView.setAdapter(adapter);
                } else if (category.equals("Fruits")) {
                    loadFruits();
                    ItemListAdapter adapter = new ItemListAdapter(Plants.this, fruitItems, 1);
                    recyclerView.setAdapter(adapter);

                }

            }
        });
    }

    /**
     * The list is reloaded on every resume, not only once in onCreate, so rows changed while
     * another screen was in front are read again; onCreate always runs first, so category is
     * already set here.
     */
    @Override
    public final void onResume() {
        if (category.equals("Plants")) {
            loadPlants();
            ItemListAdapter adapter = new ItemListAdapter(Plants.this, plantItems, 2);
            recyclerView.setAdapter(adapter);

        } else if (category.equals("Fruits")) {
            loadFruits();
            ItemListAdapter adapter = new ItemListAdapter(Plants.this, fruitItems, 1);
            recyclerView.setAdapter(adapter);

        }
        // The list and adapter are already set before super.onResume runs.
        super.onResume();
    }

    /**
     * Keeps only plants whose temperament equals the given code and shows them. A code outside "1"
     * to "7" matches no block and changes nothing. A load with two or fewer plants also changes
     * nothing, so the adapter from the last load or filter stays. For example, with five plants of
     * temperament "1","2","1","3","1" and code "1", filteredPlants ends up holding the first,
     * third and fifth plant. A plant whose temperament is null throws NullPointerException in
     * equals.
     */
    public static void filterPlants(Plants plants, String garmOrsard) {

        // The blocks are separate ifs, not else-ifs, but only one can match because each checks a
        // different code.
        if (garmOrsard.equals("1") && plants.plantItems.size() > 2) {
            plants.filteredPlants.clear();
            for (int i = 0; i < plants.plantItems.size(); i++) {
                if (plants.plantItems.get(i).temperament.equals("1")) {
                    plants.filteredPlants.add(plants.plantItems.get(i));
                }
            }
            // A new adapter is set after every filter pass, so the RecyclerView always shows the
            // newest filteredPlants contents.
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredPlants, 2);
            plants.recyclerView.setAdapter(adapter);

        }
        if (garmOrsard.equals("2") && plants.plantItems.size() > 2) {
            plants.filteredPlants.clear();
            for (int i = 0; i < plants.plantItems.size(); i++) {
                if (plants.plantItems.get(i).temperament.equals("2")) {
                    plants.filteredPlants.add(plants.plantItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredPlants, 2);
            plants.recyclerView.setAdapter(adapter);


        }
        if (garmOrsard.equals("3") && plants.plantItems.size() > 2) {
            plants.filteredPlants.clear();
            for (int i = 0; i < plants.plantItems.size(); i++) {
                if (plants.plantItems.get(i).temperament.equals("3")) {
                    plants.filteredPlants.add(plants.plantItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredPlants, 2);
            plants.recyclerView.setAdapter(adapter);


        }
        if (garmOrsard.equals("4") && plants.plantItems.size() > 2) {
            plants.filteredPlants.clear();
            for (int i = 0; i < plants.plantItems.size(); i++) {
                if (plants.plantItems.get(i).temperament.equals("4")) {
                    plants.filteredPlants.add(plants.plantItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredPlants, 2);
            plants.recyclerView.setAdapter(adapter);


        }
        if (garmOrsard.equals("5") && plants.plantItems.size() > 2) {
            plants.filteredPlants.clear();
            for (int i = 0; i < plants.plantItems.size(); i++) {
                if (plants.plantItems.get(i).temperament.equals("5")) {
                    plants.filteredPlants.add(plants.plantItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredPlants, 2);
            plants.recyclerView.setAdapter(adapter);


        }
        if (garmOrsard.equals("6") && plants.plantItems.size() > 2) {
            plants.filteredPlants.clear();
            for (int i = 0; i < plants.plantItems.size(); i++) {
                if (plants.plantItems.get(i).temperament.equals("6")) {
                    plants.filteredPlants.add(plants.plantItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredPlants, 2);
            plants.recyclerView.setAdapter(adapter);


        }
        if (garmOrsard.equals("7") && plants.plantItems.size() > 2) {
            plants.filteredPlants.clear();
            for (int i = 0; i < plants.plantItems.size(); i++) {
                if (plants.plantItems.get(i).temperament.equals("7")) {
                    plants.filteredPlants.add(plants.plantItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredPlants, 2);
            plants.recyclerView.setAdapter(adapter);


        }
    }

    /**
     * Does the same for fruits, matching the int time field read from column 7. Codes 1 to 7 each
     * have a block; other values, or a list of two or fewer fruits, leave the shown list as it
     * was. For example, fruits with times 1, 1, 4 and code 4 show only the third fruit.
     */
    public static void filterFruits(Plants plants, int time) {
        if (time == 1 && plants.fruitItems.size() > 2) {
            plants.filteredFruits.clear();
            for (int i = 0; i < plants.fruitItems.size(); i++) {
                if (plants.fruitItems.get(i).time == 1) {
                    plants.filteredFruits.add(plants.fruitItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredFruits, 1);
            plants.recyclerView.setAdapter(adapter);

        }
        if (time == 2 && plants.fruitItems.size() > 2) {
            plants.filteredFruits.clear();
            for (int i = 0; i < plants.fruitItems.size(); i++) {
                if (plants.fruitItems.get(i).time == 2) {
                    plants.filteredFruits.add(plants.fruitItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredFruits, 1);
            plants.recyclerView.setAdapter(adapter);

        }
        if (time == 3 && plants.fruitItems.size() > 2) {
            plants.filteredFruits.clear();
            for (int i = 0; i < plants.fruitItems.size(); i++) {
                if (plants.fruitItems.get(i).time == 3) {
                    plants.filteredFruits.add(plants.fruitItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredFruits, 1);
            plants.recyclerView.setAdapter(adapter);

        }
        if (time == 4 && plants.fruitItems.size() > 2) {
            plants.filteredFruits.clear();
            for (int i = 0; i < plants.fruitItems.size(); i++) {
                if (plants.fruitItems.get(i).time == 4) {
                    plants.filteredFruits.add(plants.fruitItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredFruits, 1);
            plants.recyclerView.setAdapter(adapter);

        }
        if (time == 5 && plants.fruitItems.size() > 2) {
            plants.filteredFruits.clear();
            for (int i = 0; i < plants.fruitItems.size(); i++) {
                if (plants.fruitItems.get(i).time == 5) {
                    plants.filteredFruits.add(plants.fruitItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredFruits, 1);
            plants.recyclerView.setAdapter(adapter);

        }
        if (time == 6 && plants.fruitItems.size() > 2) {
            plants.filteredFruits.clear();
            for (int i = 0; i < plants.fruitItems.size(); i++) {
                if (plants.fruitItems.get(i).time == 6) {
                    plants.filteredFruits.add(plants.fruitItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredFruits, 1);
            plants.recyclerView.setAdapter(adapter);

        }
        if (time == 7 && plants.fruitItems.size() > 2) {
            plants.filteredFruits.clear();
            for (int i = 0; i < plants.fruitItems.size(); i++) {
                if (plants.fruitItems.get(i).time == 7) {
                    plants.filteredFruits.add(plants.fruitItems.get(i));
                }
            }
            ItemListAdapter adapter = new ItemListAdapter(plants, plants.filteredFruits, 1);
            plants.recyclerView.setAdapter(adapter);

        }

    }

    /**
     * Reads every fruit row into fruitItems, then rebuilds the search suggestions and the search
     * click listener for fruits. The rows come from a database helper built with 4, where
     * loadPlants uses 5.
     */
    public final void loadFruits() {
        fruitItems.clear();
        // A new helper and cursor are opened on each call and both are closed after the loop.
        AppDatabaseHelper helper = new AppDatabaseHelper(this, 4);

        Cursor cursor = helper.getAllItems();

        // On an empty cursor, moveToFirst leaves isAfterLast true, so the loop is skipped and
        // fruitItems stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FruitItem fruitItem = new FruitItem();

            // Columns are read by fixed index, so this code relies on the table's column order: 0
            // id, 1 name, 2 scientific name, 3 description, 4 properties, 7 time and 16 favorite
            // go into the item.
            fruitItem.id = cursor.getInt(0);
            Log.i("PlantsDebug", "makeFullArrayFruits: ssssss" + cursor.getInt(0));

            fruitItem.name = cursor.getString(1);
            fruitItem.scientificName = cursor.getString(2);
            fruitItem.description = cursor.getString(3);
            fruitItem.properties = cursor.getString(4);
            // These other columns are read into local variables only; the FruitItem does not keep
            // them.
            float sodium = cursor.getFloat(5);
            float calcium = cursor.getFloat(6);
            fruitItem.time = cursor.getInt(7);
            float magnesium = cursor.getFloat(8);
            float potassium = cursor.getFloat(9);
            float zinc = cursor.getFloat(10);
            float Phosphorus = cursor.getFloat(11);
            float Chlorin = cursor.getFloat(12);
            float sulfur = cursor.getFloat(13);
            float ash = cursor.getFloat(14);
            float water = cursor.getFloat(15);
            fruitItem.favorite = cursor.getInt(16);

            String vitamin = cursor.getString(17);
            String video = cursor.getString(18);
            String imageURL = cursor.getString(19);
            String persianYears = cursor.getString(20);
            String shomareSoghouti = cursor.getString(21);
            fruitItems.add(fruitItem);
            cursor.moveToNext();
        }
        cursor.close();
        helper.close();

        // The name list is cleared because loadPlants fills the same list.
        itemNames.clear();

        if (fruitItems.size() > 2) {
            for (int i = 0; i < fruitItems.size(); i++) {
                itemNames.add(fruitItems.get(i).name);
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(Plants.this, android.R.layout.simple_list_item_1, itemNames);
            searchText.setAdapter(arrayAdapter);
        } else {
            // too few rows were read: list the rows that were loaded
            for (int i = 0; i < fruitItems.size(); i++) {
                itemNames.add(fruitItems.get(i).name);
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(Plants.this, android.R.layout.simple_list_item_1, itemNames);
            searchText.setAdapter(arrayAdapter);
        }

        // This listener replaces any listener set by an earlier load, so clicks always map into
        // the list loaded last.
        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                Intent intent = new Intent(Plants.this, DetailPlant.class);
                // The dropdown shows a filtered subset, so position i need not match fruitItems;
                // the clicked text is looked up in itemNames, whose order follows fruitItems. When
                // two fruits share a name, indexOf returns the first, so that fruit is opened.
                int index = itemNames.indexOf(adapterView.getItemAtPosition(i));
                // The fruit goes to DetailPlant under the key "FruitItem"; plants use "plantItem".
                intent.putExtra("FruitItem", fruitItems.get(index));
                startActivity(intent);
            }
        });
    }

    /**
     * Reads every plant row into plantItems, then rebuilds the search suggestions and the click
     * listener for plants, as loadFruits does for fruits.
     */
    public final void loadPlants() {
        plantItems.clear();
        AppDatabaseHelper helper = new AppDatabaseHelper(this, 5);
        Cursor cursor = helper.getAllItems();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            PlantItem plantItem = new PlantItem();

            // Columns are read by fixed index: 0 to 7 fill the text fields, with temperament at 6
            // feeding filterPlants; column 8 is skipped and favorite comes from 9.
            plantItem.id = cursor.getInt(0);
            plantItem.name = cursor.getString(1);
            plantItem.scientificName = cursor.getString(2);
            plantItem.description = cursor.getString(3);

            plantItem.properties = cursor.getString(4);
            plantItem.usage = cursor.getString(5);
            plantItem.temperament = cursor.getString(6);
            plantItem.sideEffects = cursor.getString(7);
            plantItem.favorite = cursor.getInt(9);

            plantItems.add(plantItem);
            cursor.moveToNext();
        }
        cursor.close();
        helper.close();

        // Clearing here keeps fruit names from an earlier loadFruits out of the plant suggestions.
        itemNames.clear();
        if (plantItems.size() > 2) {
            for (int i = 0; i < plantItems.size(); i++) {
                itemNames.add(plantItems.get(i).name);
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(Plants.this, android.R.layout.simple_list_item_1, itemNames);
            searchText.setAdapter(arrayAdapter);
        } else {
            // too few rows were read: list the rows that were loaded
            for (int i = 0; i < plantItems.size(); i++) {
                itemNames.add(plantItems.get(i).name);
            }
            ArrayAdapter arrayAdapter = new ArrayAdapter(Plants.this, android.R.layout.simple_list_item_1, itemNames);
            searchText.setAdapter(arrayAdapter);
        }

        // Replaces the listener set by any earlier load, so picking a suggestion now opens a
        // plant.
        searchText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                Intent intent = new Intent(Plants.this, DetailPlant.class);
                // Matches by name, as in loadFruits, because dropdown positions change as the user
                // types. With duplicate names, the first matching plant is opened.
                int index = itemNames.indexOf(adapterView.getItemAtPosition(i));
                intent.putExtra("plantItem", plantItems.get(index));
                startActivity(intent);
            }
        });
    }

}
