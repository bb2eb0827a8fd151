/*
 * Shows recipe categories as image cards above a vertical recipe list, with a search box and a
 * favorites entry. onCreate looks up every view and reads the "lock" flag from the "buyInfo"
 * preferences. If the flag is set it binds all category cards; otherwise it shows eighteen lock
 * overlays that share one click listener. Two cards are bound in either case. Search data is
 * loaded on a worker thread by DispatchTask kind 28. loadContents fills the list for one
 * sub-category and records it in idL, which onResume uses to load the same list again. The
 * activity passes itself to binders and listeners, and its view fields and lists are public.
 */
package com.example.jazireh.cooking;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dispatch.DispatchTask;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.AppDatabaseHelper;
import app.database.DatabaseHelper;
import app.listeners.BaseActivity;
import ui.CardBinder;
import app.ui2.ListClickHandler;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.jazireh.Class.WhichMyket;
import com.example.jazireh.R;

import contents.ContentAdapter;
import contents.ContentClickListener;
import contents.ContentItem;

import java.util.ArrayList;

public class Cook1 extends BaseActivity {
    /**
     * Search box whose suggestion taps go to ListClickHandler kind 4 with this activity.
     */
    public AutoCompleteTextView searchView;
    public WhichMyket wm;
    /**
     * Eighteen overlays for twenty cards. All of them are shown or hidden together by the lock
     * flag in onCreate.
     */
    public RelativeLayout lockLayout1,lockLayout2,lockLayout3,lockLayout4,lockLayout5,lockLayout6,lockLayout7,lockLayout8,lockLayout9,lockLayout10,
            lockLayout11,lockLayout12,lockLayout13,lockLayout14,lockLayout15,lockLayout16,lockLayout17,lockLayout18;
    public CardView ashCard,sonatiCard,poloCard,kababCard,khoreshtCard,kokoCard,makaraniCard,pizzaCard,
            goshtiCard,gharchiCard,saladCard,noshidaniCard,torshiCard,bastaniCard,keykCard,desertCard,damnooshCard,
            daryayiCard,morghCard,ramezanCard;
    public TextView ashText,sonatiText,poloText,kababText,khoreshtText,kokoText,makaraniText,pizzaText,goshtiText,gharchiText,saladText,noshidaniText
            ,torshiText,bastaniText,keykText,desertText,damnooshText,daryayiText,morghText,ramezanText;
    public ImageView ashImage,sonatiImage,poloImage,kababImage,khoreshtImage,kokoImage,makaraniImage,pizzaImage,
            goshtiImage,gharchiImage,saladImage,noshidaniImage,torshiImage,bastaniImage,keykImage,desertImage,damnooshImage,
            daryayiImage,morghImage,ramezanImage;
    public ImageView heartImage;
    public AppDatabaseHelper dbHelper;
    /**
     * Sub-category of the list last filled by loadContents. 0 means no list has been loaded yet,
     * and onResume then skips the reload.
     */
    public int idL = 0;
    /**
     * Rows of the list now on screen. loadContents clears and refills this same instance and hands
     * it to a new adapter each time.
     */
    public final ArrayList<ContentItem> items = new ArrayList<>();
    public final ArrayList<ContentItem> filterInit = new ArrayList<>();
    public ArrayList<ContentItem> filter = new ArrayList<>();
    /** The whole recipe table and its titles, for the search box (loaded by DispatchTask kind 28). */
    public final ArrayList<ContentItem> contentItems = new ArrayList<>();
    public final ArrayList<String> cachedItems = new ArrayList<>();
    public LinearLayout ln_heart;
    public RecyclerView recyclerView;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it. Field
     * initializers run when Android constructs the activity on the main thread, so anything posted
     * here runs on the UI thread.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Read once in onCreate and not re-read on resume, so a change to the stored flag shows only
     * when the activity is created again.
     */
    public boolean lock;

    // Resets every category label and the heart, then highlights the chosen label.
    public static void highlightCategory(Cook1 cook, TextView view) {
        // The heart icon and every label are reset first and the chosen view is colored last. This
        // way the orange background stays even when view is one of the labels reset above.
        Glide.with(cook)
                .load(R.drawable.ic_heart_orange)
                .into(cook.heartImage);
        cook.ashText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.sonatiText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.poloText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.kababText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.khoreshtText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.kokoText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.makaraniText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.pizzaText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.goshtiText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.gharchiText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.saladText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.noshidaniText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.torshiText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.bastaniText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.keykText.setBackground(ContextCompat.getDrawable(cook, R.color.white));
        cook.desertText.setBackground(ContextCompat.getDrawable(cook, R.color.white));
        cook.damnooshText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.daryayiText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.morghText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        cook.ramezanText.setBackground(ContextCompat.getDrawable(cook, R.color.white_shafaf));
        // The favorites entry is a layout rather than one of the labels, so it is reset
        // separately, to transparent.
        cook.ln_heart.setBackgroundDrawable(ContextCompat.getDrawable(cook, R.color.transparent));
        view.setBackground(ContextCompat.getDrawable(cook, R.color.orange_400));
    }

    /**
     * Views must be looked up before the lock branch and the card binding use them, because
     * findViewById here is the only place these fields are set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cook1);
        // Both helpers are opened with version argument 1. dbHelper is kept for loadContents,
        // while db2 serves only the counter below.
        dbHelper = new AppDatabaseHelper(Cook1.this, 1);
        wm = new WhichMyket(Cook1.this);
        DatabaseHelper db2 = new DatabaseHelper(this,1);
        // Runs once per onCreate call, so each creation of this activity adds one to the named
        // counter.
        db2.incrementTrackerCounter("COL_ASHPAZICOUNT");

        Window window = getWindow();
        // Coloring the status bar needs system bar backgrounds drawn and the status bar not
        // translucent. Without these two flag changes setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.white_shafaf));

        ashImage = findViewById(R.id.img_cook1_ash);
        sonatiImage = findViewById(R.id.img_cook1_sonati);
        poloImage = findViewById(R.id.img_cook1_polo);
        kababImage = findViewById(R.id.img_cook1_kabab);
        khoreshtImage = findViewById(R.id.img_cook1_khoresht);
        kokoImage = findViewById(R.id.img_cook1_koko);
        makaraniImage = findViewById(R.id.img_cook1_makarani);
        pizzaImage = findViewById(R.id.img_cook1_pizza);
        goshtiImage = findViewById(R.id.img_cook1_goshti);
        gharchiImage = findViewById(R.id.img_cook1_gharchi);
        saladImage = findViewById(R.id.img_cook1_salad);
        noshidaniImage = findViewById(R.id.img_cook1_noshidani);
        torshiImage = findViewById(R.id.img_cook1_torshi);
        bastaniImage = findViewById(R.id.img_cook1_bastani);
        keykImage = findViewById(R.id.img_cook1_keyk);
        desertImage = findViewById(R.id.img_cook1_deser);
        damnooshImage = findViewById(R.id.img_cook1_damnoosh);
        daryayiImage = findViewById(R.id.img_cook1_daryayi);
        morghImage = findViewById(R.id.img_cook1_morgh);
        ramezanImage = findViewById(R.id.img_cook1_ramezan);

        ashCard = findViewById(R.id.cv_cook1_ash);
        sonatiCard = findViewById(R.id.cv_cook1_sonati);
        poloCard = findViewById(R.id.cv_cook1_polo);
        kababCard = findViewById(R.id.cv_cook1_kabab);
        khoreshtCard = findViewById(R.id.cv_cook1_khoresht);
        kokoCard = findViewById(R.id.cv_cook1_koko);
        makaraniCard = findViewById(R.id.cv_cook1_makarani);
        pizzaCard = findViewById(R.id.cv_cook1_pizza);
        goshtiCard = findViewById(R.id.cv_cook1_goshti);
        gharchiCard = findViewById(R.id.cv_cook1_gharchi);
        saladCard = findViewById(R.id.cv_cook1_salad);
        noshidaniCard = findViewById(R.id.cv_cook1_noshidani);
        torshiCard = findViewById(R.id.cv_cook1_torshi);
        bastaniCard = findViewById(R.id.cv_cook1_bastani);
        keykCard = findViewById(R.id.cv_cook1_keyk);
        desertCard = findViewById(R.id.cv_cook1_deser);
        damnooshCard = findViewById(R.id.cv_cook1_damnoosh);
        daryayiCard = findViewById(R.id.cv_cook1_daryayi);
        morghCard = findViewById(R.id.cv_cook1_morgh);
        ramezanCard = findViewById(R.id.cv_cook1_ramezan);
        ln_heart = findViewById(R.id.ln_cook1_heart);

        ashText = findViewById(R.id.txt_cook1_ash);
        poloText = findViewById(R.id.txt_cook1_polo);
        sonatiText = findViewById(R.id.txt_cook1_sonati);
        kababText = findViewById(R.id.txt_cook1_kabab);
        khoreshtText = findViewById(R.id.txt_cook1_khoresht);
        kokoText = findViewById(R.id.txt_cook1_koko);
        makaraniText = findViewById(R.id.txt_cook1_makarani);
        pizzaText = findViewById(R.id.txt_cook1_pizza);
        goshtiText = findViewById(R.id.txt_cook1_goshti);
        gharchiText = findViewById(R.id.txt_cook1_gharchi);
        saladText = findViewById(R.id.txt_cook1_salad);
        noshidaniText = findViewById(R.id.txt_cook1_noshidani);
        torshiText = findViewById(R.id.txt_cook1_torshi);
        bastaniText = findViewById(R.id.txt_cook1_bastani);
        keykText = findViewById(R.id.txt_cook1_keyk);
        desertText = findViewById(R.id.txt_cook1_deser);
        damnooshText = findViewById(R.id.txt_cook1_damnoosh);
        daryayiText = findViewById(R.id.txt_cook1_daryayi);
        morghText = findViewById(R.id.txt_cook1_morgh);
        ramezanText = findViewById(R.id.txt_cook1_ramezan);

        heartImage = findViewById(R.id.img_cook1_heart);
        searchView = findViewById(R.id.atc_cook_search);
        lockLayout1 = findViewById(R.id.rv_lock1);
        lockLayout2 = findViewById(R.id.rv_lock2);
        lockLayout3 = findViewById(R.id.rv_lock3);
        lockLayout4 = findViewById(R.id.rv_lock4);
        lockLayout5 = findViewById(R.id.rv_lock5);
        lockLayout6 = findViewById(R.id.rv_lock6);
        lockLayout7 = findViewById(R.id.rv_lock7);
        lockLayout8 = findViewById(R.id.rv_lock8);
        lockLayout9 = findViewById(R.id.rv_lock9);
        lockLayout10 = findViewById(R.id.rv_lock10);
        lockLayout11 = findViewById(R.id.rv_lock11);
        lockLayout12 = findViewById(R.id.rv_lock12);
        lockLayout13 = findViewById(R.id.rv_lock13);
        lockLayout14 = findViewById(R.id.rv_lock14);
        lockLayout15 = findViewById(R.id.rv_lock15);
        lockLayout16 = findViewById(R.id.rv_lock16);
        lockLayout17 = findViewById(R.id.rv_lock17);
        lockLayout18 = findViewById(R.id.rv_lock18);

        HorizontalScrollView horizontalScrollView = findViewById(R.id.ln_cookSort);
        recyclerView = findViewById(R.id.rv_cookList);
        // Vertical and not reversed, so rows appear top to bottom in the order the query returns
        // them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Cook1.this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        SharedPreferences buyPrefs = getSharedPreferences("buyInfo", MODE_PRIVATE);
        // A missing key reads as false, so when no purchase has been stored the overlays are
        // shown.
        lock = buyPrefs.getBoolean("lock", false);
        // Purchased: bind every category card and hide the lock overlays.
        if (lock) {
            // Kinds passed here are 0 to 14 without 10, and 18 to 23. Kinds 10 and 16 go to the
            // ash and sonati cards further down, 15 to the overlays and 17 to the heart entry.
            CardBinder.bind(Cook1.this,18,ashCard);
            CardBinder.bind(Cook1.this,19,sonatiCard);
            CardBinder.bind(Cook1.this,20,poloCard);
            CardBinder.bind(Cook1.this,21,kababCard);
            CardBinder.bind(Cook1.this,22,khoreshtCard);
            CardBinder.bind(Cook1.this,23,kokoCard);
            CardBinder.bind(Cook1.this,0,makaraniCard);
            CardBinder.bind(Cook1.this,1,pizzaCard);
            CardBinder.bind(Cook1.this,2,goshtiCard);
            CardBinder.bind(Cook1.this,3,gharchiCard);
            CardBinder.bind(Cook1.this,4,saladCard);
            CardBinder.bind(Cook1.this,5,noshidaniCard);
            CardBinder.bind(Cook1.this,6,torshiCard);
            CardBinder.bind(Cook1.this,7,bastaniCard);
            CardBinder.bind(Cook1.this,8,keykCard);
            CardBinder.bind(Cook1.this,9,desertCard);
            CardBinder.bind(Cook1.this,11,damnooshCard);
            CardBinder.bind(Cook1.this,12,daryayiCard);
            CardBinder.bind(Cook1.this,13,morghCard);
            CardBinder.bind(Cook1.this,14,ramezanCard);

            // A GONE view takes no space in layout and receives no touches, so the cards below
            // become reachable.
            lockLayout1.setVisibility(View.GONE);
            lockLayout2.setVisibility(View.GONE);
            lockLayout3.setVisibility(View.GONE);
            lockLayout4.setVisibility(View.GONE);
            lockLayout5.setVisibility(View.GONE);
            lockLayout6.setVisibility(View.GONE);
            lockLayout7.setVisibility(View.GONE);
            lockLayout8.setVisibility(View.GONE);
            lockLayout9.setVisibility(View.GONE);
            lockLayout10.setVisibility(View.GONE);
            lockLayout11.setVisibility(View.GONE);
            lockLayout12.setVisibility(View.GONE);
            lockLayout13.setVisibility(View.GONE);
            lockLayout14.setVisibility(View.GONE);
            lockLayout15.setVisibility(View.GONE);
            lockLayout16.setVisibility(View.GONE);
            lockLayout17.setVisibility(View.GONE);
            lockLayout18.setVisibility(View.GONE);


        } else {

            // Each overlay is made visible and given the same kind-15 listener, so a tap on any
            // locked card is handled the same way.
            lockLayout1.setVisibility(View.VISIBLE);
            lockLayout2.setVisibility(View.VISIBLE);
            lockLayout3.setVisibility(View.VISIBLE);
            lockLayout4.setVisibility(View.VISIBLE);
            lockLayout5.setVisibility(View.VISIBLE);
            lockLayout6.setVisibility(View.VISIBLE);
            lockLayout7.setVisibility(View.VISIBLE);
            lockLayout8.setVisibility(View.VISIBLE);
            lockLayout9.setVisibility(View.VISIBLE);
            lockLayout10.setVisibility(View.VISIBLE);
            lockLayout11.setVisibility(View.VISIBLE);
            lockLayout12.setVisibility(View.VISIBLE);
            lockLayout13.setVisibility(View.VISIBLE);
            lockLayout14.setVisibility(View.VISIBLE);
            lockLayout15.setVisibility(View.VISIBLE);
            lockLayout16.setVisibility(View.VISIBLE);
            lockLayout17.setVisibility(View.VISIBLE);
            lockLayout18.setVisibility(View.VISIBLE);
            bindLockClick(lockLayout1);
            bindLockClick(lockLayout2);
            bindLockClick(lockLayout3);
            bindLockClick(lockLayout4);
            bindLockClick(lockLayout5);
            bindLockClick(lockLayout6);
            bindLockClick(lockLayout7);
            bindLockClick(lockLayout8);
            bindLockClick(lockLayout9);
            bindLockClick(lockLayout10);
            bindLockClick(lockLayout11);
            bindLockClick(lockLayout12);
            bindLockClick(lockLayout13);
            bindLockClick(lockLayout14);
            bindLockClick(lockLayout15);
            bindLockClick(lockLayout16);
            bindLockClick(lockLayout17);
            bindLockClick(lockLayout18);
        }
        // Runs off the main thread, so reading the whole table does not hold up the first frame.
        // The Glide loads below start without waiting for it.
        new Thread(new DispatchTask(28,this)).start();

        // Glide loads asynchronously and ties each request to this activity through
        // with(Cook1.this), so the images appear after onCreate returns.
        Glide.with(Cook1.this)
                .load(R.drawable.img_ash)
                .into(ashImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_asil)
                .into(sonatiImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_rice)
                .into(poloImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_kebab)
                .into(kababImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_khoresht)
                .into(khoreshtImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_koko)
                .into(kokoImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_pasta)
                .into(makaraniImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_pizza)
                .into(pizzaImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_meat)
                .into(goshtiImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_mushroom)
                .into(gharchiImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_salad)
                .into(saladImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_nooshidani)
                .into(noshidaniImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_torshi)
                .into(torshiImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_icecream)
                .into(bastaniImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_cake)
                .into(keykImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_desert)
                .into(desertImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_damnoosh)
                .into(damnooshImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_seafood)
                .into(daryayiImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_chicken)
                .into(morghImage);
        Glide.with(Cook1.this)
                .load(R.drawable.img_halva)
                .into(ramezanImage);
        // Same drawable that highlightCategory restores when a category label is chosen.
        Glide.with(Cook1.this)
                .load(R.drawable.ic_heart_orange)
                .into(heartImage);

        // Runs after the lock branch, so these two cards get kinds 10 and 16 whether or not lock
        // is set. When lock is true, bind was already called on them with 18 and 19 above.
        CardBinder.bind(Cook1.this,10,ashCard);
        CardBinder.bind(Cook1.this,16,sonatiCard);
       // Kind 17 is attached to the favorites entry regardless of the lock flag.
       ln_heart.setOnClickListener(new ContentClickListener(this,17));
        searchView.setOnItemClickListener(new ListClickHandler(4, this));


   }
    /**
     * Gives one overlay the shared kind-15 listener. Only the locked branch of onCreate calls it.
     */
    public final void bindLockClick(RelativeLayout layout) {
        layout.setOnClickListener(new ContentClickListener(this, 15));
    }

    /**
     * On the first start idL is still 0, so nothing loads here. After a list has been shown, its
     * sub-category is queried again, which picks up current values such as the favorite column.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (idL != 0) {
            loadContents(idL);
        }
    }

    // Fills the list with the recipes of the given sub-category.
    public final void loadContents(int id) {
                // SELECT * returns columns in table order, so the indices read below (0 id, 1
                // sub_id, 2 name, 6 favorite) depend on the Contents schema. The id is bound as a
                // query argument, not concatenated into the SQL.
                Cursor c = dbHelper.getReadableDatabase().rawQuery(" SELECT*FROM Contents WHERE sub_id =? ", new String[]{String.valueOf(id)});
                items.clear();
                // Starting at moveToFirst and stopping at isAfterLast also covers an empty cursor:
                // isAfterLast is true at once and the body never runs.
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    ContentItem item = new ContentItem();
                    item.id = c.getInt(0);
                    item.sub_id = c.getInt(1);
                    item.name = c.getString(2);
                    // The list does not need the recipe text, so it is left empty. Cook2 reads it
                    // from column 3 when it loads a single row by id.
                    item.dastor = "";
                    c.getString(4);
                    item.favorite = c.getInt(6);
                    items.add(item);
                }
                c.close();
                // A new adapter is built on every load, over the same items list.
                ContentAdapter adapter = new ContentAdapter(Cook1.this, items);
                // Needs at least one row. For loadContents(5), every row returned has sub_id 5, so
                // idL becomes 5 and the next onResume reloads sub-category 5.
                idL = items.get(0).sub_id;
                recyclerView.setAdapter(adapter);

    }
}
