/*
 * Wraps a native achieved-baseline-length log entry so Java code can read and write its double
 * value through JNI calls keyed by the stored pointer. The constructor gives the base class the
 * upcast pointer but keeps the derived one here. delete frees this class's native object only when
 * it is owned, and then lets the base class clear its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogAchievedBaselineLengthProxy extends ILogInfoProxy {
	private long swigCPtr;

	public ILogAchievedBaselineLengthProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ILogAchievedBaselineLengthProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ILogAchievedBaselineLengthProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogAchievedBaselineLengthProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogAchievedBaselineLengthProxy)
			equal = (((ILogAchievedBaselineLengthProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	public double getAchievedBaselineLength() {
		return WelvavexSsiGnssJNI.ILogAchievedBaselineLengthProxy_getAchievedBaselineLength(swigCPtr, this);
	}

	public int hashCode() {
		// The cast keeps only the low 32 bits of the pointer, so wrappers around one native object
		// always share a hash, as equals requires.
		return (int) swigCPtr;
	}

	public void setAchievedBaselineLength(double achievedLength) {
		WelvavexSsiGnssJNI.ILogAchievedBaselineLengthProxy_setAchievedBaselineLength(swigCPtr, this, achievedLength);
	}

}
