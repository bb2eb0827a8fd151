/*
 * Handles two clicks on the Contact_Us screen: action 0 opens the Poshtibani activity, and any
 * other action opens a mail app through a mailto intent.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.jazireh.Main.Contact_Us;
import com.example.jazireh.Poshtibani.Poshtibani;

public final class ContactClickListener implements View.OnClickListener {
    public final int action;
    public final Contact_Us activity;

    public ContactClickListener(Contact_Us ui, int action) {
        this.action = action;
        activity = ui;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, Poshtibani.class));
                break;

            default:
                // ACTION_SENDTO with a mailto: URI matches only apps that handle that scheme;
                // startActivity throws ActivityNotFoundException when none is installed.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:support@mail.example"));
                activity.startActivity(emailIntent);
                break;
        }
    }
}
