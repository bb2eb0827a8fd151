/*
 * Loads the drug list in two steps posted through the activity's handler. Type 0 calls loadDrugs
 * and posts a type 1 instance, then builds search suggestions from savedDrugs. Type 1 sets a new
 * DrugsAdapter over drugs and hides the loading bar.
 */
package app.drugs.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import com.example.jazireh.DrugsDb1.Drugsdb1;

import app.ui2.DispatchRunnable;

/**
 * type 0 loads the drugs and prepares the search suggestions, any other value shows the list.
 */
public final class UpdateListRunnable implements Runnable {
    
    public final Drugsdb1 drugsActivity;
    public final int type;
    
    public UpdateListRunnable(Drugsdb1 drugsIiActivity, int arg) {
        type = arg;
        drugsActivity = drugsIiActivity;
    }
    
    @Override
    public final void run() {
        
        switch (type) {
            
            case 0:{
                
                Drugsdb1 drugsActivity = this.drugsActivity;
                int i = Drugsdb1.initialValue;
                drugsActivity.loadDrugs();
                // Posted before savedDrugs is rebuilt, so the list can appear before the
                // suggestions.
                drugsActivity.handler.post(new UpdateListRunnable(drugsActivity, 1));
                drugsActivity.savedDrugs.clear();
                // Suggestions are built only for more than 20 drugs. 21 drugs give 42 entries, the
                // Farsi name then the English name for each. With 20 or fewer, savedDrugs stays
                // empty.
                if (drugsActivity.drugs.size() > 20) {
                    for (int i2 = 0; i2 < drugsActivity.drugs.size(); i2++) {
                        drugsActivity.savedDrugs.add(((DrugRecord) drugsActivity.drugs.get(i2)).nameFarsi);
                        drugsActivity.savedDrugs.add(((DrugRecord) drugsActivity.drugs.get(i2)).nameEnglish);
                    }
                    drugsActivity.handler.post(new DispatchRunnable(drugsActivity, 13, new ArrayAdapter<String>(drugsActivity, android.R.layout.simple_list_item_1, drugsActivity.savedDrugs)));
                    return;
                }
                return;
                
            }
            
            default:{
                
                Drugsdb1 drugsActivity = this.drugsActivity;
                // The adapter wraps the activity's drugs list itself.
                DrugsAdapter adapter = new DrugsAdapter(drugsActivity, drugsActivity.drugs);
                drugsActivity.recyclerView.setAdapter(adapter);
                drugsActivity.loadingBar.setVisibility(View.GONE);
                
            }
        }
    }
}
