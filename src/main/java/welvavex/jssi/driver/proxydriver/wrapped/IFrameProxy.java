/*
 * Base Java handle for a native measurement frame: it stores the native address and an ownership
 * flag, and each call forwards that address to WelvavexSsiCommonJNI. Static getFrame* methods ask
 * the native side for a specific kind of frame and wrap a non-zero result in a non-owning subclass
 * proxy, or return null. getFrameType reports the frame's kind. Subclasses keep their own pointer
 * and chain delete() back here, so the ownership flag is shared down the hierarchy.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * Proxy Used to represent a measurement frame.
 */
public class IFrameProxy {
	    private long      swigCPtr;
        /**
         * Shared with subclasses: whichever delete() runs first clears this before freeing, so the
         * native object is released at most once across the class chain.
         */
        protected boolean swigCMemOwn;
	
		/**
		 * @param cPtr The native address.
		 * @param cMemoryOwn Flag defining whether this class owns the memory.
                 */
		public IFrameProxy(long cPtr, boolean cMemoryOwn) {
			swigCMemOwn = cMemoryOwn;
			swigCPtr    = cPtr;
		}
	
		public static long getCPtr(IFrameProxy obj) {
			return (obj == null) ? 0 : obj.swigCPtr;
		}
	
		/// \cond TARGETS_AVOB
        public synchronized void delete() {
            // Zero marks a handle that is deleted or was built from address 0, so later delete()
            // calls, including the one from finalize(), do nothing.
            if (swigCPtr != 0) {
                if (swigCMemOwn) {
                    swigCMemOwn = false;
                    WelvavexSsiCommonJNI.delete_IFrameProxy(swigCPtr);
                }
                swigCPtr = 0;
            }
        }
	
        /**
         * Identity comparison: two proxies are equal only when they hold the same native address,
         * whatever the frames contain.
         */
        @Override public boolean equals(Object obj) {
            boolean equal = false;
            if (obj instanceof IFrameProxy) {
            	equal = ((IFrameProxy)obj).swigCPtr == this.swigCPtr;
            }
            return equal;
        }
	
        @Override public void finalize() {
            delete();
        }

        @Override public int hashCode() {
            // The cast keeps only the low 32 bits of the address, which still agrees with equals
            // because equal addresses give equal hashes.
            return (int) swigCPtr;
        }
        /// \endcond
	
	    public boolean equals(IFrameProxy rhs) {
	        // Java picks this overload over equals(Object) only when the argument's static type is
	        // IFrameProxy or a subclass; here the native side compares the two frames, and a null
	        // rhs is passed as address 0.
	        return WelvavexSsiCommonJNI.IFrameProxy_equals(swigCPtr, this, getCPtr(rhs), rhs);
	    }

	    @Override
	    public IFrameProxy clone() {
	    	// The native copy comes back as a new owning proxy of the base type, so deleting or
	    	// finalizing it frees the copy; a zero address gives null.
	    	long cPtr = WelvavexSsiCommonJNI.IFrameProxy_clone(swigCPtr, this);
	    	if (cPtr == 0) {
	    		return null;
	    	} else {
	    		return new IFrameProxy(cPtr, true);
	    	}
	    }

	    public FrameTypeProxy getFrameType() {
	      return FrameTypeProxy.swigToEnum(WelvavexSsiCommonJNI.IFrameProxy_getFrameType(swigCPtr, this));
	    }

	    public static IFrameRectangularProxy getFrameRectangular(IFrameProxy frame) {
	    	// The wrapper does not own the returned address, so deleting it never frees native
	    	// memory. A zero result gives null, and each getFrame* method below follows the same
	    	// pattern.
	    	long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameRectangular(getCPtr(frame), frame);
	    	if (cPtr == 0) {
	    		return null;
	    	} else {
	    		return new IFrameRectangularProxy(cPtr, false);
	    	}
	    }

	    public static IFrameRingProxy getFrameRing(IFrameProxy frame) {
	    	long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameRing(getCPtr(frame), frame);
	    	if (cPtr == 0) {
	    		return null;
	    	} else {
	    		return new IFrameRingProxy(cPtr, false);
	    	}
	    }

	    public static IFrameDomeProxy getFrameDome(IFrameProxy frame) {
	    	long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameDome(getCPtr(frame), frame);
	    	if (cPtr == 0) {
	    		return null;
	    	} else {
	    		return new IFrameDomeProxy(cPtr, false);
	    	}
	    }

	    public static IFrameFullProxy getFrameFull(IFrameProxy frame) {
	    	long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameFull(getCPtr(frame), frame);
	    	if (cPtr == 0) {
	    		return null;
	    	} else {
	    		return new IFrameFullProxy(cPtr, false);
	    	}
	    }

	    public static IFramePolygonalProxy getFramePolygonal(IFrameProxy frame) {
	    	long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFramePolygonal(getCPtr(frame), frame);
	    	if (cPtr == 0) {
	    		return null;
	    	} else {
	    		return new IFramePolygonalProxy(cPtr, false);
	    	}
	    }

	    public static IFramePlanarProxy getFramePlanar(IFrameProxy frame) {
	    	long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFramePlanar(getCPtr(frame), frame);
	    	if (cPtr == 0) {
	    		return null;
	    	} else {
	    		return new IFramePlanarProxy(cPtr, false);
	    	}
	    }

	    public static IFrameBoundsProxy getFrameBounds(IFrameProxy frame) {
	    	long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameBounds(getCPtr(frame), frame);
	    	if (cPtr == 0) {
	    		return null;
	    	} else {
	    		return new IFrameBoundsProxy(cPtr, false);
	    	}
	    }

	    public static IFrameVerticalLimitsProxy getFrameVerticalLimits(IFrameProxy frame) {
	    	long cPtr = WelvavexSsiCommonJNI.IFrameProxy_getFrameVerticalLimits(getCPtr(frame), frame);
	    	if (cPtr == 0) {
	    		return null;
	    	} else {
	    		return new IFrameVerticalLimitsProxy(cPtr, false);
	    	}
	    }
}
