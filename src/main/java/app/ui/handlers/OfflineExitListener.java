/*
 * Click handler on the OfflineEnter screen. Mode 0 sends the user to the home screen; any other
 * mode clears the "lock" flag in the buyInfo preferences and opens MainActivity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.example.jazireh.Main.MainActivity;
import com.example.jazireh.login.OfflineEnter;

public final class OfflineExitListener implements View.OnClickListener
{

    public final int mode;
    public final OfflineEnter context;

    public OfflineExitListener(OfflineEnter off, int mode)
    {

        this.mode = mode;
        this.context = off;
    }

    @Override
    public final void onClick(View view)
    {

        final OfflineEnter context = this.context;
        int k = mode;
        switch (k) {
            case 0:
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // OfflineEnter is not finished, so returning to the app shows it again.
                context.startActivity(i);
                break;
            default: {

                SharedPreferences settings = context.getSharedPreferences("buyInfo", 0);
                SharedPreferences.Editor editor = settings.edit();

                editor.putBoolean("lock", false);
                // apply changes the in-memory value at once, so MainActivity reading "lock" from
                // the same preferences sees false even before the disk write ends.
                editor.apply();

                Intent intent_login33 = new Intent(context, MainActivity.class);
                context.startActivity(intent_login33);
                break;
            }
        }

    }
}
