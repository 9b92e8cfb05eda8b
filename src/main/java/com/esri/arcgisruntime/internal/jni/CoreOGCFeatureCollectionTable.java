/*
 * Extends the feature-table wrapper for an OGC feature collection and keeps its native address in
 * the inherited handle field. A table is built from collection info or from a URL and table name,
 * or adopted through fromHandle. The URL getter decodes UTF-8 bytes, and the request mode crosses
 * the native boundary as an int mapped through FeatureRequestMode. populateFromService hands back
 * the native work it starts, wrapped as a CoreTask.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreOGCFeatureCollectionTable extends CoreFeatureTable {

  private static native byte[] nativeGetURL(long nativeHandle);

  private static native int nativeGetFeatureRequestMode(long nativeHandle);

  private static native long nativePopulateFromService(long nativeHandle, long parameters, boolean clearCache, long objectIDs);

  private static native long nativeCreateWithFeatureCollectionInfo(long featureCollectionInfo);

  private static native long nativeCreateWithURLAndTableName(String url, String tableName);

  private static native void nativeSetFeatureRequestMode(long nativeHandle, int value);

    /**
     * Creates no native object; only fromHandle uses it, and fromHandle assigns the adopted handle
     * right after construction.
     */
    private CoreOGCFeatureCollectionTable() {

    }


  public static CoreOGCFeatureCollectionTable fromHandle(long handle) {

    CoreOGCFeatureCollectionTable result = null;
    // A 0 handle returns null; for any other handle the destroy branch runs only if a handle was
    // already set during construction.
    if (handle != 0){
      result = new CoreOGCFeatureCollectionTable();
      if (result.handle != 0) {
        CoreOGCFeatureCollectionTable.nativeDestroy(result.handle);
      }
      result.handle = handle;
    }
    return result;
  }


  public String getUrl () {

    byte[] bytes = CoreOGCFeatureCollectionTable.nativeGetURL(this.getHandle());
    String retValue = null;
    if (bytes != null) {
      try {
        retValue = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException ex) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
            ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, ex);
      }
    }
    return retValue;

  }

  public FeatureRequestMode getFeatureRequestMode () {

    return FeatureRequestMode.fromValue(CoreOGCFeatureCollectionTable.nativeGetFeatureRequestMode(this.getHandle()));
  }

  public CoreTask populateFromService (CoreQueryParameters parameters, boolean clearCache, CoreVector objectIDs) {

    // Null query parameters or a null object-ID vector are each passed as handle 0, and clearCache
    // is forwarded unchanged.
    return CoreTask.fromHandle(CoreOGCFeatureCollectionTable.nativePopulateFromService(this.getHandle(), (parameters != null)? parameters.getHandle() : 0, clearCache, (objectIDs != null)? objectIDs.getHandle() : 0));
  }

  public CoreOGCFeatureCollectionTable (CoreOGCFeatureCollectionInfo info) {

    // A null info is sent as handle 0 to the native constructor.
    this.handle = CoreOGCFeatureCollectionTable.nativeCreateWithFeatureCollectionInfo((info != null)? info.getHandle() : 0);
  }

  public CoreOGCFeatureCollectionTable (String url, String name) {

    this.handle = CoreOGCFeatureCollectionTable.nativeCreateWithURLAndTableName(url, name);
  }

  public void setFeatureRequestMode (FeatureRequestMode value) {

    // value must not be null, because value.getValue() would throw NullPointerException before the
    // native call.
    CoreOGCFeatureCollectionTable.nativeSetFeatureRequestMode(this.getHandle(), value.getValue());
  }
}
