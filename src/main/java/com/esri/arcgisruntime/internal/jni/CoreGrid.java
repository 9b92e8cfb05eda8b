/*
 * Wraps a native grid object through a long handle. It exposes visibility, the label offset,
 * position and visibility, a level count, and text and line symbols indexed by a long argument.
 * The public constructor makes no native object and the class has no fromHandle, so a fresh
 * instance has handle 0. Disposal runs once from the finalizer and skips nativeDestroy when the
 * handle is 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreGrid
{

    /**
     * Native grid address passed to every call; 0 on a new instance and after dispose.
     */
    protected long handle;
    /**
     * Ensures dispose destroys the native grid at most once.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    static {
        ArcGISRuntimeEnvironment.initialize();
    }

    /**
     * Leaves handle at 0; no native grid is created here.
     */
    public CoreGrid()
    {
    }

    private static native boolean nativeGetIsVisible(long p0);

    private static native double nativeGetLabelOffset(long p0);

    private static native int nativeGetLabelPosition(long p0);

    private static native boolean nativeGetLabelVisibility(long p0);

    private static native long nativeGetLevelCount(long p0);

    private static native void nativeSetIsVisible(long p0, boolean p1);

    private static native void nativeSetLabelOffset(long p0, double p1);

    private static native void nativeSetLabelPosition(long p0, int p1);

    private static native void nativeSetLabelVisibility(long p0, boolean p1);

    private static native long nativeGetTextSymbol(long p0, long p1);

    private static native long nativeGetLineSymbol(long p0, long p1);

    private static native void nativeSetTextSymbol(long p0, long p1, long p2);

    private static native void nativeSetLineSymbol(long p0, long p1, long p2);

    public static native void nativeDestroy(long p0);

    public boolean isVisible() {
        return nativeGetIsVisible(getHandle());
    }

    public double getLabelOffset() {
        return nativeGetLabelOffset(getHandle());
    }

    public GridLabelPosition getLabelPosition() {
        // The native int goes back to an enum through GridLabelPosition.fromValue.
        return GridLabelPosition.fromValue(nativeGetLabelPosition(getHandle()));
    }

    public boolean isLabelVisibility() {
        return nativeGetLabelVisibility(getHandle());
    }

    public long getLevelCount() {
        return nativeGetLevelCount(getHandle());
    }

    public void setIsVisible(boolean p0) {
        nativeSetIsVisible(getHandle(), p0);
    }

    public void setLabelOffset(double p0) {
        nativeSetLabelOffset(getHandle(), p0);
    }

    public void setLabelPosition(GridLabelPosition p0) {
        // p0 must not be null, because getValue is called on it.
        nativeSetLabelPosition(getHandle(), p0 .getValue());
    }

    public void setLabelVisibility(boolean p0) {
        nativeSetLabelVisibility(getHandle(), p0);
    }

    public CoreSymbol getTextSymbol(long p0) {
        // p0 is passed to native code unchanged; no bounds check happens on the Java side.
        return CoreSymbol.fromHandle(nativeGetTextSymbol(getHandle(), p0));
    }

    public CoreSymbol getLineSymbol(long p0) {
        return CoreSymbol.fromHandle(nativeGetLineSymbol(getHandle(), p0));
    }

    public void setTextSymbol(long p0, CoreSymbol p1) {
        // A null symbol is passed as handle 0 along with the unchanged index p0.
        nativeSetTextSymbol(getHandle(), p0, ((p1 == null)?0 :p1 .getHandle()));
    }

    public void setLineSymbol(long p0, CoreSymbol p1) {
        nativeSetLineSymbol(getHandle(), p0, ((p1 == null)?0 :p1 .getHandle()));
    }

    private void dispose() {
        if (this.mDisposed.compareAndSet(false, true)) {
            // The zero check matters here, because an instance built by the public constructor
            // never gets a native grid and there is nothing to destroy.
            if (getHandle()!= 0) {
                nativeDestroy(getHandle());
            }
            ;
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
            // Only the finalizer calls dispose; exceptions from it are printed, and the superclass
            // finalizer still runs.
            dispose();
        } catch (Exception v1) {
            System.err.println(("Error - exception thrown in finalizer of CoreGrid.\n"+ v1 .getMessage()));
            v1 .printStackTrace();
        } finally {
            super.finalize();
        }
    }

  private static native boolean nativeIsLabelVisible(long handle);
  private static native void nativeSetLabelVisible(long handle, boolean value);
  private static native void nativeSetVisible(long handle, boolean value);

  public boolean isLabelVisible() {
    // Uses nativeIsLabelVisible, a different native entry from the one isLabelVisibility calls.
    return nativeIsLabelVisible(getHandle());
  }

  public void setLabelVisible(boolean value) {
    nativeSetLabelVisible(getHandle(), value);
  }

  public void setVisible(boolean value) {
    nativeSetVisible(getHandle(), value);
  }
}
