/*
 * Sends clicks on the Library screen to content activities by action code: 0 opens Cook1, 3
 * Drugsdb1 and 4 Bimariha_recy. Codes 1 and 2 both open Plants, and code 5 and every other code
 * open Damnosh_Aragh_Db1. Within each pair, a single string extra is the only thing that tells the
 * two entries apart.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.Bimariha.Bimariha_recy;
import com.example.jazireh.Damnosh_Aragh_Db1.Damnosh_Aragh_Db1;
import com.example.jazireh.DrugsDb1.Drugsdb1;
import com.example.jazireh.Main.Library;
import com.example.jazireh.Plants.Plants;
import com.example.jazireh.cooking.Cook1;

public final class LibraryClickListener implements View.OnClickListener {
    public final int action;
    public final Library activity;

    public LibraryClickListener(Library ui, int action) {
        this.action = action;
        activity = ui;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, Cook1.class));
                break;
            // Actions 1 and 2 build identical intents except for the value under PlantsOrFruits,
            // so that extra alone separates the fruit entry from the plants entry.
            case 1: {
                Intent fruitIntent = new Intent(activity, Plants.class);
                fruitIntent.putExtra("PlantsOrFruits", "Fruits");
                activity.startActivity(fruitIntent);
                break;
            }
            case 2: {
                Intent plantsIntent = new Intent(activity, Plants.class);
                plantsIntent.putExtra("PlantsOrFruits", "Plants");
                activity.startActivity(plantsIntent);
                break;
            }
            case 3:
                activity.startActivity(new Intent(activity, Drugsdb1.class));
                break;
            case 4:
                activity.startActivity(new Intent(activity, Bimariha_recy.class));
                break;

            // Same pattern as 1 and 2: one activity class, with the DamnoshOrAragh extra choosing
            // between the two entries.
            case 5: {
                Intent damnoshIntent = new Intent(activity, Damnosh_Aragh_Db1.class);
                damnoshIntent.putExtra("DamnoshOrAragh", "Damnosh");
                activity.startActivity(damnoshIntent);
                break;
            }
            // The default catches 6 and any other code, so an unexpected action still opens the
            // Aragh entry.
            default: {
                Intent araghIntent = new Intent(activity, Damnosh_Aragh_Db1.class);
                araghIntent.putExtra("DamnoshOrAragh", "Aragh");
                activity.startActivity(araghIntent);
                break;
            }
        }
    }
}
