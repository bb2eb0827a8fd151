package app.drugs.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.jazireh.DrugsDb1.DrugYadavari;
import com.example.jazireh.DrugsDb1.DrugsBroadcastReciever;

/**
 * Buttons of the reminder screen: type 0 stops the reminder and clears the drug's alarm,
 * type 1 schedules the reminder again after the stored number of hours.
 */
public final class AlarmDialogListener implements View.OnClickListener {
    
    /**
     * type 0 stops the reminder for good; type 1 snoozes it for clock hours.
     */
    public final DrugYadavari activity;
    public final int type;
    
    public AlarmDialogListener(DrugYadavari dyi, int arg) {
        type=arg;
        activity = dyi;
    }
    
    @Override
    public final void onClick(View view) {
        
        DrugYadavari dyi = activity;
        
        switch (type) {
            
            case 0:{
                
                // The sound stops first in both branches, and the activity always finishes.
                dyi.mp.stop();
                // With an empty id only the sound stops; no alarm is cancelled and the
                // database is left untouched.
                if (!dyi.id.equals("")) {
                    int odIntValue = Integer.parseInt(dyi.id);
                    Intent intent = new Intent(dyi, DrugsBroadcastReciever.class);
                    intent.putExtra("id", odIntValue);
                    // The request code is the drug id. It has to equal the code the alarm was
                    // scheduled with, or cancel finds nothing.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(dyi, odIntValue, intent, +PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    pendingIntent.cancel();
                    AlarmManager alarmManager = (AlarmManager) dyi.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                    dyi.Database.updateDrugDetails(Integer.parseInt(dyi.id), "0", "0", "0", "0");
                }
                dyi.finish();
                break;
                
            }
            
            case 1:{
                
                dyi.mp.stop();
                // With an empty id or an empty clock nothing is scheduled; the id is parsed
                // only when both are present.
                String str = dyi.clock;
                if (!str.equals("") && !dyi.id.equals("")) {
                    int i = Integer.parseInt(dyi.id);
                    // width is always 0, so the first branch always runs and the alarm is set for
                    // now plus clock hours. "6" gives now + 21,600,000 ms.
                    long width     = Long.parseLong("0") * 3600000;
                    long height    = Long.parseLong(str) * 3600000;
                    long nowDate   = System.currentTimeMillis();
                    if (width == 0 || width > height || width == height) {
                        
                        nowDate += height;
                        
                    } else if (width < height) {
                        
                        nowDate = nowDate + height - width;
                        
                    }
                    
                    Intent intent = new Intent(dyi, DrugsBroadcastReciever.class);
                    // The id is sent as a string extra, the same form DrugItemClickListener uses
                    // when scheduling.
                    intent.putExtra("id", i + "");
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(dyi, i, intent, +PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) dyi.getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, nowDate, pendingIntent);
                    
                }
                dyi.finish();
                
                break;
                
            }
        }
    }
}
