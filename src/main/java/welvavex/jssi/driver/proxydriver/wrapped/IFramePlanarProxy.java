/*
 * Wraps a native planar frame in a Java handle that keeps its own native pointer and passes an
 * upcast pointer to IFramePolygonalProxy, from which it inherits the vertex-list accessors.
 * Calling delete() frees the object through the planar native delete and then runs the parent
 * chain, so the base handles are also cleared.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy used to represent a planar frame.
 */
public class IFramePlanarProxy extends IFramePolygonalProxy {
	private long swigCPtr;
	
	public IFramePlanarProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiCommonJNI.IFramePlanarProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

        public static long getCPtr(IFramePlanarProxy obj) {
            return (obj == null) ? 0 : obj.swigCPtr;
        }

        /// \cond TARGETS_AVOB
	public synchronized void delete() {
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    // Clearing the shared flag before the native delete stops the parent delete()
                    // calls from freeing the same object a second time.
                    swigCMemOwn = false;
                    WelvavexSsiCommonJNI.delete_IFramePlanarProxy(swigCPtr);
                }
                swigCPtr = 0;
            }
            super.delete();
	}

        @Override public boolean equals(Object obj) {
            boolean equal = false;
            if (obj instanceof IFramePlanarProxy) {
                equal = ((IFramePlanarProxy)obj).swigCPtr == this.swigCPtr;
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

}
