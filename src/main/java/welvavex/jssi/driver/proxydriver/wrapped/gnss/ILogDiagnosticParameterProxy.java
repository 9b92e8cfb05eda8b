/*
 * Wraps a native diagnostic log parameter with two boolean flags, for corrections and diagnostics,
 * and a double position interval. Each getter and setter pair forwards straight to native code
 * through the stored pointer. Nothing is validated on the Java side, so any range rule for the
 * interval lives in native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogDiagnosticParameterProxy extends ILogParameterProxy {
	/**
	 * Pointer to the derived native object. It becomes zero after delete, and later calls then
	 * pass 0 to native code.
	 */
	private long swigCPtr;

	public ILogDiagnosticParameterProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiGnssJNI.ILogDiagnosticParameterProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ILogDiagnosticParameterProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Synchronized and repeatable: a second call finds swigCPtr already zero and only forwards to
	 * super.delete().
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ILogDiagnosticParameterProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ILogDiagnosticParameterProxy)
			equal = (((ILogDiagnosticParameterProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	public boolean getCorrections() {
		return WelvavexSsiGnssJNI.ILogDiagnosticParameterProxy_getCorrections(swigCPtr, this);
	}

	public boolean getDiagnostics() {
		return WelvavexSsiGnssJNI.ILogDiagnosticParameterProxy_getDiagnostics(swigCPtr, this);
	}

	public double getPositionInterval() {
		return WelvavexSsiGnssJNI.ILogDiagnosticParameterProxy_getPositionInterval(swigCPtr, this);
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

	public void setCorrections(boolean correctionsVisible) {
		WelvavexSsiGnssJNI.ILogDiagnosticParameterProxy_setCorrections(swigCPtr, this, correctionsVisible);
	}

	public void setDiagnostics(boolean diagnosticsVisible) {
		WelvavexSsiGnssJNI.ILogDiagnosticParameterProxy_setDiagnostics(swigCPtr, this, diagnosticsVisible);
	}

	public void setPositionInterval(double positionInterval) {
		WelvavexSsiGnssJNI.ILogDiagnosticParameterProxy_setPositionInterval(swigCPtr, this, positionInterval);
	}

}
