/*
 * Base Java wrapper around a native item handle, exposing its metadata through getters and setters
 * that each call a native function with that handle. Text fields come back from native code as
 * UTF-8 bytes and are decoded, with null bytes giving null, while object-valued fields come back
 * as handles wrapped through the fromHandle method of their types. fromHandle picks the concrete
 * subclass from the native object type, getLongValue caches the native instance id, and finalize
 * releases the native object once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base wrapper for native items; LongProvider requires getLongValue(), the instance id.
 */
public class CoreItem implements LongProvider {
    static {
        // Runs when the class is first initialized, before any native call is made through it.
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long handle;
    /**
     * Cached native instance id, null until getLongValue first runs; volatile makes a value
     * written by one thread visible to the others.
     */
    private volatile Long mInstanceId;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Wraps a native handle in the wrapper class matching its native object type.
    public static CoreItem fromHandle(long handle) {
        // A zero handle returns null without asking native code for a type.
        CoreItem result = null;
        if (handle != 0) {
            // Only local and portal items get Java wrappers. A handle reporting any other item
            // type throws UnsupportedOperationException rather than being wrapped as a plain
            // CoreItem.
            ItemType objectType = ItemType.fromValue(nativeGetObjectType(handle));
            switch (objectType){
                case LOCALITEM:
                    result = CoreLocalItem.fromHandle(handle);
                    break;
                case PORTALITEM:
                    result = CorePortalItem.fromHandle(handle);
                    break;
                default:
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }
        return result;
    }

    public String getAccessInformation(){
        String str;
        byte[] rawStringBytes = nativeGetAccessInformation(getHandle());
        if (rawStringBytes != null) {
            try {
                // Decodes UTF-8 by charset name and turns the checked exception into an
                // ArcGISRuntimeException with the user-defined failure code; every other string
                // getter in this class repeats this pattern.
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }

    /**
     * Dates arrive as native handles wrapped through CoreDateTime.fromHandle; getModified follows
     * the same path.
     */
    public CoreDateTime getCreated(){
        return CoreDateTime.fromHandle(nativeGetCreated(getHandle()));
    }

    public long getHandle() {
        return handle;
    }

    @Override
    public Long getLongValue() {
        // The first call queries native code and stores the boxed id, and later calls return the
        // cached value without a native call. Two threads racing here may both query, with the
        // last write winning. If dispose ran before the first call, the query would pass handle 0.
        if(mInstanceId == null)
            mInstanceId = nativeGetInstanceId(getHandle());
        return mInstanceId;
    }

    /**
     * Setters pass Java strings to native code unchanged, while wrapper arguments such as the
     * envelope, vector and image below are sent as handle 0 when null.
     */
    public void setItemId(String str){
        nativeSetItemId(getHandle(), str);
    }
    public void setDescription(String str){
        nativeSetDescription(getHandle(), str);
    }
    public void setSnippet(String str){
        nativeSetSnippet(getHandle(), str);
    }
    public void setAccessInformation(String str){
        nativeSetAccessInformation(getHandle(), str);
    }
    public void setExtent(CoreEnvelope coreEnvelope){
        nativeSetExtent(getHandle(), coreEnvelope != null ? coreEnvelope.getHandle() : 0);
    }
    public void setTags(CoreVector coreVector){
        nativeSetTags(getHandle(), coreVector != null ? coreVector.getHandle() : 0);
    }
    public void setThumbnailWithImage(CoreImage coreImage){
        nativeSetThumbnailWithImage(getHandle(), coreImage != null ? coreImage.getHandle() : 0);
    }

    private void dispose() {
        // Only the first call gets past compareAndSet. The native object is destroyed only when
        // the handle is nonzero, and clearing the handle afterwards means later getters pass 0
        // instead of a freed handle.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    public static native void nativeDestroy(long handle);
    private static native byte[] nativeGetAccessInformation(long handle);
    private static native long nativeGetCreated(long handle);
    private static native byte[] nativeGetDescription(long handle);
    private static native long nativeGetExtent(long handle);
    private static native long nativeGetInstanceId(long handle);
    private static native byte[] nativeGetItemId(long handle);
    private static native long nativeGetModified(long handle);
    private static native byte[] nativeGetName(long handle);
    private static native int nativeGetObjectType(long handle);
    private static native byte[] nativeGetSnippet(long handle);
    private static native byte[] nativeGetSpatialReferenceName(long handle);
    private static native long nativeGetTags(long handle);
    private static native byte[] nativeGetTermsOfUse(long handle);
    private static native long nativeGetThumbnail(long handle);
    private static native byte[] nativeGetTitle(long handle);
    private static native long nativeGetTypeKeywords(long handle);
    private static native void nativeSetAccessInformation(long handle, String str);
    private static native void nativeSetDescription(long handle, String str);
    private static native void nativeSetExtent(long handle, long envelopeHandle);
    private static native void nativeSetItemId(long handle, String str);
    private static native void nativeSetSnippet(long handle, String str);
    private static native void nativeSetTags(long handle, long vectorHandle);
    private static native void nativeSetTermsOfUse(long handle, String str);
    private static native void nativeSetThumbnailWithImage(long handle, long imageHandle);
    private static native void nativeSetTitle(long handle, String str);
    private static native long nativeUpdateItemPropertiesAsync(long handle);

    /**
     * Public no-argument constructor that leaves handle at 0.
     */
    public CoreItem(){
    }

    public void setTermsOfUse(String str){
        nativeSetTermsOfUse(getHandle(), str);
    }
    public void setTitle(String str){
        nativeSetTitle(getHandle(), str);
    }

    /**
     * Exceptions from dispose are printed instead of thrown, and super.finalize() still runs in
     * the finally block.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch (Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreItem.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public String getDescription(){
        String str;
        byte[] rawStringBytes = nativeGetDescription(getHandle());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public CoreEnvelope getExtent(){
        return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
    }
    public String getItemId(){
        String str;
        byte[] rawStringBytes = nativeGetItemId(getHandle());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public CoreDateTime getModified(){
        return CoreDateTime.fromHandle(nativeGetModified(getHandle()));
    }
    public String getName(){
        String str;
        byte[] rawStringBytes = nativeGetName(getHandle());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    /**
     * Maps the native int type code through ItemType.fromValue, the same lookup that fromHandle
     * uses to choose a subclass.
     */
    public ItemType getObjectType(){
        return ItemType.fromValue(nativeGetObjectType(getHandle()));
    }
    public String getSnippet(){
        String str;
        byte[] rawStringBytes = nativeGetSnippet(getHandle());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public String getSpatialReferenceName(){
        String str;
        byte[] rawStringBytes = nativeGetSpatialReferenceName(getHandle());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    /**
     * Tags come back as a native vector wrapped in CoreVector, as do the type keywords.
     */
    public CoreVector getTags(){
        return CoreVector.fromHandle(nativeGetTags(getHandle()));
    }
    public String getTermsOfUse(){
        String str;
        byte[] rawStringBytes = nativeGetTermsOfUse(getHandle());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    /**
     * The thumbnail is returned as a CoreLoadableImage wrapper around the native handle.
     */
    public CoreLoadableImage getThumbnail(){
        return CoreLoadableImage.fromHandle(nativeGetThumbnail(getHandle()));
    }
    public String getTitle(){
        String str;
        byte[] rawStringBytes = nativeGetTitle(getHandle());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public CoreVector getTypeKeywords(){
        return CoreVector.fromHandle(nativeGetTypeKeywords(getHandle()));
    }
    /**
     * Returns the native task handle for the property update, wrapped through CoreTask.fromHandle.
     */
    public CoreTask updateItemPropertiesAsync(){
        return CoreTask.fromHandle(nativeUpdateItemPropertiesAsync(getHandle()));
    }
}
