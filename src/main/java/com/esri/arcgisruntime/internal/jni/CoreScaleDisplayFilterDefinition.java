/*
 * Wraps a native scale display filter definition holding a vector of filters. It is built either
 * from a CoreVector or by adopting an existing native address through fromHandle.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreScaleDisplayFilterDefinition extends CoreDisplayFilterDefinition {

    private CoreScaleDisplayFilterDefinition() { }

    public CoreScaleDisplayFilterDefinition(CoreVector filters) {
        // A null vector is passed as address 0.
        this.handle = nativeCreateWithFilters(((filters != null) ? filters.getHandle() : 0));
    }

    public static CoreScaleDisplayFilterDefinition fromHandle(long nativeHandle) {
        if (nativeHandle != 0) {
            final CoreScaleDisplayFilterDefinition result = new CoreScaleDisplayFilterDefinition();

            // Any native object left by the inherited constructor is released before nativeHandle
            // is adopted.
            if (result.handle != 0) {
                CoreDisplayFilterDefinition.nativeDestroy(result.handle);
            }

            result.handle = nativeHandle;
            return result;
        } else {
            return null;
        }
    }

    public CoreVector getFilters() {
        // Each call wraps the address returned by native code in a new CoreVector.
        final long address = nativeGetFilters(getHandle());
        return CoreVector.fromHandle(address);
    }
    private static native long nativeCreateWithFilters(long filters);
    private static native long nativeGetFilters(long nativeHandle);
    
}
