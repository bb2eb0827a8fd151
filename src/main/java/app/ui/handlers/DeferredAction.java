package app.ui.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import deferred.DeferredCloser;
import progress.SweepDirection;
import sheet.SheetSettleTask;
import spotlight.DragHandleView;
import spotlight.SpotlightRequest;

import java.util.ArrayList;

// Runs one of several deferred UI actions, chosen by kind.
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object payload;

    public DeferredAction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0:
                LoginResponseListener listener = (LoginResponseListener) payload;
                listener.activity.submitProgress.setVisibility(View.GONE);
                listener.activity.submitButton.setVisibility(View.VISIBLE);
                listener.activity.submitButton.setText("تلاش مجدد");
                listener.activity.timerHandler.removeCallbacks(new androidx.activity.b_2(17, this));
                break;

            case 1:
                BubbleNavigationLinearView view = (BubbleNavigationLinearView) payload;

                view.d = new ArrayList<>();

                for (int index = 0; index < view.getChildCount(); index++) {
                    View tmpChild = view.getChildAt(index);
                    if (tmpChild instanceof BubbleToggleView) {
                        view.d.add((BubbleToggleView) tmpChild);
                    } else {
                        Log.w("BNLView", "Cannot have child bubbleNavItems other than BubbleToggleView");
                        return;
                    }
                }

                if (view.d.size() < 2) {
                    Log.w("BNLView", "The bubbleNavItems list should have at least 2 bubbleNavItems of BubbleToggleView");
                } else if (view.d.size() > 5) {
                    Log.w("BNLView", "The bubbleNavItems list should not have more than 5 bubbleNavItems of BubbleToggleView");
                }

                for (BubbleToggleView bubbleNavItem : (ArrayList<BubbleToggleView>) view.d) {
                    bubbleNavItem.setOnClickListener(view);
                }

                // keep the first active item, otherwise activate the current position
                if (view.d != null) {
                    boolean oneActiveFound = false;
                    for (int index = 0; index < view.d.size(); index++) {
                        BubbleToggleView bubbleNavItem = (BubbleToggleView) view.d.get(index);
                        if (bubbleNavItem.e && !oneActiveFound) {
                            view.f = index;
                            oneActiveFound = true;
                        } else {
                            bubbleNavItem.setInitialState(false);
                        }
                    }
                    if (!oneActiveFound) {
                        BubbleToggleView bubbleNavItem = (BubbleToggleView) view.d.get(view.f);
                        bubbleNavItem.setInitialState(true);
                    }
                }

                int parentWidth = view.getMeasuredWidth() - (view.getPaddingRight() + view.getPaddingLeft());
                int bubbleMenuItemCount = view.d.size();

                if (bubbleMenuItemCount > 0) {
                    int bubbleWidth = parentWidth / bubbleMenuItemCount;
                    for (BubbleToggleView navItem : (ArrayList<BubbleToggleView>) view.d) {
                        int rightMargin = 0;
                        int leftMargin = 0;
                        if (navItem.g.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) navItem.g.getLayoutParams();
                            rightMargin = params.rightMargin;
                            leftMargin = params.leftMargin;
                        }
                        int w = bubbleWidth - (navItem.getPaddingRight() + navItem.getPaddingLeft()) - (rightMargin + leftMargin) - (int) navItem.d.h;
                        w = w + navItem.g.getPaddingRight() + navItem.g.getPaddingLeft();
                        if (w > 0 && w < navItem.k) {
                            navItem.k = navItem.g.getMeasuredWidth();
                        }
                    }
                }

                break;

            case 2:

                BubbleToggleView b = (BubbleToggleView) payload;

                int bubblePadding = b.d.k;
                b.setPadding(bubblePadding, bubblePadding, bubblePadding, bubblePadding);

                break;

            case 3:

                int[] coords = new int[2];
                SpotlightRequest request = (SpotlightRequest) payload;
                Rect bounds = request.handleView.targetBounds;
                Rect srcBounds = request.target.bounds;

                if (srcBounds != null) {

                    bounds.set(srcBounds);

                    DragHandleView dragHandle1 = request.handleView;

                    // make the target bounds relative to the screen position of this view
                    dragHandle1.getLocationOnScreen(coords);
                    dragHandle1.targetBounds.offset(-coords[0], -coords[1]);

                    Rect visibleFrame;
                    View windowContent = request.container;

                    if (windowContent != null) {
                        WindowManager windowManager = (WindowManager) request.context.getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                        visibleFrame = new Rect();
                        windowContent.getWindowVisibleDisplayFrame(visibleFrame);
                        int[] locationInWindow = new int[2];
                        windowContent.getLocationInWindow(locationInWindow);

                        if (request.alignTop) {
                            // adjust y position of visibleFrame to the topY of windowContent then visibleFrame will start from actual page top
                            visibleFrame.top = locationInWindow[1];
                        }

                        if (request.alignBottom) {
                            visibleFrame.bottom = locationInWindow[1] + windowContent.getHeight();
                        }

                        if (request.clampToScreen) {
                            dragHandle1.topBoundary = Math.max(0, visibleFrame.top);
                            dragHandle1.bottomBoundary = Math.min(visibleFrame.bottom, displayMetrics.heightPixels);
                        } else {
                            dragHandle1.topBoundary = visibleFrame.top;
                            dragHandle1.bottomBoundary = visibleFrame.bottom;
                        }
                    }

                    // draw a tinted copy of the icon once
                    Drawable tmpDrawable = dragHandle1.target.icon;
                    if (dragHandle1.tintTarget && tmpDrawable != null) {
                        if (dragHandle1.tintedTarget == null) {
                            dragHandle1.tintedTarget = Bitmap.createBitmap(tmpDrawable.getIntrinsicWidth(), tmpDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas tmpCanvas = new Canvas(dragHandle1.tintedTarget);

                            tmpDrawable.setColorFilter(new PorterDuffColorFilter(dragHandle1.tintPaint.getColor(), PorterDuff.Mode.SRC_ATOP));
                            tmpDrawable.draw(tmpCanvas);
                            // clear the color filter again
                            tmpDrawable.setColorFilter(null);
                        }
                    } else {
                        dragHandle1.tintedTarget = null;
                    }

                    // request focus
                    dragHandle1.requestFocus();

                    // calculate text-bounds
                    dragHandle1.textBounds = dragHandle1.getTextBounds();

                    // final calculate
                    dragHandle1.outerCircleCenter = dragHandle1.getOuterCircleCenterPoint();
                    int cX = dragHandle1.outerCircleCenter[0];
                    int cY = dragHandle1.outerCircleCenter[1];
                    Rect textBounds = dragHandle1.textBounds;
                    Rect dragHandleBounds = dragHandle1.targetBounds;
                    dragHandleBounds = new Rect(dragHandleBounds.centerX(), dragHandleBounds.centerY(), dragHandleBounds.centerX(), dragHandleBounds.centerY());
                    // grow the target center by the target radius
                    dragHandleBounds.inset(-(int) (dragHandle1.targetRadius * 1.1f), -(int) (dragHandle1.targetRadius * 1.1f));
                    // radius reaching both the text bounds and the target
                    dragHandle1.outerCircleRadius = Math.max(DragHandleView.maxDistance(cX, cY, textBounds), DragHandleView.maxDistance(cX, cY, dragHandleBounds)) + dragHandle1.circlePadding;
                    // start the expand animation once
                    if (!dragHandle1.expandStarted) {
                        dragHandle1.dismissed = false;
                        dragHandle1.expandAnimator.start();
                        dragHandle1.expandStarted = true;
                    }

                } else {
                    throw new IllegalStateException("Requesting bounds that are not set! Make sure your target is ready");
                }

                break;

            case 4:

                SheetSettleTask task = (SheetSettleTask) payload;
                task.posted = false;
                if (((BottomSheetBehavior) task.behavior).M != null && ((BottomSheetBehavior) task.behavior).M.continueSettling()) {
                    task.settleTo(task.targetState);
                } else if (((BottomSheetBehavior) task.behavior).L == BottomSheetBehavior.STATE_SETTLING) {
                    ((BottomSheetBehavior) task.behavior).D(task.targetState);
                }

                break;

            case 5:

                View view1 = (View) payload;
                InputMethodManager imm = (InputMethodManager) view1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view1, InputMethodManager.SHOW_IMPLICIT);

                break;

            case 6:

                CircularProgressBar circularProgressBar = (CircularProgressBar) payload;

                if (circularProgressBar.getIndeterminateMode()) {
                    if (circularProgressBar.e != null) {
                        circularProgressBar.e.postDelayed(circularProgressBar.D, 1500L);
                    }

                    CircularProgressBar.a(circularProgressBar, CircularProgressBar.e(circularProgressBar.B) ? SweepDirection.TO_LEFT : SweepDirection.TO_RIGHT);
                    if (CircularProgressBar.e(circularProgressBar.B)) {
                        CircularProgressBar.h(circularProgressBar, 0.0F, 1500L, 12);
                    } else {
                        CircularProgressBar.h(circularProgressBar, circularProgressBar.getProgressMax(), 1500L, 12);
                    }
                }

                break;

            default:

                DeferredCloser closer = (DeferredCloser) payload;

                if (closer.target != null) {
                    if (closer.opened
                            && closer.attached
                            && closer.allowed) {
                        closer.close();
                    }
                }

        }
    }
}
