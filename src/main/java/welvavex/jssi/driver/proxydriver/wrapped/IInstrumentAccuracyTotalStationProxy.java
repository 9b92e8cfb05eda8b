/*
 * Wraps a native total-station accuracy: EDM addition constant and scale factor, and horizontal
 * and vertical angle accuracy. It keeps its own pointer and gives IInstrumentAccuracyProxy an
 * upcast pointer. A static method gets this view from a general accuracy object, which callers can
 * first check through the inherited getType.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy used to represent the total station's accuracy.
 */
public class IInstrumentAccuracyTotalStationProxy extends IInstrumentAccuracyProxy {
	private long swigCPtr;
	
	public IInstrumentAccuracyTotalStationProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.IInstrumentAccuracyTotalStationProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

        public static long getCPtr(IInstrumentAccuracyTotalStationProxy obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
        }

        /// \cond TARGETS_AVOB
	public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_IInstrumentAccuracyTotalStationProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
        super.delete();
	}

        @Override public boolean equals(Object obj) {
            boolean equal = false;
            if (obj instanceof IInstrumentAccuracyTotalStationProxy) {
                    equal = ((IInstrumentAccuracyTotalStationProxy)obj).swigCPtr == this.swigCPtr;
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

	public static IInstrumentAccuracyTotalStationProxy getInstrumentAccuracyTotalStation(IInstrumentAccuracyProxy rhs) {
		// A null rhs is passed as address 0. The result is a non-owning proxy, or null when the
		// native call returns 0, so deleting it never frees the general accuracy object.
		long cPtr = WelvavexSsiCommonJNI.IInstrumentAccuracyTotalStationProxy_getInstrumentAccuracyTotalStation(IInstrumentAccuracyProxy.getCPtr(rhs), rhs);
		if (cPtr == 0) {
			return null;
		} else {
			return new IInstrumentAccuracyTotalStationProxy(cPtr, false);
		}
	}

	public double getEDMAccuracyAdditionConstant() {
		// Read from the native object on each call; Java caches none of the four accuracy values.
		return WelvavexSsiCommonJNI.IInstrumentAccuracyTotalStationProxy_getEDMAccuracyAdditionConstant(swigCPtr, this);
	}

	public double getEDMAccuracyScaleFactor() {
		return WelvavexSsiCommonJNI.IInstrumentAccuracyTotalStationProxy_getEDMAccuracyScaleFactor(swigCPtr, this);
	}

	public double getHorizontalAngleAccuracy() {
		return WelvavexSsiCommonJNI.IInstrumentAccuracyTotalStationProxy_getHorizontalAngleAccuracy(swigCPtr, this);
	}

	public double getVerticalAngleAccuracy() {
		return WelvavexSsiCommonJNI.IInstrumentAccuracyTotalStationProxy_getVerticalAngleAccuracy(swigCPtr, this);
	}

}
