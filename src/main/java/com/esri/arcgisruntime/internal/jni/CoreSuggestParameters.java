/*
 * Wraps a native suggest-parameters object reached through a long handle. The constructor creates
 * that object, and the setters and getters pass each value across by handle. Object-valued getters
 * wrap the returned native handles with the target classes' fromHandle factories, while text comes
 * back as UTF-8 bytes that are decoded in Java. Every accessor reads the handle through getHandle,
 * so after disposal the calls receive 0.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSuggestParameters
{
    /**
     * Guards dispose so that the native object is destroyed at most once, even if dispose is
     * entered from several threads.
     */
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    /**
     * Address of the owned native object; 0 means none, which is the state after dispose.
     */
    protected long handle;
    
    public CoreSuggestParameters()
    {
        handle = nativeCreate();
    }
    
    public void setCountryCode(String countryCode)
    {
        nativeSetCountryCode(getHandle(), countryCode);
    }
    
    public void setMaxResults(int maxResults)
    {
        nativeSetMaxResults(getHandle(), maxResults);
    }
    
    public void setPreferredSearchLocation(CorePoint point)
    {
        // A null point is sent as handle 0 rather than dereferenced; setSearchArea below treats a
        // null geometry the same way.
        nativeSetPreferredSearchLocation(getHandle(), point != null ? point.getHandle() : 0);
    }
    
    public void setSearchArea(CoreGeometry geometry)
    {
        nativeSetSearchArea(getHandle(), geometry != null ? geometry.getHandle() : 0);
    }
    
    private void dispose()
    {
        // compareAndSet lets only the first caller proceed, and later calls do nothing, so
        // nativeDestroy is never repeated on a freed handle.
        if (mDisposed.compareAndSet(false, true))
        {
            if (getHandle() != 0)
            {
                nativeDestroy(getHandle());
            }
            // Zeroing the handle after destroy means any later accessor passes 0 instead of a
            // stale address.
            handle = 0;
        }
    }
    
    static
    {
        // Runs once when the class is initialized, which the JVM completes before any of its
        // static native methods can be invoked.
        ArcGISRuntimeEnvironment.initialize();
    }
    
    private static native long nativeCreate();
    
    public static native void nativeDestroy(long handle);
    
    private static native long nativeGetCategories(long handle);
    
    private static native byte[] nativeGetCountryCode(long handle);
    
    private static native int nativeGetMaxResults(long handle);
    
    private static native long nativeGetPreferredSearchLocation(long handle);
    
    private static native long nativeGetSearchArea(long handle);
    
    private static native void nativeSetCountryCode(long handle, String countryCode);
    
    private static native void nativeSetMaxResults(long handle, int maxResults);
    
    private static native void nativeSetPreferredSearchLocation(long handle, long pointHandle);
    
    private static native void nativeSetSearchArea(long handle, long geometryHandle);
    
    public CoreVector getCategories()
    {
        return CoreVector.fromHandle(nativeGetCategories(getHandle()));
    }
    
    public String getCountryCode()
    {
        // The native side returns the text as raw bytes, and a null array yields a null string
        // rather than an empty one.
        final byte[] bytes = nativeGetCountryCode(getHandle());
        String countryCodeStr = null;
        if (bytes != null)
        {
            try
            {
                countryCodeStr = new String(bytes, "UTF-8");
            }
            catch (final UnsupportedEncodingException e)
            {
                // The checked encoding exception is rethrown as an unchecked
                // ArcGISRuntimeException that keeps it as the cause.
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return countryCodeStr;
    }
    
    public long getHandle()
    {
        return handle;
    }
    
    public int getMaxResults()
    {
        return nativeGetMaxResults(getHandle());
    }
    
    public CorePoint getPreferredSearchLocation()
    {
        return CorePoint.fromHandle(nativeGetPreferredSearchLocation(getHandle()));
    }
    
    @Override
    public void finalize() throws Throwable
    {
        // Any Exception from dispose is printed to stderr and swallowed, and the finally block
        // still runs super.finalize in every case.
        try
        {
            dispose();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreSuggestParameters." + "\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }
    
    public CoreGeometry getSearchArea()
    {
        return CoreGeometry.fromHandle(nativeGetSearchArea(getHandle()));
    }
}
