/*
 * Routes each hub tap by the kind fixed at construction. Kinds 0 to 2 start the three challenge
 * screens from the hub, while 3 and any other value pass a command to the banner manager.
 */
package clicklisteners;

import android.content.Intent;
import android.view.View;

import com.example.jazireh.challenges.Challenge;
import com.example.jazireh.challenges.Hold_Breath;
import com.example.jazireh.challenges.Plank;
import com.example.jazireh.challenges.Push_up;

/**
 * Clicks of the challenges hub: 0 hold breath, 1 plank, 2 push-ups, 3 the banner image,
 * 4 the banner's close button.
 */
public final class ChallengeClickListener implements View.OnClickListener {
    public final Challenge activity;
    public final int kind;

    public ChallengeClickListener(Challenge activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, Hold_Breath.class));
                break;
            case 1:
                activity.startActivity(new Intent(activity, Plank.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, Push_up.class));
                break;
            // The banner's own click and close are handled by requestForImages through the strings
            // "imgClick" and "close".
            case 3:
                activity.requestForImages.clickedManager("imgClick");
                break;
            // Every kind above 3, not only 4, closes the banner.
            default:
                activity.requestForImages.clickedManager("close");
                break;
        }
    }
}
