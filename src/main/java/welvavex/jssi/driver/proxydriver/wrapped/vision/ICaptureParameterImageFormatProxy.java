/*
 * Wraps a native image format capture parameter: it reports which ImageFormatTypeProxy values are
 * supported, creates a format of a chosen type, reads the current and default format and sets a
 * new one. Created formats and the supported-type list are owned by the wrappers handed back,
 * while current and default formats are views the caller must not expect to free. delete releases
 * this level and then calls the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICaptureParameterImageFormatProxy extends IImageCaptureParameterProxy {
	private long swigCPtr;

	public ICaptureParameterImageFormatProxy(long cPtr, boolean cMemoryOwn) {
		super(WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_SWIGUpcast(cPtr), cMemoryOwn);
		// cPtr is stored after the superclass gets its converted address, since each level calls
		// native code with its own view.
		swigCPtr = cPtr;
	}

	public static long getCPtr(ICaptureParameterImageFormatProxy obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	public IImageFormatProxy createImageFormat(ImageFormatTypeProxy formatType) {
		// A null formatType throws NullPointerException before the native call.
		long cPtr = WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_createImageFormat(swigCPtr, this, formatType.swigValue());
        // Zero from native code means no format was created and yields null; otherwise the wrapper
        // owns the new format.
        return (cPtr == 0) ? null : new IImageFormatProxy(cPtr, true);
	}

	@Override
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				WelvavexSsiVisionJNI.delete_ICaptureParameterImageFormatProxy(swigCPtr);
			}
			swigCPtr = 0;
		}
		super.delete();
	}

    @Override
	public boolean equals(Object obj) {
		return (obj instanceof ICaptureParameterImageFormatProxy)
                && (((ICaptureParameterImageFormatProxy) obj).swigCPtr == swigCPtr);
	}

	@Override
	public void finalize() {
		delete();
	}

	public IImageFormatProxy getDefaultImageFormat() {
		long cPtr = WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_getDefaultImageFormat(swigCPtr, this);
        // Non-owning view: the wrapper's delete only forgets the address.
        return (cPtr == 0) ? null : new IImageFormatProxy(cPtr, false);
	}

	public IImageFormatProxy getImageFormat() {
		long cPtr = WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_getImageFormat(swigCPtr, this);
        // Returns null when native code reports no current format.
        return (cPtr == 0) ? null : new IImageFormatProxy(cPtr, false);
	}

    @Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public boolean isSupported(ImageFormatTypeProxy formatType) {
		// Converts the type to its integer value; true only if native code accepts it.
		return WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_isSupported(swigCPtr, this, formatType.swigValue());
	}

	public ImageFormatTypeVector listSupportedImageFormatTypes() {
		// The vector wrapper takes ownership of the returned native list.
		return new ImageFormatTypeVector(
				WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_listSupportedImageFormatTypes(swigCPtr, this),
				true);
	}

	public void setImageFormat(IImageFormatProxy imageFormat) {
		// A null imageFormat is sent as address 0 along with the null wrapper.
		WelvavexSsiVisionJNI.ICaptureParameterImageFormatProxy_setImageFormat(swigCPtr, this, IImageFormatProxy.getCPtr(imageFormat), imageFormat);
	}
}
