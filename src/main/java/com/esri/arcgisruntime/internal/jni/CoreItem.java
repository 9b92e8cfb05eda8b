package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base wrapper for native items; a4_2 requires d(), the instance id.
 */
public class CoreItem implements a4_2 {
    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    protected long a_5;
    private volatile Long mInstanceId;
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    // Wraps a native handle in the wrapper class matching its native object type.
    public static CoreItem a(long handle) {
        // The object type reported by native code picks the subclass, so callers get a
        // CoreLocalItem or CorePortalItem rather than a plain CoreItem.
        CoreItem result = null;
        if (handle != 0) {
            c4_2 objectType = c4_2.a(nativeGetObjectType(handle));
            switch (objectType){
                case LOCALITEM:
                    result = CoreLocalItem.b(handle);
                    break;
                case PORTALITEM:
                    result = CorePortalItem.b(handle);
                    break;
                default:
                    // Any other object type fails fast instead of returning a base wrapper that
                    // does not match the native object.
                    throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + objectType.toString());
            }
        }
        return result;
    }

    public String b(){
        String str;
        // String getters share one pattern: null bytes give null, and other bytes are decoded as
        // UTF-8.
        byte[] rawStringBytes = nativeGetAccessInformation(i());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }

    public CoreDateTime c(){
        return CoreDateTime.a(nativeGetCreated(i()));
    }

    public long i() {
        return a_5;
    }

    @Override
    public Long d() {
        // Fetched lazily and cached; two threads may both fetch, and the last value written is
        // kept.
        if(mInstanceId == null)
            mInstanceId = nativeGetInstanceId(i());
        return mInstanceId;
    }

    public void c(String str){
        nativeSetItemId(i(), str);
    }
    public void b(String str){
        nativeSetDescription(i(), str);
    }
    public void d(String str){
        nativeSetSnippet(i(), str);
    }
    public void a(String str){
        nativeSetAccessInformation(i(), str);
    }
    public void a(CoreEnvelope coreEnvelope){
        // Null envelope, vector or image arguments are passed to native code as handle 0.
        nativeSetExtent(i(), coreEnvelope != null ? coreEnvelope.d() : 0);
    }
    public void a(CoreVector coreVector){
        nativeSetTags(i(), coreVector != null ? coreVector.f() : 0);
    }
    public void a(CoreImage coreImage){
        nativeSetThumbnailWithImage(i(), coreImage != null ? coreImage.e() : 0);
    }

    private void a() {
        // compareAndSet ensures the native item is destroyed at most once; the handle is then set
        // to 0.
        if (mDisposed.compareAndSet(false, true)) {
            if (i() != 0) {
                nativeDestroy(i());
            }
            a_5 = 0;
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

    public CoreItem(){
    }

    public void e(String str){
        nativeSetTermsOfUse(i(), str);
    }
    public void f(String str){
        nativeSetTitle(i(), str);
    }

    @Override
    public void finalize() throws Throwable {
        try {
            a();
        } catch (Exception e) {
            // Exceptions are logged instead of thrown so super.finalize() still runs.
            System.err.println("Error - exception thrown in finalizer of CoreItem.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public String g(){
        String str;
        byte[] rawStringBytes = nativeGetDescription(i());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public CoreEnvelope h(){
        return CoreEnvelope.b(nativeGetExtent(i()));
    }
    public String j(){
        String str;
        byte[] rawStringBytes = nativeGetItemId(i());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public CoreDateTime k(){
        return CoreDateTime.a(nativeGetModified(i()));
    }
    public String l(){
        String str;
        byte[] rawStringBytes = nativeGetName(i());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public c4_2 m(){
        return c4_2.a(nativeGetObjectType(i()));
    }
    public String n(){
        String str;
        byte[] rawStringBytes = nativeGetSnippet(i());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public String o(){
        String str;
        byte[] rawStringBytes = nativeGetSpatialReferenceName(i());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public CoreVector p(){
        return CoreVector.b(nativeGetTags(i()));
    }
    public String q(){
        String str;
        byte[] rawStringBytes = nativeGetTermsOfUse(i());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public CoreLoadableImage r(){
        return CoreLoadableImage.a(nativeGetThumbnail(i()));
    }
    public String s(){
        String str;
        byte[] rawStringBytes = nativeGetTitle(i());
        if (rawStringBytes != null) {
            try {
                str = new String(rawStringBytes, "UTF-8");
            } catch(UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(x1_2.COMMONUSERDEFINEDFAILURE.a(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        } else {
            str = null;
        }
        return str;
    }
    public CoreVector t(){
        return CoreVector.b(nativeGetTypeKeywords(i()));
    }
    /**
     * Returns a task for the asynchronous native property update; this call does not wait for it
     * to finish.
     */
    public CoreTask u(){
        return CoreTask.a(nativeUpdateItemPropertiesAsync(i()));
    }
}
