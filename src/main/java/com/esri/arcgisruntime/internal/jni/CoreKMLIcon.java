/*
 * Wraps a native KML icon object behind a long handle. Each getter and setter forwards to a static
 * native method that takes that handle. Instances come from the URI constructor, which creates a
 * native object, or from fromHandle, which adopts a handle returned by other native calls.
 * Enum-typed properties cross the boundary as ints through getValue and fromValue, and the URI
 * comes back as UTF-8 bytes. The handle is released once, from finalize through dispose, and
 * afterwards reads as 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreKMLIcon {

    /**
     * Native pointer for this icon; 0 means there is no native object, which is the state after
     * the no-argument constructor and after dispose.
     */
    protected long handle;
    /**
     * Guards dispose so nativeDestroy runs at most once for this object.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        // Runs once when the class is loaded, so runtime initialization comes before any native
        // method of this class is called.
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Wraps an existing native handle; returns null for a zero handle.
     */
    public static CoreKMLIcon fromHandle(long handle) {
        CoreKMLIcon fromHandle = null;
        if (handle != 0) {
            fromHandle = new CoreKMLIcon();
            if (fromHandle.handle != 0) {
                nativeDestroy(fromHandle.handle);
            }
            // The wrapper adopts the handle: when it is finalized, dispose passes this same handle
            // to nativeDestroy.
            fromHandle.handle = handle;
        }

        return fromHandle;
    }

    public CoreKMLIcon() {
    }

    public CoreKMLIcon(String uri) {
        handle = nativeCreateWithURI(uri);
    }

    public long getHandle() {
        return handle;
    }

    private static native long nativeCreateWithURI(String uri);

    public static native void nativeDestroy(long pointer);

    private static native long nativeGetRefreshInterval(long pointer);

    private static native byte[] nativeGetURI(long pointer);

    private static native int nativeGetRefreshMode(long pointer);

    private static native long nativeGetViewRefreshTime(long pointer);

    private static native int nativeGetViewRefreshMode(long pointer);

    private static native void nativeSetRefreshInterval(long pointer, long newInterval);

    private static native void nativeSetRefreshMode(long pointer, int newMode);

    private static native void nativeSetViewRefreshTime(long pointer, long newTime);

    private static native void nativeSetViewRefreshMode(long pointer, int newMode);

    public void setRefreshInterval(long newInterval) {
        nativeSetRefreshInterval(getHandle(), newInterval);
    }

    public void setRefreshMode(KMLRefreshMode newRefreshMode) {
        // A null mode throws NullPointerException here, before the native call; setViewRefreshMode
        // behaves the same way.
        nativeSetRefreshMode(getHandle(), newRefreshMode.getValue());
    }

    public void setViewRefreshMode(KmlViewRefreshMode2 newViewRefreshMode) {
        nativeSetViewRefreshMode(getHandle(), newViewRefreshMode.getValue());
    }

    public void setViewRefreshTime(long newViewRefreshTime) {
        nativeSetViewRefreshTime(getHandle(), newViewRefreshTime);
    }

    public long getRefreshInterval() {
        return nativeGetRefreshInterval(getHandle());
    }

    public KMLRefreshMode getRefreshMode() {
        return KMLRefreshMode.fromValue(nativeGetRefreshMode(getHandle()));
    }

    public String getURI() {
        // A null array yields a null result; otherwise the bytes are decoded as UTF-8, which the
        // Java platform always supports, and the checked exception is only converted to
        // ArcGISRuntimeException.
        byte[] bytes = nativeGetURI(getHandle());
        String nativeString = null;

        if (bytes != null) {
            try {
                nativeString = new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException uee) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
                        null, null, uee);
            }
        }

        return nativeString;
    }

    public long getViewRefreshTime() {
        return nativeGetViewRefreshTime(getHandle());
    }

    public KmlViewRefreshMode2 getViewRefreshMode() {
        return KmlViewRefreshMode2.fromValue(nativeGetViewRefreshMode(getHandle()));
    }

    private void dispose() {

        // compareAndSet lets exactly one caller through even if dispose is reached more than once.
        if (mDisposed.compareAndSet(false, true)) {

            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle means any later getter or setter passes 0 to native code rather
            // than the freed pointer.
            handle = 0;
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finalize() throws Throwable {
        try {
            // Exceptions from dispose are printed rather than rethrown, and super.finalize still
            // runs in the finally block.
            dispose();
        } catch (final Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreKMLIcon.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

  public String getUri() {
    // Delegates to getURI, so it has the same null and UTF-8 handling.
    return getURI();
  }
}
