/*
 * Wraps a native ring frame bounded by a start and a stop vertical angle. It keeps its own pointer
 * and gives IFrameProxy an upcast pointer. Each getter and setter forwards this pointer to one
 * native accessor, so values always come from the native frame and nothing is cached in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy used to represent a ring frame.
 */
public class IFrameRingProxy extends IFrameProxy {
	private long swigCPtr;
	
	public IFrameRingProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.IFrameRingProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}
	
        public static long getCPtr(IFrameRingProxy obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
        }

        /// \cond TARGETS_AVOB
	public synchronized void delete() {
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    WelvavexSsiCommonJNI.delete_IFrameRingProxy(swigCPtr);
                }
                swigCPtr = 0;
            }
            super.delete();
	}

        @Override public boolean equals(Object obj) {
            boolean equal = false;
            if (obj instanceof IFrameRingProxy) {
                equal = ((IFrameRingProxy)obj).swigCPtr == this.swigCPtr;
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

	public double getStartVerticalAngle() {
		// The angle is read from the native frame on each call, so a change made by the setters
		// below is visible at once.
		return WelvavexSsiCommonJNI.IFrameRingProxy_getStartVerticalAngle(swigCPtr, this);
	}

	public double getStopVerticalAngle() {
		return WelvavexSsiCommonJNI.IFrameRingProxy_getStopVerticalAngle(swigCPtr, this);
	}

	    public void setStartVerticalAngle(double startVerticalAngle) {
			// The value is handed to the native frame as given; Java does not check its range or
			// its order against the stop angle.
			WelvavexSsiCommonJNI.IFrameRingProxy_setStartVerticalAngle(swigCPtr, this, startVerticalAngle);
		}
	
		public void setStopVerticalAngle(double stopVerticalAngle) {
			WelvavexSsiCommonJNI.IFrameRingProxy_setStopVerticalAngle(swigCPtr, this, stopVerticalAngle);
		}

}
