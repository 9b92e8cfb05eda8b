/*
 * Wraps a native fast-static time log parameter holding three long values, one each for 4SV, 5SV
 * and 6SV, each with its own getter and setter. Every accessor passes the stored pointer and the
 * value to native code unchanged. Cleanup uses the shared delete and finalize pattern, and the
 * base class receives the upcast pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogFastStaticTimeParameterProxy extends ILogParameterProxy {
	private long swigCPtr;

	public ILogFastStaticTimeParameterProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ILogFastStaticTimeParameterProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogFastStaticTimeParameterProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogFastStaticTimeParameterProxy)
			equal = (((ILogFastStaticTimeParameterProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	public long getTime4SV() {
		return WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_getTime4SV(swigCPtr, this);
	}

	public long getTime5SV() {
		return WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_getTime5SV(swigCPtr, this);
	}

	public long getTime6SV() {
		return WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_getTime6SV(swigCPtr, this);
	}

	/**
	 * Only the low 32 bits survive the cast. For example, pointer 0x100000010 hashes to 16, the
	 * same hash as pointer 0x10.
	 */
	public int hashCode() {
		return (int) swigCPtr;
	}

	/**
	 * The value is forwarded as is, with no range check on the Java side.
	 */
	public void setTime4SV(long time4SV) {
		WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_setTime4SV(swigCPtr, this, time4SV);
	}

	public void setTime5SV(long time5SV) {
		WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_setTime5SV(swigCPtr, this, time5SV);
	}

	public void setTime6SV(long time6SV) {
		WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_setTime6SV(swigCPtr, this, time6SV);
	}

}
