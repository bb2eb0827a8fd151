/*
 * Opens an external page from the About_Us screen with an ACTION_VIEW intent chosen by action: 0
 * opens the website, 1 opens a chat link, and any other value opens a profile inside the app named
 * in setPackage.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.jazireh.Main.About_Us;

public final class SocialLinkClickListener implements View.OnClickListener {
    public final int action;
    public final About_Us aboutUs;

    public SocialLinkClickListener(About_Us aboutUs, int action) {
        this.action = action;
        this.aboutUs = aboutUs;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                Intent websiteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/"));
                aboutUs.startActivity(websiteIntent);
                break;
            case 1:
                Intent intentWhatsApp = new Intent(Intent.ACTION_VIEW);
                intentWhatsApp.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15550100000"));
                aboutUs.startActivity(intentWhatsApp);
                break;
            default:
                Uri uri = Uri.parse("http://instagram.com/_u/sample_page");
                Intent instaIntent = new Intent(Intent.ACTION_VIEW, uri);
                // Limiting the intent to one package makes startActivity throw when that app is
                // not installed; the catch only logs the stack trace, so in that case nothing
                // opens.
                instaIntent.setPackage("com.instagram.android");

                try {
                    aboutUs.startActivity(instaIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
