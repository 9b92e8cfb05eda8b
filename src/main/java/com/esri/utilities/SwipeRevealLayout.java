/*
 * Hosts a row whose front child can be dragged sideways to reveal the children behind it, with
 * optional intermediate stops. ViewDragHelper, fed from both touch hooks, moves the views, and
 * computeScroll drives its settling. onLayout records the front child's bounds and derives the
 * fully revealed and locked-stop bounds from them. updateLockBounds recomputes the stops whenever
 * a lock distance changes. Lock distances come from XML dimensions or from the width of a view
 * passed to setStartLockedView or setEndLockedView.
 */
package com.esri.utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import app.portal.MapHelpers;
import app.ui.SwipeDragCallback;
import app.ui.SwipeGestureListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeRevealLayout extends FrameLayout {
  public static final Companion Companion = new Companion();
  public View backView;
  public final Rect endLockBounds;
  public View endLockedView;
  /**
   * Pixel distance of the end stop, or null when none is set; it comes from attribute 0 or from
   * the end locked view's width.
   */
  public Integer endLockPosition;
  public boolean wasDragged;
  /**
   * Read by onInterceptTouchEvent: an open row intercepts drags even while the helper is idle.
   */
  public volatile boolean isOpen;
  public volatile boolean dragLocked;
  /**
   * Sum of absolute horizontal movement since the last ACTION_DOWN, compared with the touch slop
   * to tell taps from drags.
   */
  public float totalDeltaX;
  public final GestureDetectorCompat gestureDetector;
  public Function0<Unit> onSwipeEnd;
  public float lastX;
  public View mainView;
  public final Rect mainBounds;
  public View underView;
  public final Rect leftRevealBounds;
  public final Rect rightRevealBounds;
  public final Rect startLockBounds;
  public View startLockedView;
  public Integer startLockPosition;
  public final ViewDragHelper dragHelper;
  public final int swipeMode;

  public SwipeRevealLayout(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(attrs, "attrs");
    swipeMode = 1;
    lastX = -1;
    mainBounds = new Rect();
    leftRevealBounds = new Rect();
    rightRevealBounds = new Rect();
    startLockBounds = new Rect();
    endLockBounds = new Rect();
    SwipeDragCallback dragCallback = new SwipeDragCallback(this);
    // Sensitivity 1 keeps ViewDragHelper's default touch slop, and edge tracking is on for all
    // four edges.
    ViewDragHelper dv = ViewDragHelper.create(this, 1F, dragCallback);
    dv.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL);
    dragHelper = dv;
    gestureDetector = new GestureDetectorCompat(this.getContext(), new SwipeGestureListener(this));
    // Index 0 is read as the end lock distance and index 1 as the start one. getDimension returns
    // pixels, the cast truncates them, and the array is recycled once both are read.
    TypedArray tradArr = context.getTheme().obtainStyledAttributes(attrs, MapHelpers.lockPositionAttrs, 0, 0);
    Intrinsics.checkNotNullExpressionValue(tradArr, "context\n                \u2026.SwipeRevealLayout, 0, 0)");
    if(tradArr.hasValue(0)) {
      endLockPosition = (int)tradArr.getDimension(0, 0F);
    }
    if(tradArr.hasValue(1)) {
      startLockPosition = (int)tradArr.getDimension(1, 0F);
    }
    tradArr.recycle();
  }

  public final boolean isLayoutRtl() {
    return this.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
  }

  public final void updateLockBounds() {
    Integer position = startLockPosition;
    if(position != null) {
      final int l = position;
      // Start is rightward in left-to-right layouts and leftward in right-to-left ones: mainBounds
      // (0, 0, 400, 100) with a start distance of 80 gives (80, 0, 480, 100), or (-80, 0, 320,
      // 100) under RTL.
      int startLockDistance = isLayoutRtl() ? -l : l;
      startLockBounds.set(mainBounds.left + startLockDistance, mainBounds.top, mainBounds.right + startLockDistance, mainBounds.bottom);
    }
    position = endLockPosition;
    if(position != null) {
      final int l = position;
      // The end distance takes the opposite sign, so an end stop lies on the other side of the
      // resting position.
      int endLockDistance = isLayoutRtl() ? l : -l;
      endLockBounds.set(mainBounds.left + endLockDistance, mainBounds.top, mainBounds.right + endLockDistance, mainBounds.bottom);
    }
  }

  @Override
  public void computeScroll() {
    // Each frame advances the settle animation and schedules another frame until ViewDragHelper
    // reports it has finished.
    if(dragHelper.continueSettling(true)) {
      ViewCompat.postInvalidateOnAnimation(this);
    }
  }

  public final Function0<Unit> getOnSwipeEnd() {
    return onSwipeEnd;
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    // With one child, that child becomes mainView. With two, the second is mainView over
    // underView. With three or more, children 0, 1 and 2 become backView, underView and mainView,
    // and any later children get no role.
    if(getChildCount() == 1) {
      mainView = getChildAt(0);
    }
    else if(getChildCount() == 2) {
      underView = getChildAt(0);
      mainView = getChildAt(1);
    }
    else if(getChildCount() >= 3) {
      backView = getChildAt(0);
      underView = getChildAt(1);
      mainView = getChildAt(2);
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    Intrinsics.checkNotNullParameter(ev, "ev");
    // A locked row skips the drag helper and gesture detector and falls back to FrameLayout's own
    // intercept decision.
    if(dragLocked) {
      return super.onInterceptTouchEvent(ev);
    }
    dragHelper.processTouchEvent(ev);
    gestureDetector.onTouchEvent(ev);
    if(ev.getAction() == MotionEvent.ACTION_DOWN) {
      totalDeltaX = 0;
    }
    else {
      // Example: with a touch slop of 8, moves of 3, 4 and 2 pixels add up to 9, so the gesture
      // stops counting as a tap.
      float deltaX = Math.abs(ev.getX() - lastX);
      totalDeltaX += deltaX;
    }
    // Movement below the touch slop is still treated as a tap and not intercepted
    final float touchSlop = dragHelper.getTouchSlop();
    final boolean isTap = totalDeltaX < touchSlop;
    final boolean isSettling = dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING;
    final boolean isIdle = dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE && isOpen;
    lastX = ev.getX();
    // Children keep the gesture unless it is past the slop and the row is either settling or open
    // and idle, so touches on a closed row still reach its children.
    return !isTap && (isSettling || isIdle);
  }

  @Override
  public void onLayout(
      boolean changed,
      int left,
      int top,
      int right,
      int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    final View view = mainView;
    if(view == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mainView");
      throw null;
    }
    final int mainLeft = view.getLeft();
    final int mainTop = view.getTop();
    final int mainRight = view.getRight();
    final int mainBottom = view.getBottom();
    mainBounds.set(mainLeft, mainTop, mainRight, mainBottom);
    // Fully revealed bounds sit one main width away on either side. A 400-wide mainView at left 0
    // gives right reveal bounds from 400 to 800 and left reveal bounds from -400 to 0, swapped
    // under RTL.
    int rightRevealDistance = isLayoutRtl() ? -view.getWidth() : view.getWidth();
    rightRevealBounds.set(mainBounds.left + rightRevealDistance, mainBounds.top, mainBounds.right + rightRevealDistance, mainBounds.bottom);
    rightRevealDistance = -rightRevealDistance;
    leftRevealBounds.set(mainBounds.left + rightRevealDistance, mainBounds.top, mainBounds.right + rightRevealDistance, mainBounds.bottom);
    updateLockBounds();
    final View startLocked = startLockedView;
    if(startLocked != null) {
      // Each layout pass adds a one-shot listener to the locked view, so its width after its next
      // layout becomes the new start distance; the listener removes itself so it fires once, and
      // the end locked view gets the same treatment below.
      final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view,
            int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
          Intrinsics.checkNotNullParameter(view, "view");
          view.removeOnLayoutChangeListener(this);
          SwipeRevealLayout.applyStartLockPosition(SwipeRevealLayout.this, view.getWidth());
        }
      };
      startLocked.addOnLayoutChangeListener(listener);
    }
    final View endLocked = endLockedView;
    if(endLocked != null) {
      final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view,
            int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
          Intrinsics.checkNotNullParameter(view, "view");
          view.removeOnLayoutChangeListener(this);
          SwipeRevealLayout.applyEndLockPosition(SwipeRevealLayout.this, view.getWidth());
        }
      };
      endLocked.addOnLayoutChangeListener(listener);
    }
  }

  @Override
  public void onMeasure(
      int widthMeasureSpec,
      int heightMeasureSpec) {
    // At least two children are required before measuring; a single inflated child passes
    // onFinishInflate but fails here.
    if(getChildCount() < 2) {
      throw new RuntimeException("Layout must have two children");
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // The state is expected to be the Bundle built by onSaveInstanceState. The superclass state is
    // unwrapped from it, using the typed getParcelable from API 33 on.
    Bundle bundle = (Bundle)state;
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      state = bundle != null ? bundle.getParcelable("saved_instance_state_parcelable") : null;
    }
    else {
      state = bundle != null ? bundle.getParcelable("saved_instance_state_parcelable",
          Parcelable.class) : null;
    }
    super.onRestoreInstanceState(state);
  }

  @Override
  public Parcelable onSaveInstanceState() {
    final Bundle bundle = new Bundle();
    bundle.putParcelable("saved_instance_state_parcelable", super.onSaveInstanceState());
    return bundle;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    gestureDetector.onTouchEvent(event);
    dragHelper.processTouchEvent(event);
    // Consuming every event keeps ViewDragHelper receiving the whole gesture once it has been
    // intercepted.
    return true;
  }

  public final void setDragLocked(boolean value) {
    dragLocked = value;
  }

  private final void setEndIntermediateLockPosition(int position) {
    endLockPosition = position;
    updateLockBounds();
  }

  public final void setEndLockedView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    endLockedView = view;
    // An attached view with no pending layout already has its final width. Otherwise the width is
    // read once, on its next layout. Either way the end stop equals the view's width, for example
    // 120 pixels for a 120-pixel view.
    if(ViewCompat.isAttachedToWindow(view) && !view.isLayoutRequested()) {
      setEndIntermediateLockPosition(view.getWidth());
    }
    else {
      view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view,
            int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
          Intrinsics.checkNotNullParameter(view, "view");
          view.removeOnLayoutChangeListener(this);
          setEndIntermediateLockPosition(view.getWidth());
        }
      });
    }
  }

  public final void setOnSwipeEnd(Function0<Unit> onSwipeEnd) {
    this.onSwipeEnd = onSwipeEnd;
  }

  private final void setStartIntermediateLockPosition(int position) {
    startLockPosition = position;
    updateLockBounds();
  }

  public final void setStartLockedView(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    startLockedView = view;
    // Mirrors setEndLockedView, with the width becoming the start stop distance.
    if(ViewCompat.isAttachedToWindow(view) && !view.isLayoutRequested()) {
      setStartIntermediateLockPosition(view.getWidth());
    }
    else {
      view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view,
            int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
          Intrinsics.checkNotNullParameter(view, "view");
          view.removeOnLayoutChangeListener(this);
          setStartIntermediateLockPosition(view.getWidth());
        }
      });
    }
  }

  public static final void applyEndLockPosition(SwipeRevealLayout $this, int position) {
    $this.setEndIntermediateLockPosition(position);
  }

  public static final void applyStartLockPosition(SwipeRevealLayout $this, int position) {
    $this.setStartIntermediateLockPosition(position);
  }

  /**
   * Divides by the density scale densityDpi / 160: at 480 dpi the scale is 3, so 90 px gives 30
   * dp, and the cast truncates the result toward zero.
   */
  public static final int pxToDp(SwipeRevealLayout $this, int px) {
    return (int)(px / ((float)$this.getContext().getResources().getDisplayMetrics().densityDpi /
        DisplayMetrics.DENSITY_DEFAULT));
  }

  public static final class Companion {
  }
}
