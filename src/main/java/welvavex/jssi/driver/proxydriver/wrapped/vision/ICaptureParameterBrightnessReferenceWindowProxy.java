/*
 * Wraps a native brightness reference window object held by its address and forwards reads and
 * writes of three double values (center column, center row, window size) to native calls, passing
 * both the address and this wrapper each time. The native object is released through delete,
 * either called directly or from finalize, and only when this wrapper owns it; afterwards the
 * stored address is zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterBrightnessReferenceWindowProxy {
	/**
	 * True when this wrapper must free the native object; delete clears it before freeing so the
	 * native object is released at most once.
	 */
	protected boolean swigCMemOwn;
	/**
	 * Address of the native object, or zero once delete has run.
	 */
	private long swigCPtr;

	public ICaptureParameterBrightnessReferenceWindowProxy(long cPtr, boolean cMemoryOwn) {
		this.swigCMemOwn = cMemoryOwn;
		this.swigCPtr = cPtr;
	}

	/**
	 * Maps a null wrapper to address 0 so callers can pass an absent object into native calls.
	 */
	public static long getCPtr(ICaptureParameterBrightnessReferenceWindowProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Synchronized so two threads cannot both see a nonzero owned address and free it twice; a
	 * non-owning wrapper only forgets the address.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ICaptureParameterBrightnessReferenceWindowProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

    /**
     * Two wrappers are equal when they hold the same native address, even if only one of them owns
     * it.
     */
    @Override
	public boolean equals(Object obj) {
		return (obj instanceof ICaptureParameterBrightnessReferenceWindowProxy)
                && (((ICaptureParameterBrightnessReferenceWindowProxy) obj).swigCPtr == swigCPtr);
	}

	/**
	 * Frees an owned native object when the garbage collector reclaims the wrapper and delete was
	 * never called.
	 */
	@Override
	public void finalize() {
		delete();
	}

	public double getNormalizedCenterColumn() {
		return WelvavexSsiVisionJNI.ICaptureParameterBrightnessReferenceWindowProxy_getNormalizedCenterColumn(swigCPtr,
				this);
	}

	public double getNormalizedCenterRow() {
		return WelvavexSsiVisionJNI.ICaptureParameterBrightnessReferenceWindowProxy_getNormalizedCenterRow(swigCPtr,
				this);
	}

	public double getNormalizedWindowSize() {
		return WelvavexSsiVisionJNI.ICaptureParameterBrightnessReferenceWindowProxy_getNormalizedWindowSize(swigCPtr,
				this);
	}

    /**
     * Keeps the low 32 bits of the address, so equal addresses give equal hashes; for example
     * 0x100000010 hashes to 16.
     */
    @Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public void setNormalizedCenterColumn(double value) {
		WelvavexSsiVisionJNI.ICaptureParameterBrightnessReferenceWindowProxy_setNormalizedCenterColumn(swigCPtr, this,
				value);
	}

	public void setNormalizedCenterRow(double value) {
		WelvavexSsiVisionJNI.ICaptureParameterBrightnessReferenceWindowProxy_setNormalizedCenterRow(swigCPtr, this, value);
	}

	public void setNormalizedWindowSize(double value) {
		WelvavexSsiVisionJNI
				.ICaptureParameterBrightnessReferenceWindowProxy_setNormalizedWindowSize(swigCPtr, this, value);
	}
}
