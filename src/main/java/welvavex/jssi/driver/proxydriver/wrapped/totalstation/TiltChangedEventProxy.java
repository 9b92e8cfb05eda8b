package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/**
 * The TiltChangedEventProxy class holds the tilt information from an instrument.
 */
public class TiltChangedEventProxy {
	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	protected boolean swigCMemOwn;

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	private long swigCPtr;

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	public TiltChangedEventProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Used internally by the SWIG bindings. Do not call.
	 */
	public static long getCPtr(TiltChangedEventProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Initialize a new instance of the {@code TiltChangedEventProxy} class.
	 */
	public TiltChangedEventProxy(LevelTiltProxy tilt) {
		this(WelvavexSsiTotalStationJNI.new_TiltChangedEventProxy__SWIG_0(LevelTiltProxy.getCPtr(tilt), tilt), true);
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiTotalStationJNI.delete_TiltChangedEventProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof TiltChangedEventProxy)
			equal = (((TiltChangedEventProxy)obj).swigCPtr == this.swigCPtr);
		return equal;
	}

	public void finalize() {
		delete();
	}

	/**
	 * The new reported tilt.
	 */
	public LevelTiltProxy getTilt() {
		return new LevelTiltProxy(WelvavexSsiTotalStationJNI.TiltChangedEventProxy_getTilt(swigCPtr, this), true);
	}

	public int hashCode() {
		return (int)swigCPtr;
	}

	/**
	 * Initialize a new instance of the {@code TiltChangedEventProxy} class.
	 */
	public TiltChangedEventProxy(TiltChangedEventProxy tiltChangedEventProxy) {
		this(WelvavexSsiTotalStationJNI.new_TiltChangedEventProxy__SWIG_1(TiltChangedEventProxy.getCPtr(tiltChangedEventProxy), tiltChangedEventProxy), true);
	}
}
