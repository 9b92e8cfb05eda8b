/*
 * Wraps a native vector of white balance values behind a pointer handle, storing each element as
 * the integer code of a WhiteBalanceTypeProxy constant. add() passes value.swigValue() across, and
 * get() turns the stored code back into a constant through WhiteBalanceTypeProxy.swigToEnum(). The
 * native memory is released by delete() or finalize() only if this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class WhiteBalanceTypeVector {

	// Constructor and destructor
	private long swigCPtr;
	protected boolean swigCMemOwn;

	public WhiteBalanceTypeVector(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public WhiteBalanceTypeVector() {
		// Allocates an empty native vector that this wrapper owns.
		this(WelvavexSsiVisionJNI.new_WhiteBalanceTypeVector(), true);
	}

	public static long getCPtr(final WhiteBalanceTypeVector obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_WhiteBalanceTypeVector(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;

		if ((o instanceof WhiteBalanceTypeVector))
			return ((WhiteBalanceTypeVector) o).swigCPtr == this.swigCPtr;

		return false;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	@Override
	public void finalize() {
		this.delete();
	}

	public void add(WhiteBalanceTypeProxy value) {
		// value must be non-null, since its code is read before the native call.
		WelvavexSsiVisionJNI.WhiteBalanceTypeVector_add(swigCPtr, this, value.swigValue());
	}

	public long size() {
		return WelvavexSsiVisionJNI.WhiteBalanceTypeVector_size(swigCPtr, this);
	}

	public WhiteBalanceTypeProxy get(final int index) {
		return WhiteBalanceTypeProxy.swigToEnum(WelvavexSsiVisionJNI.WhiteBalanceTypeVector_get(swigCPtr, this, index));
	}

}
