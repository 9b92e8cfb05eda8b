/*
 * Wraps a native image built either from raw pixels with a width and height or from an encoded
 * buffer, and exposes its size, raw bytes and encoded bytes. dispose is public and is also reached
 * through release and destroy, so callers can free the native image early. The atomic flag turns
 * later calls, and the finalizer, into no-ops.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreImage {
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle; static {
		ArcGISRuntimeEnvironment.initialize();
	}
	public CoreImage() {
	}

	public static CoreImage fromHandle(long handle) {
		CoreImage obj = null;
		if (handle != 0) {
			obj =  new CoreImage();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}

		return obj;
	}

	/**
	 * Whether the buffer matches the given width and height is not checked in Java; the values go
	 * to native code unchanged.
	 */
	public CoreImage(int width, int height, byte[] buffer) {
		handle = nativeCreate(width, height, buffer);
	} 
	public void release() {
		dispose();
	}

	public CoreImage(byte[] encodedBuffer) {
		handle = nativeCreateWithBuffer(encodedBuffer);
	} 

	/**
	 * After the first call the handle is 0, so any getter called afterwards passes 0 to native
	 * code.
	 */
	public void dispose() {
	 if (mDisposed.compareAndSet(false, true)) {
		 if (getHandle() != 0) {
			 nativeDestroy(getHandle());
		 }
		 this.handle = 0;
		}
	} 
	private static native long nativeCreate(int width, int height, byte[] buffer); 
	private static native long nativeCreateWithBuffer(byte[] encodedBuffer); 
	public static native void nativeDestroy(long handle); 
	private static native byte[] nativeGetBuffer(long handle); 
	private static native long nativeGetEncodedBuffer(long handle); 
	private static native int nativeGetHeight(long handle); 
	private static native int nativeGetWidth(long handle); 
	public long getHandle() {
		return this.handle;
	}

	/**
	 * Returns a Java byte array directly from native code, unlike getEncodedBuffer, which returns
	 * a wrapped native handle.
	 */
	public byte[] getBuffer() {
		byte[] result = nativeGetBuffer(this.getHandle());
		return result;
	}
	/**
	 * getData and getByteArray below delegate here, so all three give the same result. Each call
	 * builds a new CoreByteArray wrapper.
	 */
	public CoreByteArray getEncodedBuffer() {
		long _result = nativeGetEncodedBuffer(this.getHandle());
		CoreByteArray result = CoreByteArray.fromHandle(_result);
		return result;
	}
	public CoreByteArray getData() {
		return getEncodedBuffer();
	}
	public CoreByteArray getByteArray() {
		return getEncodedBuffer();
	}
	public int getHeight() {
		int result = nativeGetHeight(this.getHandle());
		return result;
	}

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		}
		catch( Exception e )
		{
			System.err.println( "Error - exception thrown in finalizer of CoreImage.\n" + e.getMessage() );
			e.printStackTrace();
		}
		finally { super.finalize(); }
	}

	public int getWidth() {
		int result = nativeGetWidth(this.getHandle());
		return result;
	}

	public void destroy() {
		dispose();
	}
}
