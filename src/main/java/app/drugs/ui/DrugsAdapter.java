/*
 * Binds either drug rows or food rows into a RecyclerView. The constructor used fixes type, 0 for
 * drugs and 1 for food, and every method branches on it. Drug rows show both names and the stored
 * hours, and open the alarm input row when the item's alarm state is "1". They carry
 * DrugItemClickListener on the alarm icon and save card, and ClickHandler on the row. Food rows
 * show heart and delete icons and color the first match of query in the name. dosage and query are
 * shared fields: drug binds overwrite them with each row's hours, and DrugItemClickListener also
 * writes them.
 */
package app.drugs.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.example.jazireh.DrugsDb1.Drugsdb1;
import com.example.jazireh.R;

import app.actions.ItemClickHandler;
import app.database.AppDatabaseHelper;
import app.food.FoodHost;
import app.food.FoodViewHolder;
import app.ui.click.ClickHandler;
import app.ui2.MultiClickListener;


import model.Food2;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the drug list (type 0) and the food list (type 1).
 */
public final class DrugsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Holds DrugRecord items in drug mode and Food2 items in food mode. The list is held, not
     * copied, so changes made elsewhere show on the next bind.
     */
    public final List items;
    /**
     * An empty list in drug mode and the FoodHost in food mode.
     */
    public final Object source;
    /**
     * Set only by the drug constructor, so it is null in food mode and only drug paths may use it.
     */
    public AppDatabaseHelper drugDb;
    public String dosage;
    public final int type;
    public String query;

    public DrugsAdapter(Drugsdb1 context, ArrayList items) {

        drugDb = new AppDatabaseHelper(context, 2);
        this.context = context;
        this.items = items;
        source = new ArrayList();
        type = 0;
        new AppDatabaseHelper(context, 2);
    }

    public DrugsAdapter(Context context, ArrayList items, FoodHost source) {

        type = 1;
        this.items = items;
        this.context = context;
        this.source = source;
        // Food mode starts with query empty, so names show without highlight until query is set.
        this.dosage = "food";
        this.query = "";

    }

    @Override
    public int getItemCount() {

        // Both modes count items the same way.
        switch (type) {
            case 0: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Each branch casts items to the class for its mode, so a list holding the other class
        // fails with ClassCastException.
        switch (type) {

            case 0: {

                DrugViewHolder drugViewHolder = (DrugViewHolder) holder;
                String alarmState = ((DrugRecord) items.get(position)).alarm;
                // The row's hours go into the shared fields first and then into the inputs below.
                dosage = ((DrugRecord) items.get(position)).takingHour;
                query = ((DrugRecord) items.get(position)).lastUse;

                // alarmFlag is trimmed without a null check, so every DrugRecord needs a non-null
                // flag.
                if (((DrugRecord) items.get(position)).alarmFlag.trim().equals("1")) {

                    drugViewHolder.alarmIndicator.setVisibility(View.VISIBLE);
                } else {

                    drugViewHolder.alarmIndicator.setVisibility(View.GONE);
                }

                // Set on every bind, because a recycled holder would otherwise keep the text typed
                // into another row.
                drugViewHolder.dose.setText(dosage);
                drugViewHolder.lastUse.setText(query);


                // id is passed to both alarm listeners as the database key.
                int id = ((DrugRecord) items.get(position)).id;
                CardView cardView = drugViewHolder.cardView;
                ImageView alarmIconImageView = drugViewHolder.alarmIcon;

                // A null state counts as off.
                if (alarmState != null) {
                    // Only "1" opens the input row and shows ic_alarm2; any other state collapses
                    // it and shows ic__alarm1.
                    if (alarmState.equals("1")) {

                        drugViewHolder.container.setVisibility(View.VISIBLE);
                        cardView.setVisibility(View.VISIBLE);
                        drugViewHolder.divider.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.ic_alarm2).into(alarmIconImageView);

                    } else {

                        drugViewHolder.container.setVisibility(View.GONE);
                        cardView.setVisibility(View.GONE);
                        drugViewHolder.divider.setVisibility(View.GONE);
                        Glide.with(context).load(R.drawable.ic__alarm1).into(alarmIconImageView);
                    }

                } else {
                    drugViewHolder.container.setVisibility(View.GONE);
                    cardView.setVisibility(View.GONE);
                    drugViewHolder.divider.setVisibility(View.GONE);
                    Glide.with(context).load(R.drawable.ic__alarm1).into(alarmIconImageView);
                }

                // Listeners are built anew on each bind with this row's id and position: the icon
                // gets type 0 (toggle) and the card the type 1 save constructor.
                alarmIconImageView.setOnClickListener(new DrugItemClickListener(this, id, drugViewHolder, position, 0));
                cardView.setOnClickListener(new DrugItemClickListener(this, drugViewHolder,  id, position));


                String nameFaString = ((DrugRecord) items.get(position)).nameFarsi;
                drugViewHolder.nameFa.setText(nameFaString);

                String nameEnString = ((DrugRecord) items.get(position)).nameEnglish;
                drugViewHolder.nameEn.setText(nameEnString);

                ClickHandler clickHandler = new ClickHandler(position, 5, this);
                drugViewHolder.clickArea.setOnClickListener(clickHandler);

                break;
            }
            default:{

                FoodViewHolder vh = (FoodViewHolder) holder;

                String foodName = ((Food2) items.get(position)).name;

                // A favorite of 0 loads ic_baseline_favorite_green400; any other value loads
                // ic_favorite_green400.
                if (((Food2) items.get(position)).favorite == 0) {
                    Glide.with(context).load(R.drawable.ic_baseline_favorite_green400).into(vh.thumbnail);
                } else {

                    Glide.with(context).load(R.drawable.ic_favorite_green400).into(vh.thumbnail);
                }

                // With showDelete null, the delete icon is hidden.
                if (((Food2) items.get(position)).showDelete != null) {

                    // Only "1" shows the delete icon.
                    if (((Food2) items.get(position)).showDelete.equals("1")) {
                        vh.deleteIcon.setVisibility(View.VISIBLE);
                    } else {
                        vh.deleteIcon.setVisibility(View.GONE);
                    }
                } else {
                    vh.deleteIcon.setVisibility(View.GONE);
                }

                // highlight the searched text inside the food name
                if (!query.isEmpty() && foodName.toLowerCase().contains(query.toLowerCase())){

                    int startPos = foodName.toLowerCase().indexOf(query.toLowerCase());
                    int endPos = startPos + query.length();

                    Spannable spannable = new SpannableString(foodName);
                    spannable.setSpan(new ForegroundColorSpan(Color.BLACK),startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    vh.title.setText(spannable);

                }else{
                    vh.title.setText(foodName);
                }
                // The title, heart and delete icon get new handlers on each bind, each carrying
                // this adapter and the current position or holder.
                vh.title.setOnClickListener(new ClickHandler(position, 7, this));

                ItemClickHandler clickListener = new ItemClickHandler(this, vh, position, 4);
                vh.thumbnail.setOnClickListener(clickListener);

                MultiClickListener delListener = new MultiClickListener(this, 18, vh);
                vh.deleteIcon.setOnClickListener(delListener);



                break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored; the mode alone picks the layout.
        switch (type) {
            case 0: {

                // Inflated against parent without attaching, since RecyclerView adds the view
                // itself; attaching here would make that later add fail.
                View view = LayoutInflater.from(context).inflate(R.layout.recy_drugsdb1, parent, false);
                // Each view is looked up once here, so binding needs no findViewById.
                DrugViewHolder drugViewHolder = new DrugViewHolder(view);
                drugViewHolder.nameFa = (TextView) view.findViewById(R.id.namefa_recy_drugsdb1);
                drugViewHolder.nameEn = (TextView) view.findViewById(R.id.nameeng_recy_drugsdb1);
                drugViewHolder.clickArea = (RelativeLayout) view.findViewById(R.id.RL_recyclerview_click_Drugsdb1);
                drugViewHolder.dose = (EditText) view.findViewById(R.id.edt_recyDrugsdb1_saateghors);
                drugViewHolder.lastUse = (EditText) view.findViewById(R.id.edt_recyDrugsdb1_saateghorsLastUse);
                drugViewHolder.cardView = (CardView) view.findViewById(R.id.cv_recy_Drugsdb1_sabt);
                drugViewHolder.alarmIcon = (ImageView) view.findViewById(R.id.img_recyDrugsdb1_alarm);
                drugViewHolder.divider = (ImageView) view.findViewById(R.id.img_drugsRecycle_line);
                drugViewHolder.alarmIndicator = (ImageView) view.findViewById(R.id.img_rvDrugs_alarm);
                drugViewHolder.container = (LinearLayout) view.findViewById(R.id.ll_recy_Drugsdb1);

                return drugViewHolder;
            }

            default: {
                // Food rows use recycle_food, with title, heart and delete views.
                View view2 = LayoutInflater.from(context).inflate(R.layout.recycle_food, parent, false);
                FoodViewHolder viewHolder=new FoodViewHolder(view2);
                viewHolder.title = (TextView) view2.findViewById(R.id.txt_food);
                viewHolder.thumbnail = (ImageView) view2.findViewById(R.id.img_food_heart);
                viewHolder.deleteIcon = (ImageView) view2.findViewById(R.id.img_food_delete);
                LinearLayout container =(LinearLayout) view2.findViewById(R.id.ln_rc_food);

                return viewHolder;

            }
        }

    }
}
