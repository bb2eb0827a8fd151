/*
 * Holds the views of one drug row. Every field stays null until DrugsAdapter's onCreateViewHolder
 * finds it in the inflated layout, so each must be set before binding.
 */
package app.drugs.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


public final class DrugViewHolder extends RecyclerView.ViewHolder {

     public TextView nameFa;
     public TextView nameEn;
     public RelativeLayout clickArea;
     /**
      * dose and lastUse take hour counts typed by the user.
      */
     public EditText dose;
     public EditText lastUse;
     public CardView cardView;
     public ImageView alarmIcon;
     public ImageView divider;
     public ImageView alarmIndicator;
     public LinearLayout container;

    public DrugViewHolder(View itemView) {
        super(itemView);

    }

}
