/*
 * Click handler on the Learning screen that opens the Help activity with a String extra "where" of
 * "1", "2" or "3", for mode 0, mode 1 and any other mode. Before starting it, each branch asks
 * ConnectivityManager for the active network. With none, it shows a CustomToast with the
 * connectivity message and the "den" style instead of navigating.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.example.jazireh.Class.CustomToast;
import com.example.jazireh.Help;
import com.example.jazireh.login.Learning;

public final class HelpClickListener implements View.OnClickListener
{

    public final int mode;
    public final Learning context;

    public HelpClickListener(Learning context, int mode)
    {

        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void onClick(View view)
    {

        final Learning context = this.context;
        int mode = this.mode;
        switch (mode) {

            case 1:
                // getActiveNetworkInfo returns null when no default network is active; that null
                // is the only offline test here, so a non-null result counts as online without
                // checking isConnected.
                ConnectivityManager cm2 = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni2 = cm2.getActiveNetworkInfo();

                if (ni2 == null) {

                    // Only the constructor is called; the toast object is not kept.
                    new CustomToast(
                            context,
                            "لطفا اتصال به اینترنت را بررسی کنید",
                            "den"
                    );
                } else {
                    Intent intent_help2 = new Intent(context, Help.class);
                    String where2 = "2";
                    // The extra is stored as a String, so the receiver must read it with
                    // getStringExtra, not getIntExtra.
                    intent_help2.putExtra("where", where2);

                    // The Learning activity is not finished, so Back from Help returns to it.
                    context.startActivity(intent_help2);
                }

                break;


            case 0:
                ConnectivityManager cm1 = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni1 = cm1.getActiveNetworkInfo();

                if (ni1 == null) {

                    new CustomToast(
                            context,
                            "لطفا اتصال به اینترنت را بررسی کنید",
                            "den"
                    );
                } else {
                    Intent intent_help = new Intent(context, Help.class);
                    String where = "1";
                    intent_help.putExtra("where", where);

                    context.startActivity(intent_help);
                }

                break;

            default:

                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();

                if (ni == null) {

                    String s = "لطفا اتصال به اینترنت را بررسی کنید";

                    CustomToast customToast = new CustomToast(
                            context,
                            s,
                            "den"
                    );
                } else {
                    Intent intent_help4 = new Intent(context, Help.class);
                    String where4 = "3";
                    // Every mode value other than 0 and 1 lands here, so a new mode opens Help
                    // with "3" until it gets its own case.
                    intent_help4.putExtra("where", where4);

                    context.startActivity(intent_help4);
                }
                break;
        }

    }
}
