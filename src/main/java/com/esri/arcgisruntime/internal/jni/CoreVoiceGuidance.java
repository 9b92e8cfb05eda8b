/*
 * Read-only Java wrapper for a native voice guidance item. It returns the item's text, decoded
 * from UTF-8, and its type, mapped through VoiceGuidanceType. Unlike the neighbouring wrappers, it
 * has a public dispose so callers can free the native object early. finalize uses the same release
 * path, and the mDisposed flag makes the destroy happen once, whichever of the two runs first.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreVoiceGuidance {

    protected long handle;

    /**
     * A 0 handle gives null; otherwise the returned wrapper owns the handle and will destroy it on
     * release.
     */
    public static CoreVoiceGuidance fromHandle(long handle) {
        CoreVoiceGuidance instance;
        if (handle == 0) {
            instance = null;
        } else {
            instance = new CoreVoiceGuidance();
            if (instance.handle != 0) {
                nativeDestroy(instance.handle);
            }
            instance.handle = handle;
        }
        return instance;
    }

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreVoiceGuidance() {

    }

    /**
     * After this runs the handle is 0, so getText and getType called later pass 0 to native code.
     */
    private void release()
    {

        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    /**
     * Calling this again, or letting the finalizer run afterwards, does nothing more, because
     * release checks mDisposed first.
     */
    public void dispose()
    {
        release();
    }

    public static native void nativeDestroy(long handle);

    /**
     * The voice guidance text.
     */
    private static native byte[] nativeGetText(long handle);

    /**
     * The type of the voice guidance.
     */
    private static native int nativeGetType(long handle);

    public long getHandle() {
        return handle;
    }

    public String getText() {
        String val;
        byte[] returnVal = nativeGetText(getHandle());
        val = null;
        if(returnVal != null) {
            try {
                // Decoding fails only on an unsupported charset, which UTF-8 never is on a Java
                // platform.
                val = new String(returnVal,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,e);
            }
        }
        return val;
    }

    public VoiceGuidanceType getType() {
        // The int from native code is turned into the enum by VoiceGuidanceType.fromValue.
        return VoiceGuidanceType.fromValue(nativeGetType(getHandle()));
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    public void finalize() throws Throwable {
        try {
            release();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreVoiceGuidance.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }
}
