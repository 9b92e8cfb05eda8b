/*
 * Wraps a native installed-memory property as a subclass of ILongSensorProperty and gives the
 * parent an upcast pointer, so the property's value is read through the inherited methods. This
 * class adds only lifetime and identity handling.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy used to represent a installed memory property.
 */
public class IInstalledMemoryPropertyProxy extends ILongSensorProperty {
	private long swigCPtr;
	
	public IInstalledMemoryPropertyProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.IInstalledMemoryPropertyProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

    public static long getCPtr(IInstalledMemoryPropertyProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /// \cond TARGETS_AVOB
	public synchronized void delete() {
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    WelvavexSsiCommonJNI.delete_IInstalledMemoryPropertyProxy(swigCPtr);
                }
                swigCPtr = 0;
            }
            // The parent delete() runs after this pointer is cleared and the ownership flag is
            // reset, so the parent makes no second native free.
            super.delete();
	}

        @Override public boolean equals(Object obj) {
            boolean equal = false;
            if (obj instanceof IInstalledMemoryPropertyProxy) {
                    equal = ((IInstalledMemoryPropertyProxy)obj).swigCPtr == this.swigCPtr;
            }
            return equal;
        }

        @Override public void finalize() {
		delete();
	}

     @Override public int hashCode() {
        return (int) swigCPtr;
    }
    /// \endcond
	
}
