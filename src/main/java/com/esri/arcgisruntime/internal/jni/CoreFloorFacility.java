/*
 * Wraps a native floor facility and reads its id, name, site, geometry and levels through static
 * native getters keyed by the handle. Strings are decoded from UTF-8, the site is wrapped by
 * CoreFloorSite.fromHandle, and the geometry and level array are wrapped by their own fromHandle
 * methods. dispose destroys the native object once and zeroes the handle, and the finalizer does
 * so for facilities never disposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: a facility of a floor-aware map.
 */
public class CoreFloorFacility {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Makes the native destroy run at most once across dispose and finalize.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreFloorFacility() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreFloorFacility fromHandle(long handle) {
    CoreFloorFacility object = null;
    if (handle != 0) {
      object = new CoreFloorFacility();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  public void dispose() {
    // Only the first caller passes; the handle is then zeroed.
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFloorFacility.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native byte[] nativeGetFacilityId(long handle);
  private static native byte[] nativeGetName(long handle);
  private static native long nativeGetSite(long handle);

  public String getFacilityId() {
    return toString(nativeGetFacilityId(getHandle()));
  }

  public String getName() {
    return toString(nativeGetName(getHandle()));
  }

  public CoreFloorSite getSite() {
    // CoreFloorSite.fromHandle builds a new wrapper on each call, or gives null when the native
    // side returns zero. Each wrapper calls nativeDestroy on its own handle when it is disposed or
    // finalized.
    return CoreFloorSite.fromHandle(nativeGetSite(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native long nativeGetGeometry(long handle);

  public CoreGeometry getGeometry() {
    // CoreGeometry.fromHandle wraps the returned geometry handle.
    return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
  }

  private static native long nativeGetLevels(long handle);

  public CoreArray getLevels() {
    // The levels come back as one array handle, which CoreArray.fromHandle wraps.
    return CoreArray.fromHandle(nativeGetLevels(getHandle()));
  }
}
