/*
 * Tracks gestures on a SwipeRevealLayout. It updates the layout's isOpen flag and stops the parent
 * from intercepting touches once a drag has moved the main view far enough. onDown starts each
 * gesture by clearing isOpen and dragStarted; scroll and fling set isOpen, and only scroll decides
 * interception.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.esri.utilities.SwipeRevealLayout;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeRevealLayout swipeLayout;
    public boolean dragStarted;
    
    public SwipeGestureListener(SwipeRevealLayout layout) {
        this.swipeLayout = layout;
    }
    
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        this.swipeLayout.isOpen = false;
        this.dragStarted = false;
        return true;
    }
    
    @Override
    public boolean onFling(MotionEvent motionEvent , MotionEvent motionEvent2 , float velocityX , float velocityY) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        this.swipeLayout.isOpen = true;
        return false;
    }
    
    @Override
    public boolean onScroll(MotionEvent motionEvent , MotionEvent motionEvent2 , float distanceX , float distanceY) {
        Intrinsics.checkNotNullParameter(motionEvent2, "e2");
        this.swipeLayout.isOpen = true;
        // With no parent there is nothing to tell, so the scroll is left unconsumed.
        if (this.swipeLayout.getParent() == null) {
            return false;
        }
        boolean hasIntercept = true;
        if (!this.dragStarted) {
            View mainView = this.swipeLayout.mainView;
            if (mainView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainView");
                throw null;
            }
            // Parent interception is blocked only once the main view has moved at least
            // swipeMode (the minimum drag distance) from closed; after that it stays blocked for the gesture.
            hasIntercept = Math.abs(mainView.getLeft() - this.swipeLayout.mainBounds.left) >= this.swipeLayout.swipeMode;
            if (hasIntercept) {
                this.dragStarted = true;
            }
        }
        // Passes false until the distance is reached, so the parent can still take the gesture,
        // for example to scroll a list. Example: with swipeMode 20, a main view at left 12 passes
        // false, and at 25 passes true and sets dragStarted, which holds until the next onDown.
        this.swipeLayout.getParent().requestDisallowInterceptTouchEvent(hasIntercept);
        return false;
    }
}
