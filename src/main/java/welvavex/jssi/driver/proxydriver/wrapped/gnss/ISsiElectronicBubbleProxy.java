/*
 * Wraps the native electronic bubble interface and forwards each call to WelvavexSsiGnssJNI,
 * passing the native address held in swigCPtr. A caller gets an instance from a generic
 * ISsiInterfaceProxy and registers tilt-value, bubble-state and streaming-state listeners. It then
 * starts streaming tilt values, either at the default rate or at a given PositionRateProxy rate,
 * and stops it later. Current values can also be polled through getTiltValues,
 * getElectronicBubbleState and getStreamingState. Calibration age is read as a value object and
 * limited in minutes.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ISsiElectronicBubbleProxy extends ISsiInterfaceProxy
{
	/**
	 * Native address of this interface; delete sets it to 0.
	 */
	private long swigCPtr;

	public void startStreamingTiltValues()
	{
		WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_startStreamingTiltValues__SWIG_0(this.swigCPtr,this);
	}

	public void startStreamingTiltValues(PositionRateProxy positionRateProxy)
	{
		// A null rate throws NullPointerException on swigValue before any native call.
		WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_startStreamingTiltValues__SWIG_1(this.swigCPtr,this,positionRateProxy.swigValue());
	}

	public ISsiElectronicBubbleProxy(long cPtr, boolean memoryOwn)
	{
		super(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_SWIGUpcast(cPtr), memoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiElectronicBubbleProxy obj)
	{
		return obj == null ? 0L : obj.swigCPtr;
	}

	public static ISsiElectronicBubbleProxy getSsiElectronicBubble(ISsiInterfaceProxy ssiInterfaceProxy)
	{
		long cPtr = WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getSsiElectronicBubble(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
		// Returns null when the native lookup yields 0; the wrapper is built without ownership, so
		// deleting it leaves the native interface alive.
		return cPtr == 0L ? null : new ISsiElectronicBubbleProxy(cPtr, false);
	}

	public void addElectronicBubbleStateListener(IElectronicBubbleStateListenerProxy electronicBubbleStateListenerProxy)
	{
		// Both the listener's native address and its Java object are passed; a null listener is
		// sent as address 0 with a null reference.
		WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_addElectronicBubbleStateListener(this.swigCPtr,this,IElectronicBubbleStateListenerProxy.getCPtr(electronicBubbleStateListenerProxy),electronicBubbleStateListenerProxy);
	}

	public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy streamingStateChangedListenerProxy)
	{
		WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_addStreamingStateChangedListener(this.swigCPtr,this,IStreamingStateChangedListenerProxy.getCPtr(streamingStateChangedListenerProxy),streamingStateChangedListenerProxy);
	}

	public void addTiltValuesListener(ITiltValuesListenerProxy tiltValuesListenerProxy)
	{
		WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_addTiltValuesListener(this.swigCPtr,this,ITiltValuesListenerProxy.getCPtr(tiltValuesListenerProxy),tiltValuesListenerProxy);
	}

	public synchronized void delete()
	{
		// A nonzero address is released only once: the ownership flag is cleared before the native
		// delete, and the address is zeroed afterwards in either case.
		if (this.swigCPtr != 0L)
		{
			if (this.swigCMemOwn)
			{
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ISsiElectronicBubbleProxy(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}

		super.delete();
	}

	public boolean equals(Object obj)
	{
		// Two wrappers are equal when they hold the same native address, regardless of ownership.
		return obj instanceof ISsiElectronicBubbleProxy && ((ISsiElectronicBubbleProxy)obj).swigCPtr == this.swigCPtr;
	}

	public void finalize()
	{
		this.delete();
	}

	public CalibrationAgeInformationProxy getCalibrationAgeInformation()
	{
		// The returned value object is wrapped with the ownership flag set to true, and there is
		// no 0-to-null check, unlike the pointer getters.
		return new CalibrationAgeInformationProxy(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getCalibrationAgeInformation(this.swigCPtr,this), true);
	}

	public MotionSensorStateProxy getElectronicBubbleState()
	{
		return MotionSensorStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getElectronicBubbleState(this.swigCPtr,this));
	}

	public StreamingStateProxy getStreamingState()
	{
		return StreamingStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getStreamingState(this.swigCPtr,this));
	}

	public TiltValuesProxy getTiltValues()
	{
		return new TiltValuesProxy(WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_getTiltValues(this.swigCPtr,this), true);
	}

	public int hashCode()
	{
		return (int)this.swigCPtr;
	}

	public void removeElectronicBubbleStateListener(IElectronicBubbleStateListenerProxy electronicBubbleStateListenerProxy)
	{
		WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_removeElectronicBubbleStateListener(this.swigCPtr,this,IElectronicBubbleStateListenerProxy.getCPtr(electronicBubbleStateListenerProxy),electronicBubbleStateListenerProxy);
	}

	public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy streamingStateChangedListenerProxy)
	{
		WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_removeStreamingStateChangedListener(this.swigCPtr,this,IStreamingStateChangedListenerProxy.getCPtr(streamingStateChangedListenerProxy),streamingStateChangedListenerProxy);
	}

	public void removeTiltValuesListener(ITiltValuesListenerProxy tiltValuesListenerProxy)
	{
		WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_removeTiltValuesListener(this.swigCPtr,this,ITiltValuesListenerProxy.getCPtr(tiltValuesListenerProxy),tiltValuesListenerProxy);
	}

	public void setCalibrationAgeLimit(int limitInMinutes)
	{
		// The limit is passed unchanged as minutes; no range is checked on the Java side.
		WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_setCalibrationAgeLimit(this.swigCPtr,this,limitInMinutes);
	}

	public void stopStreamingTiltValues()
	{
		WelvavexSsiGnssJNI.ISsiElectronicBubbleProxy_stopStreamingTiltValues(this.swigCPtr,this);
	}
}
