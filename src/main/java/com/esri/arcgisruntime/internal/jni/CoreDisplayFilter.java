/*
 * Wraps a native display filter, made of a name and a where clause, behind a long handle.
 * fromHandle reads the native object type and either wraps the handle directly or hands it to the
 * scale-range subclass, while wrap always builds a plain CoreDisplayFilter. The two-argument
 * constructor creates a new native filter. The setters push the name and where clause to it, and
 * the getters read text back as UTF-8 bytes. getLongValue caches the native instance id for
 * LongProvider users, and the finalizer frees the native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreDisplayFilter implements LongProvider {
  /**
   * Native instance id, filled on the first getLongValue call. It is volatile so that a value
   * stored by one thread is visible to others.
   */
  private volatile Long mInstanceId;
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;
  /**
   * Builds a plain CoreDisplayFilter for a nonzero handle without checking the native type;
   * fromHandle does that check before calling here.
   */
  public static CoreDisplayFilter wrap(long nativeHandle) {
    CoreDisplayFilter obj = null;
    if( nativeHandle != 0 ) {
      obj = new CoreDisplayFilter();
      if (obj.handle != 0) {
        nativeDestroy(obj.handle);
      }
      obj.handle = nativeHandle;
    }
    return obj;
  }
  // Creates the wrapper subclass matching the native object type.
  public static CoreDisplayFilter fromHandle(long handle) {
    CoreDisplayFilter obj = null;
    if( handle != 0 ) {
      // The type is read from the raw handle before any wrapper exists. Only DISPLAYFILTER and
      // SCALERANGEDISPLAYFILTER are handled, and any other type throws
      // UnsupportedOperationException.
      DisplayFilterType displayFilterType = DisplayFilterType.fromValue(nativeGetObjectType(handle));
      switch (displayFilterType) {
        case DISPLAYFILTER:
          obj = wrap(handle);
          break;
        case SCALERANGEDISPLAYFILTER:
          obj = CoreScaleRangeDisplayFilter.fromHandle(handle);
          break;
        default:
          throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + displayFilterType.toString());
      }
    }
    return obj;
  }
  private void dispose() {
    // Only the first dispose call destroys the native filter, and zeroing the handle makes later
    // calls pass 0.
    if (mDisposed.compareAndSet(false, true)) {
      if( getHandle() != 0 ) {
        nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  private static native long nativeCreateWithWhereClause(String name, String whereClause);
  private static native byte[] nativeGetFilterId(long pNative);
  private static native void nativeSetWhereClause(long pNative, String nativeWhereClause);
  private static native void nativeSetName(long pNative, String nativeName);
  private static native long nativeGetInstanceId(long pNative);
  private static native int nativeGetObjectType(long pNative);
  private static native byte[] nativeGetName(long pNative);
  private static native byte[] nativeGetWhereClause(long pNative);
  public static native void nativeDestroy(long pNative);
  /**
   * Leaves the handle at 0 with no native object behind it.
   */
  public CoreDisplayFilter() {}
  public CoreDisplayFilter(String name, String whereClause) {
    handle = nativeCreateWithWhereClause(name,whereClause);
  }
  public void setName(String name) {
    nativeSetName(getHandle(), name);
  }
  public String getFilterId() {
    String javaFilterId = null;
    byte[] filterIdBytes = nativeGetFilterId(getHandle());
    // Missing bytes give null; present bytes are decoded as UTF-8.
    if(filterIdBytes != null) {
      try {
        javaFilterId = new String(filterIdBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaFilterId;
  }
  public void setWhereClause(String whereClause) {
    nativeSetWhereClause(getHandle(), whereClause);
  }
  public long getHandle() {
    return handle;
  }
  @Override
  public Long getLongValue() {
    // The native id is fetched on the first call and reused afterwards, so later calls skip the
    // native lookup.
    if (mInstanceId == null) {
      mInstanceId = new Long(nativeGetInstanceId(getHandle()));
    }
    return mInstanceId;
  }
  public String getName() {
    String javaName = null;
    byte[] nameBytes = nativeGetName(getHandle());
    if(nameBytes != null) {
      try {
        javaName = new String(nameBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaName;
  }
  public DisplayFilterType getObjectType() {
    int native_value = nativeGetObjectType(getHandle());
    DisplayFilterType enum_value = DisplayFilterType.fromValue(native_value);
    return enum_value;
  }
  static {
    ArcGISRuntimeEnvironment.initialize();
  }
  @Override
  public void finalize() throws Throwable {
    try {
      // Errors from dispose are printed to standard error instead of thrown, and super.finalize
      // runs in the finally block.
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreDisplayFilter.\n" +
        e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }
  public String getWhereClause() {
    String javaWhereClause = null;
    byte[] whereClauseBytes = nativeGetWhereClause(getHandle());
    if(whereClauseBytes != null) {
      try {
        javaWhereClause = new String(whereClauseBytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
          ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return javaWhereClause;
  }
}
