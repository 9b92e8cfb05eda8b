/*
 * Wraps a native rectangular frame described by two corner angle pairs. It keeps its own pointer
 * and gives IFrameProxy an upcast pointer for the base calls. The corner getters return non-owning
 * views into the frame, and setOppositeCorners passes the addresses of two caller-held corner
 * proxies to the native frame.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy used to represent a rectangular frame.
 */
public class IFrameRectangularProxy extends IFrameProxy {
	private long swigCPtr;
	
	public IFrameRectangularProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.IFrameRectangularProxy_SWIGUpcast(cPtr), cMemoryOwn);
		// The base class gets the upcast address for its native calls; this subclass address is
		// kept for the rectangle-specific calls.
		swigCPtr = cPtr;
	}

        public static long getCPtr(IFrameRectangularProxy obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
        }

        /// \cond TARGETS_AVOB
	public synchronized void delete() {
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    WelvavexSsiCommonJNI.delete_IFrameRectangularProxy(swigCPtr);
                }
                swigCPtr = 0;
            }
            super.delete();
	}

        @Override public boolean equals(Object obj) {
            boolean equal = false;
            if (obj instanceof IFrameRectangularProxy) {
                equal = ((IFrameRectangularProxy)obj).swigCPtr == this.swigCPtr;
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

	public HaVaAnglesProxy getLowerRightCorner() {
		// Built with ownership false, so deleting this corner proxy does not free anything and the
		// native frame keeps control of the corner's memory.
		return new HaVaAnglesProxy(WelvavexSsiCommonJNI.IFrameRectangularProxy_getLowerRightCorner(swigCPtr, this), false);
	}

	public HaVaAnglesProxy getUpperLeftCorner() {
		return new HaVaAnglesProxy(WelvavexSsiCommonJNI.IFrameRectangularProxy_getUpperLeftCorner(swigCPtr, this), false);
	}

	public void setOppositeCorners(HaVaAnglesProxy firstCorner, HaVaAnglesProxy secondCorner) {
		// The corners are passed as native addresses, and a null corner becomes address 0.
		WelvavexSsiCommonJNI.IFrameRectangularProxy_setOppositeCorners(swigCPtr, this, HaVaAnglesProxy.getCPtr(firstCorner), firstCorner, HaVaAnglesProxy.getCPtr(secondCorner), secondCorner);
	}

}
