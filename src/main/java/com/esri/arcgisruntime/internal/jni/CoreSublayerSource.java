/*
 * Base wrapper for a native sublayer source handle. fromHandle reads the native object type from
 * the raw handle and delegates to the matching subclass's fromHandle, so callers receive the
 * concrete wrapper rather than this base class. The finalizer releases the handle once through
 * dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreSublayerSource  {

	static {
    	ArcGISRuntimeEnvironment.initialize();
    }

	protected long handle;

	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	private void dispose() {
		// compareAndSet makes release happen at most once; the handle is zeroed afterwards so
		// later getHandle calls return 0.
		if (mDisposed.compareAndSet(false, true)) {
			if (getHandle() != 0) nativeDestroy(getHandle());
			handle = 0;
		}
	}

	public static native void nativeDestroy(long handle);

	/**
	 * Initialize the {@link CoreSublayerSource} with an empty handle.
	 */
	public CoreSublayerSource() {
			
	}

	public static CoreSublayerSource fromHandle(long handle) {
		
		CoreSublayerSource ret = null;;
	
		// A zero handle returns null without querying the native type.
		if (handle != 0) {
			
			// The type is read from the raw handle before any wrapper exists, which is why
			// nativeGetObjectType is static and takes the handle directly.
			SublayerSourceType subtype = SublayerSourceType.fromValue(nativeGetObjectType(handle));
			
			switch (subtype) {
				case MAPSUBLAYERSOURCE:
					ret = CoreMapSublayerSource.fromHandle(handle);
					break;

				case RASTERSUBLAYERSOURCE:
					ret = CoreRasterSublayerSource.fromHandle(handle);
					break;
				
				case TABLEJOINSUBLAYERSOURCE:						
					ret = CoreTableJoinSublayerSource.fromHandle(handle);
					break;
						
				case TABLEQUERYSUBLAYERSOURCE:
					ret = CoreTableQuerySublayerSource.fromHandle(handle);
					break;
					
				case TABLESUBLAYERSOURCE:
					ret = CoreTableSublayerSource.fromHandle(handle);
					break;
				
				// Any type value outside the five listed cases throws
				// UnsupportedOperationException naming that type, instead of returning a base
				// wrapper.
				default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: " + subtype.toString());								
				
			}
		}
		return ret;
	}
	private static native int nativeGetObjectType(long handle);
	/**
	 * Gets the object type of the sublayer source
	 */
	public SublayerSourceType getObjectType() {
		
		// The type is queried natively on every call rather than cached.
		return SublayerSourceType.fromValue(nativeGetObjectType(this.getHandle()));
	
	}	
	public long getHandle() {
		return this.handle;
	}
	

	@Override
	public void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreSublayerSource.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}
	

}
