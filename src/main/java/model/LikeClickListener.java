package model;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.jazireh.Plants.InPlants;
import com.example.jazireh.R;

/**
 * The heart on the plant (kind 0) or fruit (kind 1) detail page: flips the shown item's bookmark
 * in its table and swaps the icon.
 */
public final class LikeClickListener implements View.OnClickListener {
    public final InPlants activity;
    public final int kind;

    public LikeClickListener(InPlants activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        int value = activity.favoriteState == 0 ? 1 : 0;
        if (kind == 0) {
            activity.plantDatabase.setPlantBookmarked(activity.plantItems.get(0).id, value);
        } else {
            activity.fruitDatabase.setFruitBookmark(activity.fruitItems.get(0).id, value);
        }
        activity.favoriteState = value;
        Glide.with(activity).load(value == 1 ? R.drawable.ic_damnosh_fav : R.drawable.ic_damnosh_nofav).into((ImageView) v);
    }
}
