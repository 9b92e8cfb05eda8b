/*
 * Wraps a native geo view identified by a long handle, forwarding each Java call to a static
 * native method with that handle, turning returned handles into wrapper objects through their
 * fromHandle factories and turning null wrapper arguments into handle 0. Eight event kinds are
 * wired through a register/clear pair each. The setter keeps the listener in a weak reference and
 * registers this object with native code, which later calls the matching on* method to look the
 * listener up and forward the event. Disposal runs once: it removes every registered callback
 * while the view handle is still valid, then destroys the native view and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper around a native geo view handle.
 */
public class CoreGeoView
{
  /**
   * Runs when the class is loaded, before any of its native methods can be called, so the runtime
   * environment is initialized first.
   */
  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native view pointer, zero once release has run; every forwarding method reads it through
   * getHandle, so calls made after dispose pass 0 to native code.
   */
  protected long handle;
  /**
   * Guards release so the native view is destroyed at most once, even if dispose is called
   * repeatedly or from several threads at the same time.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);

  /**
   * Each listener/token pair below follows one rule: the token is nonzero only while a native
   * registration exists, and the listener is held weakly, so this view does not keep it alive;
   * once it is collected, the matching on* method finds null and drops the event.
   */
  private WeakReference<ErrorListener4> mAttributionChangedCallbackListener;
  /**
   * Token returned by native registration and required by the matching destroy call; 0 means
   * nothing is registered and clearing is skipped.
   */
  private long mAttributionChangedCallbackHandle;
  private WeakReference<StopListener> mDrawRequestedCallbackListener;
  private long mDrawRequestedCallbackHandle;
  private WeakReference<DrawStatusListener> mDrawStatusChangedCallbackListener;
  private long mDrawStatusChangedCallbackHandle;
  private WeakReference<LayerViewStateListener> mLayerViewStateChangedCallbackListener;
  private long mLayerViewStateChangedCallbackHandle;
  private WeakReference<BooleanListener> mNavigationChangedCallbackListener;
  private long mNavigationChangedCallbackHandle;
  private WeakReference<ActionCallback> mSpatialReferenceChangedCallbackListener;
  private long mSpatialReferenceChangedCallbackHandle;
  private WeakReference<CancelListener> mTimeExtentChangedCallbackListener;
  private long mTimeExtentChangedCallbackHandle;
  private WeakReference<Refresher> mViewpointChangedCallbackListener;
  private long mViewpointChangedCallbackHandle;
  
  /**
   * Every native method is static and takes the view handle as its first argument; the instance
   * methods below supply it from the handle field.
   */
  private static native void nativeHasValidSize(long handle);
  private static native void nativeSetIsInteracting(long handle, boolean isInteracting);
  private static native void nativePulse(long handle);
  private static native void nativeSetIsAttributionTextVisible(long handle, boolean value);
  private static native void nativeSetTimeExtent(long handle, long timeExtentHandle);
  private static native void nativeSetSketchOverlay(long handle, long sketchOverlayHandle);
  private static native void nativeSetLabeling(long handle, long labelPropertiesHandle);
  private static native boolean nativeGetIsAttributionTextVisible(long handle);
  private static native boolean nativeGetIsNavigating(long handle);
  private static native boolean nativeGetIsWrapAroundEnabled(long handle);
  private static native byte[] nativeGetAttributionText(long handle);
  private static native int nativeGetDrawStatus(long handle);
  private static native long nativeGetLayerViewState(long handle, long layerHandle);
  private static native long nativeIdentifyLayer(long handle, long layerHandle, double[] point, double tolerance, boolean returnPopupsOnly);
  private static native long nativeIdentifyLayerWithMaxResults(long handle, long layerHandle, double[] point, double tolerance,
  boolean returnPopupsOnly, int maximumResults);
  private static native long nativeIdentifyLayers(long handle, double[] point, double tolerance, boolean returnPopupsOnly);
  private static native long nativeIdentifyLayersWithMaxResults(long handle, double[] point, double tolerance, boolean returnPopupsOnly, int maximumResults);
  private static native long nativeIdentifyGraphicsOverlay(long handle, long overlayHandle, double[] point, double tolerance, boolean returnPopupsOnly);
  private static native long nativeIdentifyGraphicsOverlayWithMaxResults(long handle, long graphicsOverlayHandle,
  double[] point, double tolerance, boolean returnPopupsOnly, int maximumResults);
  private static native long nativeIdentifyGraphicsOverlays(long handle, double[] screenPoint, double tolerance, boolean returnPopupsOnly);
  private static native long nativeIdentifyGraphicsOverlaysWithMaxResults(long handle, double[] screenPoint, double tolerance,
  boolean returnPopupsOnly, int maximumResults);
  private static native void nativeInteractionZoomInAnimated(long handle, double[] point, double zoomFactor);
  private static native void nativeInteractionZoomOutAnimated(long handle, double[] point, double zoomFactor);

  private static native long nativeExportImageAsync(long handle);
  private static native void nativeResize(long handle, int with, int height);
  private static native void nativeResume(long handle, long deviceHandle);
  private static native void nativeDraw(long handle, long deviceHandle);
  private static native long nativeSetViewpointAsync(long handle, long viewpointHandle);
  private static native long nativeSetViewpointWithDurationAsync(long handle, long viewpointHandle, float durationParam);

  private static native void nativeSetViewpoint(long handle, long viewpointHandle);

  private static native long nativeGetCurrentViewpoint(long handle, int viewpointTypeParam);
  private static native long nativeGetTimeExtent(long handle);
  private static native long nativeGetSketchOverlay(long handle);
  private static native long nativeGetLabeling(long handle);
  private static native long nativeGetSelectionProperties(long handle);
  private static native long nativeGetGraphicsOverlays(long handle);
  private static native boolean nativeIsPaused(long handle);
  private static native void nativePause(long handle, long deviceHandle, int cleanupModeParam);
  private static native long nativeSetBookmarkAsync(long handle, long bookmarkHandle);
  /**
   * Registration passes this wrapper rather than the listener, so native code calls back into the
   * on* methods of this object, and each call returns the token that the matching destroy method
   * later needs.
   */
  private static native long nativeSetAttributionChangedCallback(long handle, Object listener);
  private static native long nativeSetDrawRequestedCallback(long handle, Object listener);
  private static native long nativeSetDrawStatusChangedCallback(long handle, Object listener);
  private static native long nativeSetLayerViewStateChangedCallback(long handle, Object listener);
  private static native long nativeSetNavigationChangedCallback(long handle, Object listener);
  private static native long nativeSetSpatialReferenceChangedCallback(long handle, Object listener);
  private static native long nativeSetTimeExtentChangedCallback(long handle, Object listener);
  private static native long nativeSetViewpointChangedCallback(long handle, Object listener);
  private static native void nativeDestroyGeoViewAttributionChangedCallback(long handle, long listenerHandle);
  private static native void nativeDestroyGeoViewDrawRequestedCallback(long handle, long listenerHandle);
  private static native void nativeDestroyGeoViewDrawStatusChangedCallback(long handle, long listenerHandle);
  private static native void nativeDestroyGeoViewLayerViewStateChangedCallback(long handle, long listenerHandle);
  private static native void nativeDestroyGeoViewNavigationChangedCallback(long handle, long listenerHandle);
  private static native void nativeDestroyGeoViewSpatialReferenceChangedCallback(long handle, long listenerHandle);
  private static native void nativeDestroyGeoViewTimeExtentChangedCallback(long handle, long listenerHandle);
  private static native void nativeDestroyGeoViewViewpointChangedCallback(long handle, long listenerHandle);
  /**
   * Public and static, so a handle can be destroyed without an instance; release calls it only for
   * a nonzero handle.
   */
  public static native void nativeDestroy(long handle);

  /**
   * Delegates to release, so only the first call does any work and later calls return at once.
   */
  public void dispose()
  {
    release();
  }

  /**
   * Clears all callbacks and destroys the native instance. Only the first call has an effect.
   */
  private void release()
  {
    // compareAndSet flips the flag atomically, so exactly one caller gets past this test; every
    // later caller skips the whole block.
    if (mDisposed.compareAndSet(false, true))
    {
      // Callbacks go first because each removal passes the view handle to native code; doing it
      // after nativeDestroy or after zeroing the field would hand native code a destroyed or zero
      // view.
      clearCallbacks();

      if(getHandle() != 0)
      {
        nativeDestroy(getHandle());
      }
      // Set even when the handle was already 0, so getHandle reports the disposed state to every
      // later call.
      handle = 0;
    }
  }

  public long getHandle(){ return handle; }

  /**
   * Each clear method skips event kinds with no registration, so this works for any mix of
   * registered listeners, including none.
   */
  private void clearCallbacks()
  {
    clearAttributionChangedCallback();
    clearDrawRequestedCallback();
    clearDrawStatusChangedCallback();
    clearLayerViewStateChangedCallback();
    clearNavigationChangedCallback();
    clearSpatialReferenceChangedCallback();
    clearTimeExtentChangedCallback();
    clearViewpointChangedCallback();
  }

  public void setAttributionTextVisible(boolean isVisible) { nativeSetIsAttributionTextVisible(getHandle(), isVisible); }

  public void setInteracting(boolean isInteracting)
  {
    nativeSetIsInteracting(getHandle(), isInteracting);
  }

  /**
   * Sets the labeling properties for this view.
   * @param viewLabelProperties the labeling properties to set on the view
   */
  public void setLabeling(CoreViewLabelProperties viewLabelProperties)
  {
    // A null wrapper is passed on as handle 0; every method below that takes a wrapper argument
    // uses the same mapping.
    nativeSetLabeling(getHandle(), viewLabelProperties != null ? viewLabelProperties.getHandle() : 0);
  }

  /**
   * Returns a task wrapper around the handle native code gives back, not the identify results
   * themselves; the point and tolerance are passed through unchecked.
   */
  public CoreTask identifyLayers(double[] screenPoint, double tolerancePix, boolean returnPopupsOnly)
  {
    return CoreTask.fromHandle(nativeIdentifyLayers(getHandle(), screenPoint, tolerancePix, returnPopupsOnly));
  }

  public void setSketchOverlay(CoreGraphicsOverlay sketchOverlay)
  {
    nativeSetSketchOverlay(getHandle(), sketchOverlay != null ? sketchOverlay.getHandle() : 0);
  }

  /**
   * Same as identifyLayers, with maximumResultsParam passed unchanged to native code; no range
   * check is made here.
   */
  public CoreTask identifyLayersWithMaxResults(double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResultsParam)
  {
    return CoreTask.fromHandle(nativeIdentifyLayersWithMaxResults(getHandle(), screenPoint, tolerance,
        returnPopupsOnly, maximumResultsParam));
  }

  public void setTimeExtent(CoreTimeExtent extent)
  {
    nativeSetTimeExtent(getHandle(), extent != null ? extent.getHandle() : 0);
  }

  public void interactionZoomOutAnimated(double[] zoomCenter, double zoomFactor)
  {
    nativeInteractionZoomOutAnimated(getHandle(), zoomCenter, zoomFactor);
  }

  public void draw(CoreDevice device)
  {
    nativeDraw(getHandle(), device != null ? device.getHandle() : 0);
  }

  public void resume(CoreDevice device)
  {
    nativeResume(getHandle(), device != null ? device.getHandle() : 0);
  }

  /**
   * viewpointType is dereferenced for its int value, so it must not be null; only that int reaches
   * native code.
   */
  public CoreViewpoint getCurrentViewpoint(ViewpointType viewpointType)
  {
    return CoreViewpoint.fromHandle(nativeGetCurrentViewpoint(getHandle(), viewpointType.getValue()));
  }

  /**
   * Returns at once with a task wrapper; a null viewpoint is sent as handle 0 rather than rejected
   * here.
   */
  public CoreTask setViewpointAsync(CoreViewpoint viewpoint)
  {
    return CoreTask.fromHandle(nativeSetViewpointAsync(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0));
  }

  public CoreLayerViewState getLayerViewState(CoreLayer layer)
  {
    return CoreLayerViewState.fromHandle(nativeGetLayerViewState(getHandle(), layer != null ? layer.getHandle() : 0));
  }

  /**
   * The four graphics-overlay identify methods mirror the layer ones: one overlay or all overlays,
   * each with an optional result limit.
   */
  public CoreTask identifyGraphicsOverlay(CoreGraphicsOverlay graphicsOverlay, double[] screenPoint, double tolerance, boolean returnPopupsOnly)
  {
    return CoreTask.fromHandle(nativeIdentifyGraphicsOverlay(getHandle(), graphicsOverlay != null ? graphicsOverlay.getHandle() : 0, screenPoint, tolerance, returnPopupsOnly));
  }

  public CoreTask identifyGraphicsOverlayWithMaxResults(CoreGraphicsOverlay graphicsOverlay, double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults)
  {
    return CoreTask.fromHandle(nativeIdentifyGraphicsOverlayWithMaxResults(getHandle(),
        graphicsOverlay != null ? graphicsOverlay.getHandle() : 0, screenPoint, tolerance, returnPopupsOnly, maximumResults));
  }

  public CoreTask identifyGraphicsOverlays(double[] screenPoint, double tolerance, boolean returnPopupsOnly)
  {
    return CoreTask.fromHandle(nativeIdentifyGraphicsOverlays(getHandle(), screenPoint, tolerance, returnPopupsOnly));
  }

  public CoreTask identifyGraphicsOverlaysWithMaxResults(double[] screenPoint, double tolerance, boolean returnPopupsOnly, int maximumResults)
  {
    return CoreTask.fromHandle(nativeIdentifyGraphicsOverlaysWithMaxResults(getHandle(), screenPoint, tolerance, returnPopupsOnly, maximumResults));
  }

  public CoreTask identifyLayer(CoreLayer layer, double[] screenPoint, double tolerance, boolean returnPopupsOnly)
  {
    return CoreTask.fromHandle(nativeIdentifyLayer(getHandle(), layer != null ? layer.getHandle() : 0, screenPoint, tolerance, returnPopupsOnly));
  }

  public CoreTask identifyLayerWithMaxResults(CoreLayer layer, double[] screenPoint, double tolerance, boolean isReturnPopupsOnly, int maximumResults)
  {
    return CoreTask.fromHandle(nativeIdentifyLayerWithMaxResults(getHandle(), layer != null ? layer.getHandle() : 0, screenPoint, tolerance, isReturnPopupsOnly, maximumResults));
  }

  public void interactionZoomInAnimated(double[] zoomCenter, double zoomFactor)
  {
    nativeInteractionZoomInAnimated(getHandle(), zoomCenter, zoomFactor);
  }

  /**
   * device may be null and is sent as 0, but cleanupMode is dereferenced and must not be null.
   */
  public void pause(CoreDevice device, CleanupMode cleanupMode)
  {
    nativePause(getHandle(), device != null ? device.getHandle() : 0, cleanupMode.getValue());
  }

  /**
   * Width and height reach native code as given, with no check for zero or negative sizes.
   */
  public void resize(int width, int height)
  {
    nativeResize(getHandle(), width, height);
  }

  /**
   * Uses the field directly rather than getHandle; during release this runs before the field is
   * zeroed. Resetting the token to 0 makes a second call do nothing.
   */
  private void clearAttributionChangedCallback()
  {
    if (mAttributionChangedCallbackHandle != 0)
    {
      nativeDestroyGeoViewAttributionChangedCallback(handle, mAttributionChangedCallbackHandle);
      mAttributionChangedCallbackHandle = 0;
      mAttributionChangedCallbackListener = null;
    }
  }

  /**
   * Clears any earlier registration before making a new one, so each event kind has at most one
   * native registration and a token is never overwritten without being destroyed; passing null
   * only clears.
   */
  public void setAttributionChangedListener(ErrorListener4 listener)
  {
    clearAttributionChangedCallback();
    if (listener != null)
    {
      // The listener is stored before registering, so an event delivered as soon as registration
      // completes already finds it.
      mAttributionChangedCallbackListener = new WeakReference<>(listener);
      mAttributionChangedCallbackHandle = nativeSetAttributionChangedCallback(handle, this);
    }
  }

  public CoreTask setBookmarkAsync(CoreBookmark bookmark)
  {
    return CoreTask.fromHandle(nativeSetBookmarkAsync(getHandle(), bookmark != null ? bookmark.getHandle() : 0));
  }

  private void clearDrawRequestedCallback()
  {
    if (mDrawRequestedCallbackHandle != 0)
    {
      nativeDestroyGeoViewDrawRequestedCallback(handle, mDrawRequestedCallbackHandle);
      mDrawRequestedCallbackHandle = 0;
      mDrawRequestedCallbackListener = null;
    }
  }

  /**
   * Same clear-then-register pattern as setAttributionChangedListener; null only removes the
   * current draw-requested listener.
   */
  public void setDrawRequestedListener(StopListener listener)
  {
    clearDrawRequestedCallback();
    if (listener != null)
    {
      mDrawRequestedCallbackListener = new WeakReference<>(listener);
      mDrawRequestedCallbackHandle = nativeSetDrawRequestedCallback(handle, this);
    }
  }

  private void clearDrawStatusChangedCallback()
  {
    if (mDrawStatusChangedCallbackHandle != 0)
    {
      nativeDestroyGeoViewDrawStatusChangedCallback(handle, mDrawStatusChangedCallbackHandle);
      mDrawStatusChangedCallbackHandle = 0;
      mDrawStatusChangedCallbackListener = null;
    }
  }

  /**
   * Same clear-then-register pattern; the listener later receives the status already mapped to
   * CoreDrawStatus.
   */
  public void setDrawStatusChangedListener(DrawStatusListener listener)
  {
    clearDrawStatusChangedCallback();
    if (listener != null)
    {
      mDrawStatusChangedCallbackListener = new WeakReference<>(listener);
      mDrawStatusChangedCallbackHandle = nativeSetDrawStatusChangedCallback(handle, this);
    }
  }

  private void clearLayerViewStateChangedCallback()
  {
    if (mLayerViewStateChangedCallbackHandle != 0)
    {
      nativeDestroyGeoViewLayerViewStateChangedCallback(handle, mLayerViewStateChangedCallbackHandle);
      mLayerViewStateChangedCallbackHandle = 0;
      mLayerViewStateChangedCallbackListener = null;
    }
  }

  /**
   * Same clear-then-register pattern; the listener receives the layer and state wrappers built in
   * onLayerViewStateChanged.
   */
  public void setLayerViewStateChangedListener(LayerViewStateListener listener)
  {
    clearLayerViewStateChangedCallback();
    if (listener != null)
    {
      mLayerViewStateChangedCallbackListener = new WeakReference<>(listener);
      mLayerViewStateChangedCallbackHandle = nativeSetLayerViewStateChangedCallback(handle, this);
    }
  }

  private void clearNavigationChangedCallback()
  {
    if (mNavigationChangedCallbackHandle != 0)
    {
      nativeDestroyGeoViewNavigationChangedCallback(handle, mNavigationChangedCallbackHandle);
      mNavigationChangedCallbackHandle = 0;
      mNavigationChangedCallbackListener = null;
    }
  }

  /**
   * Same clear-then-register pattern for navigation changes.
   */
  public void setNavigationChangedListener(BooleanListener listener)
  {
    clearNavigationChangedCallback();
    if (listener != null)
    {
      mNavigationChangedCallbackListener = new WeakReference<>(listener);
      mNavigationChangedCallbackHandle = nativeSetNavigationChangedCallback(handle, this);
    }
  }

  private void clearSpatialReferenceChangedCallback()
  {
    if (mSpatialReferenceChangedCallbackHandle != 0)
    {
      nativeDestroyGeoViewSpatialReferenceChangedCallback(handle, mSpatialReferenceChangedCallbackHandle);
      mSpatialReferenceChangedCallbackHandle = 0;
      mSpatialReferenceChangedCallbackListener = null;
    }
  }

  /**
   * Same clear-then-register pattern for spatial reference changes.
   */
  public void setSpatialReferenceChangedListener(ActionCallback listener)
  {
    clearSpatialReferenceChangedCallback();
    if (listener != null)
    {
      mSpatialReferenceChangedCallbackListener = new WeakReference<>(listener);
      mSpatialReferenceChangedCallbackHandle = nativeSetSpatialReferenceChangedCallback(handle, this);
    }
  }

  private void clearTimeExtentChangedCallback()
  {
    if (mTimeExtentChangedCallbackHandle != 0)
    {
      nativeDestroyGeoViewTimeExtentChangedCallback(handle, mTimeExtentChangedCallbackHandle);
      mTimeExtentChangedCallbackHandle = 0;
      mTimeExtentChangedCallbackListener = null;
    }
  }

  /**
   * Same clear-then-register pattern for time extent changes.
   */
  public void setTimeExtentChangedListener(CancelListener listener)
  {
    clearTimeExtentChangedCallback();
    if (listener != null)
    {
      mTimeExtentChangedCallbackListener = new WeakReference<>(listener);
      mTimeExtentChangedCallbackHandle = nativeSetTimeExtentChangedCallback(handle, this);
    }
  }

  private void clearViewpointChangedCallback()
  {
    if (mViewpointChangedCallbackHandle != 0)
    {
      nativeDestroyGeoViewViewpointChangedCallback(handle, mViewpointChangedCallbackHandle);
      mViewpointChangedCallbackHandle = 0;
      mViewpointChangedCallbackListener = null;
    }
  }

  public void setViewpoint(CoreViewpoint viewpoint)
  {
    nativeSetViewpoint(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0);
  }

  /**
   * Same clear-then-register pattern; the listener is told only that the viewpoint changed, not
   * what the new viewpoint is.
   */
  public void setViewpointChangedListener(Refresher listener)
  {
    clearViewpointChangedCallback();
    if (listener != null)
    {
      mViewpointChangedCallbackListener = new WeakReference<>(listener);
      mViewpointChangedCallbackHandle = nativeSetViewpointChangedCallback(handle, this);
    }
  }

  /**
   * Like setViewpointAsync, with durationParam passed as a float to native code without checks.
   */
  public CoreTask setViewpointWithDurationAsync(CoreViewpoint viewpoint, float durationParam)
  {
    return CoreTask.fromHandle(
        nativeSetViewpointWithDurationAsync(getHandle(), viewpoint != null ? viewpoint.getHandle() : 0, durationParam));
  }

  public boolean isAttributionTextVisible()
  {
    return  nativeGetIsAttributionTextVisible(getHandle());
  }

  public boolean isNavigating()
  {
    return nativeGetIsNavigating(getHandle());
  }

  public boolean isWrapAroundEnabled()
  {
    return nativeGetIsWrapAroundEnabled(getHandle());
  }

  public CoreViewLabelProperties getLabeling()
  {
    return CoreViewLabelProperties.fromHandle(nativeGetLabeling(getHandle()));
  }

  public CoreSelectionProperties getSelectionProperties()
  {
    return CoreSelectionProperties.fromHandle(nativeGetSelectionProperties(getHandle()));
  }

  public CoreGraphicsOverlay getSketchOverlay()
  {
    return CoreGraphicsOverlay.fromHandle(nativeGetSketchOverlay(getHandle()));
  }

  public CoreTimeExtent getTimeExtent()
  {
    return CoreTimeExtent.fromHandle(nativeGetTimeExtent(getHandle()));
  }

  public void hasValidSize()
  {
    nativeHasValidSize(getHandle());
  }

  public boolean isPaused()
  {
    return nativeIsPaused(getHandle());
  }

  public void pulse()
  {
    nativePulse(getHandle());
  }

  /**
   * Exports the current view as an image.
   *
   * @return the task performing the export
   */
  public CoreTask exportImageAsync()
  {
    return CoreTask.fromHandle(nativeExportImageAsync(getHandle()));
  }

  /**
   * Native code returns raw bytes decoded here as UTF-8; a null array gives a null string, not an
   * empty one.
   */
  public String getAttributionText()
  {
    String value = null;
    byte[] bytes = nativeGetAttributionText(getHandle());
    if(bytes != null)
    {
      try
      {
        value = new String(bytes, "UTF-8");
      }
      catch(UnsupportedEncodingException e)
      {
        // UTF-8 is a charset every Java platform must support, so this branch wraps a case not
        // expected in practice into an ArcGISRuntimeException.
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return value;
  }

  public CoreDrawStatus getDrawStatus()
  {
    // The native int is mapped to the enum through CoreDrawStatus.fromValue.
    return CoreDrawStatus.fromValue(nativeGetDrawStatus(getHandle()));
  }

  public CoreVector getGraphicsOverlays()
  {
    return CoreVector.fromHandle(nativeGetGraphicsOverlays(getHandle()));
  }

  // callback invoked from native code
  public void onAttributionChanged()
  {
    // Reads the weak reference once into a local, so the listener cannot be collected between the
    // null check and the call; the attribution event is delivered to onError with no arguments.
    ErrorListener4 listener = (mAttributionChangedCallbackListener != null) ? mAttributionChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.onError();
    }
  }

  // callback invoked from native code
  public void onDrawRequested()
  {
    // A cleared or collected listener turns the draw request into a no-op.
    StopListener listener = (mDrawRequestedCallbackListener != null) ? mDrawRequestedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.onStop();
    }
  }

  // callback invoked from native code
  public void onDrawStatusChanged(int drawStatus)
  {
    DrawStatusListener listener = (mDrawStatusChangedCallbackListener != null) ? mDrawStatusChangedCallbackListener.get() : null;
    if (listener != null)
    {
      // The raw native int is mapped to CoreDrawStatus before it reaches the listener.
      listener.onDrawStatusChanged(CoreDrawStatus.fromValue(drawStatus));
    }
  }

  // callback invoked from native code; without a listener the wrappers are disposed right away
  public void onLayerViewStateChanged(long layerHandle, long layerViewStateHandle)
  {
    // Both wrappers are built before the listener check. With a listener present, it receives both
    // and this method does not release them; the null checks below cover handles that give no
    // wrapper.
    CoreLayer l = CoreLayer.fromHandle(layerHandle);
    CoreLayerViewState layerViewState = CoreLayerViewState.fromHandle(layerViewStateHandle);
    LayerViewStateListener listener = (mLayerViewStateChangedCallbackListener != null) ? mLayerViewStateChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.onLayerViewStateChanged(l, layerViewState);
    }
    else
    {
      if (l != null)
        l.destroy();
      if (layerViewState != null)
        layerViewState.dispose();
    }
  }

  // callback invoked from native code
  public void onNavigationChanged(boolean isNavigating)
  {
    // The native flag is handed straight to onResult.
    BooleanListener listener = (mNavigationChangedCallbackListener != null) ? mNavigationChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.onResult(isNavigating);
    }
  }

  // callback invoked from native code
  public void onSpatialReferenceChanged()
  {
    // The event carries no data; the listener is only invoked.
    ActionCallback listener = (mSpatialReferenceChangedCallbackListener != null) ? mSpatialReferenceChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.invoke();
    }
  }

  // callback invoked from native code
  public void onTimeExtentChanged()
  {
    // The time-extent event is delivered to onCancel with no arguments.
    CancelListener listener = (mTimeExtentChangedCallbackListener != null) ? mTimeExtentChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.onCancel();
    }
  }

  // callback invoked from native code
  public void onViewpointChanged()
  {
    // The viewpoint event is delivered to refresh with no arguments; callers read the new
    // viewpoint through getCurrentViewpoint.
    Refresher listener = (mViewpointChangedCallbackListener != null) ? mViewpointChangedCallbackListener.get() : null;
    if (listener != null)
    {
      listener.refresh();
    }
  }


}
