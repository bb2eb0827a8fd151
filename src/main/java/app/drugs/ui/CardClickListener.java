package app.drugs.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.bumptech.glide.Glide;
import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Class.ValidatorUtils;
import com.example.jazireh.DrugsDb1.DrugsBroadcastReciever;
import com.example.jazireh.DrugsDb1.InDrugsdb1;
import com.example.jazireh.R;

import app.actions.ContentValuesFactory;

/**
 * The reminder controls of the drug detail screen, as on the drug list's rows: kind 0 turns the
 * reminder off (clearing its columns and cancelling its alarm) or on (showing the hour fields);
 * kind 1 saves the hours between doses and since the last dose and sets the alarm for the next dose.
 */
public final class CardClickListener implements View.OnClickListener {
    public final InDrugsdb1 activity;
    public final int kind;

    public CardClickListener(InDrugsdb1 activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        InDrugsdb1 a = activity;
        if (kind == 0) {
            Cursor res = a.database.getDrugByCod(a.drugCode);
            if (res.moveToFirst()) {
                if ("1".equals(res.getString(4))) {
                    a.alarmLayout.setVisibility(View.GONE);
                    a.registerCard.setVisibility(View.GONE);
                    a.alarmImage.setVisibility(View.GONE);
                    Glide.with(a).load(R.drawable.ic__alarm1).into(a.alarmIcon);
                    if ("1".equals(res.getString(9).trim())) {
                        Intent intent = new Intent(a, DrugsBroadcastReciever.class);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(a, a.drugCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        pendingIntent.cancel();
                        ((AlarmManager) a.getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
                    }
                    a.database.updateDrugDetails(a.drugCode, "0", "0", "0", "0");
                } else {
                    a.alarmLayout.setVisibility(View.VISIBLE);
                    a.registerCard.setVisibility(View.VISIBLE);
                    a.alarmImage.setVisibility(View.VISIBLE);
                    Glide.with(a).load(R.drawable.ic_alarm2).into(a.alarmIcon);
                    a.database.getWritableDatabase().update("drugs", ContentValuesFactory.create("ashkal_daroei", "1"), "cod =? ", new String[]{String.valueOf(a.drugCode)});
                    a.takingTimeText.setText(res.getString(15));
                    a.lastUseText.setText(res.getString(16));
                }
            }
            res.close();
            return;
        }
        String dose = a.takingTimeText.getText().toString().trim();
        String lastUse = a.lastUseText.getText().toString().trim();
        if (!ValidatorUtils.digit("datNdare", dose) || !ValidatorUtils.digit("datNdare", lastUse)) {
            new CustomToast(a, "لطفا مقادیر صحیح وارد کنید.", "den");
            return;
        }
        long doseLong = Long.parseLong(dose) * 3600000;
        long lastUseLong = Long.parseLong(lastUse) * 3600000;
        // The last dose cannot be longer ago than the interval.
        if (lastUseLong > doseLong) {
            new CustomToast(a, "از زمان خوردن قرص گذشته", "den");
            return;
        }
        a.database.updateDrugDetails(a.drugCode, "1", dose, lastUse, "1");
        Intent intent = new Intent(a, DrugsBroadcastReciever.class);
        intent.putExtra("id", "" + a.drugCode);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(a, a.drugCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // A last dose of 0 hours ago waits a whole interval, otherwise only what is left of it.
        long wait = lastUseLong == 0 ? doseLong : doseLong - lastUseLong;
        ((AlarmManager) a.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + wait, pendingIntent);
        new CustomToast(a, "ثبت با موفقیت انجام شد", "acc");
    }
}
