/*
 * Read-only wrapper for a native WFS layer description: name, title, description, extent, keywords
 * and spatial references. Each of these is fetched from native code on every call. Strings arrive
 * as UTF-8 bytes, the extent as a CoreEnvelope, and the keyword and spatial reference lists as
 * CoreArray wrappers. Through LongProvider it also exposes the native instance identifier, which
 * is fetched once and then cached. Instances normally come from fromHandle, because the public
 * constructor leaves the handle at 0, and the native object is destroyed once on finalization.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreWFSLayerInfo implements LongProvider {

    protected long handle;

    /**
     * A 0 handle yields null. Otherwise the fresh instance, whose handle starts at 0, takes over
     * the given handle.
     */
    public static CoreWFSLayerInfo fromHandle(long handle) {
        CoreWFSLayerInfo instance;
        if (handle == 0) {
            instance = null;
        } else {
            instance = new CoreWFSLayerInfo();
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

    public CoreWFSLayerInfo() {

    }

    public static native void nativeDestroy(long handle);

    /**
     * The description of the layer.
     */
    private static native byte[] nativeGetDescription(long handle);

    /**
     * The extent of the layer.
     */
    private static native long nativeGetExtent(long handle);

    /**
     * The instance identifier of the layer information.
     */
    private static native long nativeGetInstanceId(long handle);

    /**
     * A list of keywords associated with the layer.
     */
    private static native long nativeGetKeywords(long handle);

    /**
     * The name of the layer.
     */
    private static native byte[] nativeGetName(long handle);

    /**
     * A list of spatial references associated with the layer.
     */
    private static native long nativeGetSpatialReferences(long handle);

    /**
     * The title of the layer.
     */
    private static native byte[] nativeGetTitle(long handle);

    public String getDescription() {
        String val;
        // A null byte array from native code gives a null description rather than an empty string.
        byte[] returnVal = nativeGetDescription(getHandle());
        val = null;
        if(returnVal != null) {
            try {
                val = new String(returnVal,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,e);
            }
        }
        return val;
    }

    public CoreEnvelope getExtent() {
        // The envelope is wrapped from the returned handle on each call, not cached.
        return CoreEnvelope.fromHandle(nativeGetExtent(getHandle()));
    }

    /**
     * Holds the instance id once fetched; null means it has not been fetched yet. volatile makes a
     * value stored by one thread visible to others.
     */
    private volatile Long mInstanceId;
    @Override
    public Long getLongValue()
    {
        // Two threads reaching this together may each call native code and each store a Long. Once
        // a value is stored, later calls return it without any native call.
        if(mInstanceId == null)
        {
            mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        // The cached id is not refreshed, so it is still returned after dispose has set the handle
        // to 0.
        return mInstanceId;
    }

    public long getHandle() {
        return handle;
    }

    /**
     * Keywords come back as a CoreArray wrapping a native handle; nothing here converts them to
     * Java strings.
     */
    public CoreArray getKeywords() {
        return CoreArray.fromHandle(nativeGetKeywords(getHandle()));
    }

    private void dispose() {
        // The flag ensures nativeDestroy runs at most once, even though finalize is the only
        // caller.
        if (mDisposed.compareAndSet(false, true)) {
            if (getHandle() != 0) {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    @Override
    public void finalize() throws Throwable {
        try {
            dispose();
        } catch(Exception e) {
            System.err.println("Error - exception thrown in finalizer of CoreWFSLayerInfo.\n" + e.getMessage());
            e.printStackTrace();
        } finally {
            super.finalize();
        }
    }

    public String getName() {
        String val;
        byte[] returnVal = nativeGetName(getHandle());
        val = null;
        if(returnVal != null) {
            try {
                // Same decoding as getDescription: null stays null, and the catch exists only
                // because this String constructor declares the checked exception.
                val = new String(returnVal,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,e);
            }
        }
        return val;
    }

    public CoreArray getSpatialReferences() {
        // Each call wraps a new native array handle; the list is not cached on the Java side.
        return CoreArray.fromHandle(nativeGetSpatialReferences(getHandle()));
    }

    public String getTitle() {
        String val;
        byte[] returnVal = nativeGetTitle(getHandle());
        val = null;
        if(returnVal != null) {
            try {
                // getTitle reads a different native field from getName, but decodes it the same
                // way.
                val = new String(returnVal,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null,e);
            }
        }
        return val;
    }

}
