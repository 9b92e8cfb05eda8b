/*
 * Stand-in for the native core's basemaps (CoreBasemap's JNI methods) as far as a new empty basemap
 * reaches them: the id that tells one native basemap from another, its base and reference layers
 * (vectors of the vector stand-in), its callbacks (registered; the stand-in never loads a basemap,
 * so none is called back), its load status and its release. Tests that make a basemap name it in
 * their @Config(shadows = ...) with ShadowCoreVector.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreBasemap.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreBasemap {

  /** The object behind a basemap's handle. */
  static final class Model {
    long instanceId;
    final ShadowCoreVector.Vector baseLayers = new ShadowCoreVector.Vector(ElementType.LAYER.getValue());
    final ShadowCoreVector.Vector referenceLayers = new ShadowCoreVector.Vector(ElementType.LAYER.getValue());
  }

  static Model model(long handle) {
    return RuntimeCore.get(handle, Model.class);
  }

  @Implementation
  protected static long nativeCreate() {
    Model model = new Model();
    long handle = RuntimeCore.newHandle(model);
    // The first handle of a basemap is its id; handles handed out later for it keep that id.
    model.instanceId = handle;
    return handle;
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return model(handle).instanceId;
  }

  @Implementation
  protected static long nativeGetBaseLayers(long handle) {
    return RuntimeCore.newHandle(model(handle).baseLayers);
  }

  @Implementation
  protected static long nativeGetReferenceLayers(long handle) {
    return RuntimeCore.newHandle(model(handle).referenceLayers);
  }

  /** The stand-in loads no basemap: it stays not loaded (LoadStatus2.NOTLOADED). */
  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return 3;
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new ShadowCoreGeoModel.Callback(listener));
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new ShadowCoreGeoModel.Callback(listener));
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return RuntimeCore.newHandle(new ShadowCoreGeoModel.Callback(listener));
  }

  @Implementation
  protected static void nativeDestroyBasemapDoneLoadingCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyBasemapLoadStatusChangedCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyBasemapRequestRequiredCallback(long handle, long callbackHandle) {
    RuntimeCore.destroy(callbackHandle);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
