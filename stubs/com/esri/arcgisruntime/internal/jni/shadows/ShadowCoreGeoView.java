/*
 * Stand-in for the native core's geo views (CoreGeoView's JNI methods), the part of the runtime's
 * map renderer that the map screen reaches: a view's graphics overlays (a vector of overlay
 * elements, see ShadowCoreVector), whether its attribution text shows and the callbacks the Java view registers on it. Nothing is drawn:
 * the renderer can't be had, so no draw, navigation or viewpoint change is ever called back, and a view
 * has no current viewpoint.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreGeoView;
import com.esri.arcgisruntime.internal.jni.ElementType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreGeoView.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreGeoView {

  /** The object behind a geo view's handle: its overlays and its callbacks by kind. */
  static class GeoView {
    final ShadowCoreVector.Vector graphicsOverlays = new ShadowCoreVector.Vector(ElementType.GRAPHICSOVERLAY.getValue());
    final Map<String, Object> callbacks = new ConcurrentHashMap<>();
    boolean attributionTextVisible = true;
  }

  /** A callback registered on a view, by the kind of change it is told of. */
  static final class Callback {
    final String kind;
    final Object listener;

    Callback(String kind, Object listener) {
      this.kind = kind;
      this.listener = listener;
    }
  }

  static GeoView view(long handle) {
    return RuntimeCore.get(handle, GeoView.class);
  }

  private static long setCallback(long handle, String kind, Object listener) {
    view(handle).callbacks.put(kind, listener);
    return RuntimeCore.newHandle(new Callback(kind, listener));
  }

  private static void destroyCallback(long handle, long callbackHandle) {
    Callback callback = RuntimeCore.get(callbackHandle, Callback.class);
    view(handle).callbacks.remove(callback.kind, callback.listener);
    RuntimeCore.destroy(callbackHandle);
  }

  /** A new handle to the view's own overlay vector. */
  @Implementation
  protected static long nativeGetGraphicsOverlays(long handle) {
    return RuntimeCore.newHandle(view(handle).graphicsOverlays);
  }

  @Implementation
  protected static void nativeSetIsAttributionTextVisible(long handle, boolean value) {
    view(handle).attributionTextVisible = value;
  }

  @Implementation
  protected static boolean nativeGetIsAttributionTextVisible(long handle) {
    return view(handle).attributionTextVisible;
  }

  @Implementation
  protected static long nativeSetAttributionChangedCallback(long handle, Object listener) {
    return setCallback(handle, "attribution", listener);
  }

  @Implementation
  protected static long nativeSetDrawRequestedCallback(long handle, Object listener) {
    return setCallback(handle, "drawRequested", listener);
  }

  @Implementation
  protected static long nativeSetDrawStatusChangedCallback(long handle, Object listener) {
    return setCallback(handle, "drawStatus", listener);
  }

  @Implementation
  protected static long nativeSetLayerViewStateChangedCallback(long handle, Object listener) {
    return setCallback(handle, "layerViewState", listener);
  }

  @Implementation
  protected static long nativeSetNavigationChangedCallback(long handle, Object listener) {
    return setCallback(handle, "navigation", listener);
  }

  @Implementation
  protected static long nativeSetSpatialReferenceChangedCallback(long handle, Object listener) {
    return setCallback(handle, "spatialReference", listener);
  }

  @Implementation
  protected static long nativeSetTimeExtentChangedCallback(long handle, Object listener) {
    return setCallback(handle, "timeExtent", listener);
  }

  @Implementation
  protected static long nativeSetViewpointChangedCallback(long handle, Object listener) {
    return setCallback(handle, "viewpoint", listener);
  }

  @Implementation
  protected static void nativeDestroyGeoViewAttributionChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewDrawRequestedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewDrawStatusChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewLayerViewStateChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewNavigationChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewSpatialReferenceChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewTimeExtentChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  @Implementation
  protected static void nativeDestroyGeoViewViewpointChangedCallback(long handle, long listenerHandle) {
    destroyCallback(handle, listenerHandle);
  }

  /** Nothing is drawn, so a view has no current viewpoint (no handle). */
  @Implementation
  protected static long nativeGetCurrentViewpoint(long handle, int viewpointType) {
    return 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
