/*
 * Holds a native facility layer definition, which is created from four strings, parsed from JSON,
 * or adopted from a handle. The native object owns the values: each getter reads through the
 * handle and decodes UTF-8 bytes, and toJson serializes the whole definition. The two JSON
 * dictionary getters wrap native dictionary handles. dispose frees the native object once and
 * zeroes the handle, and the finalizer does the same for definitions never disposed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native facility layer definition of a floor-aware map: the layer of facilities and its
 * id, name and site id fields.
 */
public class CoreFacilityLayerDefinition {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  /**
   * Zero means no native object; set by the public constructor or fromHandle and cleared by
   * dispose.
   */
  protected long handle;

  private static native long nativeCreateWith(String layerId, String facilityIdField, String nameField,
      String siteIdField);

  private static native long nativeFromJSON(String json);

  private static native byte[] nativeGetFacilityIdField(long handle);

  private static native byte[] nativeGetLayerId(long handle);

  private static native byte[] nativeGetNameField(long handle);

  private static native byte[] nativeGetSiteIdField(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native byte[] nativeToJSON(long handle);

  public static native void nativeDestroy(long handle);

  /**
   * Leaves the handle zero, so fromHandle can set it without first allocating a native object.
   */
  private CoreFacilityLayerDefinition() {
  }

  public CoreFacilityLayerDefinition(String layerId, String facilityIdField, String nameField, String siteIdField) {
    // The four strings go to the native constructor as given; the Java side checks none of them.
    handle = nativeCreateWith(layerId, facilityIdField, nameField, siteIdField);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreFacilityLayerDefinition fromHandle(long handle) {
    CoreFacilityLayerDefinition object = null;
    if (handle != 0) {
      object = new CoreFacilityLayerDefinition();
      // Ownership passes to this wrapper, whose dispose or finalizer later destroys the handle.
      object.handle = handle;
    }
    return object;
  }

  public static CoreFacilityLayerDefinition fromJson(String json) {
    // When the native parser returns a zero handle, fromHandle turns it into null rather than an
    // empty definition.
    return fromHandle(nativeFromJSON(json));
  }

  public long getHandle() {
    return handle;
  }

  public String getFacilityIdField() {
    return toString(nativeGetFacilityIdField(getHandle()));
  }

  public String getLayerId() {
    return toString(nativeGetLayerId(getHandle()));
  }

  public String getNameField() {
    return toString(nativeGetNameField(getHandle()));
  }

  public String getSiteIdField() {
    return toString(nativeGetSiteIdField(getHandle()));
  }

  public CoreDictionary getUnknownJson() {
    // CoreDictionary.fromHandle wraps the returned native dictionary handle; the unsupported-JSON
    // getter below works the same way.
    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJson() {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public String toJson() {
    // The serialized definition is decoded from UTF-8; null bytes give null.
    return toString(nativeToJSON(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    try {
      // UTF-8 is always supported by Java, so the catch below is not expected to run.
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  public void dispose() {
    // compareAndSet makes the destroy happen once, even if dispose and the finalizer race.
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
      // Exceptions are logged rather than thrown; super.finalize runs in every case.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreFacilityLayerDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
