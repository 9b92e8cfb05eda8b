/*
 * Wraps a native layer floor definition by its handle. The public constructor builds one from a
 * floor level ID field name, fromHandle adopts an existing handle and fromJson adopts the handle
 * native code parses from JSON. The getters read fields, leftover JSON dictionaries and the JSON
 * form through static native methods, converting UTF-8 bytes to strings; dispose and finalize
 * release the handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native floor definition of a layer: the field that holds floor levels.
 */
public class CoreLayerFloorDefinition {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native byte[] nativeGetFloorLevelIdField(long handle);

  private static native long nativeCreateWithFloorLevelIdField(String floorLevelIdField);

  public static native void nativeDestroy(long handle);

  protected CoreLayerFloorDefinition() {
  }

  public CoreLayerFloorDefinition(String floorLevelIdField) {
    handle = nativeCreateWithFloorLevelIdField(floorLevelIdField);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreLayerFloorDefinition fromHandle(long handle) {
    CoreLayerFloorDefinition object = null;
    if (handle != 0) {
      object = new CoreLayerFloorDefinition();
      object.handle = handle;
    }
    return object;
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Reads through nativeGetFloorLevelIdField, a different native method from the one getFloorField
   * uses.
   */
  public String getFloorLevelIdField() {
    return toString(nativeGetFloorLevelIdField(getHandle()));
  }

  // native strings come as UTF-8 bytes; null stays null
  private static String toString(byte[] bytes) {
    if (bytes == null) {
      return null;
    }
    try {
      // The charset-name constructor declares UnsupportedEncodingException; every Java platform
      // supports UTF-8, so the catch is there only because the exception is checked.
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  public void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      // Skips nativeDestroy for a wrapper whose handle was never set, such as one made by the
      // protected constructor.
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
      System.err.println("Error - exception thrown in finalizer of CoreLayerFloorDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  private static native long nativeFromJSON(String json);
  private static native byte[] nativeGetFloorField(long handle);
  private static native long nativeGetUnknownJson(long handle);
  private static native long nativeGetUnsupportedJson(long handle);
  private static native byte[] nativeGetToJson(long handle);

  public static CoreLayerFloorDefinition fromJson(String json) {
    // A 0 handle from parsing gives null instead of a wrapper.
    return fromHandle(nativeFromJSON(json));
  }

  public String getFloorField() {
    return toString(nativeGetFloorField(getHandle()));
  }

  public CoreDictionary getUnknownJson() {
    return CoreDictionary.fromHandle(nativeGetUnknownJson(getHandle()));
  }

  public CoreDictionary getUnsupportedJson() {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJson(getHandle()));
  }

  /**
   * Goes through the same UTF-8 conversion as the field getters, so a null byte array from native
   * code gives null.
   */
  public String toJson() {
    return toString(nativeGetToJson(getHandle()));
  }
}
