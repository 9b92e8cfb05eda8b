/*
 * Describes a sublayer source made by joining two other sublayer sources on named fields with a
 * JoinType. The public constructor hands the native side the handles of both sources, using 0 for
 * null, together with the join type's int value. The getters decode field names from UTF-8 and
 * wrap the returned source handles with CoreSublayerSource.fromHandle. The handle field is
 * inherited from CoreSublayerSource.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreTableJoinSublayerSource extends CoreSublayerSource {
  public static CoreTableJoinSublayerSource fromHandle(long handle) {
    CoreTableJoinSublayerSource wrapper = null;
    if (handle != 0) {
      wrapper = new CoreTableJoinSublayerSource();
      // Any handle already set during construction is destroyed before the given handle is
      // adopted.
      if (wrapper.handle != 0)
        nativeDestroy(wrapper.handle);
      wrapper.handle = handle;
    }
    return wrapper;
  }

  /**
   * Private, so fromHandle is the only way to build an instance around an existing handle.
   */
  private CoreTableJoinSublayerSource() {
  }

  private static native long nativeCreateWithJoin(String leftFieldName, long leftSublayerSource, String rightFieldName, long rightSublayerSource, int joinType);

  public CoreTableJoinSublayerSource(String leftFieldName, CoreSublayerSource leftSublayerSource, String rightFieldName, CoreSublayerSource rightSublayerSource, JoinType joinType) {
    // Only the two sources' handles are passed, not the wrappers themselves; a null source becomes
    // 0, and joinType must be non-null.
    handle = nativeCreateWithJoin(leftFieldName, (leftSublayerSource != null) ? leftSublayerSource.getHandle() : 0, rightFieldName, (rightSublayerSource != null) ? rightSublayerSource.getHandle() : 0, joinType.getValue());
  }

  private static native int  nativeGetJoinType(long instance);

  public JoinType getJoinType() {
    // The native int is mapped back to a JoinType constant with fromValue.
    return JoinType.fromValue(nativeGetJoinType(this.getHandle()));
  }

  private static native byte[] nativeGetLeftFieldName(long instance);

  public String getLeftFieldName() {
    byte[] _result = nativeGetLeftFieldName(this.getHandle());
    String leftFieldName = null;
    if (_result != null) {
      try {
        leftFieldName = new String(_result, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return leftFieldName;
  }

  private static native long  nativeGetLeftSublayerSource(long instance);

  public CoreSublayerSource getLeftSublayerSource() {
    // Returns the joined source typed as the base CoreSublayerSource, built by its fromHandle.
    return CoreSublayerSource.fromHandle(nativeGetLeftSublayerSource(this.getHandle()));
  }

  private static native byte[] nativeGetRightFieldName(long instance);

  public String getRightFieldName() {
    // A null array gives null; otherwise the field name is decoded as UTF-8, the same way as
    // getLeftFieldName.
    byte[] _result = nativeGetRightFieldName(this.getHandle());
    String rightFieldName = null;
    if (_result != null) {
      try {
        rightFieldName = new String(_result, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return rightFieldName;
  }

  private static native long  nativeGetRightSublayerSource(long instance);

  public CoreSublayerSource getRightSublayerSource() {
    // Each call wraps the returned handle in a new CoreSublayerSource.
    return CoreSublayerSource.fromHandle(nativeGetRightSublayerSource(this.getHandle()));
  }
}
