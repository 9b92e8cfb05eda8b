/*
 * Holds a native site layer definition built from a layer id and two field names, parsed from JSON
 * with fromJson, or adopted from a handle. Getters read the id and field names back as UTF-8 bytes
 * decoded by toString, toJson serializes the native object the same way, and getUnknownJson and
 * getUnsupportedJson wrap dictionaries read from native code. The wrapper owns its handle until
 * dispose or the finalizer destroys it once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Java wrapper of the native site layer definition of a floor-aware map: the layer of sites and its id and name
 * fields.
 */
public class CoreSiteLayerDefinition {

  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native long nativeCreateWith(String layerId, String siteIdField, String nameField);

  private static native long nativeFromJSON(String json);

  private static native byte[] nativeGetLayerId(long handle);

  private static native byte[] nativeGetNameField(long handle);

  private static native byte[] nativeGetSiteIdField(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native byte[] nativeToJSON(long handle);

  public static native void nativeDestroy(long handle);

  /**
   * Private, so outside code gets a wrapper only through the public constructor, fromHandle or
   * fromJson.
   */
  private CoreSiteLayerDefinition() {
  }

  public CoreSiteLayerDefinition(String layerId, String siteIdField, String nameField) {
    // Arguments go in the order layerId, siteIdField, nameField, matching nativeCreateWith;
    // swapping the two field names would store each under the other's role.
    handle = nativeCreateWith(layerId, siteIdField, nameField);
  }

  /**
   * Adopts an existing native handle; zero gives null.
   */
  public static CoreSiteLayerDefinition fromHandle(long handle) {
    CoreSiteLayerDefinition object = null;
    if (handle != 0) {
      object = new CoreSiteLayerDefinition();
      object.handle = handle;
    }
    return object;
  }

  public static CoreSiteLayerDefinition fromJson(String json) {
    // Parsing happens in native code; a zero handle from it makes fromJson return null instead of
    // throwing.
    return fromHandle(nativeFromJSON(json));
  }

  public long getHandle() {
    return handle;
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
    // Wrapped anew on each call through CoreDictionary.fromHandle; the same holds for
    // getUnsupportedJson.
    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJson() {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public String toJson() {
    // Decoded with the same UTF-8 helper as the getters, so a null byte array gives null.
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
      // Reached only if UTF-8 were unsupported, which every Java platform rules out; the cause is
      // kept inside the ArcGISRuntimeException.
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  public void dispose() {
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
      System.err.println("Error - exception thrown in finalizer of CoreSiteLayerDefinition.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
}
