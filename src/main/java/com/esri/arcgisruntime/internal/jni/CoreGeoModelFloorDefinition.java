/*
 * Holds a native floor definition by its handle and exposes its three layer definitions, JSON
 * conversion and disposal. An instance gets its handle in one of three ways: the public
 * constructor builds a new native object from three layer definitions, fromHandle adopts a handle
 * already made by native code, and fromJson asks native code to parse a string and then adopts the
 * result. Each getter passes the current handle to a static native method and wraps what comes
 * back. dispose releases the handle at most once, and finalize calls dispose if it was not called
 * earlier.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native floor definition of a map or scene: its facility, level and site layer definitions.
 */
public class CoreGeoModelFloorDefinition {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Set by the first dispose call; later calls see true and do nothing, so this wrapper never
   * destroys its native object twice.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Native pointer owned by this wrapper; 0 means none, either never set or already released by
   * dispose.
   */
  protected long handle;

  private static native long nativeCreateWith(long facilityLayerDefinition, long levelLayerDefinition,
      long siteLayerDefinition);

  private static native long nativeFromJSON(String json);

  private static native long nativeGetFacilityLayerDefinition(long handle);

  private static native long nativeGetLevelLayerDefinition(long handle);

  private static native long nativeGetSiteLayerDefinition(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native byte[] nativeToJSON(long handle);

  public static native void nativeDestroy(long handle);

  /**
   * Makes no native object, so fromHandle can set the handle without leaking one.
   */
  private CoreGeoModelFloorDefinition() {
  }

  public CoreGeoModelFloorDefinition(CoreFacilityLayerDefinition facilityLayerDefinition,
      CoreLevelLayerDefinition levelLayerDefinition, CoreSiteLayerDefinition siteLayerDefinition) {
    // A null definition is passed to native code as handle 0.
    handle = nativeCreateWith(facilityLayerDefinition != null ? facilityLayerDefinition.getHandle() : 0,
        levelLayerDefinition != null ? levelLayerDefinition.getHandle() : 0,
        siteLayerDefinition != null ? siteLayerDefinition.getHandle() : 0);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreGeoModelFloorDefinition fromHandle(long handle) {
    CoreGeoModelFloorDefinition object = null;
    if (handle != 0) {
      object = new CoreGeoModelFloorDefinition();
      object.handle = handle;
    }
    return object;
  }

  public static CoreGeoModelFloorDefinition fromJson(String json) {
    // When native parsing yields handle 0, fromHandle turns it into null rather than a wrapper.
    return fromHandle(nativeFromJSON(json));
  }

  public long getHandle() {
    return handle;
  }

  public CoreFacilityLayerDefinition getFacilityLayerDefinition() {
    // Each call builds a new wrapper around the returned handle; a 0 result gives null.
    return CoreFacilityLayerDefinition.fromHandle(nativeGetFacilityLayerDefinition(getHandle()));
  }

  public CoreLevelLayerDefinition getLevelLayerDefinition() {
    return CoreLevelLayerDefinition.fromHandle(nativeGetLevelLayerDefinition(getHandle()));
  }

  public CoreSiteLayerDefinition getSiteLayerDefinition() {
    return CoreSiteLayerDefinition.fromHandle(nativeGetSiteLayerDefinition(getHandle()));
  }

  public CoreDictionary getUnknownJson() {
    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJson() {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public String toJson() {
    return toString(nativeToJSON(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    try {
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  public void dispose() {
    // compareAndSet lets only one caller past, even if two threads call dispose at once.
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
      System.err.println("Error - exception thrown in finalizer of CoreGeoModelFloorDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
