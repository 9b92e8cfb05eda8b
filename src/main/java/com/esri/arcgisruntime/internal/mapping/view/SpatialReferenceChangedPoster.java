package com.esri.arcgisruntime.internal.mapping.view;

import android.os.Handler;

import com.esri.arcgisruntime.internal.concurrent.ThreadChecker;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;

/**
 * Delivers spatial reference changes on the main thread when it was constructed there. Otherwise
 * it delivers on the calling thread.
 */
public final class SpatialReferenceChangedPoster extends SpatialReferenceChangedHandler {

  private Handler mHandler;

  /**
   * Constructs a new spatial reference change handler with the provided listener.
   *
   * @param listener to wrap
   */
  public SpatialReferenceChangedPoster(SpatialReferenceChangedListener listener) {
    super(listener);
    // a handler is only created when constructed on the main thread
    if (ThreadChecker.isMainThread()) {
      mHandler = new Handler();
    }
  }

  /**
   * Notifies the wrapped listener of a spatial reference change event.
   *
   * @param event the event that occurred
   */
  @Override
  public void onSpatialReferenceChanged(final SpatialReferenceChangedEvent event) {
    // Without a handler, or when already on the main thread, the listener is called directly and
    // synchronously on the current thread.
    if (mHandler == null || ThreadChecker.isMainThread()) {
      listener.spatialReferenceChanged(event);
      return;
    }

    // Events from background threads are queued to the main thread's looper and delivered later,
    // not before this method returns.
    mHandler.post(new Runnable() {
      @Override
      public void run() {
        listener.spatialReferenceChanged(event);
      }
    });
  }

}
