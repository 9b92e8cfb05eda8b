/*
 * Wraps a native floor site and reads its name, site id, geometry and facilities through static
 * native getters keyed by the handle. Strings are decoded from UTF-8, and the geometry and
 * facility array handles are wrapped by their fromHandle methods. dispose destroys the native
 * object once and zeroes the handle, and the finalizer calls dispose for sites never disposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of a native object: a site of a floor-aware map.
 */
public class CoreFloorSite {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Ensures the native destroy runs at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  public static native void nativeDestroy(long handle);

  protected CoreFloorSite() {
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreFloorSite fromHandle(long handle) {
    CoreFloorSite object = null;
    if (handle != 0) {
      object = new CoreFloorSite();
      // The wrapper takes over the handle, and its dispose or finalizer later destroys it.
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
      System.err.println("Error - exception thrown in finalizer of CoreFloorSite.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native byte[] nativeGetName(long handle);
  private static native byte[] nativeGetSiteId(long handle);

  public String getName() {
    return toString(nativeGetName(getHandle()));
  }

  public String getSiteId() {
    return toString(nativeGetSiteId(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    // Null bytes give null; otherwise they are decoded as UTF-8, with no checked exception.
    return bytes == null ? null : new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static native long nativeGetGeometry(long handle);

  public CoreGeometry getGeometry() {
    return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
  }

  private static native long nativeGetFacilities(long handle);

  public CoreArray getFacilities() {
    // The facilities come back as one array handle, which CoreArray.fromHandle wraps.
    return CoreArray.fromHandle(nativeGetFacilities(getHandle()));
  }
}
