/*
 * Wraps a native frame parameter of panoramic capture: it creates frames of a requested
 * FrameTypeProxy, reads the current and default frame, sets the frame and lists all frame types.
 * Ownership differs by method: a created frame or type list is owned by the returned wrapper,
 * while the current and default frame come back as non-owning views. Like its siblings, delete
 * frees this level and then defers to the superclass.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

import welvavex.jssi.driver.proxydriver.wrapped.FrameTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IFrameProxy;

public class ICaptureParameterFrameProxy extends IPanoramicCaptureParameterProxy {
	private long swigCPtr;

	public ICaptureParameterFrameProxy(long cPtr, boolean cMemoryOwn) {
		// Superclass gets the upcast address; swigCPtr keeps the one used for this class's calls.
		super(WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_SWIGUpcast(cPtr), cMemoryOwn);
		swigCPtr = cPtr;
	}

	public static long getCPtr(ICaptureParameterFrameProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public IFrameProxy createFrame(FrameTypeProxy frameType) {
		// The native side returns 0 when no frame is produced, which becomes null.
		long cPtr = WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_createFrame(swigCPtr, this, frameType.swigValue());
        // Passing true makes the new wrapper responsible for freeing the created frame.
        return (cPtr == 0) ? null : new IFrameProxy(cPtr, true);
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ICaptureParameterFrameProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

    @Override
	public boolean equals(Object obj) {
		return (obj instanceof ICaptureParameterFrameProxy) && (((ICaptureParameterFrameProxy) obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public IFrameProxy getDefaultFrame() {
		long cPtr = WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_getDefaultFrame(swigCPtr, this);
        // False: deleting or finalizing this wrapper leaves the native frame alive.
        return (cPtr == 0) ? null : new IFrameProxy(cPtr, false);
	}

	public IFrameProxy getFrame() {
		long cPtr = WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_getFrame(swigCPtr, this);
        return (cPtr == 0) ? null : new IFrameProxy(cPtr, false);
	}

    @Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public FrameTypeVector listAllFrameTypes() {
		// The returned vector owns its native list and frees it on its own delete.
		return new FrameTypeVector(WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_listAllFrameTypes(swigCPtr, this),
				true);
	}

	public void setFrame(IFrameProxy frame) {
		// A null frame becomes address 0 through getCPtr; the wrapper object is passed along with
		// its address.
		WelvavexSsiVisionJNI.ICaptureParameterFrameProxy_setFrame(swigCPtr, this, IFrameProxy.getCPtr(frame), frame);
	}
}
