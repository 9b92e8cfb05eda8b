/*
 * Passes a layer's time behaviour through to its core time-filterable object: each getter and
 * setter goes straight to the core, converting between core and public time values. The
 * constructor registers a held callback with the core. When the core reports a full time extent
 * change, that callback builds one event, with the given TimeAware as its source, and hands it to
 * each listener added so far.
 */
package com.esri.arcgisruntime.internal.arcgisservices;

import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedEvent;
import com.esri.arcgisruntime.arcgisservices.FullTimeExtentChangedListener;
import com.esri.arcgisruntime.arcgisservices.TimeAware;
import com.esri.arcgisruntime.internal.jni.CompletionListener4;
import com.esri.arcgisruntime.internal.jni.TimeFilterable;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.TimeValue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The time-aware part of a layer, kept by its core object. Full time extent changes reported by the core are passed
 * on to the listeners with the layer as the event's source.
 */
public final class TimeAwareDelegate implements TimeAware {

  /**
   * The object named as the event source, so listeners see the layer rather than this delegate.
   */
  private final TimeAware mTimeAware;

  private final TimeFilterable mCoreTimeFilterable;

  /**
   * Copy-on-write, so firing iterates a snapshot: a listener added or removed during a fire does
   * not disturb the loop.
   */
  private final List<FullTimeExtentChangedListener> mFullTimeExtentChangedListeners = new CopyOnWriteArrayList<>();

  /**
   * The core holds its callback weakly, so it is kept here for the life of the layer.
   */
  private final CompletionListener4 mCoreFullTimeExtentChangedListener = this::fireFullTimeExtentChanged;

  public TimeAwareDelegate(TimeAware timeAware, TimeFilterable coreTimeFilterable) {
    mTimeAware = timeAware;
    mCoreTimeFilterable = coreTimeFilterable;
    // Hands the core the callback held in the field; without this call the core would never report
    // extent changes here.
    coreTimeFilterable.setFullTimeExtent(mCoreFullTimeExtentChangedListener);
  }

  private void fireFullTimeExtentChanged() {
    FullTimeExtentChangedEvent event = new FullTimeExtentChangedEvent(mTimeAware);
    for (FullTimeExtentChangedListener listener : mFullTimeExtentChangedListeners) {
      listener.fullTimeExtentChanged(event);
    }
  }

  @Override
  public void addFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    // A null listener is refused here, so the fire loop never calls null; add does not check for
    // duplicates, so a listener added twice hears each change twice.
    ArgumentChecks.checkNotNull(listener, "listener");
    mFullTimeExtentChangedListeners.add(listener);
  }

  @Override
  public boolean removeFullTimeExtentChangedListener(FullTimeExtentChangedListener listener) {
    // Returns false when the listener was never added; one call removes only one occurrence of a
    // listener added twice.
    return mFullTimeExtentChangedListeners.remove(listener);
  }

  @Override
  public TimeExtent getFullTimeExtent() {
    return TimeExtent.createFromInternal(mCoreTimeFilterable.getFullTimeExtent());
  }

  @Override
  public TimeValue getTimeInterval() {
    return TimeValue.createFromInternal(mCoreTimeFilterable.getTimeInterval());
  }

  @Override
  public TimeValue getTimeOffset() {
    return TimeValue.createFromInternal(mCoreTimeFilterable.getTimeOffset());
  }

  @Override
  public void setTimeOffset(TimeValue timeOffset) {
    mCoreTimeFilterable.setTimeOffset(timeOffset != null ? timeOffset.getInternal() : null);
  }

  @Override
  public boolean isTimeFilteringEnabled() {
    return mCoreTimeFilterable.isTimeFilteringEnabled();
  }

  @Override
  public void setIsTimeFilteringEnabled(boolean isTimeFilteringEnabled) {
    mCoreTimeFilterable.setIsTimeFilteringEnabled(isTimeFilteringEnabled);
  }

  @Override
  public boolean isTimeFilteringSupported() {
    return mCoreTimeFilterable.isTimeFilterSupported();
  }
}
