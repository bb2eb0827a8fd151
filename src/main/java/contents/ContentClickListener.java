/*
 * Handles every tap on the recipe category screen through one numeric code given at construction.
 * Code 15 sends the user to the store page through cook.wm. Code 17 queries the favourites from
 * Contents and puts them in a new list. Every other code is turned into a category number, which
 * loads that category's recipes and highlights its label.
 */
package contents;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.example.jazireh.R;
import com.example.jazireh.cooking.Cook1;

import java.util.ArrayList;

/**
 * Clicks on the recipe screen: a category card shows that category's recipes (the code picks the
 * card, see Cook1), 15 is a locked card (opens the store page) and 17 the favourites heart.
 */
public final class ContentClickListener implements View.OnClickListener {
    public final Cook1 cook;
    public final int code;

    public ContentClickListener(Cook1 cook, int code) {
        this.cook = cook;
        this.code = code;
    }

    @Override
    public final void onClick(View v) {
        switch (code) {
            case 15:
                cook.wm.intenttomarket();
                break;
            case 17: {
                // Only rows whose favorite column equals 1 are read; rows with other values never
                // appear in the favourites list.
                Cursor c = cook.dbHelper.getReadableDatabase().rawQuery(" SELECT*FROM Contents WHERE favorite =? ", new String[]{"1"});
                ArrayList<ContentItem> favorites = new ArrayList<>();
                // On an empty result the cursor is already after the last row, so the loop is
                // skipped and an empty list is shown.
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    ContentItem item = new ContentItem();
                    // Reads columns by position: 0 id, 1 category, 2 title, 6 favourite flag. The
                    // instructions are left empty because the list rows only show the title and
                    // heart.
                    item.id = c.getInt(0);
                    item.sub_id = c.getInt(1);
                    item.name = c.getString(2);
                    item.dastor = "";
                    item.favorite = c.getInt(6);
                    favorites.add(item);
                }
                c.close();
                // Replaces the current list with a new adapter over the favourites; the category
                // labels are left as they were.
                cook.recyclerView.setAdapter(new ContentAdapter(cook, favorites));
                // The filled heart and orange background mark that the favourites view is showing.
                Glide.with(cook).load(R.drawable.ic_heart_2_orange).into(cook.heartImage);
                cook.ln_heart.setBackground(ContextCompat.getDrawable(cook, R.color.orange_400));
                break;
            }
            default: {
                int subId;
                TextView label;
                // Several codes share a category: 10 and 18 both give category 1 and 16 and 19
                // both give 2. Any code not listed, for example 14, falls to category 20.
                switch (code) {
                    case 10: case 18: subId = 1; label = cook.ashText; break;
                    case 16: case 19: subId = 2; label = cook.sonatiText; break;
                    case 20: subId = 3; label = cook.poloText; break;
                    case 21: subId = 4; label = cook.kababText; break;
                    case 22: subId = 5; label = cook.khoreshtText; break;
                    case 23: subId = 6; label = cook.kokoText; break;
                    case 0: subId = 7; label = cook.makaraniText; break;
                    case 1: subId = 8; label = cook.pizzaText; break;
                    case 2: subId = 9; label = cook.goshtiText; break;
                    case 3: subId = 10; label = cook.gharchiText; break;
                    case 4: subId = 11; label = cook.saladText; break;
                    case 5: subId = 12; label = cook.noshidaniText; break;
                    case 6: subId = 13; label = cook.torshiText; break;
                    case 7: subId = 14; label = cook.bastaniText; break;
                    case 8: subId = 15; label = cook.keykText; break;
                    case 9: subId = 16; label = cook.desertText; break;
                    case 11: subId = 17; label = cook.damnooshText; break;
                    case 12: subId = 18; label = cook.daryayiText; break;
                    case 13: subId = 19; label = cook.morghText; break;
                    default: subId = 20; label = cook.ramezanText; break;
                }
                // Loads the recipes first, then moves the highlight to the chosen label.
                cook.loadContents(subId);
                Cook1.highlightCategory(cook, label);
                break;
            }
        }
    }
}
