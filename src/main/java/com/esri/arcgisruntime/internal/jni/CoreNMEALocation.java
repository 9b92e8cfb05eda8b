/*
 * Reads the NMEA-specific fields of a native location through the handle inherited from
 * CoreLocation. Each getter passes getHandle() to a static native method. It then returns the
 * value as is, maps an int code to an enum through fromValue, or wraps a returned handle as a
 * CorePoint or CoreArray.
 */
package com.esri.arcgisruntime.internal.jni;

/***************************************************************************
 * An NMEA based location.
 ***************************************************************************/
public class CoreNMEALocation extends CoreLocation
{
	/**
	 * Private, so instances are created only by fromHandle, which supplies the handle.
	 */
	private CoreNMEALocation()
	{
	}

	/**
	 * Returns null for handle 0; otherwise it wraps the given handle in a new instance using the
	 * inherited handle field.
	 */
	public static CoreNMEALocation fromHandle(long handle)
	{
		CoreNMEALocation result = null;
		if (handle != 0)
		{
			result = new CoreNMEALocation();
			if (result.handle != 0)
			{
				CoreLocation.nativeDestroy(result.handle);
			}
			result.handle = handle;
		}
		return result;
	}

	private static native int nativeGetAccuracyType(long handle);

	/**
	 * The native int code is mapped to NMEAAccuracyType via fromValue; getFixType and its
	 * NmeaFixType2 enum follow the same scheme.
	 */
	public NMEAAccuracyType getAccuracyType()
	{
		int resultHandleId = nativeGetAccuracyType(getHandle());
		return NMEAAccuracyType.fromValue(resultHandleId);
	}

	private static native double nativeGetDGPSAge(long handle);

	public double getDGPSAge()
	{
		double resultHandleId = nativeGetDGPSAge(getHandle());
		return resultHandleId;
	}

	private static native int nativeGetFixType(long handle);

	public NmeaFixType2 getFixType()
	{
		int resultHandleId = nativeGetFixType(getHandle());
		return NmeaFixType2.fromValue(resultHandleId);
	}

	private static native double nativeGetGeoidalSeparation(long handle);

	public double getGeoidalSeparation()
	{
		double resultHandleId = nativeGetGeoidalSeparation(getHandle());
		return resultHandleId;
	}

	private static native double nativeGetHDOP(long handle);

	public double getHDOP()
	{
		double resultHandleId = nativeGetHDOP(getHandle());
		return resultHandleId;
	}

	private static native double nativeGetHeightAboveGeoid(long handle);

	public double getHeightAboveGeoid()
	{
		double resultHandleId = nativeGetHeightAboveGeoid(getHandle());
		return resultHandleId;
	}

	private static native double nativeGetPDOP(long handle);

	public double getPDOP()
	{
		double resultHandleId = nativeGetPDOP(getHandle());
		return resultHandleId;
	}

	private static native long nativeGetReceivedPosition(long handle);

	/**
	 * The position handle from native code is wrapped by CorePoint.fromHandle.
	 */
	public CorePoint getReceivedPosition()
	{
		long resultHandleId = nativeGetReceivedPosition(getHandle());
		return CorePoint.fromHandle(resultHandleId);
	}

	private static native int nativeGetReferenceStationId(long handle);

	public int getReferenceStationId()
	{
		int resultHandleId = nativeGetReferenceStationId(getHandle());
		return resultHandleId;
	}

	private static native long nativeGetSatellites(long handle);

	/**
	 * The handle returned by the native call is wrapped by CoreArray.fromHandle, and its elements
	 * are not converted here.
	 */
	public CoreArray getSatellites()
	{
		long resultHandleId = nativeGetSatellites(getHandle());
		return CoreArray.fromHandle(resultHandleId);
	}

	private static native double nativeGetVDOP(long handle);

	public double getVDOP()
	{
		double resultHandleId = nativeGetVDOP(getHandle());
		return resultHandleId;
	}
}
