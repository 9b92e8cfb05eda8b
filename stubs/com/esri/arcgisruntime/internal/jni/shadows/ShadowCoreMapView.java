/*
 * Stand-in for the native core's map views (CoreMapView's JNI methods), the runtime's 2D map
 * renderer as far as the map screen reaches it: a view of a size and density that holds its map,
 * its magnifier (switch, images, panning), its background grid, its location display and its view insets and its rotation and scale callbacks,
 * and its rotation (0 until a viewpoint rotation is set). The renderer can't be had: nothing is
 * drawn, and the view never rotates or zooms by itself.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.ElementType;
import com.esri.arcgisruntime.internal.jni.CoreMapView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMapView.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMapView {

  /** The object behind a map view's handle. */
  static final class MapView extends ShadowCoreGeoView.GeoView {
    int width;
    int height;
    final float unitsPerDip;
    final int usage;
    boolean magnifierEnabled;
    boolean magnifierPansMap;
    ShadowCoreImage.Image magnifierFrame;
    ShadowCoreImage.Image magnifierMaster;
    ShadowCoreInsets.Insets viewInsets = new ShadowCoreInsets.Insets(0, 0, 0, 0);
    final ShadowCoreLocationDisplay.LocationDisplay locationDisplay = ShadowCoreLocationDisplay.create();
    ShadowCoreGeoModel.Model map;
    ShadowCoreBackgroundGrid.BackgroundGrid backgroundGrid;
    double rotation;

    MapView(int width, int height, float unitsPerDip, int usage) {
      this.width = width;
      this.height = height;
      this.unitsPerDip = unitsPerDip;
      this.usage = usage;
    }
  }

  private static MapView view(long handle) {
    return RuntimeCore.get(handle, MapView.class);
  }

  /** The map shown (its model); the view draws nothing. */
  @Implementation
  protected static void nativeSetMap(long handle, long mapHandle) {
    view(handle).map = mapHandle == 0 ? null : ShadowCoreGeoModel.model(mapHandle);
  }

  /** The grid shown behind the map; handle 0 clears it. */
  @Implementation
  protected static void nativeSetBackgroundGrid(long handle, long gridHandle) {
    view(handle).backgroundGrid = gridHandle == 0 ? null : ShadowCoreBackgroundGrid.grid(gridHandle);
  }

  @Implementation
  protected static long nativeCreate(int width, int height, float unitsPerDip, int geoViewUsage) {
    return RuntimeCore.newHandle(new MapView(width, height, unitsPerDip, geoViewUsage));
  }

  @Implementation
  protected static void nativeSetMagnifierEnabled(long handle, boolean value) {
    view(handle).magnifierEnabled = value;
  }

  @Implementation
  protected static void nativeSetMagnifierImages(long handle, long imageFrame, long imageMaster) {
    MapView view = view(handle);
    view.magnifierFrame = imageFrame != 0 ? RuntimeCore.get(imageFrame, ShadowCoreImage.Image.class) : null;
    view.magnifierMaster = imageMaster != 0 ? RuntimeCore.get(imageMaster, ShadowCoreImage.Image.class) : null;
  }

  @Implementation
  protected static void nativeSetAllowMagnifierToPanMap(long handle, boolean value) {
    view(handle).magnifierPansMap = value;
  }

  @Implementation
  protected static void nativeSetViewInsets(long handle, long viewInsets) {
    view(handle).viewInsets = viewInsets != 0 ? RuntimeCore.get(viewInsets, ShadowCoreInsets.Insets.class) : new ShadowCoreInsets.Insets(0, 0, 0, 0);
  }

  @Implementation
  protected static long nativeGetViewInsets(long handle) {
    return RuntimeCore.newHandle(view(handle).viewInsets);
  }

  /** Whether the insets still leave room in the view at its size (the insets are in DIPs, the size in pixels). */
  @Implementation
  protected static boolean nativeAreInsetsValidAfterResize(long handle) {
    MapView view = view(handle);
    ShadowCoreInsets.Insets insets = view.viewInsets;
    return (insets.left + insets.right) * view.unitsPerDip <= view.width
        && (insets.top + insets.bottom) * view.unitsPerDip <= view.height;
  }

  /** A handle to the view's location display; the first one given out is its id. */
  @Implementation
  protected static long nativeGetLocationDisplay(long handle) {
    ShadowCoreLocationDisplay.LocationDisplay display = view(handle).locationDisplay;
    long displayHandle = RuntimeCore.newHandle(display);
    if (display.instanceId == 0) {
      display.instanceId = displayHandle;
    }
    return displayHandle;
  }

  @Implementation
  protected static long nativeSetRotationChangedCallback(long handle, Object listener) {
    view(handle).callbacks.put("rotation", listener);
    return RuntimeCore.newHandle(new ShadowCoreGeoView.Callback("rotation", listener));
  }

  /** The map's rotation in degrees, as last set. */
  @Implementation
  protected static double nativeGetRotation(long handle) {
    return view(handle).rotation;
  }

  /**
   * A viewpoint rotation, taken at once (nothing is drawn, so nothing animates): the view holds it,
   * tells its rotation callback, and the task ends with true.
   */
  @Implementation
  protected static long nativeSetViewpointRotationAsync(long handle, double degrees) {
    MapView view = view(handle);
    view.rotation = degrees;
    Object callback = view.callbacks.get("rotation");
    if (callback != null) {
      ((CoreMapView) callback).onRotationChanged();
    }
    ShadowCoreTask.Task task = new ShadowCoreTask.Task();
    long taskHandle = ShadowCoreTask.newTask(task);
    task.complete(new ShadowCoreElement.Element(ElementType.BOOL, true), null);
    return taskHandle;
  }

  @Implementation
  protected static long nativeSetScaleChangedCallback(long handle, Object listener) {
    view(handle).callbacks.put("scale", listener);
    return RuntimeCore.newHandle(new ShadowCoreGeoView.Callback("scale", listener));
  }
}
