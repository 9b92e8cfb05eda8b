/*
 * Wraps a native level layer definition by its handle: a layer ID plus the names of its level ID,
 * level number, short name, long name, vertical order and facility ID fields. The public
 * constructor passes all seven strings to native code in that order; fromHandle adopts an existing
 * handle, and fromJson adopts the one native code returns after parsing. Each string getter asks
 * native code for UTF-8 bytes and converts them with toString, and the two JSON dictionary getters
 * wrap native handles. dispose, called directly or from finalize, destroys the handle at most
 * once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native level layer definition of a floor-aware map: the layer of levels and its fields.
 */
public class CoreLevelLayerDefinition {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native long nativeCreateWith(String layerId, String levelIdField, String levelNumberField,
      String shortNameField, String longNameField, String verticalOrderField, String facilityIdField);

  private static native long nativeFromJSON(String json);

  private static native byte[] nativeGetFacilityIdField(long handle);

  private static native byte[] nativeGetLayerId(long handle);

  private static native byte[] nativeGetLevelIdField(long handle);

  private static native byte[] nativeGetLevelNumberField(long handle);

  private static native byte[] nativeGetLongNameField(long handle);

  private static native byte[] nativeGetShortNameField(long handle);

  private static native byte[] nativeGetVerticalOrderField(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native byte[] nativeToJSON(long handle);

  public static native void nativeDestroy(long handle);

  /**
   * Private, so only fromHandle builds a wrapper without a native object of its own.
   */
  private CoreLevelLayerDefinition() {
  }

  public CoreLevelLayerDefinition(String layerId, String levelIdField, String levelNumberField, String shortNameField,
      String longNameField, String verticalOrderField, String facilityIdField) {
    // Argument order must match nativeCreateWith: the facility ID field comes last, after vertical
    // order.
    handle = nativeCreateWith(layerId, levelIdField, levelNumberField, shortNameField, longNameField,
        verticalOrderField, facilityIdField);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLevelLayerDefinition fromHandle(long handle) {
    CoreLevelLayerDefinition object = null;
    if (handle != 0) {
      object = new CoreLevelLayerDefinition();
      object.handle = handle;
    }
    return object;
  }

  public static CoreLevelLayerDefinition fromJson(String json) {
    // A parse that yields handle 0 gives null.
    return fromHandle(nativeFromJSON(json));
  }

  public long getHandle() {
    return handle;
  }

  public String getFacilityIdField() {
    // Each getter calls native code anew; nothing is cached in this wrapper.
    return toString(nativeGetFacilityIdField(getHandle()));
  }

  public String getLayerId() {
    return toString(nativeGetLayerId(getHandle()));
  }

  public String getLevelIdField() {
    return toString(nativeGetLevelIdField(getHandle()));
  }

  public String getLevelNumberField() {
    return toString(nativeGetLevelNumberField(getHandle()));
  }

  public String getLongNameField() {
    return toString(nativeGetLongNameField(getHandle()));
  }

  public String getShortNameField() {
    return toString(nativeGetShortNameField(getHandle()));
  }

  public String getVerticalOrderField() {
    return toString(nativeGetVerticalOrderField(getHandle()));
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
    // A null array from native code comes back as null, not as an empty string.
    if (bytes == null) {
      return null;
    }
    try {
      // Decoding by charset name declares UnsupportedEncodingException, which this rethrows as an
      // ArcGISRuntimeException with the user-defined failure code.
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  public void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (handle != 0) {
        nativeDestroy(handle);
      }
      // After disposal the handle stays 0, and getters pass that 0 to native code.
      handle = 0;
    }
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      // The finalizer reports failures to standard error instead of throwing, and super.finalize
      // runs in every case.
      System.err.println("Error - exception thrown in finalizer of CoreLevelLayerDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
