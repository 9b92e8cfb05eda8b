/*
 * Wraps a native graphic object behind a long handle and forwards each getter and setter to a
 * static native method that takes that handle first. Constructors create the native object,
 * optionally with a geometry and a symbol, and fromHandle adopts a handle returned by other native
 * calls. Object arguments travel as handles, with null sent as 0, and returned handles are wrapped
 * by the matching type's fromHandle. The finalizer destroys the native object once through
 * dispose, and getLongValue supplies a cached native instance id for LongProvider.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGraphic
    implements LongProvider
{

    /**
     * Native object address passed to every native call; dispose sets it to 0 so the object is not
     * destroyed twice.
     */
    protected long handle;
    /**
     * Guards dispose so that only the first caller, on any thread, destroys the native object.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    /**
     * Cached result of nativeGetInstanceId; volatile so a value stored by one thread is seen by
     * the others.
     */
    private volatile Long mInstanceId;

    static {
        // Initializes the runtime environment when the class is first loaded, before any
        // constructor or native method here runs.
        ArcGISRuntimeEnvironment.initialize();
    }

    public CoreGraphic() {
        this.handle = nativeCreate();
    }

    public CoreGraphic(CoreGeometry p0) {
        this.handle = nativeCreateWithGeometry(((p0 == null)?0 :p0 .getHandle()));
    }

    public CoreGraphic(CoreGeometry p0, CoreSymbol p1) {
        // Null arguments are passed as handle 0.
        this.handle = nativeCreateWithGeometryAndSymbol(((p0 == null)?0 :p0 .getHandle()), ((p1 == null)?0 :p1 .getHandle()));
    }

    // Wraps an existing native handle, releasing the one made by the default constructor.
    public static CoreGraphic fromHandle(long p0) {
        CoreGraphic v0;
        // A zero handle means no native object, so null is returned instead of a wrapper around
        // nothing.
        if (p0 == 0) {
            v0 = null;
        } else {
            v0 = new CoreGraphic();
            if (v0 .handle!= 0) {
                nativeDestroy(v0 .handle);
            }
            ;
            // From here this wrapper owns p0, and its finalizer will destroy it.
            v0 .handle = p0;
        }
        return v0;
    }

    private static native long nativeCreate();

    private static native long nativeCreateWithGeometry(long p0);

    private static native long nativeCreateWithGeometryAndSymbol(long p0, long p1);

    private static native long nativeComputeCalloutLocation(long p0, long p1, long p2);

    private static native long nativeGetAttributes(long p0);

    private static native boolean nativeGetIsSelected(long p0);

    private static native boolean nativeGetIsVisible(long p0);

    private static native long nativeGetGeometry(long p0);

    private static native long nativeGetSymbol(long p0);

    private static native int nativeGetZIndex(long p0);

    private static native void nativeSetGeometry(long p0, long p1);

    private static native void nativeSetIsSelected(long p0, boolean p1);

    private static native void nativeSetIsVisible(long p0, boolean p1);

    private static native void nativeSetPointGeometry(long p0, double p1, double p2, double p3, double p4, boolean p5, boolean p6, long p7);

    private static native void nativeSetSymbol(long p0, long p1);

    private static native void nativeSetZIndex(long p0, int p1);

    private static native long nativeGetInstanceId(long p0);

    public static native void nativeDestroy(long p0);

    public CoreDictionary getAttributes() {
        return CoreDictionary.fromHandle(nativeGetAttributes(getHandle()));
    }

    public CorePoint computeCalloutLocation(CorePoint p0, CoreMapView p1) {
        // The point and the map view go across as handles, null as 0, and the returned handle is
        // wrapped as a CorePoint.
        return CorePoint.fromHandle(nativeComputeCalloutLocation(getHandle(), ((p0 == null)?0 :p0 .getHandle()), ((p1 == null)?0 :p1 .getHandle())));
    }

    public CoreGeometry getGeometry() {
        return CoreGeometry.fromHandle(nativeGetGeometry(getHandle()));
    }

    public boolean isSelected() {
        return nativeGetIsSelected(getHandle());
    }

    public boolean isVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public void setGeometry(CoreGeometry p0) {
        nativeSetGeometry(getHandle(), ((p0 == null)?0 :p0 .getHandle()));
    }

    public void setIsSelected(boolean p0) {
        nativeSetIsSelected(getHandle(), p0);
    }

    public void setIsVisible(boolean p0) {
        nativeSetIsVisible(getHandle(), p0);
    }

    public void setPointGeometry(double p0, double p1, double p2, double p3, boolean p4, boolean p5, CoreSpatialReference p6) {
        // The four doubles, the two booleans and the spatial reference handle are forwarded in
        // order, so no CoreGeometry wrapper has to be built in Java.
        nativeSetPointGeometry(getHandle(), p0, p1, p2, p3, p4, p5, ((p6 == null)?0 :p6 .getHandle()));
    }

    public CoreSymbol getSymbol() {
        return CoreSymbol.fromHandle(nativeGetSymbol(getHandle()));
    }

    public void setSymbol(CoreSymbol p0) {
        nativeSetSymbol(getHandle(), ((p0 == null)?0 :p0 .getHandle()));
    }

    public int getZIndex() {
        return nativeGetZIndex(getHandle());
    }

    public void setZIndex(int p0) {
        nativeSetZIndex(getHandle(), p0);
    }

    @Override
    public Long getLongValue() {
        // The id is read from native code on the first call only; later calls return the cached
        // Long, even after dispose has zeroed the handle.
        if (this.mInstanceId == null) {
            this.mInstanceId = new Long(nativeGetInstanceId(getHandle()));
        }
        return this.mInstanceId;
    }

    private void dispose() {
        // compareAndSet lets exactly one call through, so a repeated dispose never destroys the
        // object twice.
        if (this.mDisposed.compareAndSet(false, true)) {
            if (getHandle()!= 0) {
                nativeDestroy(getHandle());
            }
            ;
            // Zeroing the handle makes getHandle report that the native object is gone.
            this.handle = 0;
        }
    }

    public long getHandle() {
        return this.handle;
    }

    @Override
    public void finalize()
        throws Throwable
    {
        try {
            // The finalizer is the only caller of dispose, so the native memory is freed when this
            // wrapper is garbage collected.
            dispose();
        } catch (Exception v1) {
            // Errors are printed rather than rethrown, and the finally block still runs the
            // superclass finalizer.
            System.err.println(("Error - exception thrown in finalizer of CoreGraphic.\n"+ v1 .getMessage()));
            v1 .printStackTrace();
        } finally {
            super.finalize();
        }
    }

  private static native void nativeSetSelected(long handle, boolean value);
  private static native void nativeSetVisible(long handle, boolean value);

  /**
   * Calls nativeSetSelected, a native entry separate from the one setIsSelected calls.
   */
  public void setSelected(boolean value) {
    nativeSetSelected(getHandle(), value);
  }

  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }
}
