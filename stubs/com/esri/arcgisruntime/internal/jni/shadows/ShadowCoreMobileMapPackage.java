/*
 * Stand-in for the native core's mobile map packages (CoreMobileMapPackage's JNI methods). Reading a
 * package's content (its maps, locator and expiry, held in the runtime's own format) needs the
 * runtime's engine, which can't be had: a package made from a path loads on its own thread and
 * fails, with "file not found" when nothing is at the path, else with "not implemented" (the
 * package can't be read here). Its load status and error, the callbacks the Java package registers
 * (status changes, done loading) and its release are kept; it has no item and no expiry.
 */
package com.esri.arcgisruntime.internal.jni.shadows;

import com.esri.arcgisruntime.internal.jni.CoreMobileMapPackage;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = CoreMobileMapPackage.class, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class ShadowCoreMobileMapPackage {

  /** LoadStatus2 values. */
  private static final int LOADED = 0;
  private static final int LOADING = 1;
  private static final int FAILED_TO_LOAD = 2;
  private static final int NOT_LOADED = 3;

  /** ErrorCode values. */
  private static final int COMMON_NOT_IMPLEMENTED = 3;
  private static final int COMMON_FILE_NOT_FOUND = 14;

  /** The object behind a package's handle. */
  static final class MobileMapPackage {
    final String path;
    volatile int loadStatus = NOT_LOADED;
    volatile ShadowCoreError.Error loadError;
    final Map<String, Object> callbacks = new ConcurrentHashMap<>();

    MobileMapPackage(String path) {
      this.path = path;
    }
  }

  private static MobileMapPackage mapPackage(long handle) {
    return RuntimeCore.get(handle, MobileMapPackage.class);
  }

  private static long setCallback(long handle, String kind, Object listener) {
    mapPackage(handle).callbacks.put(kind, listener);
    return RuntimeCore.newHandle(new ShadowCoreGeoView.Callback(kind, listener));
  }

  private static void destroyCallback(long handle, long callbackHandle) {
    ShadowCoreGeoView.Callback callback = RuntimeCore.get(callbackHandle, ShadowCoreGeoView.Callback.class);
    mapPackage(handle).callbacks.remove(callback.kind, callback.listener);
    RuntimeCore.destroy(callbackHandle);
  }

  private static void setStatus(MobileMapPackage mapPackage, int status) {
    mapPackage.loadStatus = status;
    Object listener = mapPackage.callbacks.get("loadStatus");
    if (listener != null) {
      ((CoreMobileMapPackage) listener).onLoadStatusChanged(status);
    }
  }

  /** Reads the package on its own thread; it ends failed (see the top), and the done callback gets the error. */
  private static void load(MobileMapPackage mapPackage) {
    if (mapPackage.loadStatus == LOADING || mapPackage.loadStatus == LOADED || mapPackage.loadStatus == FAILED_TO_LOAD) {
      return;
    }
    setStatus(mapPackage, LOADING);
    Thread thread = new Thread(() -> {
      File file = new File(mapPackage.path);
      mapPackage.loadError = file.exists()
          ? new ShadowCoreError.Error(COMMON_NOT_IMPLEMENTED, 0, "Not implemented.", "The mobile map package can't be read: " + mapPackage.path)
          : new ShadowCoreError.Error(COMMON_FILE_NOT_FOUND, 0, "File not found.", mapPackage.path);
      setStatus(mapPackage, FAILED_TO_LOAD);
      Object listener = mapPackage.callbacks.get("doneLoading");
      if (listener != null) {
        ((CoreMobileMapPackage) listener).onDoneLoading(RuntimeCore.newHandle(mapPackage.loadError));
      }
    }, "mobile map package load");
    thread.start();
  }

  @Implementation
  protected static long nativeCreateWithPath(String path) {
    return RuntimeCore.newHandle(new MobileMapPackage(path));
  }

  @Implementation
  protected static long nativeSetDoneLoadingCallback(long handle, Object listener) {
    return setCallback(handle, "doneLoading", listener);
  }

  @Implementation
  protected static long nativeSetLoadStatusChangedCallback(long handle, Object listener) {
    return setCallback(handle, "loadStatus", listener);
  }

  @Implementation
  protected static long nativeSetRequestRequiredCallback(long handle, Object listener) {
    return setCallback(handle, "requestRequired", listener);
  }

  @Implementation
  protected static void nativeDestroyMobileMapPackageDoneLoadingCallback(long handle, long callbackHandle) {
    destroyCallback(handle, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyMobileMapPackageLoadStatusChangedCallback(long handle, long callbackHandle) {
    destroyCallback(handle, callbackHandle);
  }

  @Implementation
  protected static void nativeDestroyMobileMapPackageRequestRequiredCallback(long handle, long callbackHandle) {
    destroyCallback(handle, callbackHandle);
  }

  @Implementation
  protected static void nativeLoad(long handle) {
    load(mapPackage(handle));
  }

  /** A failed load is tried again. */
  @Implementation
  protected static void nativeRetryLoad(long handle) {
    MobileMapPackage mapPackage = mapPackage(handle);
    if (mapPackage.loadStatus == FAILED_TO_LOAD) {
      mapPackage.loadStatus = NOT_LOADED;
    }
    load(mapPackage);
  }

  @Implementation
  protected static int nativeGetLoadStatus(long handle) {
    return mapPackage(handle).loadStatus;
  }

  @Implementation
  protected static long nativeGetLoadError(long handle) {
    ShadowCoreError.Error error = mapPackage(handle).loadError;
    return error != null ? RuntimeCore.newHandle(error) : 0;
  }

  /** A package that isn't read has no item (the side-loaded packages' scan lists it as an invalid map). */
  @Implementation
  protected static long nativeGetItem(long handle) {
    return 0;
  }

  /** A package that isn't read has no expiry. */
  @Implementation
  protected static long nativeGetExpiration(long handle) {
    return 0;
  }

  @Implementation
  public static void nativeDestroy(long handle) {
    RuntimeCore.destroy(handle);
  }
}
