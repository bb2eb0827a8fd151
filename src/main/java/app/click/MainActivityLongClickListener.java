package app.click;

import android.view.KeyEvent;
import android.view.View;

import app.widget.DragHandleView;
import com.example.jazireh.Main.MainActivity;

/**
 * Long-click dispatcher whose target is typed as KeyEvent.Callback, since both an Activity and a
 * View implement it.
 */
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
            case 0:
                // Code 0 expects a MainActivity target; any other type throws ClassCastException.
                MainActivity mainActivity = (MainActivity) callback;
                mainActivity.marketHelper.intenttomarket();
                return true;
            default:
                // Every other code expects a DragHandleView target.
                DragHandleView dragHandleView = (DragHandleView) callback;
                if (dragHandleView.dragListener != null) {
                    // Touch coordinates are truncated to whole pixels before the bounds check.
                    int touchX = (int) dragHandleView.lastTouchX;
                    int touchY = (int) dragHandleView.lastTouchY;
                    // only react when the long press started inside the handle
                    if (dragHandleView.handleBounds.contains(touchX, touchY)) {
                        dragHandleView.dragListener.startDrag(dragHandleView);
                        return true;
                    }
                }
                // Returning false leaves the long press unconsumed when no drag listener is set or
                // the touch fell outside the handle.
                return false;
        }
    }
}
