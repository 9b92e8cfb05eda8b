/*
 * Wraps a native polygonal frame whose shape is a list of vertices. It stores its own pointer and
 * gives IFrameProxy an upcast pointer, so base calls and vertex calls reach the same native
 * object. getVertexList returns a new owning vector, while setVertexList hands the native frame
 * the address of a vector the caller keeps.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy used to represent a polygonal frame.
 */
public class IFramePolygonalProxy extends IFrameProxy {
	private long swigCPtr;
	
	public IFramePolygonalProxy(long cPtr, boolean cMemoryOwn) {
		// The upcast is needed because the base class's native calls expect the base-type address,
		// which may differ from this subclass address.
		super(WelvavexSsiCommonJNI.IFramePolygonalProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

        public static long getCPtr(IFramePolygonalProxy obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
        }

        /// \cond TARGETS_AVOB
	public synchronized void delete() {
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    WelvavexSsiCommonJNI.delete_IFramePolygonalProxy(swigCPtr);
                }
                swigCPtr = 0;
            }
            super.delete();
	}

        @Override public boolean equals(Object obj) {
            boolean equal = false;
            if (obj instanceof IFramePolygonalProxy) {
                equal = ((IFramePolygonalProxy)obj).swigCPtr == this.swigCPtr;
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

	public HaVaAnglesVector getVertexList() {
		// The returned vector is marked as owning, so deleting or finalizing it frees its native
		// memory without touching the frame.
		return new HaVaAnglesVector(WelvavexSsiCommonJNI.IFramePolygonalProxy_getVertexList(swigCPtr, this), true);
	}

	public void setVertexList(HaVaAnglesVector vertices) {
		// A null vertices argument reaches the native call as address 0.
		WelvavexSsiCommonJNI.IFramePolygonalProxy_setVertexList(swigCPtr, this, HaVaAnglesVector.getCPtr(vertices), vertices);
	}

}
