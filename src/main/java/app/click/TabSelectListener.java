/*
 * Marks one of five tab layouts as selected when clicked and records the choice on the activity.
 * Each listener holds all five tabs plus its own index. onClick paints the tab at that index
 * light_green_click and the other four new_light_grey, then stores a content type in
 * activity.dorhaType. Only the colors and that one field change; nothing here swaps the content
 * shown.
 */
package app.click;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.LinearLayout;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.R;

public final class TabSelectListener implements View.OnClickListener{

    /**
     * Position of this listener's own tab, from 0 for firstTab to 4 for fifthTab. Any value above
     * 3, or any negative value, takes the default branch and selects fifthTab.
     */
    public final int index;
    public final MainActivity activity;
    /**
     * All five tabs are repainted on every click, so none of them may be null.
     */
    public final LinearLayout firstTab,secondTab,thirdTab,fourthTab,fifthTab;

    public TabSelectListener(
            MainActivity mainActivity,
            LinearLayout firstTab,
            LinearLayout secondTab,
            LinearLayout thirdTab,
            LinearLayout fourthTab,
            LinearLayout fifthTab,
            int index
    ){
        this.index = index;
        this.activity = mainActivity;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.thirdTab = thirdTab;
        this.fourthTab = fourthTab;
        this.fifthTab = fifthTab;
    }

    @Override
    public final void onClick(View view) {
        // The 0 is never kept, because every path, including the default, overwrites it.
        int contentType=0;
        switch(index){
            case 0:
                // Every branch sets all five colors, so a tab left green by an earlier click turns
                // grey again.
                firstTab.setBackgroundColor(ContextCompat.getColor(activity,R.color.light_green_click));
                secondTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                thirdTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                fourthTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                fifthTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));

                // contentType is the index plus one for indexes 0 to 3; for example, index 2 gives
                // 3.
                contentType = 1;
                break;
            case 1:
                firstTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                secondTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                thirdTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                fourthTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                fifthTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));

                contentType = 2;
                break;
            case 2:
                firstTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                secondTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                thirdTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                fourthTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                fifthTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));

                contentType = 3;
                break;
            case 3:
                firstTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                secondTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                thirdTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                fourthTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));
                fifthTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));

                contentType = 4;
                break;
            default:
                // Index 4 and any other unlisted index end up here and give 5.
                firstTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                secondTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                thirdTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                fourthTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.new_light_grey));
                fifthTab.setBackgroundColor(ContextCompat.getColor(activity, R.color.light_green_click));

                contentType = 5;
                break;
        }
        // This is written once after the switch. The colors have already changed by this point,
        // and this field is the only record of the choice.
        activity.dorhaType = contentType;
    }
}
