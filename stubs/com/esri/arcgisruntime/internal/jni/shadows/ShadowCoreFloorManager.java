/*
 * Stand-in for the native core's floor managers (CoreFloorManager's JNI methods) as far as the floor
 * picker reaches them (Floors.Manager): its id, its load (at once, on the caller's thread) with the
 * callbacks its Java wrapper registers, its load status and error, and its facilities and levels.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.ElementType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Every handle leads through RuntimeCore to a Floors.Manager, and all three callback setters and
 * destroyers work on that manager's one set of callbacks through ShadowCoreGeoView.Callback.
 * nativeLoad and nativeRetryLoad both run the same loadAndTell, so a retry loads again just as a
 * first load does. Each call for facilities or levels builds a new array.
 */
@Implements(value = CoreFloorManager.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreFloorManager {

  static Floors.Manager manager(long handle) {
    return RuntimeCore.get(handle, Floors.Manager.class);
  }

  @Implementation
  protected static long nativeGetInstanceId(long handle) {
    return manager(handle).instanceId;
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(manager(handle).callbacks, "doneLoading", listener);
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(manager(handle).callbacks, "loadStatus", listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return ShadowCoreGeoView.Callback.set(manager(handle).callbacks, "requestRequired", listener);
  }

  @Implementation
  protected static void nativeDestroyFloorManagerDoneLoadingCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(manager(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyFloorManagerLoadStatusChangedCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(manager(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyFloorManagerRequestRequiredCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback.destroy(manager(handle).callbacks, callbackHandle);
  }

  @Implementation
  protected static void nativeLoad(long handle) {
    manager(handle).loadAndTell();
  }

  @Implementation
  protected static void nativeRetryLoad(long handle) {
    manager(handle).loadAndTell();
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return manager(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    return RuntimeCore.handleOf(manager(handle).loadError);
  }

  /** A new array of the facilities. */
  @Implementation
  protected static long nativeGetFacilities(long handle) {
    ShadowCoreVector.Vector facilities = new ShadowCoreVector.Vector(ElementType.FLOORFACILITY.getValue());
    for (Floors.Facility facility : manager(handle).facilities) {
      facilities.elements.add(new ShadowCoreElement.Element(ElementType.FLOORFACILITY, facility));
    }
    return RuntimeCore.newHandle(facilities);
  }

  /** A new array of the levels of every facility. */
  @Implementation
  protected static long nativeGetLevels(long handle) {
    ShadowCoreVector.Vector levels = new ShadowCoreVector.Vector(ElementType.FLOORLEVEL.getValue());
    for (Floors.Level level : manager(handle).levels) {
      levels.elements.add(new ShadowCoreElement.Element(ElementType.FLOORLEVEL, level));
    }
    return RuntimeCore.newHandle(levels);
  }

  @Implementation
  protected static long nativeGetFacilityLayer(long handle) {
    return RuntimeCore.newHandle(manager(handle).definition.facilityLayer);
  }

  @Implementation
  protected static long nativeGetLevelLayer(long handle) {
    return RuntimeCore.newHandle(manager(handle).definition.levelLayer);
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
