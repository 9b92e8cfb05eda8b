/*
 * Read-only wrapper for the metadata of a geoprocessing service: name, display name, category,
 * description, help and service URLs, execution type and the parameter-info array. The public
 * constructor creates no native object; instances get one through fromHandle, as
 * CoreGeoprocessingTask.getGeoprocessingTaskInfo does. The string getters share one shape: native
 * code returns bytes that are decoded here as UTF-8, and a null array gives a null string. The
 * wrapper owns the adopted handle and frees it once, from finalize through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGeoprocessingTaskInfo {
  /**
   * Ensures the handle is destroyed once even if dispose runs again.
   */
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  private static native byte[] nativeGetCategory(long handle);

  private static native byte[] nativeGetDescription(long handle);

  private static native byte[] nativeGetDisplayName(long handle);

  private static native int nativeGetExecutionType(long handle);

  private static native byte[] nativeGetHelpURL(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native long nativeGetParameterInfos(long handle);

  private static native byte[] nativeGetURL(long handle);

  public static native void nativeDestroy(long handle);

  /**
   * Creates no native object; the handle stays zero until fromHandle sets it.
   */
  public CoreGeoprocessingTaskInfo() {
  }

  // Native handle of this info.
  public long getHandle() {
    return this.handle;
  }

  // Category.
  public String getCategory() {
    byte[] bytes = nativeGetCategory(this.getHandle());
    try {
      // The checked encoding exception is wrapped in an unchecked ArcGISRuntimeException with the
      // user-defined-failure code, so callers of these getters declare nothing.
      return bytes != null ? new String(bytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  // Description.
  public String getDescription() {
    byte[] bytes = nativeGetDescription(this.getHandle());
    try {
      return bytes != null ? new String(bytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  // Display name.
  public String getDisplayName() {
    byte[] bytes = nativeGetDisplayName(this.getHandle());
    try {
      return bytes != null ? new String(bytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  // Execution type.
  public GeoprocessingExecutionType getExecutionType() {
    // The native int is mapped to the enum through fromValue.
    return GeoprocessingExecutionType.fromValue(nativeGetExecutionType(this.getHandle()));
  }

  // Help URL.
  public String getHelpURL() {
    byte[] bytes = nativeGetHelpURL(this.getHandle());
    try {
      return bytes != null ? new String(bytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  // Name.
  public String getName() {
    byte[] bytes = nativeGetName(this.getHandle());
    try {
      return bytes != null ? new String(bytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  // Parameter infos.
  public CoreArray getParameterInfos() {
    // The array comes back as a handle wrapped in CoreArray; its elements are not converted here.
    return CoreArray.fromHandle(nativeGetParameterInfos(this.getHandle()));
  }

  // Releases the native object once.
  private void dispose() {
    if (this.mDisposed.compareAndSet(false, true)) {
      if (this.getHandle() != 0L) {
        nativeDestroy(this.getHandle());
      }
      this.handle = 0L;
    }
  }

  // Service URL.
  public String getURL() {
    byte[] bytes = nativeGetURL(this.getHandle());
    try {
      return bytes != null ? new String(bytes, "UTF-8") : null;
    } catch (UnsupportedEncodingException e) {
      throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
    }
  }

  // Wraps an existing native handle; a zero handle yields null.
  public static CoreGeoprocessingTaskInfo fromHandle(long handle) {
    CoreGeoprocessingTaskInfo coreGeoprocessingTaskInfo = null;
    if (handle != 0L) {
      coreGeoprocessingTaskInfo = new CoreGeoprocessingTaskInfo();
      // The handle left by the no-argument constructor is zero, so no native object is freed
      // before the given handle is adopted.
      if (coreGeoprocessingTaskInfo.handle != 0L) {
        nativeDestroy(coreGeoprocessingTaskInfo.handle);
      }
      coreGeoprocessingTaskInfo.handle = handle;
    }
    return coreGeoprocessingTaskInfo;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      this.dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreGeoprocessingTaskInfo.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  static {
    // Initializes the runtime once, when the class is first initialized, ahead of any native call
    // through this class.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Alias of getURL with the other capitalization; getHelpUrl below does the same for getHelpURL.
   */
  public String getUrl() {
    return getURL();
  }

  public String getHelpUrl() {
    return getHelpURL();
  }
}
