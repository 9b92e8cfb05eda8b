/*
 * Wraps a native service feature table behind a Java object that holds only its handle. Each
 * instance method passes getHandle() to a matching static native method. Object arguments are sent
 * as their handles, with 0 standing in for null. Text results arrive as byte arrays that are
 * decoded as UTF-8, and a null array gives null. Long-running operations such as loading,
 * querying, applying edits and undoing edits return their native task wrapped by
 * CoreTask.fromHandle. The class also implements TextListener so that the table's API key can be
 * written and read through that interface.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

public class CoreServiceFeatureTable extends CoreArcGISFeatureTable implements com.esri.arcgisruntime.internal.jni.TextListener
{

    public void setBufferFactor(double d) { nativeSetBufferFactor(getHandle(), d); }

    private static native void nativeSetBufferFactor(long handle, double d);

    public double getBufferFactor() { return nativeGetBufferFactor(getHandle()); }

    private static native double nativeGetBufferFactor(long handle);

    /**
     * Creates a wrapper with no native object of its own; fromHandle calls it and then installs
     * the handle it was given.
     */
    private CoreServiceFeatureTable()
    {
    }

    public CoreTask loadOrRefreshFeatures(com.esri.arcgisruntime.internal.jni.CoreVector p0)
    {
        // A null vector is sent to native as handle 0 instead of throwing, so the native side
        // receives an empty argument.
        return CoreTask.fromHandle(nativeLoadOrRefreshFeatures(getHandle(), p0 != null ? p0.getHandle() : 0));
    }

    private static native long nativeLoadOrRefreshFeatures(long handle, long p0);

    public CoreTask applyEdits()
    {
        return CoreTask.fromHandle(nativeApplyEdits(getHandle()));
    }

    private static native long nativeApplyEdits(long handle);

    public void setDefinitionExpression(String s) { nativeSetDefinitionExpression(getHandle(), s); }

    private static native void nativeSetDefinitionExpression(long handle, String s);

    public String getDefinitionExpression()
    {
        // The native getter returns raw bytes rather than a Java string; a null array means there
        // is no expression and makes this method return null.
        byte[] bytes = nativeGetDefinitionExpression(getHandle());
        String string = null;
        if (bytes != null) {
            try {
                string = new String(bytes, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                // UnsupportedEncodingException is rethrown as an ArcGISRuntimeException carrying
                // the COMMONUSERDEFINEDFAILURE code, with the original exception as the cause.
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return string;
    }

    private static native byte[] nativeGetDefinitionExpression(long handle);

    public void setGeodatabaseVersion(String p0) { nativeSetGeodatabaseVersion(getHandle(), p0); }

    private static native void nativeSetGeodatabaseVersion(long handle, String p0);

    /**
     * Adopts an existing native handle. A handle of 0 yields null rather than a wrapper, which
     * lets callers such as CoreServiceGeodatabase.getTable pass 0 through as "no table".
     */
    public static CoreServiceFeatureTable fromHandle(long handle)
    {
        CoreServiceFeatureTable coreServiceFeatureTable = null;
        if (handle != 0) {
            coreServiceFeatureTable = new CoreServiceFeatureTable();
            // If the constructor had already attached a native object, it is destroyed here before
            // being replaced, so the wrapper never holds two native objects.
            if (coreServiceFeatureTable.handle != 0)
                CoreFeatureTable.nativeDestroy(coreServiceFeatureTable.handle);
            coreServiceFeatureTable.handle = handle;
        }
        return coreServiceFeatureTable;
    }

    public FeatureRequestMode getFeatureRequestMode() { return FeatureRequestMode.fromValue(nativeGetFeatureRequestMode(getHandle())); }

    private static native int nativeGetFeatureRequestMode(long handle);

    /**
     * Through the TextListener interface, the text is this table's API key: accept stores it in
     * the native table.
     */
    @Override
    public void accept(String s)
    {
        nativeSetAPIKey(getHandle(), s);
    }

    @Override
    public String getText()
    {
        // getText reads the API key back as UTF-8 bytes, following the same null and decoding
        // rules as the other string getters.
        byte[] bytes = nativeGetAPIKey(getHandle());
        String string = null;
        if (bytes != null) {
            try {
                string = new String(bytes, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return string;
    }

    private static native void nativeSetAPIKey(long jobject, String info);
    private static native byte[] nativeGetAPIKey(long jobject);

    public void clearCache(boolean p0)
    {
        nativeClearCache(getHandle(), p0);
    }

    private static native void nativeClearCache(long handle, boolean p0);

    /**
     * Yields null when the table reports no owning service geodatabase, because
     * CoreServiceGeodatabase.fromHandle maps handle 0 to null.
     */
    public CoreServiceGeodatabase getServiceGeodatabase() { return CoreServiceGeodatabase.fromHandle(nativeGetServiceGeodatabase(getHandle())); }

    private static native long nativeGetServiceGeodatabase(long handle);

    /**
     * Constructor for communicating with the native layer.
     */
    public CoreServiceFeatureTable(CoreServiceFeatureTable p0, CoreRelationshipInfo p1)
    {
        super();
        // Creates a new native table from another table and relationship info; either argument may
        // be null and is then sent as 0.
        this.handle = nativeCreateFromTable(p0 != null ? p0.getHandle() : 0, p1 != null ? p1.getHandle() : 0);
    }

    public CoreItem getItem() { return CoreItem.fromHandle(nativeGetItem(getHandle())); }

    private static native long nativeGetItem(long handle);

    public CoreTask populateFromService(CoreQueryParameters p0, boolean p1, CoreVector p2)
    {
        // The query parameters and the vector may be null (sent as 0), and the boolean is passed
        // through unchanged.
        return CoreTask.fromHandle(nativePopulateFromService(getHandle(), p0 != null ? p0.getHandle() : 0, p1, p2 != null ? p2.getHandle() : 0));
    }

    private static native long nativePopulateFromService(long handle, long p0, boolean p1, long p2);

    public CoreTask queryFeaturesWithFieldOptions(CoreQueryParameters p0, CoreFeatureLoadMode p1)
    {
        // The query parameters may be null, but the load mode is dereferenced for its integer
        // value, so passing a null mode throws NullPointerException before any native call.
        return CoreTask.fromHandle(nativeQueryFeaturesWithFieldOptions(getHandle(), p0 != null ? p0.getHandle() : 0, p1.getValue()));
    }

    private static native long nativeQueryFeaturesWithFieldOptions(long handle, long p0, int p1);

    public String getURI()
    {
        byte[] bytes = nativeGetURI(getHandle());
        String string = null;
        if (bytes != null) {
            try {
                string = new String(bytes, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return string;
    }

    private static native byte[] nativeGetURI(long handle);

    public String getGeodatabaseVersion()
    {
        byte[] bytes = nativeGetGeodatabaseVersion(getHandle());
        String string = null;
        if (bytes != null) {
            try {
                string = new String(bytes, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return string;
    }

    private static native byte[] nativeGetGeodatabaseVersion(long handle);

    public CoreTask queryRelatedFeaturesWithFieldOptions(CoreArcGISFeature p0, CoreRelatedQueryParameters p1, CoreFeatureLoadMode p2)
    {
        // The feature and the related-query parameters fall back to 0 when null; the load mode
        // must be non-null for the same reason as in queryFeaturesWithFieldOptions.
        return CoreTask.fromHandle(nativeQueryRelatedFeaturesWithFieldOptions(getHandle(), p0 != null ? p0.getHandle() : 0, p1 != null ? p1.getHandle() : 0, p2.getValue()));
    }

    private static native long nativeQueryRelatedFeaturesWithFieldOptions(long handle, long p0, long p1, int p2);

    public CoreServiceFeatureTable(String p0)
    {
        super();
        // The URI string is handed directly to native; this constructor does no null check or
        // validation in Java.
        this.handle = nativeCreateFromURI(p0);
    }

    public void setUsername(String p0) { nativeSetUsername(getHandle(), p0); }

    private static native void nativeSetUsername(long handle, String p0);

    public CoreServiceFeatureTable(CoreItem p0, long p1)
    {
        super();
        // The item's handle (0 for null) and the second long are passed unchanged to native.
        this.handle = nativeCreateWithItem(p0 != null ? p0.getHandle() : 0, p1);
    }

    /**
     * The mode is sent as its integer value, so a null mode throws NullPointerException.
     */
    public void setFeatureRequestMode(FeatureRequestMode d) { nativeSetFeatureRequestMode(getHandle(), d.getValue()); }

    private static native void nativeSetFeatureRequestMode(long handle, int d);

    public CoreServiceFeatureTable(CoreItem p0)
    {
        super();
        // Creates the native table from an item only; a null item is sent as 0.
        this.handle = nativeCreateWithFeatureLayerItem(p0 != null ? p0.getHandle() : 0);
    }

    public CoreTask undoLocalEdits()
    {
        return CoreTask.fromHandle(nativeUndoLocalEdits(getHandle()));
    }

    private static native long nativeUndoLocalEdits(long handle);

    private static native long nativeCreateFromTable(long handle, long handle1);
    private static native long nativeCreateFromURI(String p0);
    private static native long nativeCreateWithItem(long handle, long p0);
    private static native long nativeCreateWithFeatureLayerItem(long handle);
}
