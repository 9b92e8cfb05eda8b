/*
 * Moves a SwipeRevealLayout's main view sideways through ViewDragHelper. Unless dragLocked is set,
 * capture always targets mainView. During a drag its left edge is clamped to a range set by layout
 * direction and backView's state, its top never changes, and backView or underView is shown
 * depending on which way it has moved. On release it slides to a full-reveal rect, a lock rect or
 * back to mainBounds. The rects, lock positions and flags it uses all live on the layout, and
 * mainView must be initialised before these callbacks run.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.camera2.DeferredStateRunnable;

import kotlin.jvm.internal.Intrinsics;

import com.esri.utilities.SwipeRevealLayout;


public final class SwipeDragCallback extends androidx.customview.widget.ViewDragHelper.Callback {
    public final SwipeRevealLayout swipeLayout;

    public SwipeDragCallback(SwipeRevealLayout swipeRevealLayout) {
        this.swipeLayout = swipeRevealLayout;
    }

    /**
     * On the backView side the view may travel by up to its own width only when backView is
     * present and enabled; on the other side it may always travel its full width.
     */
    @Override
    public int clampViewPositionHorizontal(View view, int i, int dx) {
        Intrinsics.checkNotNullParameter(view, "child");
        SwipeRevealLayout swipeRevealLayout = this.swipeLayout;
        // Stays 0 when backView is missing or disabled, which closes off travel toward that side.
        int width = 0;
        boolean startEnabled = (swipeRevealLayout.backView != null) && swipeRevealLayout.backView.isEnabled();
        if (startEnabled) {
            View view2 = this.swipeLayout.mainView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainView");
                throw null;
            }
            width = view2.getWidth();
        }
        boolean rtl = this.swipeLayout.isLayoutRtl();
        kotlin.ranges.IntRange closed;
        // Example with a 300 px main view: LTR gives [-300, 300], or [-300, 0] with backView
        // disabled, so a requested left of 50 clamps to 0; RTL mirrors this as [-300, 300] or [0,
        // 300].
        if (rtl) {
            Object companion = kotlin.ranges.IntRange.Companion.getEMPTY();
            int minLeft = -width;
            View view3 = this.swipeLayout.mainView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainView");
                throw null;
            }
            int mainWidth = view3.getWidth();

            closed = new kotlin.ranges.IntRange(minLeft, mainWidth);
        } else {
            Object companion = kotlin.ranges.IntRange.Companion.getEMPTY();
            View view4 = this.swipeLayout.mainView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainView");
                throw null;
            }
            int minLeft = -view4.getWidth();
            closed = new kotlin.ranges.IntRange(minLeft, width);
        }

        if ((Object) closed instanceof kotlin.ranges.IntProgression) {
            Number number = i;
            kotlin.ranges.IntProgression range = (kotlin.ranges.IntProgression) (Object) closed;
            Intrinsics.checkNotNullParameter(number, "<this>");
            if (range.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + '.');
            }
            range.getFirst();
            coerce: {
                // A value below first becomes first and one above last becomes last; for example,
                // in [-300, 0] a left of -420 becomes -300.
                if (number.intValue() < range.getFirst()) {
                    range.getFirst();
                    if (!range.isEmpty()) {
                        number = (Number) range.getFirst();
                        break coerce;
                    }
                }
                range.getLast();
                if (number.intValue() > range.getLast()) {
                    range.getLast();
                    if (!range.isEmpty()) {
                        number = (Number) range.getLast();
                    }
                }
            }
            i = number.intValue();
        } else {
            if (closed.isEmpty()) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: " + closed + '.');
            }
            i = i < closed.getStart().intValue() ? closed.getStart().intValue() : i > closed.getEndInclusive().intValue() ? closed.getEndInclusive().intValue() : i;
        }

        return i;
    }

    @Override
    public int clampViewPositionVertical(View view, int i, int dy) {
        Intrinsics.checkNotNullParameter(view, "child");
        // Returning the current top keeps the view on its row, so vertical finger movement never
        // moves it.
        return view.getTop();
    }

    /**
     * i holds ViewDragHelper edge flags and i2 the pointer id; only the left (1) or right (2) edge
     * captures the main view, and nothing is captured while dragLocked is set.
     */
    @Override
    public void onEdgeDragStarted(int i, int i2) {
        if (this.swipeLayout.dragLocked) {
            return;
        }
        if ((i & 1) == 1 || (i & 2) == 2) {
            androidx.customview.widget.ViewDragHelper dragHelper = this.swipeLayout.dragHelper;
            View view = this.swipeLayout.mainView;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainView");
                throw null;
            }

            dragHelper.captureChildView(view, i2);
        }
    }

    @Override
    public void onViewPositionChanged(View view, int i, int i2, int dx, int dy) {
        Intrinsics.checkNotNullParameter(view, "changedView");
        // Example: a 300 px wide view gives a threshold of 200, so the first move more than 200 px
        // from mainBounds.left plays one long-press haptic and sets wasDragged; it does not repeat
        // until a release short of a full swipe clears the flag.
        int threshold = (Math.abs(view.getRight() - view.getLeft()) * 2) / 3;
        SwipeRevealLayout swipeRevealLayout = this.swipeLayout;
        if (!swipeRevealLayout.wasDragged && Math.abs(i - swipeRevealLayout.mainBounds.left) > threshold) {
            this.swipeLayout.performHapticFeedback(0);
            this.swipeLayout.wasDragged = true;
        }
        // backView shows when the view has moved right in LTR or left in RTL, and underView shows
        // for the opposite move; at exactly 0 neither changes. underView must be initialised,
        // while a null backView is skipped.
        if (this.swipeLayout.isLayoutRtl() && i < 0) {
            View view2 = this.swipeLayout.backView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            View view3 = this.swipeLayout.underView;
            if (view3 != null) {
                view3.setVisibility(View.INVISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("underView");
                throw null;
            }
        } else if (this.swipeLayout.isLayoutRtl() && i > 0) {
            View view4 = this.swipeLayout.underView;
            if (view4 != null) {
                view4.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("underView");
                throw null;
            }
            View view5 = this.swipeLayout.backView;
            if (view5 != null) {
                view5.setVisibility(View.INVISIBLE);
            }
        } else if (!this.swipeLayout.isLayoutRtl() && i < 0) {
            View view6 = this.swipeLayout.underView;
            if (view6 != null) {
                view6.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("underView");
                throw null;
            }
            View view7 = this.swipeLayout.backView;
            if (view7 != null) {
                view7.setVisibility(View.INVISIBLE);
            }
        } else if (!this.swipeLayout.isLayoutRtl() && i > 0) {
            View view8 = this.swipeLayout.backView;
            if (view8 != null) {
                view8.setVisibility(View.VISIBLE);
            }
            View view9 = this.swipeLayout.underView;
            if (view9 != null) {
                view9.setVisibility(View.INVISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("underView");
                throw null;
            }
        }

        // Redraws on the next animation frame so the new position and visibility show.
        ViewCompat.postInvalidateOnAnimation(this.swipeLayout);
    }

    /**
     * f is the horizontal release velocity; f2 is not read. The code picks a direction first, then
     * a target: a full reveal past two thirds of the width, a lock rect past half its lock
     * position, or closed.
     */
    @Override
    public void onViewReleased(View view, float f, float f2) {
        Intrinsics.checkNotNullParameter(view, "releasedChild");
        SwipeRevealLayout.Companion companion = SwipeRevealLayout.Companion;
        boolean rtl = this.swipeLayout.isLayoutRtl();
        int velocity = SwipeRevealLayout.pxToDp(this.swipeLayout, (int) f);
        if (rtl) {
            velocity = -velocity;
        }
        // Negating in RTL matches the negated velocity above, so a positive left always means the
        // view moved the way that reveals backView.
        int left = this.swipeLayout.isLayoutRtl() ? -view.getLeft() : view.getLeft();
        // true when the release moves towards the start side
        boolean openStart;
        // Positive velocity chooses the start side and negative the end side. With zero velocity
        // the position decides, and a view sitting at 0 returns at once, skipping the slide, the
        // wasDragged reset and the redraw.
        if (velocity <= 0) {
            if (velocity < 0 || left < 0) {
                openStart = false;
            } else {
                if (left <= 0) {
                    return;
                }
                openStart = true;
            }
        } else {
            openStart = true;
        }
        // Example: a 300 px view gives 200, so a start-side release at left 250 is a full swipe
        // and one at 150 is not; on the end side left must be below -200.
        int width = (Math.abs(view.getRight() - view.getLeft()) * 2) / 3;
        boolean fullSwipe = (openStart && left > width) || (!openStart && left < (-width));
        androidx.customview.widget.ViewDragHelper dragHelper = this.swipeLayout.dragHelper;
        if (fullSwipe) {
            Rect rect = openStart ? this.swipeLayout.rightRevealBounds : this.swipeLayout.leftRevealBounds;
            int i = rect.left;
            int i2 = rect.top;
            View view2 = this.swipeLayout.mainView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainView");
                throw null;
            }

            dragHelper.smoothSlideViewTo(view2, i, i2);
            // The follow-up state change runs 500 ms after the slide starts, and wasDragged stays
            // set on this path.
            this.swipeLayout.postDelayed(new DeferredStateRunnable(this.swipeLayout, openStart), 500L);
        } else {
            this.swipeLayout.wasDragged = false;

            Integer startWidth = this.swipeLayout.startLockPosition;
            // A null lock position turns that side's lock off. Example: startLockPosition 160
            // gives startHalf 80, so a start-side release at 120 slides to startLockBounds and one
            // at 60 slides to mainBounds; endLockPosition 160 gives endHalf -80.
            Integer startHalf = startWidth != null ? Integer.valueOf(startWidth.intValue() / 2) : null;
            Number endWidth = this.swipeLayout.endLockPosition;
            Integer endHalf = endWidth != null ? Integer.valueOf(-endWidth.intValue() / 2) : null;
            boolean pastHalf = (openStart && startHalf != null && left > startHalf.intValue())
                    || (!openStart && endHalf != null && left < endHalf.intValue());
            if (pastHalf) {
                Rect rect2 = openStart ? this.swipeLayout.startLockBounds : this.swipeLayout.endLockBounds;
                int i3 = rect2.left;
                int i4 = rect2.top;
                View view3 = this.swipeLayout.mainView;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainView");
                    throw null;
                }

                dragHelper.smoothSlideViewTo(view3, i3, i4);
            } else {
                Rect rect3 = this.swipeLayout.mainBounds;
                int i5 = rect3.left;
                int i6 = rect3.top;
                View view4 = this.swipeLayout.mainView;
                if (view4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mainView");
                    throw null;
                }

                dragHelper.smoothSlideViewTo(view4, i5, i6);
            }
        }

        ViewCompat.postInvalidateOnAnimation(this.swipeLayout);
    }

    /**
     * mainView is captured whichever child was touched, so grabbing backView or underView still
     * drags the main view. Returning false keeps ViewDragHelper from also capturing the touched
     * child.
     */
    @Override
    public boolean tryCaptureView(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "child");
        if (this.swipeLayout.dragLocked) {
            return false;
        }
        androidx.customview.widget.ViewDragHelper dragHelper = this.swipeLayout.dragHelper;
        View view2 = this.swipeLayout.mainView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainView");
            throw null;
        }

        dragHelper.captureChildView(view2, i);
        return false;
    }
}
