/*
 * Marks one of four avatar choices when its option is tapped. Each instance holds the same four
 * indicator images and the same one-element array as its siblings, plus its own position. On click
 * it shows only the indicator at that position, hides the other three, and writes a 1-based choice
 * into the array for the dialog's confirm handler to read.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;

public final class AvatarOptionClickListener implements View.OnClickListener {

    public final int index;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    /**
     * Shared with the sibling listeners and the confirm handler. Only slot 0 is used, and it keeps
     * whatever the caller put there until an option is clicked.
     */
    public final int[] selection;

    public AvatarOptionClickListener(
            ImageView firstImage,
            ImageView secondImage,
            ImageView thirdImage,
            ImageView fourthImage,
            int[] selection,
            int index
    ) {
        this.index = index;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.selection = selection;
    }

    @Override
    public final void onClick(View v) {
        // Positions 0 to 2 store 1 to 3. Any other value, negative or above 3, takes the default
        // and stores 4. For example, position 2 shows thirdImage and stores 3.
        switch (index) {
            case 0:
                firstImage.setVisibility(View.VISIBLE);
                secondImage.setVisibility(View.GONE);
                thirdImage.setVisibility(View.GONE);
                fourthImage.setVisibility(View.GONE);
                selection[0] = 1;
                break;

            case 1:
                firstImage.setVisibility(View.GONE);
                secondImage.setVisibility(View.VISIBLE);
                thirdImage.setVisibility(View.GONE);
                fourthImage.setVisibility(View.GONE);
                selection[0] = 2;
                break;

            case 2:
                firstImage.setVisibility(View.GONE);
                secondImage.setVisibility(View.GONE);
                thirdImage.setVisibility(View.VISIBLE);
                fourthImage.setVisibility(View.GONE);
                selection[0] = 3;
                break;

            default:
                firstImage.setVisibility(View.GONE);
                secondImage.setVisibility(View.GONE);
                thirdImage.setVisibility(View.GONE);
                fourthImage.setVisibility(View.VISIBLE);
                selection[0] = 4;
                break;
        }
    }
}
