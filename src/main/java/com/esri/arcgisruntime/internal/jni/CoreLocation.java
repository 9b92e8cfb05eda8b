/*
 * Wraps a native location through a long handle. The two data constructors pass the timestamp,
 * point and optional property dictionary as their handles, fromHandle adopts an existing handle,
 * and fromObjectHandle first asks native code for the object type so an NMEA location gets its own
 * wrapper. Getters read values back through static native calls and wrap returned handles in
 * CoreDateTime, CorePoint and CoreDictionary. dispose, reached through release or finalize,
 * destroys the native object once and zeroes the handle.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CoreLocation class
 * 
 */
public class CoreLocation
{
	//Load the native libraries
	static { ArcGISRuntimeEnvironment.initialize(); }
	
	/**
	 * Set by the first dispose call; later calls from release or finalize find it true and do
	 * nothing.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	/**
	 * Native pointer; 0 means there is no object, either because the no-arg constructor set none
	 * or because dispose already ran.
	 */
	protected long handle;


	
	/**
	 * Returns null for 0. The no-arg constructor allocates nothing, so the destroy branch below is
	 * normally skipped and the instance simply adopts the handle.
	 */
	public static CoreLocation fromHandle(long handle) {
	
		CoreLocation instance = null;
		if (handle != 0) {

			instance = new CoreLocation();
		
			if (instance.handle != 0) {
				CoreLocation.nativeDestroy(instance.handle);
			}
			
			instance.handle = handle;
		}
		return instance;
	}

	
	public CoreLocation() {
	}
	

	// Creates the wrapper of the subclass matching the object type of the handle
	public static CoreLocation fromObjectHandle(long handle) {

		CoreLocation instance = null;

		if (handle != 0) {

			// The type is read from the handle itself, so the caller need not know the concrete
			// kind. For example, a handle whose type is NMEALOCATION comes back as a
			// CoreNMEALocation, which the assignment shows is a CoreLocation subclass.
			LocationType objtype = LocationType.fromValue(nativeGetObjectType(handle));

			switch (objtype) {

				case NMEALOCATION: 
					instance = CoreNMEALocation.fromHandle(handle);
					break;
				case LOCATION:
					instance = CoreLocation.fromHandle(handle);
					break;
					// Any other type is rejected with UnsupportedOperationException rather than
					// being wrapped as a plain location.
					default:
					throw new UnsupportedOperationException("Unable to create Java wrapper for handle of type: "+
					objtype.toString());
			}
		}

		return instance;
	}
	
	
	public CoreLocation(CoreDateTime timestamp, CorePoint position, double course, double horizontalAccuracy, double velocity, double verticalAccuracy, boolean isLastKnown, CoreDictionary additionalSourceProperties) {

		// A null timestamp, position or dictionary is sent to native code as handle 0; only
		// handles, not the Java wrappers, cross into native code.
		long timestampHandle = (timestamp != null) ? timestamp.getHandle() : 0;
		long positionHandle = (position != null) ? position.getHandle() : 0;
		long additionalSourcePropertiesHandle = (additionalSourceProperties != null) ? additionalSourceProperties.getHandle() : 0;
	
		handle = nativeCreateWithAdditionalSourceProperties(timestampHandle, positionHandle, course, horizontalAccuracy, velocity, verticalAccuracy, isLastKnown, additionalSourcePropertiesHandle);
	}
    
	/**
	 * Frees the native object now instead of waiting for finalization; calling it again does
	 * nothing, because of the dispose guard.
	 */
	public void release() {
		dispose();
	}

	/**
	 * Same as the other data constructor but without additional source properties, using a
	 * separate native create function.
	 */
	public CoreLocation(CoreDateTime timestamp, CorePoint position, double course, double horizontalAccuracy, double velocity, double verticalAccuracy, boolean isLastKnown) {

		long timestampHandle = (timestamp != null) ? timestamp.getHandle() : 0;
		long positionHandle = (position != null) ? position.getHandle() : 0;
	
		handle = nativeCreateWithTimestamp(timestampHandle, positionHandle, course, horizontalAccuracy, velocity, verticalAccuracy, isLastKnown);
	}


	//region Methods

	public CoreDictionary getAdditionalSourceProperties() {
	
		// The returned handle is wrapped by CoreDictionary.fromHandle; getPosition and
		// getTimestamp use the same pattern with CorePoint and CoreDateTime.
		return CoreDictionary.fromHandle(nativeGetAdditionalSourceProperties(getHandle()));
	}

	public double getCourse() {
		return nativeGetCourse(getHandle());

	}

	public long getHandle() {
	
		return handle;
	}

	public double getHorizontalAccuracy() {
		return nativeGetHorizontalAccuracy(getHandle());

	}

	public boolean isLastKnown() {
		return nativeGetLastKnown(getHandle());

	}

	/**
	 * This is the same native type query that fromObjectHandle uses to pick a wrapper class.
	 */
	public LocationType getObjectType() {
		return LocationType.fromValue(nativeGetObjectType(getHandle()));
	}

	public CorePoint getPosition() {
	
		return CorePoint.fromHandle(nativeGetPosition(getHandle()));
	}

	public CoreDateTime getTimestamp() {
	
		return CoreDateTime.fromHandle(nativeGetTimestamp(getHandle()));
	}

	public double getVelocity() {
		return nativeGetVelocity(getHandle());

	}

	public double getVerticalAccuracy() {
		return nativeGetVerticalAccuracy(getHandle());

	}




	/**
	 * Only the first call gets past compareAndSet. The native destroy is skipped for a 0 handle,
	 * and the handle is zeroed so later getters pass 0 instead of a freed pointer.
	 */
	private void dispose()	{
		
		if (this.mDisposed.compareAndSet(false, true)) {
			
			
			if (this.getHandle() != 0) {
				nativeDestroy(this.getHandle()); 
			}
			
			this.handle = 0;
		}
	}
	
	
	//endregion

	//region EndNativeCreateMethods
	private static native long nativeCreateWithAdditionalSourceProperties(long timestampHandle, long positionHandle, double course, double horizontalAccuracy, double velocity, double verticalAccuracy, boolean isLastKnown, long additionalSourcePropertiesHandle);
	private static native long nativeCreateWithTimestamp(long timestampHandle, long positionHandle, double course, double horizontalAccuracy, double velocity, double verticalAccuracy, boolean isLastKnown);
	//endregion
	
	//region NativeMethods

	private static native long nativeGetAdditionalSourceProperties(long handle);
	private static native double nativeGetCourse(long handle);
	private static native double nativeGetHorizontalAccuracy(long handle);
	private static native boolean nativeGetLastKnown(long handle);
	private static native int nativeGetObjectType(long handle);
	private static native long nativeGetPosition(long handle);
	private static native long nativeGetTimestamp(long handle);
	private static native double nativeGetVelocity(long handle);
	private static native double nativeGetVerticalAccuracy(long handle);
	/**
	 * Public and static, so a handle can be freed without a wrapper instance, as fromHandle does.
	 */
	public static native void nativeDestroy(long handle);
	//endregion
	
	@Override
	public void finalize() throws Throwable	{
		
		// Exceptions from dispose are logged to standard error and not rethrown, and
		// super.finalize always runs in the finally block.
		try	{
			dispose();
		} 
		catch (Exception e)	
		{
			System.err.println("Error - exception thrown in finalizer of CoreLocation.\n" + e.getMessage());
			e.printStackTrace();
		}
		finally	{
			super.finalize();
		}
	}
	

}
