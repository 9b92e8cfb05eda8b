/*
 * Wraps a native object holding a minimum and a maximum vertical limit. Unlike the frame
 * subclasses, it is its own base, so its delete() frees the object directly and calls no parent.
 * IFrameProxy.getFrameVerticalLimits creates it without ownership, and then deleting it leaves the
 * native object alone.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy used to represent a limits frame.
 */
public class IFrameVerticalLimitsProxy {
	private long swigCPtr;
	protected boolean swigCMemOwn;
	
	public IFrameVerticalLimitsProxy(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		// When ownership is false, delete() only clears the pointer and makes no native call.
		swigCPtr = cPtr;
	}

    public static long getCPtr(IFrameVerticalLimitsProxy obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /// \cond TARGETS_AVOB
	public synchronized void delete() {
        // After the first delete() the pointer is 0, so a later finalize() call does nothing.
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                WelvavexSsiCommonJNI.delete_IFrameVerticalLimitsProxy(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    @Override public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof IFrameVerticalLimitsProxy) {
            equal = ((IFrameVerticalLimitsProxy)obj).swigCPtr == this.swigCPtr;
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

	public double getVerticalLimitMax() {
		return WelvavexSsiCommonJNI.IFrameVerticalLimitsProxy_getVerticalLimitMax(swigCPtr, this);
	}

	public double getVerticalLimitMin() {
		return WelvavexSsiCommonJNI.IFrameVerticalLimitsProxy_getVerticalLimitMin(swigCPtr, this);
	}

}
