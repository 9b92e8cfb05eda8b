/*
 * Wraps a native core geo view, forwarding viewpoint, identify, time extent, labeling, sizing and
 * device calls to the core object and wrapping its asynchronous core tasks in futures that convert
 * the core result into public types. The constructor registers one core callback per event kind.
 * Each callback builds a public event only when its runner list is non-empty, then hands that
 * event to every runner in insertion order. Public listeners are stored wrapped in runner objects
 * inside copy-on-write lists, so listeners can be added or removed while a dispatch is running.
 * Time extent, label and selection properties are cached wrappers built lazily from the core, and
 * a core time extent change clears that cache before listeners run.
 */
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ConvertingFuture;
import com.esri.arcgisruntime.internal.jni.ActionCallback;
import com.esri.arcgisruntime.internal.jni.BooleanListener;
import com.esri.arcgisruntime.internal.jni.CancelListener;
import com.esri.arcgisruntime.internal.jni.CleanupMode;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDevice;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.jni.CoreTask;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.DrawStatusListener;
import com.esri.arcgisruntime.internal.jni.ErrorListener4;
import com.esri.arcgisruntime.internal.jni.LayerViewStateListener;
import com.esri.arcgisruntime.internal.jni.Refresher;
import com.esri.arcgisruntime.internal.jni.StopListener;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.ListConverter;
import com.esri.arcgisruntime.internal.util.ObservableNativeList;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.SelectionProperties;
import com.esri.arcgisruntime.mapping.TimeExtent;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedEvent;
import com.esri.arcgisruntime.mapping.view.AttributionTextChangedListener;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedEvent;
import com.esri.arcgisruntime.mapping.view.DrawStatusChangedListener;
import com.esri.arcgisruntime.mapping.view.GeoView;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.LayerViewState;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedEvent;
import com.esri.arcgisruntime.mapping.view.LayerViewStateChangedListener;
import com.esri.arcgisruntime.mapping.view.LayerViewStatus;
import com.esri.arcgisruntime.mapping.view.NavigationChangedEvent;
import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedEvent;
import com.esri.arcgisruntime.mapping.view.SpatialReferenceChangedListener;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedEvent;
import com.esri.arcgisruntime.mapping.view.TimeExtentChangedListener;
import com.esri.arcgisruntime.mapping.view.ViewLabelProperties;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedEvent;
import com.esri.arcgisruntime.mapping.view.ViewpointChangedListener;
import com.esri.arcgisruntime.util.ListChangedListener;
import com.esri.arcgisruntime.util.ListenableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses pass in the public view, its core object and the starting zoom factor; the public
 * view becomes the source of every event this class raises.
 */
public abstract class GeoViewBase {

  /**
   * Passed as the source to every event built by the core callbacks at the end of the class, so
   * listeners see the public view rather than this helper.
   */
  private final GeoView mGeoView;
  private final CoreGeoView mCoreGeoView;
  /**
   * Built once in the constructor over the core's overlay vector, and returned as the same
   * instance by every getGraphicsOverlays call.
   */
  private final GraphicsOverlayList mGraphicOverlays;

  /**
   * Copy-on-write lists let a dispatch loop iterate over a snapshot, so a listener that adds or
   * removes listeners while being called causes no ConcurrentModificationException and does not
   * change the current dispatch.
   */
  private final List<DrawStatusChangedRunner> mDrawStatusChangedRunners = new CopyOnWriteArrayList<>();
  private final List<SpatialReferenceChangedHandler> mSpatialReferenceChangedRunners = new CopyOnWriteArrayList<>();
  private final List<NavigationChangedRunner> mNavigationChangedRunners = new CopyOnWriteArrayList<>();
  private final List<LayerViewStateChangedRunner> mLayerViewStateChangedRunners = new CopyOnWriteArrayList<>();
  private final List<ViewpointChangedRunner> mViewpointChangedRunners = new CopyOnWriteArrayList<>();
  private final List<AttributionTextChangedHandler> mAttributionTextChangedRunners = new CopyOnWriteArrayList<>();
  private final List<TimeExtentChangedRunner> mTimeExtentChangedListenerRunners = new CopyOnWriteArrayList<>();

  /**
   * Multiplier handed to the core on every animated zoom in or out; setZoomFactor keeps it at 1.0
   * or above.
   */
  private double mZoomFactor;

  /**
   * Lazily built wrappers; null means not built yet, and the next getter call creates one from the
   * core state.
   */
  private ViewLabelProperties mViewLabelProperties;
  private SelectionProperties mSelectionProperties;
  private TimeExtent mTimeExtent;

  /**
   * Guards dispose so the core view is released at most once, even when dispose is called twice or
   * from two threads.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  public GeoViewBase(GeoView geoView, CoreGeoView coreGeoView, double zoomFactor) {
    mGeoView = geoView;
    mCoreGeoView = coreGeoView;
    // The overlay list is a live view over the core's vector, so adds and removes through it
    // change the core's overlays directly.
    mGraphicOverlays = new GraphicsOverlayList(mCoreGeoView.getGraphicsOverlays());
    mZoomFactor = zoomFactor;
    // The core callback fields are declared below the constructor, but Java runs field
    // initializers before the constructor body, so each one is non-null when it is registered
    // here.
    mCoreGeoView.setDrawStatusChangedListener(mDrawStatusChangedListener);
    mCoreGeoView.setSpatialReferenceChangedListener(mSpatialReferenceChangedListener);
    mCoreGeoView.setNavigationChangedListener(mNavigationChangedListener);
    mCoreGeoView.setLayerViewStateChangedListener(mLayerViewStateChangedListener);
    mCoreGeoView.setViewpointChangedListener(mViewpointChangedListener);
    mCoreGeoView.setAttributionChangedListener(mAttributionChangedListener);
    mCoreGeoView.setTimeExtentChangedListener(mTimeExtentChangedCallbackListener);
  }

  /**
   * Adding the same listener twice creates two runners, so it is then called twice per event.
   */
  public void addDrawStatusChangedListener(DrawStatusChangedListener drawStatusChangedListener) {
    if (drawStatusChangedListener == null) {
      throw new NullPointerException("listener must not be null");
    }
    // Each listener is wrapped in its own runner. Removal later finds the runner by the listener
    // it holds, not by the runner itself.
    mDrawStatusChangedRunners.add(new DrawStatusChangedListenerRunner(drawStatusChangedListener));
  }

  public boolean removeDrawStatusChangedListener(DrawStatusChangedListener drawStatusChangedListener) {
    if (drawStatusChangedListener == null) {
      throw new NullPointerException("listener must not be null");
    }
    // Matching uses identity (==), not equals. With duplicates, only the first matching runner is
    // removed per call, so a listener added twice needs two removals.
    for (DrawStatusChangedRunner poster : mDrawStatusChangedRunners) {
      if (poster.getListener() == drawStatusChangedListener) {
        // The runner object found here is removed, and the list's remove result is returned, which
        // is true when the runner was still present.
        return mDrawStatusChangedRunners.remove(poster);
      }
    }
    return false;
  }

  public void addSpatialReferenceChangedListener(SpatialReferenceChangedListener
      spatialReferenceChangedListener) {
    if (spatialReferenceChangedListener == null) {
      throw new NullPointerException("listener must not be null");
    }
    mSpatialReferenceChangedRunners.add(new SpatialReferenceChangedPoster(spatialReferenceChangedListener));
  }

  public boolean removeSpatialReferenceChangedListener(SpatialReferenceChangedListener
      spatialReferenceChangedListener) {
    if (spatialReferenceChangedListener == null) {
      throw new NullPointerException("listener must not be null");
    }
    // Same identity search as the draw status removal: the first handler holding this exact
    // listener is removed.
    for (SpatialReferenceChangedHandler handler : mSpatialReferenceChangedRunners) {
      if (handler.getListener() == spatialReferenceChangedListener) {
        return mSpatialReferenceChangedRunners.remove(handler);
      }
    }
    return false;
  }

  public boolean removeNavigationChangedListener(NavigationChangedListener navigationChangedListener) {
    if (navigationChangedListener == null) {
      throw new NullPointerException("listener must not be null");
    }
    // Identity search over the navigation runners; false is returned when the listener was never
    // added.
    for (NavigationChangedRunner poster : mNavigationChangedRunners) {
      if (poster.getListener() == navigationChangedListener) {
        return mNavigationChangedRunners.remove(poster);
      }
    }
    return false;
  }

  public void addNavigationChangedListener(NavigationChangedListener navigationChangedListener) {
    if (navigationChangedListener == null) {
      throw new NullPointerException("listener must not be null");
    }
    mNavigationChangedRunners.add(new NavigationChangedListenerRunner(navigationChangedListener));
  }

  public void addLayerViewStateChangedListener(
      LayerViewStateChangedListener layerViewStateChangedListener) {
    if (layerViewStateChangedListener == null) {
      throw new NullPointerException("listener must not be null");
    }
    mLayerViewStateChangedRunners.add(new LayerViewStateChangedListenerRunner(layerViewStateChangedListener));
  }

  public boolean removeLayerViewStateChangedListener(LayerViewStateChangedListener layerViewStateChangedListener) {
    if (layerViewStateChangedListener == null) {
      throw new NullPointerException("listener must not be null");
    }
    // Identity search over the layer view state runners; only the first matching runner is
    // removed.
    for (LayerViewStateChangedRunner poster : mLayerViewStateChangedRunners) {
      if (poster.getListener() == layerViewStateChangedListener) {
        return mLayerViewStateChangedRunners.remove(poster);
      }
    }
    return false;
  }

  public void addViewpointChangedListener(ViewpointChangedListener viewpointChangedListener) {
    // Rejects null through the shared argument check instead of the explicit NullPointerException
    // used by most other adders.
    ArgumentChecks.checkNotNull(viewpointChangedListener, "listener");
    mViewpointChangedRunners.add(new ViewpointChangedListenerRunner(viewpointChangedListener));
  }

  public boolean removeViewpointChangedListener(ViewpointChangedListener viewpointChangedListener) {
    // A null listener gives false here instead of an exception, unlike the add method, which
    // rejects null.
    if (viewpointChangedListener == null) {
      return false;
    }
    for (ViewpointChangedRunner runner : mViewpointChangedRunners) {
      if (runner.getListener() == viewpointChangedListener) {
        return mViewpointChangedRunners.remove(runner);
      }
    }
    return false;
  }

  public void addAttributionTextChangedListener(AttributionTextChangedListener attributionTextChangedListener) {
    if (attributionTextChangedListener == null) {
      throw new NullPointerException("listener must not be null");
    }
    mAttributionTextChangedRunners.add(new AttributionTextChangedListenerRunner(attributionTextChangedListener));
  }

  public boolean removeAttributionTextChangedListener(AttributionTextChangedListener attributionTextChangedListener) {
    if (attributionTextChangedListener == null) {
      throw new NullPointerException("listener must not be null");
    }
    // Identity search over the attribution runners; the first matching runner is removed.
    for (AttributionTextChangedHandler attributionTextChangedPoster : mAttributionTextChangedRunners) {
      if (attributionTextChangedPoster.getListener() == attributionTextChangedListener) {
        return mAttributionTextChangedRunners.remove(attributionTextChangedPoster);
      }
    }
    return false;
  }

  public TimeExtent getTimeExtent() {
    // The wrapper is built once from the core and cached. Later gets return the same object until
    // setTimeExtent replaces it or the core reports a change.
    if (mTimeExtent == null) {
      mTimeExtent = TimeExtent.createFromInternal(mCoreGeoView.getTimeExtent());
    }
    return mTimeExtent;
  }

  public void setTimeExtent(TimeExtent timeExtent) {
    // A null time extent is passed to the core as null, with no argument check.
    mCoreGeoView.setTimeExtent(timeExtent != null ? timeExtent.getInternal() : null);
    // The cache is set after the core call, so a null argument leaves the cache empty and the next
    // getTimeExtent rebuilds the value from the core.
    mTimeExtent = timeExtent;
  }

  public void addTimeExtentChangedListener(TimeExtentChangedListener timeExtentChangedListener) {
    ArgumentChecks.checkNotNull(timeExtentChangedListener, "listener");
    mTimeExtentChangedListenerRunners.add(new TimeExtentChangedListenerRunner(timeExtentChangedListener));
  }

  public boolean removeTimeExtentChangedListener(TimeExtentChangedListener timeExtentChangedListener) {
    // Unlike most removers here, a null listener is rejected with an exception rather than
    // returning false.
    ArgumentChecks.checkNotNull(timeExtentChangedListener, "listener");
    for (TimeExtentChangedRunner poster : mTimeExtentChangedListenerRunners) {
      if (poster.getListener() == timeExtentChangedListener) {
        return mTimeExtentChangedListenerRunners.remove(poster);
      }
    }
    return false;
  }

  /**
   * Empties only the public runner lists. The core callbacks stay registered and keep firing, but
   * each one finds an empty list and builds no event. The draw requested listener, held by the
   * core, is untouched.
   */
  public void clearChangedListeners() {
    mDrawStatusChangedRunners.clear();
    mSpatialReferenceChangedRunners.clear();
    mNavigationChangedRunners.clear();
    mLayerViewStateChangedRunners.clear();
    mViewpointChangedRunners.clear();
    mAttributionTextChangedRunners.clear();
    mTimeExtentChangedListenerRunners.clear();
  }

  public ViewLabelProperties getViewLabelProperties() {
    // Built once from the core labeling and cached; later core changes are not re-read because
    // nothing here clears this cache.
    if (mViewLabelProperties == null) {
      mViewLabelProperties = ViewLabelProperties.createFromInternal(mCoreGeoView.getLabeling());
    }
    return mViewLabelProperties;
  }

  public void setViewLabelProperties(ViewLabelProperties viewLabelProperties) {
    // Null is rejected before anything changes, so on failure both the cache and the core labeling
    // keep their old values.
    ArgumentChecks.checkNotNull(viewLabelProperties, "viewLabelProperties");
    mViewLabelProperties = viewLabelProperties;
    // The cache is updated first, then the same object's internal value is pushed to the core, so
    // later gets return the caller's instance.
    mCoreGeoView.setLabeling(viewLabelProperties.getInternal());
  }

  public SelectionProperties getSelectionProperties() {
    // Cached after the first call. With no setter in this class, callers change selection through
    // the returned wrapper.
    if (mSelectionProperties == null) {
      mSelectionProperties = SelectionProperties.createFromInternal(mCoreGeoView.getSelectionProperties());
    }
    return mSelectionProperties;
  }

  public DrawStatus getDrawStatus() {
    // Read from the core on every call and converted, so it is never cached and always reflects
    // the core's current status.
    return CoreConverter.toDrawStatus(mCoreGeoView.getDrawStatus());
  }

  public ListenableList<GraphicsOverlay> getGraphicsOverlays() {
    return mGraphicOverlays;
  }

  public String getAttributionText() {
    // A zero core handle returns an empty string without calling into the core for attribution.
    if (mCoreGeoView.getHandle() == 0L) {
      return "";
    }
    return mCoreGeoView.getAttributionText();
  }

  public void setZoomFactor(double zoomFactor) {
    // NaN is checked on its own, because a NaN value would not trip a plain minimum comparison.
    ArgumentChecks.checkNotNaN(zoomFactor, "zoomFactor");
    // Values below 1.0 are rejected. For example, 2.0 is stored and 0.5 throws, leaving the
    // previous factor in place.
    ArgumentChecks.checkMinimum(zoomFactor, "zoomFactor", 1.0);
    mZoomFactor = zoomFactor;
  }

  public double getZoomFactor() {
    return mZoomFactor;
  }

  public void resetView() {
    mCoreGeoView.hasValidSize();
  }

  public void zoomInAnimated(double[] screenPoint) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    // The stored zoom factor goes with the screen point to the core's animated zoom, so a factor
    // of 2.0 gives a zoom step twice as large as 1.0.
    mCoreGeoView.interactionZoomInAnimated(screenPoint, mZoomFactor);
  }

  public void zoomOutAnimated(double[] screenPoint) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    mCoreGeoView.interactionZoomOutAnimated(screenPoint, mZoomFactor);
  }

  public void setIsInteracting(boolean enabled) {
    mCoreGeoView.setInteracting(enabled);
  }

  public boolean isAnimating() {
    return mCoreGeoView.isAttributionTextVisible();
  }

  public void setInteractionEnabled(boolean enabled) {
    mCoreGeoView.setAttributionTextVisible(enabled);
  }

  public boolean isLoaded() {
    return mCoreGeoView.isNavigating();
  }

  public boolean isInteractionDisabled() {
    return mCoreGeoView.isPaused();
  }

  public boolean isNavigating() {
    return mCoreGeoView.isWrapAroundEnabled();
  }

  public void setScreenSize(int width, int height) {
    // Width and height are passed to the core without range checks.
    mCoreGeoView.resize(width, height);
  }

  public void refresh() {
    mCoreGeoView.pulse();
  }

  public ListenableFuture<Boolean> setBookmarkAsync(Bookmark bookmark) {
    ArgumentChecks.checkNotNull(bookmark, "bookmark");
    // The bookmark's internal object starts the core task, and the future below converts its
    // element to a Boolean. This is the same conversion BooleanFuture performs.
    CoreTask coreTask = mCoreGeoView.setBookmarkAsync(bookmark.getInternal());
    return new ConvertingFuture<Boolean>(coreTask) {
      @Override
      public Boolean convert(CoreElement in) {
        return in.getBool();
      }
    };
  }

  public CoreTask getCoreTask() {
    return mCoreGeoView.exportImageAsync();
  }

  public void saveDevice(CoreDevice device) {
    // Both device methods call the core pause with the same device and differ only in the cleanup
    // mode passed: SAVE here, RECYCLE below.
    mCoreGeoView.pause(device, CleanupMode.SAVE);
  }

  public void recycleDevice(CoreDevice device) {
    mCoreGeoView.pause(device, CleanupMode.RECYCLE);
  }

  public void addDevice(CoreDevice device) {
    mCoreGeoView.draw(device);
  }

  public void removeDevice(CoreDevice device) {
    mCoreGeoView.resume(device);
  }

  public void addDrawRequestedListener(StopListener geoViewUpdateListener) {
    // The listener is handed straight to the core setter rather than kept in a runner list, so
    // clearChangedListeners does not remove it.
    mCoreGeoView.setDrawRequestedListener(geoViewUpdateListener);
  }

  public void setViewpoint(Viewpoint viewpoint) {
    ArgumentChecks.checkNotNull(viewpoint, "viewpoint");
    // Synchronous form: the viewpoint's internal value is sent to the core with no future
    // returned.
    mCoreGeoView.setViewpoint(viewpoint.getInternal());
  }

  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
    ArgumentChecks.checkNotNull(viewpoint, "viewpoint");

    // The core task is wrapped in a BooleanFuture, whose result comes from the task's boolean
    // element.
    CoreTask task = mCoreGeoView.setViewpointAsync(viewpoint.getInternal());
    return new BooleanFuture(task);
  }

  public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint, float duration) {
    ArgumentChecks.checkNotNull(viewpoint, "viewpoint");

    // Same as the one-argument form, but the core receives the duration along with the viewpoint.
    // The duration is not range-checked here.
    CoreTask task = mCoreGeoView.setViewpointWithDurationAsync(viewpoint.getInternal(), duration);
    return new BooleanFuture(task);
  }

  public Viewpoint getViewpoint(Viewpoint.Type type) {
    ArgumentChecks.checkNotNull(type, "viewpointType");
    // The public viewpoint type is mapped to the core's type before the query, and the core
    // viewpoint is wrapped in a new Viewpoint on each call.
    return Viewpoint.createFromInternal(
        mCoreGeoView.getCurrentViewpoint(CoreConverter.toCoreViewpointType(type)));
  }

  public LayerViewState getLayerViewState(Layer layer) {
    // Wraps the core layer view state in a new public object on each call.
    return LayerViewState.createFromInternal(mCoreGeoView.getLayerViewState(
        layer.getInternal()));
  }

  /**
   * Get all the LayerViewStatus for a layer.
   *
   * @param layer to get status for
   * @return set of LayerViewStatus values for the layer
   */
  @Deprecated
  public EnumSet<LayerViewStatus> getLayerViewStatus(Layer layer) {
    ArgumentChecks.checkNotNull(layer, "layer");
    // Starts as null so that the finally block can tell whether the core call returned a state
    // before anything failed.
    CoreLayerViewState coreLayerViewState = null;
    try {
      coreLayerViewState = mCoreGeoView.getLayerViewState(layer.getInternal());
      // Only the status set is copied out of the core state, so the core object can be disposed
      // right after.
      return CoreConverter.toLayerViewStatusSet(coreLayerViewState.getStatus());
    } finally {
      if (coreLayerViewState != null) {
        // Disposed whether or not the conversion throws, so the native state does not outlive this
        // call.
        coreLayerViewState.dispose();
      }
    }
  }

  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlay(GraphicsOverlay graphicsOverlay, double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
    ArgumentChecks.checkNotNull(graphicsOverlay, "graphicsOverlay");
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    // Tolerance must lie between 0 and 100 under the shared range check, before any core call is
    // made.
    ArgumentChecks.checkInRange(tolerance, "tolerance", 0.0, 100.0);
    // Rejects a limit of 0 or anything below -1 before the core task starts, so a bad limit never
    // reaches the core.
    validateMaxResults(maximumResults);

    // The max-results core call is used only here. The four-argument overload below calls the
    // core's form without a limit.
    CoreTask identifyGraphicsOverlayCoreTask = mCoreGeoView.identifyGraphicsOverlayWithMaxResults(graphicsOverlay.getInternal(), screenPoint, tolerance, returnPopupsOnly, maximumResults);

    return new ConvertingFuture<IdentifyGraphicsOverlayResult>(identifyGraphicsOverlayCoreTask) {
      @Override
      public IdentifyGraphicsOverlayResult convert(CoreElement in) {
        // Each completed task gives one element holding a single graphics overlay result, which is
        // wrapped in the public result type.
        return IdentifyGraphicsOverlayResult.createFromInternal(in.getIdentifyGraphicsOverlayResult());
      }
    };
  }

  public ListenableFuture<IdentifyGraphicsOverlayResult> identifyGraphicsOverlay(GraphicsOverlay graphicsOverlay, double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
    ArgumentChecks.checkNotNull(graphicsOverlay, "graphicsOverlay");
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    ArgumentChecks.checkInRange(tolerance, "tolerance", 0.0, 100.0);

    CoreTask identifyGraphicsOverlayCoreTask = mCoreGeoView.identifyGraphicsOverlay(graphicsOverlay.getInternal(), screenPoint, tolerance, returnPopupsOnly);

    return new ConvertingFuture<IdentifyGraphicsOverlayResult>(identifyGraphicsOverlayCoreTask) {
      @Override
      public IdentifyGraphicsOverlayResult convert(CoreElement in) {
        return IdentifyGraphicsOverlayResult.createFromInternal(in.getIdentifyGraphicsOverlayResult());
      }
    };
  }

  public ListenableFuture<IdentifyLayerResult> identifyLayer(Layer layer, double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
    ArgumentChecks.checkNotNull(layer, "layer");
    ArgumentChecks.checkInRange(tolerance, "tolerance", 0.0, 100.0);
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    validateMaxResults(maximumResults);

    // The layer's internal object, screen point, tolerance, popup flag and limit go to the core.
    // The future converts the single layer result.
    CoreTask identifyLayerCoreTask = mCoreGeoView.identifyLayerWithMaxResults(layer.getInternal(), screenPoint, tolerance, returnPopupsOnly, maximumResults);
    return createLayerResultFuture(identifyLayerCoreTask);
  }

  public ListenableFuture<IdentifyLayerResult> identifyLayer(Layer layer, double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
    ArgumentChecks.checkNotNull(layer, "layer");
    ArgumentChecks.checkInRange(tolerance, "tolerance", 0.0, 100.0);

    // No max-results check on this overload, because no limit is passed to the core.
    CoreTask identifyLayerCoreTask = mCoreGeoView.identifyLayer(layer.getInternal(), screenPoint, tolerance, returnPopupsOnly);
    return createLayerResultFuture(identifyLayerCoreTask);

  }

  /**
   * Shared by both identifyLayers overloads to turn the core's array element into a list of layer
   * results.
   */
  private ListenableFuture<List<IdentifyLayerResult>> createLayerResultsFuture(CoreTask identifyLayersCoreTask) {
    return new ConvertingFuture<List<IdentifyLayerResult>>(identifyLayersCoreTask) {
      @Override
      public List<IdentifyLayerResult> convert(CoreElement in) {
        List<IdentifyLayerResult> l = new ArrayList<>();
        // The core array may be null. In that case the loop and dispose are skipped and an empty
        // list is returned.
        CoreArray array = in.getArray();

        if (array != null) {
          // The index is a long because the core array size is a long. Each element is converted
          // in order, so results keep the core's order.
          for (long i = 0; i < array.getSize(); i++) {
            CoreElement element = array.getElement(i);
            l.add(IdentifyLayerResult.createFromInternal(element.getIdentifyLayerResult()));
          }
          // The array is disposed only after all of its elements have been converted.
          array.dispose();
        }
        // The list is read-only, so callers that try to add to it get
        // UnsupportedOperationException.
        return Collections.unmodifiableList(l);
      }
    };
  }

  /**
   * Shared by both identifyLayer overloads: the task's single element holds one layer result.
   */
  private ListenableFuture<IdentifyLayerResult> createLayerResultFuture(CoreTask identifyLayersCoreTask) {
    return new ConvertingFuture<IdentifyLayerResult>(identifyLayersCoreTask) {
      @Override
      public IdentifyLayerResult convert(CoreElement in) {
        return IdentifyLayerResult.createFromInternal(in.getIdentifyLayerResult());
      }
    };
  }

  private ListenableFuture<List<IdentifyGraphicsOverlayResult>> createOverlayResultsFuture(CoreTask identifyGraphicsOverlaysCoreTask) {
    return new ConvertingFuture<List<IdentifyGraphicsOverlayResult>>(identifyGraphicsOverlaysCoreTask) {
      @Override
      public List<IdentifyGraphicsOverlayResult> convert(CoreElement in) {
        // Conversion of the core array is left to the shared list converter.
        return ListConverter.toIdentifyGraphicsOverlayResults(in.getArray());
      }
    };
  }

  public ListenableFuture<List<IdentifyLayerResult>> identifyLayers(double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    ArgumentChecks.checkInRange(tolerance, "tolerance", 0.0, 100.0);
    validateMaxResults(maximumResults);

    // All layers are identified at the screen point, and the future yields one result per entry in
    // the core's array.
    CoreTask identifyLayersCoreTask = mCoreGeoView.identifyLayersWithMaxResults(screenPoint, tolerance, returnPopupsOnly, maximumResults);

    return createLayerResultsFuture(identifyLayersCoreTask);
  }

  // -1 means no limit; zero and other negative values are rejected
  private void validateMaxResults(int maximumResults) {
    if ((maximumResults == 0) || (maximumResults < -1)) {
      // The formatted message reads "Parameter maximumResults is out of range".
      throw new IllegalArgumentException(String.format("Parameter %s is out of range", "maximumResults"));
    }
  }

  public ListenableFuture<List<IdentifyLayerResult>> identifyLayers(double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    ArgumentChecks.checkInRange(tolerance, "tolerance", 0.0, 100.0);

    // The no-limit form: no max-results validation, and the core's plain identifyLayers call.
    CoreTask identifyLayersCoreTask = mCoreGeoView.identifyLayers(screenPoint, tolerance, returnPopupsOnly);

    return createLayerResultsFuture(identifyLayersCoreTask);
  }

  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlays(double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    ArgumentChecks.checkInRange(tolerance, "tolerance", 0.0, 100.0);
    validateMaxResults(maximumResults);

    // Graphics overlays in the view are identified with a limit, and the results are converted by
    // createOverlayResultsFuture.
    CoreTask identifyGraphicsOverlaysCoreTask = mCoreGeoView.identifyGraphicsOverlaysWithMaxResults(screenPoint, tolerance, returnPopupsOnly, maximumResults);

    return createOverlayResultsFuture(identifyGraphicsOverlaysCoreTask);
  }

  public ListenableFuture<List<IdentifyGraphicsOverlayResult>> identifyGraphicsOverlays(double[] screenPoint, double tolerance, boolean returnPopupsOnly) {
    ArgumentChecks.checkNotNull(screenPoint, "screenPoint");
    ArgumentChecks.checkInRange(tolerance, "tolerance", 0.0, 100.0);

    CoreTask identifyGraphicsOverlaysCoreTask = mCoreGeoView.identifyGraphicsOverlays(screenPoint, tolerance, returnPopupsOnly);
    return createOverlayResultsFuture(identifyGraphicsOverlaysCoreTask);
  }

  /**
   * Reusable future for any core task whose result element holds a boolean. The viewpoint setters
   * use it instead of an anonymous class.
   */
  public static final class BooleanFuture extends ConvertingFuture<Boolean> {

    public BooleanFuture(CoreTask task) {
      super(task);
    }

    @Override
    public Boolean convert(CoreElement in) {
      return in.getBool();
    }
  }

  public void dispose() {
    // compareAndSet lets exactly one caller switch the flag from false to true, so only that
    // caller disposes the core view. The listener lists are left as they are.
    if (mDisposed.compareAndSet(false, true)) {
      mCoreGeoView.dispose();
    }
  }

  /**
   * A non-static inner list that forwards every list operation to an observable list backed by the
   * core's overlay vector. Only the single-element add and set calls validate their argument
   * first.
   */
  public final class GraphicsOverlayList implements ListenableList<GraphicsOverlay> {

    private final ObservableNativeList<GraphicsOverlay> mListenableListImpl;

    public GraphicsOverlayList(CoreVector overlaysVector) {
      // The wrapper passes itself as the owner of the observable list, which also receives the
      // core's overlay vector.
      mListenableListImpl = new ObservableNativeList<>(this, overlaysVector);
    }

    @Override
    public void addListChangedListener(ListChangedListener<GraphicsOverlay> listener) {
      mListenableListImpl.addListChangedListener(listener);
    }

    @Override
    public boolean removeListChangedListener(ListChangedListener<GraphicsOverlay> listener) {
      return mListenableListImpl.removeListChangedListener(listener);
    }

    @Override
    public void add(int index, GraphicsOverlay element) {
      // Validation runs before insertion, so a null or already present overlay throws and leaves
      // the list unchanged.
      validateOverlay(element);
      mListenableListImpl.add(index, element);
    }

    @Override
    public boolean add(GraphicsOverlay graphicsOverlay) {
      validateOverlay(graphicsOverlay);
      // Returns whatever the backing list reports for the add, after validation has passed.
      return mListenableListImpl.add(graphicsOverlay);
    }

    @Override
    public boolean addAll(int index, Collection<? extends GraphicsOverlay> c) {
      return mListenableListImpl.addAll(index, c);
    }

    @Override
    public void clear() {
      mListenableListImpl.clear();
    }

    @Override
    public boolean contains(Object object) {
      return mListenableListImpl.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
      return mListenableListImpl.containsAll(collection);
    }

    @Override
    public GraphicsOverlay get(int index) {
      return mListenableListImpl.get(index);
    }

    @Override
    public int indexOf(Object object) {
      return mListenableListImpl.indexOf(object);
    }

    @Override
    public boolean isEmpty() {
      return mListenableListImpl.isEmpty();
    }

    @Override
    public Iterator<GraphicsOverlay> iterator() {
      return mListenableListImpl.iterator();
    }

    @Override
    public int lastIndexOf(Object object) {
      return mListenableListImpl.lastIndexOf(object);
    }

    @Override
    public ListIterator<GraphicsOverlay> listIterator() {
      return mListenableListImpl.listIterator();
    }

    @Override
    public ListIterator<GraphicsOverlay> listIterator(int location) {
      return mListenableListImpl.listIterator(location);
    }

    @Override
    public GraphicsOverlay remove(int location) {
      return mListenableListImpl.remove(location);
    }

    @Override
    public boolean remove(Object object) {
      return mListenableListImpl.remove(object);
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
      return mListenableListImpl.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
      return mListenableListImpl.retainAll(collection);
    }

    @Override
    public GraphicsOverlay set(int location, GraphicsOverlay object) {
      // The new element is validated before replacing the one at the given location.
      validateOverlay(object);
      return mListenableListImpl.set(location, object);
    }

    @Override
    public int size() {
      return mListenableListImpl.size();
    }

    @Override
    public List<GraphicsOverlay> subList(int start, int end) {
      return mListenableListImpl.subList(start, end);
    }

    @Override
    public Object[] toArray() {
      return mListenableListImpl.toArray();
    }

    @Override
    public <T> T[] toArray(T[] array) {
      return mListenableListImpl.toArray(array);
    }

    @Override
    public boolean addAll(Collection<? extends GraphicsOverlay> collection) {
      return mListenableListImpl.addAll(collection);
    }

    /**
     * Shared check for the add and set calls: null is rejected through the argument check, and
     * duplicates are rejected through contains.
     */
    private void validateOverlay(GraphicsOverlay graphicsOverlay) {
      ArgumentChecks.checkNotNull(graphicsOverlay, "graphicsOverlay");
      // contains goes through the backing list, so an overlay already in the core vector counts as
      // a duplicate.
      if (contains(graphicsOverlay)) {
        throw new IllegalArgumentException("GraphicsOverlay is already in the list.");
      }
    }
  }

  /**
   * Core callback set in the constructor. Each call converts the core draw status once and shares
   * a single event object with every runner.
   */
  private final DrawStatusListener mDrawStatusChangedListener = new DrawStatusListener() {
    @Override
    public void onDrawStatusChanged(CoreDrawStatus drawStatus) {
      // With no runners, no event is built and no conversion runs.
      if (!mDrawStatusChangedRunners.isEmpty()) {
        DrawStatusChangedEvent event = new DrawStatusChangedEvent(mGeoView,
            CoreConverter.toDrawStatus(drawStatus));
        for (DrawStatusChangedRunner poster : mDrawStatusChangedRunners) {
          poster.onDrawStatusChanged(event);
        }
      }
    }
  };

  /**
   * The core callback takes no arguments, so the event carries only the view, and listeners read
   * the new spatial reference from it themselves.
   */
  private final ActionCallback mSpatialReferenceChangedListener = new ActionCallback() {
    @Override
    public void invoke() {
      if (!mSpatialReferenceChangedRunners.isEmpty()) {
        SpatialReferenceChangedEvent event = new
            SpatialReferenceChangedEvent(mGeoView);
        for (SpatialReferenceChangedHandler handler : mSpatialReferenceChangedRunners) {
          handler.onSpatialReferenceChanged(event);
        }
      }
    }
  };

  /**
   * The core passes a boolean flag, which is copied unchanged into the navigation event.
   */
  private final BooleanListener mNavigationChangedListener = new BooleanListener() {
    @Override
    public void onResult(boolean navigating) {
      if (!mNavigationChangedRunners.isEmpty()) {
        NavigationChangedEvent event = new NavigationChangedEvent(mGeoView,
            navigating);
        for (NavigationChangedRunner poster : mNavigationChangedRunners) {
          poster.onNavigationChanged(event);
        }
      }
    }
  };

  private final LayerViewStateListener mLayerViewStateChangedListener = new LayerViewStateListener() {
    @Override
    public void onLayerViewStateChanged(CoreLayer coreLayer, CoreLayerViewState coreLayerViewState) {
      // The try covers both branches, so the core view state is disposed in finally on every path,
      // including when conversion or a listener throws.
      try {
        if (!mLayerViewStateChangedRunners.isEmpty()) {
          // The core layer is converted to a public layer only when there are runners to receive
          // it.
          Layer layer = CoreConverter.toLayer(coreLayer);
          LayerViewStateChangedEvent event = new LayerViewStateChangedEvent(mGeoView, layer,
              CoreConverter.toLayerViewStatusSet(coreLayerViewState.getStatus()), ArcGISRuntimeException
              .createFromInternal(coreLayerViewState.getError()));
          for (LayerViewStateChangedRunner poster : mLayerViewStateChangedRunners) {
            poster.onLayerViewStateChanged(event);
          }
        } else {
          // nobody takes the core layer, so release it here
          coreLayer.destroy();
        }
      } finally {
        coreLayerViewState.dispose();
      }
    }
  };

  /**
   * Viewpoint changes arrive through a no-argument core callback, so the event holds only the view
   * and listeners ask it for the current viewpoint.
   */
  private final Refresher mViewpointChangedListener = new Refresher() {
    @Override
    public void refresh() {
      if (!mViewpointChangedRunners.isEmpty()) {
        ViewpointChangedEvent event = new ViewpointChangedEvent(mGeoView);
        for (ViewpointChangedRunner poster : mViewpointChangedRunners) {
          poster.onViewpointChanged(event);
        }
      }
    }
  };

  /**
   * The core attribution callback takes no arguments. The event carries only the view, and
   * listeners call getAttributionText to read the new text.
   */
  private final ErrorListener4 mAttributionChangedListener = new ErrorListener4() {
    @Override
    public void onError() {
      if (!mAttributionTextChangedRunners.isEmpty()) {
        AttributionTextChangedEvent event = new AttributionTextChangedEvent(mGeoView);
        for (AttributionTextChangedHandler attributionTextChangedPoster : mAttributionTextChangedRunners) {
          attributionTextChangedPoster.onAttributionTextChanged(event);
        }
      }
    }
  };

  private final CancelListener mTimeExtentChangedCallbackListener = new CancelListener() {
    @Override
    public void onCancel() {
      // The cache is cleared before any listener runs, so a listener that calls getTimeExtent gets
      // a wrapper rebuilt from the core's new value, not the old one.
      mTimeExtent = null;
      if (!mTimeExtentChangedListenerRunners.isEmpty()) {
        // The event carries only the view, and getTimeExtent gives the value, rebuilt from the
        // core.
        TimeExtentChangedEvent event = new TimeExtentChangedEvent(mGeoView);
        for (TimeExtentChangedRunner poster : mTimeExtentChangedListenerRunners) {
          poster.onTimeExtentChanged(event);
        }
      }
    }
  };
}
