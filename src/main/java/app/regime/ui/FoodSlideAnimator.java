/*
 * Click listener that sets one layout to GONE and then sets another to VISIBLE, on each click.
 */
package app.regime.ui;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Hides one layout and shows the other when clicked.
 */
public final class FoodSlideAnimator implements View.OnClickListener {

	public final int mode;
	public final LinearLayout hideView;
	public final LinearLayout showView;

	public FoodSlideAnimator(LinearLayout hideView, LinearLayout showView, int mode) {
		this.mode = mode;
		this.hideView = hideView;
		this.showView = showView;
	}

	@Override
	public void onClick(View v) {
		// Mode 0 and every other mode set the same visibilities, so the mode value does not change
		// the result.
		switch (mode) {
			case 0:
				hideView.setVisibility(View.GONE);
				showView.setVisibility(View.VISIBLE);
				break;
			default:
				hideView.setVisibility(View.GONE);
				showView.setVisibility(View.VISIBLE);
				break;
		}
	}

}
