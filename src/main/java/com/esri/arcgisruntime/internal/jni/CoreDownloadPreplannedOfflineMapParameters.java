package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Settings for downloading a preplanned offline map. They are held by a native object that this
 * wrapper owns and destroys once, when finalized.
 */
public class CoreDownloadPreplannedOfflineMapParameters {

    static {
        // Runs when the class loads, so the runtime environment is initialized before any native
        // constructor or method here is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long handle;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * Zero gives null. The no-arg constructor calls nativeCreate, so the object it made is
     * destroyed before the given handle replaces it; otherwise that native object would leak.
     */
    public static CoreDownloadPreplannedOfflineMapParameters fromHandle(long handle) {

        CoreDownloadPreplannedOfflineMapParameters ret = null;
        if (0 != handle) {
            ret = new CoreDownloadPreplannedOfflineMapParameters();
            if (0 != ret.handle) {
                nativeDestroy(ret.handle);
            }
            ret.handle = handle;
        }
        return ret;
    }

    public CoreDownloadPreplannedOfflineMapParameters() {
        handle = nativeCreate();
    }

    public CoreDownloadPreplannedOfflineMapParameters(CorePreplannedMapArea preplannedMapArea) {
        // A null area is passed to the native constructor as handle 0.
        handle = nativeCreateWithPreplannedMapArea((null != preplannedMapArea ? preplannedMapArea.getHandle() : 0));
    }

    /**
     * Whether the job continues when an error occurs while downloading features.
     *
     * @return {@code true} if this parameters will continue if errors occur.
     */
    public boolean getContinueOnErrors() {

        return nativeGetContinueOnErrors(getHandle());
    }

    /**
     * Whether to include the basemap when taking the map offline.
     *
     * @return {@code true} if this parameters will include the base maps when this map is download to local.
     */
    public boolean getIncludeBasemap() {

        return nativeGetIncludeBasemap(getHandle());
    }

    /**
     * The associated preplanned map area.
     *
     * @return {@code CorePreplannedMapArea} of this parameters.
     */
    public CorePreplannedMapArea getPreplannedMapArea() {

        return CorePreplannedMapArea.fromHandle(nativeGetPreplannedMapArea(getHandle()));
    }

    /**
     * An optional directory with offline map content for the basemap.
     *
     * @return the reference basemap directory.
     */
    public String getReferenceBasemapDirectory() {

        // Null bytes from the native side give null rather than an empty string.
        byte[] bytes = nativeGetReferenceBasemapDirectory(getHandle());
        String str = null;
        if (null != bytes) {
            try {
                str = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so this only wraps the checked exception in
                // the runtime error type.
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return str;
    }

    /**
     * Gets the reference basemap filename.
     *
     * @return the reference basemap filename.
     */
    public String getReferenceBasemapFilename() {

        byte[] bytes = nativeGetReferenceBasemapFilename(getHandle());
        String str = null;
        if (null != bytes) {
            try {
                str = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return str;
    }

    /**
     * The mode indicating how the job will synchronize features, geodatabases, and mobile map
     * packages.
     *
     * @return {@link PreplannedUpdateMode2} of this parameter.
     */
    public PreplannedUpdateMode2 getUpdateMode() {

        return PreplannedUpdateMode2.fromValue(nativeGetUpdateMode(getHandle()));
    }

    /**
     * Whether the job continues when an error occurs while downloading features.
     *
     * @param continueOnErrors whether the job should continue if anything went wrong.
     */
    public void setContinueOnErrors(boolean continueOnErrors) {
        nativeSetContinueOnErrors(getHandle(), continueOnErrors);
    }

    /**
     * Whether to include the basemap when taking the map offline.
     *
     * @param includeBasemap whether to include the basemap.
     */
    public void setIncludeBasemap(boolean includeBasemap) {
        nativeSetIncludeBasemap(getHandle(), includeBasemap);
    }

    /**
     * The associated preplanned map area.
     *
     * @param value {@code CorePreplannedMapArea} object.
     */
    public void setPreplannedMapArea(CorePreplannedMapArea value) {
        // A null area is sent to the native side as handle 0.
        nativeSetPreplannedMapArea(getHandle(), (null != value ? value.getHandle() : 0));
    }

    /**
     * The path to the directory containing local offline basemap data.
     *
     * @param value the reference basemap directory.
     */
    public void setReferenceBasemapDirectory(String value) {
        // The directory and filename are passed in as Java Strings but are read back as UTF-8
        // bytes by the getters.
        nativeSetReferenceBasemapDirectory(getHandle(), value);
    }

    /**
     * An optional filename with offline map content for the basemap.
     *
     * @param value the reference basemap filename.
     */
    public void setReferenceBasemapFilename(String value) {
        nativeSetReferenceBasemapFilename(getHandle(), value);
    }

    /**
     * The mode indicating how the job will synchronize features, geodatabases, and mobile map
     * packages.
     *
     * @param updateMode {@link PreplannedUpdateMode2} for how the job will synchronize features.
     */
    public void setUpdateMode(PreplannedUpdateMode2 updateMode) {
        // updateMode must not be null, because getValue is called on it before the native call.
        nativeSetUpdateMode(getHandle(), updateMode.getValue());
    }

    public long getHandle() {
        return handle;
    }

    private void dispose() {
        // Only the first call wins the flag, so the handle is destroyed at most once. Afterwards
        // getHandle returns 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (0 != getHandle()) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Disposal errors are printed, not thrown, and super.finalize runs whether or not disposal
        // failed.
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - " + "exception thrown in finalizer of "
                    + "CoreDownloadPreplannedOfflineMapParameters.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithPreplannedMapArea(long preplannedMapArea);

    public static native void nativeDestroy(long ptr);

    private static native boolean nativeGetContinueOnErrors(long ptr);

    private static native boolean nativeGetIncludeBasemap(long ptr);

    private static native long nativeGetPreplannedMapArea(long ptr);

    private static native byte[] nativeGetReferenceBasemapDirectory(long ptr);

    private static native byte[] nativeGetReferenceBasemapFilename(long ptr);

    private static native int nativeGetUpdateMode(long ptr);

    private static native void nativeSetContinueOnErrors(long ptr, boolean continueOnErrors);

    private static native void nativeSetIncludeBasemap(long ptr, boolean includeBasemap);

    private static native void nativeSetPreplannedMapArea(long ptr, long preplannedMapArea);

    private static native void nativeSetReferenceBasemapDirectory(long ptr, String basemapDirectory);

    private static native void nativeSetReferenceBasemapFilename(long ptr, String basemapFilename);

    private static native void nativeSetUpdateMode(long ptr, int updateMode);

  private static native boolean nativeIsContinueOnErrors(long handle);
  private static native boolean nativeIsIncludeBasemap(long handle);

  public boolean isContinueOnErrors() {
    return nativeIsContinueOnErrors(getHandle());
  }

  public boolean isIncludeBasemap() {
    return nativeIsIncludeBasemap(getHandle());
  }
}
