/*
 * Wraps a native popup definition behind a long handle and forwards each getter and setter to a
 * static native method that takes that handle. Instances come from the public constructor, which
 * makes a fresh native object, or from fromHandle, fromGeoElement and fromPopupSource, which adopt
 * a handle returned by native code. Text comes back as UTF-8 byte arrays that are decoded here,
 * while setters pass Java strings directly. Lists and nested definitions come back as handles
 * wrapped by CoreVector and CorePopupRelatedFeaturesDefinition. The finalizer frees the native
 * object once through dispose, after which the handle reads 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CorePopupDefinition implements LongProvider {

    static {
        // Runs when the class is first used, so the runtime is initialized before any native
        // method below can be called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Native address that every wrapper method passes to native code; 0 means no object, including
     * after dispose has released it.
     */
    protected long handle;

    /**
     * Cache for getLongValue; null until first requested, and volatile so a value written by one
     * thread is visible to others.
     */
    private volatile Long mInstanceId;
    /**
     * Set by the first dispose, so nativeDestroy is reached at most once even if dispose is
     * entered more than once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    /**
     * A 0 handle gives null rather than a wrapper. For a nonzero handle the returned wrapper owns
     * it and destroys it when finalized, so the same handle must not also be owned by another
     * wrapper.
     */
    public static CorePopupDefinition fromHandle(long nativeHandle) {
        CorePopupDefinition defn = null;
        if (nativeHandle != 0) {
            defn = new CorePopupDefinition();
            // release the object made by the constructor before taking over the given handle
            long oldHandle = defn.handle;
            if (oldHandle != 0) {
                nativeDestroy(oldHandle);
            }
            defn.handle = nativeHandle;
        }
        return defn;
    }

    public CorePopupDefinition() {
        this.handle = CorePopupDefinition.nativeCreate();
    }

    private static native long nativeCreate();

    public static native void nativeDestroy(long handle);

    private static native long nativeGetElements(long handle);

    private static native long nativeGetExpressions(long handle);

    private static native long nativeGetFields(long handle);

    private static native long nativeGetMedia(long handle);

    private static native boolean nativeGetAllowDelete(long handle);

    private static native boolean nativeGetAllowEdit(long handle);

    private static native boolean nativeGetAllowEditGeometry(long handle);

    private static native boolean nativeGetShowAttachments(long handle);

    private static native boolean nativeGetShowEditSummary(long handle);

    private static native boolean nativeGetShowRelatedRecords(long handle);

    private static native long nativeGetRelatedFeaturesDefinition(long handle);

    private static native byte[] nativeGetTitle(long handle);

    private static native void nativeSetAllowDelete(long handle, boolean allowDelete);

    private static native void nativeSetAllowEdit(long handle, boolean allowEdit);

    private static native void nativeSetAllowEditGeometry(long handle, boolean allowEditGeometry);

    private static native void nativeSetRelatedFeaturesDefinition(long handle, long relatedFeaturesDefinition);

    private static native byte[] nativeGetDescription(long handle);

    private static native void nativeSetDescription(long handle, String description);

    private static native void nativeSetShowRelatedRecords(long handle, boolean showRelatedRecords);

    private static native void nativeSetShowAttachments(long handle, boolean showAttachments);

    private static native void nativeSetShowEditSummary(long handle, boolean showEditSummary);

    private static native void nativeSetTitle(long handle, String title);

    private static native long nativeFromGeoElement(long geoElement);

    private static native long nativeFromPopupSource(long popupSource);

    private static native long nativeGetInstanceId(long handle);

    public long getHandle() {
        return this.handle;
    }

    @Override
    public Long getLongValue() {
        // The identifier is fetched from native code on the first call and served from the cache
        // afterwards.
        if (mInstanceId == null) {
            mInstanceId = nativeGetInstanceId(getHandle());
        }
        return mInstanceId;
    }

    private void dispose() {
        // compareAndSet admits only the first caller; zeroing the handle afterwards makes later
        // getHandle calls return 0 rather than a freed address.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            this.handle = 0;
        }
    }

    @Override
    public void finalize() throws java.lang.Throwable {
        // An exception from dispose is printed instead of rethrown, and super.finalize runs in the
        // finally block either way.
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CorePopupDefinition.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public CoreVector getElements() {
        // Each call builds a new CoreVector wrapper around the handle native code returns;
        // expressions, fields and media work the same way.
        return CoreVector.fromHandle(nativeGetElements(getHandle()));
    }

    public CoreVector getExpressions() {
        return CoreVector.fromHandle(nativeGetExpressions(getHandle()));
    }

    public CoreVector getFields() {
        return CoreVector.fromHandle(nativeGetFields(getHandle()));
    }

    public CoreVector getMedia() {
        return CoreVector.fromHandle(nativeGetMedia(getHandle()));
    }

    public boolean getAllowDelete() {
        return nativeGetAllowDelete(getHandle());
    }

    public boolean getAllowEdit() {
        return nativeGetAllowEdit(getHandle());
    }

    public boolean getAllowEditGeometry() {
        return nativeGetAllowEditGeometry(getHandle());
    }

    public boolean getShowAttachments() {
        return nativeGetShowAttachments(getHandle());
    }

    public boolean getShowEditSummary() {
        return nativeGetShowEditSummary(getHandle());
    }

    public boolean getShowRelatedRecords() {
        return nativeGetShowRelatedRecords(getHandle());
    }

    public CorePopupRelatedFeaturesDefinition getRelatedFeaturesDefinition() {
        return CorePopupRelatedFeaturesDefinition.fromHandle(nativeGetRelatedFeaturesDefinition(getHandle()));
    }

    public String getTitle() {
        // A null array from native code becomes null, not an empty string. The encoding exception
        // is rethrown as an ArcGISRuntimeException carrying the user-defined-failure code, as in
        // every text getter of these wrappers.
        byte[] titleBytes = nativeGetTitle(getHandle());
        try {
            return titleBytes != null  ? new String(titleBytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public void setAllowDelete(boolean allowDelete) {
        nativeSetAllowDelete(getHandle(), allowDelete);
    }

    public void setAllowEdit(boolean allowEdit) {
        nativeSetAllowEdit(getHandle(), allowEdit);
    }

    public void setAllowEditGeometry(boolean allowEditGeometry) {
        nativeSetAllowEditGeometry(getHandle(), allowEditGeometry);
    }

    public void setShowAttachments(boolean showAttachments) {
        nativeSetShowAttachments(getHandle(), showAttachments);
    }

    public void setShowEditSummary(boolean showEditSummary) {
        nativeSetShowEditSummary(getHandle(), showEditSummary);
    }

    public void setShowRelatedRecords(boolean showRelatedRecords) {
        nativeSetShowRelatedRecords(getHandle(), showRelatedRecords);
    }

    public void setRelatedFeaturesDefinition(CorePopupRelatedFeaturesDefinition relatedFeaturesDefinition) {
        // A null definition is sent as handle 0; a non-null wrapper keeps its own handle and still
        // destroys it when it is finalized.
        nativeSetRelatedFeaturesDefinition(getHandle(), (relatedFeaturesDefinition != null ? relatedFeaturesDefinition.getHandle() : 0));
    }

    public String getDescription() {
        byte[] descriptionBytes = nativeGetDescription(getHandle());
        try {
            return descriptionBytes != null  ? new String(descriptionBytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
        }
    }

    public void setDescription(String description) {
        nativeSetDescription(getHandle(), description);
    }

    public void setTitle(String title) {
        nativeSetTitle(getHandle(), title);
    }

    public static CorePopupDefinition fromGeoElement(CoreElement geoElement) {
        // A null element is sent as handle 0, and a 0 result from native code becomes null through
        // fromHandle.
        return CorePopupDefinition.fromHandle(nativeFromGeoElement((geoElement != null ? geoElement.getHandle() : 0)));
    }

    public static CorePopupDefinition fromPopupSource(CoreElement popupSource) {
        return CorePopupDefinition.fromHandle(nativeFromPopupSource((popupSource != null ? popupSource.getHandle() : 0)));
    }

}
