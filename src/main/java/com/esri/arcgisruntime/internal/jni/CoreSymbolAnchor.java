/*
 * Wraps a native symbol anchor built from an x, y pair and a placement mode, and its getters read
 * those values back from the native object. The no-arg constructor creates no native object and
 * leaves handle 0 until fromHandle adopts one. Finalization destroys any owned handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSymbolAnchor
{
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);

    protected long handle;

    /**
     * Returns null for handle 0. Otherwise the wrapper takes ownership of nativeHandle and
     * destroys it when finalized.
     */
    public static CoreSymbolAnchor fromHandle(long nativeHandle)
    {
        CoreSymbolAnchor returnValue = null;

        if (nativeHandle != 0)
        {
            returnValue = new CoreSymbolAnchor();

            // The no-arg constructor leaves the handle at its default of 0, so the given handle is
            // simply adopted here.
            if (returnValue.handle != 0)
            {
                nativeDestroy(returnValue.handle);
            }
            returnValue.handle = nativeHandle;
        }
        return returnValue;
    }

    public CoreSymbolAnchor()
    {
    }

    public CoreSymbolAnchor(double x, double y, SymbolAnchorPlacementMode placementMode)
    {
        // placementMode is dereferenced for its integer value, so null throws
        // NullPointerException.
        handle = nativeCreateWithXYPlacementMode(x, y, placementMode.getValue());
    }

    private void dispose()
    {
        // Only the first caller passes the compareAndSet. A handle of 0, as after the no-arg
        // constructor, skips nativeDestroy.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }
            handle = 0;
        }
    }

    static
    {
        ArcGISRuntimeEnvironment.initialize();
    }

    private static native long nativeCreateWithXYPlacementMode(double x, double y, int placementMode);

    public static native void nativeDestroy(long handle);

    private static native int nativeGetPlacementMode(long handle);

    private static native double nativeGetX(long handle);

    private static native double nativeGetY(long handle);

    public long getHandle()
    {
        return handle;
    }

    public SymbolAnchorPlacementMode getPlacementMode()
    {
        return SymbolAnchorPlacementMode.fromValue(nativeGetPlacementMode(getHandle()));
    }

    public double getX()
    {
        return nativeGetX(getHandle());
    }

    public double getY()
    {
        return nativeGetY(getHandle());
    }

    @Override
    public void finalize() throws Throwable
    {
        // Exceptions from dispose are printed and swallowed so that super.finalize still runs.
        try
        {
            dispose();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreSymbolAnchor." + "\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }
}
