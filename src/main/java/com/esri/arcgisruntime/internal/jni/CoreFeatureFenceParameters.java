/*
 * Wraps native fence parameters built from a feature table, with or without a buffer distance. It
 * reads and writes their area of interest, feature table and where clause through native calls
 * keyed by the inherited handle. Null wrapper arguments become handle 0, and returned handles are
 * rewrapped by each target type's factory.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreFeatureFenceParameters extends CoreFenceParameters {

  /**
   * Called only from fromHandle, which then installs the given pointer.
   */
  private CoreFeatureFenceParameters() {
  }

  private static native long nativeCreateWithFeatureTable(long table);

  private static native long nativeCreateWithFeatureTableAndBufferDistance(long table, double distance);

  private static native long nativeGetAreaOfInterest(long runtimecoreFeatureFenceParametersPtr);

  private static native long nativeGetFeatureTable(long runtimecoreFeatureFenceParametersPtr);

  private static native byte[] nativeGetWhereClause(long runtimecoreFeatureFenceParametersPtr);

  private static native void nativeSetAreaOfInterest(long runtimecoreFeatureFenceParametersPtr, long coreGeometryPtr);

  private static native void nativeSetWhereClause(long runtimecoreFeatureFenceParametersPtr, String whereClause);

  /**
   * Creates a new CoreFeatureFenceParameters with existing handle of native counterpart. If the parameter is 0, null
   * is returned.
   *
   * @param ptr a handle to the native counterpart.
   * @return The new CoreFeatureFenceParameters.
   */
  public static CoreFeatureFenceParameters fromHandle(long ptr) {
    CoreFeatureFenceParameters result = null;
    if (ptr != 0) {
      result = new CoreFeatureFenceParameters();
      // Releases any native object the constructor may have made before ptr is adopted, so the
      // wrapper owns only ptr.
      if (result.handle != 0) {
        nativeDestroy(result.handle);
      }
      result.handle = ptr;
    }
    return result;
  }

  public CoreGeometry getAreaOfInterest() {
    return CoreGeometry.fromHandle(nativeGetAreaOfInterest(getHandle()));
  }

  public CoreFeatureTable getFeatureTable() {
    // Rewraps the table handle through CoreFeatureTable.create rather than a fromHandle method.
    return CoreFeatureTable.create(nativeGetFeatureTable(getHandle()));
  }

  public String getWhereClause() {
    String whereClause = null;
    // The where clause arrives as UTF-8 bytes. Null bytes give a null result; otherwise the bytes
    // are decoded, and an encoding failure is wrapped in ArcGISRuntimeException as in the other
    // string getters.
    byte[] whereClauseBytes = nativeGetWhereClause(getHandle());
    if (whereClauseBytes != null) {
      try {
        whereClause = new String(whereClauseBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return whereClause;
  }

  public void setAreaOfInterest(CoreGeometry coreGeometry) {
    nativeSetAreaOfInterest(getHandle(), (coreGeometry != null) ? coreGeometry.getHandle() : 0);
  }

  public void setWhereClause(String where) {
    // The clause is passed as a Java String, not as encoded bytes.
    nativeSetWhereClause(getHandle(), where);
  }

  public CoreFeatureFenceParameters(CoreFeatureTable coreFeatureTable, double distance) {
    // distance is forwarded unchanged, and a null table is sent as handle 0.
    handle = nativeCreateWithFeatureTableAndBufferDistance((coreFeatureTable != null) ? coreFeatureTable.getHandle() : 0, distance);
  }

  public CoreFeatureFenceParameters(CoreFeatureTable coreFeatureTable) {
    handle = nativeCreateWithFeatureTable((coreFeatureTable != null) ? coreFeatureTable.getHandle() : 0);
  }
}
