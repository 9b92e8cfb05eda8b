package com.esri.arcgisruntime.mapping.view;

import android.graphics.Point;
import android.view.MotionEvent;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;

/* Scale gesture detector that zooms the MapView when two or more pointers move apart or together. Single pointer
 * touch events are not handled.
 */
public final class PinchToZoomGestureDetector {

  // non static, final member variables
  private final MapView mMapView;
  /**
   * Pixels per dp, used to turn the pixel span change into dp for the start threshold.
   */
  private final float mDensity;

  // member variables
  private boolean mIsScaleInProgress;
  private float mCurrentSpanX;
  private float mCurrentSpanY;
  private float mCurrentSpan;
  private float mStartSpan;
  private float mPreviousSpan;
  private float mScaleFactor;
  private Point mFocusPoint;

  // constants
  private static final float SCALE_START_THRESHOLD_DP = 10.0F;

  /**
   * Create a instance of this gesture detector which relies on a MapView.
   *
   * @param mapView MapView used by detector
   */
  public PinchToZoomGestureDetector(MapView mapView) {
    ArgumentChecks.checkNotNull(mapView, "mapView");
    mMapView = mapView;
    mDensity = mapView.getResources().getDisplayMetrics().density;
  }

  private boolean beginScale() {
    return true;
  }

  private Point computeFocusPoint(MotionEvent event) {
    Point focusPoint;
    float totalX = 0F;
    float totalY = 0F;
    int pointerCount = event.getPointerCount();
    for (int i = 0; i < pointerCount; i++) {
      totalX += event.getX(i);
      totalY += event.getY(i);
    }
    // Integer truncation of the mean position; span sums below are measured from this rounded
    // point.
    focusPoint = new Point((int)(totalX / pointerCount), (int)(totalY / pointerCount));
    return focusPoint;
  }

  private boolean applyScale() {
    // divide the current scale by the factor
    double newScale = mMapView.getMapScale() / mScaleFactor;
    mMapView.zoomToScale(newScale, mFocusPoint.x, mFocusPoint.y);

    return true;
  }

  private void endScale() {
  }

  private void reset(){
    mIsScaleInProgress = false;
    mCurrentSpanX = 0;
    mCurrentSpanY = 0;
    mCurrentSpan = 0;
    mStartSpan = 0;
    mPreviousSpan = 0;
    mScaleFactor = 0;
  }

  private boolean updateScale(MotionEvent event) {
    boolean handled = false;

    int pointerCount = event.getPointerCount();
    if (pointerCount > 1) {
      // Compute the focus
      mFocusPoint = computeFocusPoint(event);

      mCurrentSpanX = 0f;
      mCurrentSpanY = 0f;
      for (int i = 0; i < pointerCount; i++) {
        mCurrentSpanX += Math.abs(event.getX(i) - mFocusPoint.x);
        mCurrentSpanY += Math.abs(event.getY(i) - mFocusPoint.y);
      }

      // Combined span; e.g. x-sum 30 and y-sum 40 give 50 px.
      mCurrentSpan = (float) Math.hypot(mCurrentSpanX, mCurrentSpanY);

      // Zero marks no gesture yet, so the first multi-pointer event records the baseline span.
      if (mStartSpan == 0f) {
        mStartSpan = mCurrentSpan;
      }

      // Compute a delta in density independent pixels.
      float scaleDpsDelta = Math.abs(mStartSpan - mCurrentSpan) / mDensity;

      // On the first event there is no previous span, so the factor is 1 and the scale does not
      // change.
      mScaleFactor = (mPreviousSpan > 0f) ? (mCurrentSpan / mPreviousSpan) : 1f;

      // Start the scale once the threshold is passed, then apply the scale factor on each later event
      if (!mIsScaleInProgress) {
        // With density 2.0, the span must move more than 20 px from its start before zooming
        // begins.
        if (scaleDpsDelta > SCALE_START_THRESHOLD_DP) {
          mIsScaleInProgress = true;
          handled = beginScale();
        }
      } else if (mCurrentSpan > 0f) {
        handled = applyScale();
      }

      // Updated on every multi-pointer event, even before the threshold, so the first applied
      // factor is relative to the last event rather than the start.
      mPreviousSpan = mCurrentSpan;
    } else {
      if (mIsScaleInProgress) {
        endScale();
      }
      reset();
    }

    return handled;
  }

  /**
   * Processes a touch event of the MapView.
   *
   * @param event touch event from the MapView to be processed
   * @return {@code true} if a scale was started or applied
   */
  public boolean onTouchEvent(MotionEvent event) {
    return updateScale(event);
  }

}
