/*
 * Wraps a native ID-info object that exposes an id number and a name, and chooses the Java wrapper
 * class for a handle by asking native code for its object type. fromHandle dispatches on that type
 * to one of three wrappers, while wrapHandle builds a plain instance without checking the type.
 * Both return null for handle 0, and the finalizer destroys the adopted handle once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreIdInfo {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	protected long handle;
	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	public static CoreIdInfo wrapHandle(long handle) {
		CoreIdInfo obj = null;
		if (handle != 0) {
			obj =  new CoreIdInfo();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}
		return obj;
	}

	public static CoreIdInfo fromHandle(long handle) {
		CoreIdInfo obj = null;
		if (handle != 0) {
			// The type is queried on the raw handle before any wrapper exists. A value with no
			// matching case reaches the default branch and throws UnsupportedOperationException,
			// so no wrapper is returned and the handle is not destroyed here.
			IdInfoType _type = IdInfoType.fromValue(nativeGetObjectType(handle));

			switch(_type) {
				case FEATURESERVICELAYERIDINFO:
					obj = CoreFeatureServiceLayerIdInfo.fromHandle(handle);
					break;
				case IDINFO:
					// wrapHandle is used here instead of fromHandle, because fromHandle would read
					// the same type again and recurse without end.
					obj = CoreIdInfo.wrapHandle(handle);
					break;
				case MAPSERVICELAYERIDINFO:
					obj = CoreMapServiceLayerIdInfo.fromHandle(handle);
					break;
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + _type.toString());
			}
		}
		return obj;
	}

	private void dispose() {
	 if (mDisposed.compareAndSet(false, true)) {
		 if (getHandle() != 0) {
			 nativeDestroy(getHandle());
		 }
		 this.handle = 0;
		}
	}
	public long getHandle() {
		return this.handle;
	}
	public static native void nativeDestroy(long handle);

	private static native long nativeGetId(long handle);

	private static native byte[] nativeGetName(long handle);

	private static native int nativeGetObjectType(long handle);

	public long getId() {
		long result = nativeGetId(this.getHandle());
		return result;
	}
	/**
	 * Decodes the native UTF-8 bytes, and a null byte array yields a null name.
	 */
	public String getName() {
		byte[] bytes = nativeGetName(this.getHandle());
		String result = null;
		try {
			if (bytes != null)
				result = new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new ArcGISRuntimeException(
				ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
				ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
				null,
				null,
				e
			);
		}
		return result;
	}

	public IdInfoType getObjectType() {
		IdInfoType result = IdInfoType.fromValue(nativeGetObjectType(this.getHandle()));
		return result;
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch( Exception e )
		{
			System.err.println( "Error - exception thrown in finalizer of CoreIdInfo.\n" + e.getMessage() );
			e.printStackTrace();
		}
		finally { super.finalize(); }
	}

}
