/*
 * Handles long presses by action code: code 0 treats the stored callback as MainActivity and opens
 * the market through its helper, and every other code returns false.
 */
package app.click;

import android.view.KeyEvent;
import android.view.View;

import com.example.jazireh.Main.MainActivity;

public final class MainActivityLongClickListener implements View.OnLongClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public MainActivityLongClickListener(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = callback;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int action = this.action;
        KeyEvent.Callback callback = this.target;
        switch (action) {
            // Returning true consumes the long press, so no click is delivered for the same touch.
            case 0:
                MainActivity mainActivity = (MainActivity) callback;
                mainActivity.marketHelper.intenttomarket();
                return true;
            default:
                // The other codes were material's BottomSheetDragHandleView long press (library
                // internals, left out); nothing is consumed.
                return false;
        }
    }
}
