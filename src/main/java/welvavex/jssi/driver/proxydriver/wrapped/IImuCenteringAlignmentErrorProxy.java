/*
 * Wraps a native centering alignment error, read as pitch, roll and yaw, and extends
 * ICalibrationResultProxy through an upcast pointer. Two static overloads get this view from
 * either a calibration result or an instrument error, and each returns a non-owning proxy or null.
 * The angle getters forward this proxy's own pointer to the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy used to represent centering alignment error.
 */
public class IImuCenteringAlignmentErrorProxy extends ICalibrationResultProxy {
	private long swigCPtr;
	
	public IImuCenteringAlignmentErrorProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

    public static long getCPtr(IImuCenteringAlignmentErrorProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /// \cond TARGETS_AVOB
	public synchronized void delete() {
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    WelvavexSsiCommonJNI.delete_IImuCenteringAlignmentErrorProxy(swigCPtr);
                }
                swigCPtr = 0;
            }
            super.delete();
	}

    @Override public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof IImuCenteringAlignmentErrorProxy) {
                equal = ((IImuCenteringAlignmentErrorProxy)obj).swigCPtr == this.swigCPtr;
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

  	public static IImuCenteringAlignmentErrorProxy getImuCenteringAlignmentError(ICalibrationResultProxy rhs) {
    	// Java chooses between the two overloads by the argument's static type, so a bare null
    	// literal does not compile and a null must be cast to one of the two types.
    	long cPtr = WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_getImuCenteringAlignmentError__SWIG_1(ICalibrationResultProxy.getCPtr(rhs), rhs);
    	if (cPtr == 0) {
    		return null;
    	} else {
    		return new IImuCenteringAlignmentErrorProxy(cPtr, false);
    	}
  	}

  	public static IImuCenteringAlignmentErrorProxy getImuCenteringAlignmentError(IInstrumentErrorProxy rhs) {
    	// This is the same conversion starting from an instrument error. The result does not own
    	// its native memory, so deleting it never frees the error object it came from.
    	long cPtr = WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_getImuCenteringAlignmentError__SWIG_0(IInstrumentErrorProxy.getCPtr(rhs), rhs);
    	if (cPtr == 0) {
    		return null;
    	} else {
    		return new IImuCenteringAlignmentErrorProxy(cPtr, false);
    	}
  	}

  	public double getPitch() {
    	// Read live from the native object; roll and yaw below work the same way.
    	return WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_getPitch(swigCPtr, this);
  	}

  	public double getRoll() {
    	return WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_getRoll(swigCPtr, this);
  	}

  	public double getYaw() {
    	return WelvavexSsiCommonJNI.IImuCenteringAlignmentErrorProxy_getYaw(swigCPtr, this);
  	}

}
