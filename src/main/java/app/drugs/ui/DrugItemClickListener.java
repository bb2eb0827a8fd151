/*
 * Handles clicks on drug rows and favorite rows, with the action fixed by type at construction.
 * Type 0 switches a drug's alarm on or off. Type 1 turns the dose and last-use hours typed into
 * the row into an AlarmManager broadcast to DrugsBroadcastReciever. Any other type flips the
 * favorite flag of a damnosh or aragh row. Each path writes the database behind the adapter,
 * mirrors the change into the adapter's item at the stored position, and then refreshes the views.
 * Alarms use the drug id as the PendingIntent request code, and extras take no part in
 * PendingIntent matching, so a cancel built with that id finds the alarm set for it.
 */
package app.drugs.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.DrugsDb1.DrugsBroadcastReciever;
import com.example.jazireh.R;

import app.actions.ContentValuesFactory;
import app.actions.FavoriteAdapter;
import app.actions.FavoriteItem;
import app.adapters.UiHelper;


/**
 * Click handler shared by the drug list and the favorite lists.
 * type 0: toggles the alarm of a drug, type 1: saves the alarm times of a drug,
 * any other value: toggles the favorite state of a "Damnosh" or "Aragh" item.
 */
public final class DrugItemClickListener implements View.OnClickListener {
    
    /**
     * A DrugsAdapter for types 0 and 1, and a FavoriteAdapter for any other type. onClick casts it
     * by type, so a mismatched pair throws ClassCastException.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Key of the row in the database. For drug rows the adapter passes the DrugRecord id, so it
     * equals the id read back from items in the save path.
     */
    public final int drugId;
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * Adapter position at bind time, used to index adapter.items. DrugsAdapter builds new
     * listeners on every bind, which keeps this value current for its row.
     */
    public final int position;
    public final int type;
    
    
    /**
     * Always creates a type 1 (save) listener, which DrugsAdapter attaches to the row's save card.
     * Its arguments come holder, id, position, unlike the general constructor.
     */
    public DrugItemClickListener(DrugsAdapter adapter, DrugViewHolder viewHolder, int drug, int position) {
        type = 1;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        drugId = drug;
        this.position = position;
    }
    
    /**
     * General form. arg becomes type, so 0 gives the alarm toggle, 1 the save action and other
     * values the favorite toggle.
     */
    public DrugItemClickListener(RecyclerView.Adapter adapter, int drug, RecyclerView.ViewHolder viewHolder, int position, int arg) {
        type = arg;
        this.adapter = adapter;
        drugId = drug;
        this.viewHolder = viewHolder;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view) {
        
        switch (type) {
            
            case 0:{
                
                DrugsAdapter drugsAdapter = (DrugsAdapter) adapter;
                int id = drugId;
                DrugViewHolder h1 = (DrugViewHolder) viewHolder;
                int position = this.position;
                
                // Looks the drug up by its cod and handles every returned row in turn; with no
                // row, the click only closes the cursor.
                Cursor res = drugsAdapter.drugDb.getDrugByCod(id);
                res.moveToFirst();
                while (!res.isAfterLast()) {
                    
                    // Column 4 is compared with "1", the value the off branch below writes into
                    // ashkal_daroei when switching on.
                    if (res.getString(4).equals("1")) {
                        
                        // alarm is on: hide the input row and cancel any scheduled alarm
                        h1.container.setVisibility(View.GONE);
                        h1.cardView.setVisibility(View.GONE);
                        h1.divider.setVisibility(View.GONE);
                        Glide.with(drugsAdapter.context).load(R.drawable.ic__alarm1).into(h1.alarmIcon);
                        
                        // A broadcast is cancelled only when column 9 trims to "1"; otherwise the
                        // row just collapses.
                        if (res.getString(9).trim().equals("1")) {
                            
                            int d = res.getInt(0);
                            Intent intent = new Intent(drugsAdapter.context, DrugsBroadcastReciever.class);
                            intent.putExtra("id", d);
                            // Rebuilt with the same class and request code as the scheduling path
                            // so it matches the pending alarm. Cancelling both the PendingIntent
                            // and the AlarmManager entry leaves nothing to fire.
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(drugsAdapter.context, d, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            pendingIntent.cancel();
                            AlarmManager alarmManager = (AlarmManager) drugsAdapter.context.getSystemService(Context.ALARM_SERVICE);
                            alarmManager.cancel(pendingIntent);
                            
                            h1.alarmIndicator.setVisibility(View.GONE);
                            
                        }
                        // All four stored details go back to "0" and the matching DrugRecord
                        // fields are reset too, because notifyDataSetChanged rebinds from items
                        // and would otherwise expand the row again.
                        drugsAdapter.drugDb.updateDrugDetails(drugId, "0", "0", "0", "0");
                        ((DrugRecord) drugsAdapter.items.get(position)).alarm = "0";
                        ((DrugRecord) drugsAdapter.items.get(position)).takingHour = "0";
                        ((DrugRecord) drugsAdapter.items.get(position)).lastUse = "0";
                        ((DrugRecord) drugsAdapter.items.get(position)).alarmFlag = "0";
                        // Hidden whether or not an alarm was cancelled above.
                        h1.alarmIndicator.setVisibility(View.GONE);
                        drugsAdapter.notifyDataSetChanged();
                        
                    }
                    else {
                        
                        // alarm is off: show the input row with the stored times
                        h1.container.setVisibility(View.VISIBLE);
                        h1.cardView.setVisibility(View.VISIBLE);
                        h1.divider.setVisibility(View.VISIBLE);
                        
                        Glide.with(drugsAdapter.context).load(R.drawable.ic_alarm2).into(h1.alarmIcon);
                        // Only the on state is written here; the hours stay as stored until the
                        // save card is clicked.
                        drugsAdapter.drugDb.getWritableDatabase().update("drugs", ContentValuesFactory.create("ashkal_daroei", "1"), "cod =? ", new String[]{String.valueOf(drugId)});
                        ((DrugRecord) drugsAdapter.items.get(position)).alarm = "1";
                        // Columns 15 and 16 are copied into the adapter's shared dosage and query
                        // fields. They go into the inputs only when both have at most three
                        // characters, so "12" and "4" are shown while "1234" is not.
                        drugsAdapter.dosage = res.getString(15);
                        drugsAdapter.query = res.getString(16);
                        if (drugsAdapter.dosage.length() <= 3 && drugsAdapter.query.length() <= 3) {
                            h1.dose.setText(drugsAdapter.dosage);
                            h1.lastUse.setText(drugsAdapter.query);
                        }
                        drugsAdapter.notifyDataSetChanged();
                    }
                    res.moveToNext();
                }
                res.close();
                
                break;
                
            }
            case 1:{
                
                DrugViewHolder holder = (DrugViewHolder) viewHolder;
                
                // Both inputs empty gives the toast and stores nothing.
                if (UiHelper.textEquals(holder.lastUse,"") && UiHelper.textEquals(holder.dose,"")) {
                    
                    new CustomToast(((DrugsAdapter) adapter).context, "لطفا مقادیر صحیح وارد کنید.", "den");
                    
                } 
                else {
                    
                    // Either input failing UiHelper.isDigitValid gives the same toast and stores
                    // nothing.
                    if (UiHelper.isDigitValid(holder.dose,"datNdare") && UiHelper.isDigitValid(holder.lastUse,"datNdare")) {
                        
                        DrugsAdapter drugsAdapter = (DrugsAdapter) adapter;
                        // The item's id is the request code and extra for the alarm. It is the
                        // same value as drugId, which the adapter takes from this DrugRecord when
                        // binding.
                        int ai = ((DrugRecord) drugsAdapter.items.get(position)).id;
                        String lastUseTrim = holder.lastUse.getText().toString().trim();
                        String trim = holder.dose.getText().toString().trim();
                        
                        // The hours become an alarm only when both trimmed texts are non-empty.
                        if (!lastUseTrim.equals("") && !trim.equals("")) {
                            
                            // both values are hours
                            long lastUseLong = Long.parseLong(lastUseTrim) * 3600000;
                            long doseLong    = Long.parseLong(trim) * 3600000;
                            long nowDate     = System.currentTimeMillis();
                            
                            // Last use 0 and last use equal to the dose both fire one full
                            // interval from now. Last use greater than the dose only shows an
                            // error toast, and nothing is scheduled or stored.
                            if (lastUseLong == 0) {
                                
                                // FLAG_UPDATE_CURRENT reuses a matching PendingIntent with the new
                                // extra, and set replaces any alarm already held for that
                                // PendingIntent, so saving again moves the alarm rather than
                                // adding a second one.
                                Intent intent = new Intent(drugsAdapter.context, DrugsBroadcastReciever.class);
                                intent.putExtra("id", "" + ai);
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(drugsAdapter.context, ai, intent, +PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager alarmManager = (AlarmManager) drugsAdapter.context.getSystemService(Context.ALARM_SERVICE);
                                alarmManager.set(AlarmManager.RTC_WAKEUP, nowDate + doseLong, pendingIntent);
                                new CustomToast(drugsAdapter.context, "ثبت با موفقیت انجام شد", "acc");
                                
                            }
                            else if (lastUseLong > doseLong) {
                                
                                new CustomToast(drugsAdapter.context, "از زمان خوردن قرص گذشته", "den");
                                // Leaves the switch at once, so neither the database update nor
                                // the indicator below runs.
                                break;
                            }
                            else if (lastUseLong == doseLong) {
                                
                                Intent intent = new Intent(drugsAdapter.context, DrugsBroadcastReciever.class);
                                intent.putExtra("id", "" + ai);
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(drugsAdapter.context, ai, intent, +PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager alarmManager = (AlarmManager) drugsAdapter.context.getSystemService(Context.ALARM_SERVICE);
                                alarmManager.set(AlarmManager.RTC_WAKEUP, nowDate + doseLong, pendingIntent);
                                new CustomToast(drugsAdapter.context, "ثبت با موفقیت انجام شد", "acc");
                                
                            }
                            else if (lastUseLong < doseLong) {
                                
                                Intent intent = new Intent(drugsAdapter.context, DrugsBroadcastReciever.class);
                                intent.putExtra("id", "" + ai);
                                PendingIntent pendingIntent = PendingIntent.getBroadcast(drugsAdapter.context, ai, intent, +PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                                AlarmManager alarmManager = (AlarmManager) drugsAdapter.context.getSystemService(Context.ALARM_SERVICE);
                                // Fires after the rest of the interval: dose 8 and last use 3 fire
                                // at now + 5 h, that is now + 18,000,000 ms.
                                alarmManager.set(AlarmManager.RTC_WAKEUP, nowDate + doseLong - lastUseLong, pendingIntent);
                                new CustomToast(drugsAdapter.context, "ثبت با موفقیت انجام شد", "acc");
                                
                            }
                            
                        }
                        
                        // Stored once an alarm is set: state "1", the raw dose text, the trimmed
                        // last-use text and flag "1".
                        drugsAdapter.drugDb.updateDrugDetails(drugId, "1", holder.dose.getText().toString(), holder.lastUse.getText().toString().trim(), "1");
                        holder.alarmIndicator.setVisibility(View.VISIBLE);
                        
                    }
                    else {
                        
                        new CustomToast(((DrugsAdapter) adapter).context, "لطفا مقادیر صحیح وارد کنید.", "den");
                        
                    }
                }
                
                break;
                
            }
            default:{
                
                // Any type other than 0 or 1 reaches here, so the adapter must be a
                // FavoriteAdapter.
                FavoriteAdapter favoriteAdapter = (FavoriteAdapter) adapter;
                int id = drugId;
                int position = this.position;
                
                // mode picks the table: "Damnosh" uses damnosh and "Aragh" uses aragh. Any other
                // mode changes nothing but still refreshes the list.
                if (favoriteAdapter.mode.equals("Damnosh")) {
                    
                    SQLiteDatabase sqLiteDatabase = favoriteAdapter.dbHelper.getReadableDatabase();
                    // Column 3 is the favorite flag. With no matching row, favorite keeps the
                    // value from the last click on this adapter.
                    Cursor cursor = sqLiteDatabase.rawQuery("SELECT*FROM damnosh WHERE id =? ", new String[]{String.valueOf(id)});
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        
                        // The flag is kept on the adapter and shared by all its rows; with several
                        // matching rows, the last one wins.
                        favoriteAdapter.favorite = cursor.getInt(3);
                        cursor.moveToNext();
                        
                    }
                    
                    cursor.close();
                    // 0 becomes 1 and 1 becomes 0, with the icon and the item's status changed to
                    // match. Any other stored value is left as it is.
                    if (favoriteAdapter.favorite == 0) {
                        
                        favoriteAdapter.dbHelper.setDamnoshFavorite(id, 1);
                        Glide.with(favoriteAdapter.context).load(R.drawable.ic_damnosh_fav).into(((FavoriteAdapter.Holder) viewHolder).icon);
                        ((FavoriteItem) favoriteAdapter.items.get(position)).status = 1;
                        
                    }
                    
                    else if (favoriteAdapter.favorite == 1) {
                        
                        favoriteAdapter.dbHelper.setDamnoshFavorite(id, 0);
                        Glide.with(favoriteAdapter.context).load(R.drawable.ic_damnosh_nofav).into(((FavoriteAdapter.Holder) viewHolder).icon);
                        ((FavoriteItem) favoriteAdapter.items.get(position)).status = 0;
                        
                    }
                    
                }
                
                else if (favoriteAdapter.mode.equals("Aragh")) {
                    
                    SQLiteDatabase sqLiteDatabase = favoriteAdapter.dbHelper.getReadableDatabase();
                    // Same toggle as above, against the aragh table and reading the flag from
                    // column 3.
                    Cursor cursor = sqLiteDatabase.rawQuery("SELECT*FROM aragh WHERE id =? ", new String[]{String.valueOf(id)});
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        
                        favoriteAdapter.favorite = cursor.getInt(3);
                        cursor.moveToNext();
                        
                    }
                    
                    if (favoriteAdapter.favorite == 0) {
                        
                        favoriteAdapter.dbHelper.setAraghFavorite(id, 1);
                        // Aragh rows use the same two icons as damnosh rows.
                        Glide.with(favoriteAdapter.context).load(R.drawable.ic_damnosh_fav).into(((FavoriteAdapter.Holder) viewHolder).icon);
                        ((FavoriteItem) favoriteAdapter.items.get(position)).status = 1;
                        
                    }
                    
                    else if (favoriteAdapter.favorite == 1) {
                        
                        favoriteAdapter.dbHelper.setAraghFavorite(id, 0);
                        Glide.with(favoriteAdapter.context).load(R.drawable.ic_damnosh_nofav).into(((FavoriteAdapter.Holder) viewHolder).icon);
                        ((FavoriteItem) favoriteAdapter.items.get(position)).status = 0;
                        
                    }
                    cursor.close();
                }
                // Rebinds every row so statuses changed in items are shown.
                favoriteAdapter.notifyDataSetChanged();
                
                break;
                
            }
        }
    }
}
