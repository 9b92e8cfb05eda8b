package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Job wrapper for downloading a preplanned map area. Native handle storage and disposal come from
 * CoreJob.
 */
public class CoreDownloadPreplannedOfflineMapJob extends CoreJob {

  /**
   * Zero gives null. If the inherited constructor left a native handle, it is destroyed through
   * CoreJob.nativeDestroy before the given handle is adopted, so no object is leaked.
   */
  public static CoreDownloadPreplannedOfflineMapJob fromHandle(long handle) {

    CoreDownloadPreplannedOfflineMapJob ret = null;
    if(0 != handle) {
      ret = new CoreDownloadPreplannedOfflineMapJob();
      if(0 != ret.handle) {
        CoreJob.nativeDestroy(ret.handle);
      }
      ret.handle = handle;
    }
    return ret;
  }

  /**
   * Private, so instances come only from createFromHandle, which always installs a nonzero handle.
   */
  private CoreDownloadPreplannedOfflineMapJob() {}

	/** The parameters used for the job. */
  public CoreDownloadPreplannedOfflineMapParameters getParameters() {

    return CoreDownloadPreplannedOfflineMapParameters.fromHandle(nativeGetParameters(getHandle()));
  }

	/** The preplanned map area that is to be downloaded. */
  public CorePreplannedMapArea getPreplannedMapArea() {

    return CorePreplannedMapArea.fromHandle(nativeGetPreplannedMapArea(getHandle()));
  }

	/** The result of the job. */
  public CoreDownloadPreplannedOfflineMapResult getResult() {

    return CoreDownloadPreplannedOfflineMapResult.fromHandle(nativeGetResult(getHandle()));
  }

	/** The offline map task of this job. */
  public CoreOfflineMapTask getTask() {

    return CoreOfflineMapTask.fromHandle(nativeGetTask(getHandle()));
  }

  /** The path to the location where the data is downloaded to. */
  public String getDownloadDirectoryPath() {

    // The path arrives as UTF-8 bytes, and null bytes give a null path.
    byte[] bytes = nativeGetDownloadDirectoryPath(getHandle());
    String str = null;
    if(null != bytes) {
      try {
        str = new String(bytes, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return str;
  }

  /** True if the job was generated to exclude the basemap. */
  public boolean getExcludeBasemap() {

    return nativeGetExcludeBasemap(getHandle());
  }

  /** The map to be taken offline. */
  public CoreMap getOnlineMap() {

    return CoreMap.fromHandle(nativeGetOnlineMap(getHandle()));
  }

  private static native byte[] nativeGetDownloadDirectoryPath(long ptr);

  private static native boolean nativeGetExcludeBasemap(long ptr);

  private static native long nativeGetOnlineMap(long ptr);

  private static native long nativeGetParameters(long ptr);

  private static native long nativeGetPreplannedMapArea(long ptr);

  private static native long nativeGetResult(long ptr);

  private static native long nativeGetTask(long ptr);

}
