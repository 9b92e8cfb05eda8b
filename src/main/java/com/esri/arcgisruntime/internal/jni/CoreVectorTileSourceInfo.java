/*
 * Wraps a native description of a vector tile source: name, URIs, version, extents, scales, levels
 * of detail, origin, spatial reference, default style and tile export limits. Every getter passes
 * the held address to a static native method. Object results are wrapped through the matching
 * fromHandle. Strings arrive as UTF-8 byte arrays and are decoded here, and a null array gives a
 * null string. Instances adopt an existing address through fromHandle and free the native object
 * once, when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVectorTileSourceInfo {
  /**
   * Guards dispose so the native object is destroyed at most once.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  /**
   * Native address, which is 0 before adoption and after release.
   */
  protected long address;
  
  public CoreVectorTileSourceInfo() {
  }
  
  private static native long nativeGetDefaultStyle(long address);
  
  public CoreVectorTileStyle getDefaultStyle() {
    return CoreVectorTileStyle.fromHandle(nativeGetDefaultStyle(getHandle()));
  }
  
  private static native byte[] nativeGetDefaultStyleURI(long address);
  
  public String getDefaultStyleUri() {
    // Decodes the UTF-8 bytes from native code. Every JVM supports UTF-8, so the catch exists only
    // because the checked exception must be handled.
    byte[] bytes = nativeGetDefaultStyleURI(getHandle());
    String defaultStyleUri = null;
    if (bytes != null)
      try {
        defaultStyleUri = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }  
    return defaultStyleUri;
  }
  
  /**
   * Returns null for address 0. Otherwise the wrapper takes the address and destroys it on
   * finalization, so one address should back one wrapper.
   */
  public static CoreVectorTileSourceInfo fromHandle(long handle) {
    CoreVectorTileSourceInfo object = null;
    if (handle != 0) {
      object = new CoreVectorTileSourceInfo();
      long previousHandle = object.address; 
      if (previousHandle != 0) {
        CoreVectorTileSourceInfo.nativeDestroy(previousHandle);
      }
      object.address = handle;
    }
    return object;
  }
  
  private static native boolean nativeGetExportTilesAllowed(long address);
  
  public boolean isExportTilesAllowed() {
    // Read from native code on every call; nothing is cached.
    return nativeGetExportTilesAllowed(getHandle());
  }
  
  public static native void nativeDestroy(long paramAddress);
  
  private void dispose() {
    // The flag makes the native destroy happen at most once, and the address is zeroed afterwards
    // so getHandle reports 0.
    if (this.mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) {
        CoreVectorTileSourceInfo.nativeDestroy(getHandle());
      }
      address = 0;
    } 
  }
  
  private static native long nativeGetFullExtent(long address);
  
  public CoreEnvelope getFullExtent() {
    return CoreEnvelope.fromHandle(nativeGetFullExtent(getHandle()));
  }
  
  public long getHandle() {
    return address;
  }
  
  /**
   * Releases the native object when the wrapper is collected. Exceptions are printed rather than
   * thrown, and super.finalize runs in every case.
   */
  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreVectorTileSourceInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    } 
  }
  
  private static native long nativeGetInitialExtent(long address);
  
  public CoreEnvelope getInitialExtent() {
    return CoreEnvelope.fromHandle(nativeGetInitialExtent(getHandle()));
  }
  
  private static native long nativeGetLevelsOfDetail(long address);
  
  public CoreArray getLevelsOfDetail() {
    // Levels of detail come back wrapped as a generic CoreArray.
    return CoreArray.fromHandle(nativeGetLevelsOfDetail(getHandle()));
  }
  
  private static native int nativeGetMaxExportTilesCount(long address);
  
  public int getMaxExportTilesCount() {
    // Counts and scales are returned straight from native code without conversion.
    return nativeGetMaxExportTilesCount(getHandle());
  }
  
  private static native double nativeGetMaxScale(long address);
  
  public double getMaxScale() {
    return nativeGetMaxScale(getHandle());
  }
  
  private static native double nativeGetMinScale(long address);
  
  public double getMinScale() {
    return nativeGetMinScale(getHandle());
  }
  
  private static native byte[] nativeGetName(long address);
  
  public String getName() {
    // Same UTF-8 decoding as getDefaultStyleUri; null bytes give null.
    byte[] bytes = nativeGetName(getHandle());
    String name = null;
    if (bytes != null)
      try {
        name = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }  
    return name;
  }
  
  private static native long nativeGetOrigin(long address);
  
  public CorePoint getOrigin() {
    return CorePoint.fromHandle(nativeGetOrigin(getHandle()));
  }
  
  private static native long nativeGetSpatialReference(long address);
  
  public CoreSpatialReference getSpatialReference() {
    return CoreSpatialReference.fromHandle(nativeGetSpatialReference(getHandle()));
  }
  
  private static native byte[] nativeGetURI(long address);
  
  public String getUri() {
    // Same UTF-8 decoding; null bytes give null.
    byte[] bytes = nativeGetURI(getHandle());
    String uri = null;
    if (bytes != null)
      try {
        uri = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }  
    return uri;
  }
  
  private static native byte[] nativeGetVersion(long address);
  
  public String getVersion() {
    // Same UTF-8 decoding; null bytes give null.
    byte[] bytes = nativeGetVersion(getHandle());
    String version = null;
    if (bytes != null)
      try {
        version = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }  
    return version;
  }
}
