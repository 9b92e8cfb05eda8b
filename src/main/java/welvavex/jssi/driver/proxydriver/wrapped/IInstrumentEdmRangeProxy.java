/*
 * Wraps a native EDM range object. Unlike the other proxies here, it has a no-argument constructor
 * that creates the native object itself and owns it, so delete() or finalize() frees that object.
 * It offers no accessors of its own beyond lifetime and identity handling.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy used to represent a total station's EDM Range.
 */
public class IInstrumentEdmRangeProxy {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	
	public IInstrumentEdmRangeProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

    public static long getCPtr(IInstrumentEdmRangeProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /// \cond TARGETS_AVOB
	public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_IInstrumentEdmRangeProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof IInstrumentEdmRangeProxy) {
            equal = ((IInstrumentEdmRangeProxy)obj).swigCPtr == this.swigCPtr;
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

	public IInstrumentEdmRangeProxy() {
		// The new native object is marked as owned, so this proxy alone frees it the first time
		// delete() runs.
		this(WelvavexSsiCommonJNI.new_IInstrumentEdmRangeProxy(), true);
	}

}
