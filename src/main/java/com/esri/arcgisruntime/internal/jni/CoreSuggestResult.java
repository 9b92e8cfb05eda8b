/*
 * Wraps a native suggestion result and exposes its label and collection flag through handle-keyed
 * native calls. Instances are built by fromHandle, which adopts a native handle, and the finalizer
 * releases that handle once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSuggestResult
{
    private final AtomicBoolean mDisposed = new AtomicBoolean(false);
    
    protected long handle;
    
    /**
     * Returns null for handle 0. Otherwise the new wrapper owns the given native object and
     * destroys it when finalized.
     */
    public static CoreSuggestResult fromHandle(long nativeHandle)
    {
        CoreSuggestResult returnValue = null;
        
        if (nativeHandle != 0)
        {
            returnValue = new CoreSuggestResult();
            
            // The class declares no constructor, so a fresh instance holds handle 0 here and the
            // given handle is simply adopted.
            if (returnValue.handle != 0)
            {
                nativeDestroy(returnValue.handle);
            }
            returnValue.handle = nativeHandle;
        }
        return returnValue;
    }
    
    private void dispose()
    {
        // Only the first call passes the compareAndSet, so the native object is destroyed once and
        // the handle is then reset to 0.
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
    
    public static native void nativeDestroy(long handle);
    
    private static native boolean nativeGetIsCollection(long handle);
    
    private static native byte[] nativeGetLabel(long handle);
    
    public long getHandle()
    {
        return handle;
    }
    
    public boolean isCollection()
    {
        return nativeGetIsCollection(getHandle());
    }
    
    public String getLabel()
    {
        // The label arrives as UTF-8 bytes. Null bytes give a null label, and an encoding
        // exception is rethrown as ArcGISRuntimeException.
        final byte[] bytes = nativeGetLabel(getHandle());
        String labelStr = null;
        if (bytes != null)
        {
            try
            {
                labelStr = new String(bytes, "UTF-8");
            }
            catch (final UnsupportedEncodingException e)
            {
                throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
                        ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
            }
        }
        return labelStr;
    }
    
    @Override
    public void finalize() throws Throwable
    {
        // Failures in dispose are printed and swallowed, and super.finalize still runs from the
        // finally block.
        try
        {
            dispose();
        }
        catch (Exception e)
        {
            System.err.println("Error - exception thrown in finalizer of CoreSuggestResult." + "\n" + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            super.finalize();
        }
    }
}
