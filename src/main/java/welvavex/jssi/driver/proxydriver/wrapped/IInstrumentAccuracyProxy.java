/*
 * Wraps a native instrument accuracy object and reports its kind through getType, which maps the
 * native value to InstrumentAccuracyTypeProxy. It is its own base, so delete() frees it directly.
 * Subclasses such as IInstrumentAccuracyTotalStationProxy share its ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy used to represent the instrument's accuracy.
 */
public class IInstrumentAccuracyProxy {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	
	public IInstrumentAccuracyProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

    public static long getCPtr(IInstrumentAccuracyProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /// \cond TARGETS_AVOB
	public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_IInstrumentAccuracyProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof IInstrumentAccuracyProxy) {
            equal = ((IInstrumentAccuracyProxy)obj).swigCPtr == this.swigCPtr;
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

	public InstrumentAccuracyTypeProxy getType() {
		// The native type value is turned into the Java enum by swigToEnum on each call.
		return InstrumentAccuracyTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IInstrumentAccuracyProxy_getType(swigCPtr, this));
	}

}
