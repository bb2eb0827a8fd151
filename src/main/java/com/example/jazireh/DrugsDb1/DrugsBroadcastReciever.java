/*
 * Opens the DrugYadavari reminder screen when a broadcast with an "id" extra arrives and passes
 * that id on; broadcasts without it are ignored.
 */
package com.example.jazireh.DrugsDb1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DrugsBroadcastReciever extends BroadcastReceiver  {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String id = intent.getStringExtra("id");
        if(id != null){
            Intent i = new Intent(context, DrugYadavari.class);
            i.putExtra("id",id);
            // A receiver's context is not an Activity, so starting one requires
            // FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
