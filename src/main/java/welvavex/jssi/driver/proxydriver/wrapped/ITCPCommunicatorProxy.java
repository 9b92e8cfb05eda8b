/*
 * Wraps a native TCP communicator, letting callers set a target address and port and switch SSL
 * use. Each setter returns the native call's boolean result. The no-argument constructor creates a
 * new native object and connects this Java instance to it as a director. The ownership methods
 * move the duty to delete that object between the Java and native sides.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ITCPCommunicatorProxy extends ICommunicatorProxy {
	private long swigCPtr;

	public ITCPCommunicatorProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.ITCPCommunicatorProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ITCPCommunicatorProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiCommonJNI.delete_ITCPCommunicatorProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

	public boolean setTarget(String address, int port) {
		return WelvavexSsiCommonJNI.ITCPCommunicatorProxy_setTarget(swigCPtr, this, address, port);
	}

	public boolean setUseSSL(boolean useSSL) {
		return WelvavexSsiCommonJNI.ITCPCommunicatorProxy_setUseSSL(swigCPtr, this, useSSL);
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof ITCPCommunicatorProxy)
			equal = (((ITCPCommunicatorProxy) obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public int hashCode() {
		return (int) swigCPtr;
	}

	public ITCPCommunicatorProxy() {
		// this(...) must run first, because it stores the new pointer and the true ownership flag
		// that the connect call then reads.
		this(WelvavexSsiCommonJNI.new_ITCPCommunicatorProxy(), true);
		WelvavexSsiCommonJNI.ITCPCommunicatorProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		WelvavexSsiCommonJNI.ITCPCommunicatorProxy_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		WelvavexSsiCommonJNI.ITCPCommunicatorProxy_change_ownership(this, swigCPtr, true);
	}

	public void swigDirectorDisconnect() {
		// Ownership is dropped before delete, so this class's delete skips
		// delete_ITCPCommunicatorProxy and only zeroes the pointer.
		swigCMemOwn = false;
		delete();
	}

}
