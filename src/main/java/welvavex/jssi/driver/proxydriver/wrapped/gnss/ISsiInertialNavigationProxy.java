/*
 * Wraps the native inertial navigation interface and forwards each call to WelvavexSsiGnssJNI,
 * passing the native address held in swigCPtr. After getSsiInertialNavigation yields an instance,
 * a caller can list or test the supported InertialNavigationModeProxy values before setting one.
 * It can also register IMU data, IMU state and streaming-state listeners, and start or stop IMU
 * data streaming. Snapshots of IMU data, IMU state, mode and streaming state are read through
 * getters. Mode values cross as swigValue integers and come back through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ISsiInertialNavigationProxy extends ISsiInterfaceProxy
{
	/**
	 * Native address of this interface; it is 0 after delete.
	 */
	private long swigCPtr;

	public ISsiInertialNavigationProxy(long cPtr, boolean memoryOwn)
	{
		// Two addresses are kept: the base class receives the upcast address of its part, and this
		// class stores cPtr for the inertial calls.
		super(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_SWIGUpcast(cPtr), memoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiInertialNavigationProxy obj)
	{
		return obj == null ? 0L : obj.swigCPtr;
	}

	public static ISsiInertialNavigationProxy getSsiInertialNavigation(ISsiInterfaceProxy ssiInterfaceProxy)
	{
		long cPtr = WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getSsiInertialNavigation(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
		// The returned wrapper does not own the native interface, so its delete or finalize leaves
		// that interface in place.
		return cPtr == 0L ? null : new ISsiInertialNavigationProxy(cPtr, false);
	}

	public void addImuDataListener(IInertialNavigationImuDataListenerProxy inertialNavigationImuDataListenerProxy)
	{
		// Both the listener's native address and its Java object are passed; a null listener
		// yields address 0.
		WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_addImuDataListener(this.swigCPtr,this,IInertialNavigationImuDataListenerProxy.getCPtr(inertialNavigationImuDataListenerProxy),inertialNavigationImuDataListenerProxy);
	}

	public void addImuStateListener(IInertialNavigationImuStateListenerProxy inertialNavigationImuStateListenerProxy)
	{
		WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_addImuStateListener(this.swigCPtr,this,IInertialNavigationImuStateListenerProxy.getCPtr(inertialNavigationImuStateListenerProxy),inertialNavigationImuStateListenerProxy);
	}

	public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy streamingStateChangedListenerProxy)
	{
		WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_addStreamingStateChangedListener(this.swigCPtr,this,IStreamingStateChangedListenerProxy.getCPtr(streamingStateChangedListenerProxy),streamingStateChangedListenerProxy);
	}

	public synchronized void delete()
	{
		// The zero check keeps repeated delete calls, including the one from finalize, from
		// reaching the native delete again.
		if (this.swigCPtr != 0L)
		{
			if (this.swigCMemOwn)
			{
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ISsiInertialNavigationProxy(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}

		// The base part is released after this class's own address has been cleared.
		super.delete();
	}

	public boolean equals(Object obj)
	{
		// Equality is by native address only, so two wrappers built over the same object compare
		// equal.
		return obj instanceof ISsiInertialNavigationProxy && ((ISsiInertialNavigationProxy)obj).swigCPtr == this.swigCPtr;
	}

	public void finalize()
	{
		this.delete();
	}

	public CalibrationAgeInformationProxy getCalibrationAgeInformation()
	{
		return new CalibrationAgeInformationProxy(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getCalibrationAgeInformation(this.swigCPtr,this), true);
	}

	public InertialNavigationImuDataProxy getImuData()
	{
		// Wrapped with ownership true and with no 0-to-null check, unlike the static lookup.
		return new InertialNavigationImuDataProxy(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getImuData(this.swigCPtr,this), true);
	}

	public MotionSensorStateProxy getImuState()
	{
		return MotionSensorStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getImuState(this.swigCPtr,this));
	}

	public InertialNavigationModeProxy getInertialNavigationMode()
	{
		return InertialNavigationModeProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getInertialNavigationMode(this.swigCPtr,this));
	}

	public StreamingStateProxy getStreamingState()
	{
		return StreamingStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_getStreamingState(this.swigCPtr,this));
	}

	public int hashCode()
	{
		// Truncating the 64-bit address to int keeps the hash consistent with equals; for example,
		// 0x100000040 gives 0x40, which is 64.
		return (int)this.swigCPtr;
	}

	public boolean isSupported(InertialNavigationModeProxy inertialNavigationMode)
	{
		// A null mode throws NullPointerException on swigValue before native code is reached.
		return WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_isSupported(this.swigCPtr,this,inertialNavigationMode.swigValue());
	}

	public InertialNavigationModeVector listSupportedInertialNavigationModes()
	{
		return new InertialNavigationModeVector(WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_listSupportedInertialNavigationModes(this.swigCPtr,this), true);
	}

	public void removeImuDataListener(IInertialNavigationImuDataListenerProxy inertialNavigationImuDataListenerProxy)
	{
		WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_removeImuDataListener(this.swigCPtr,this,IInertialNavigationImuDataListenerProxy.getCPtr(inertialNavigationImuDataListenerProxy),inertialNavigationImuDataListenerProxy);
	}

	public void removeImuStateListener(IInertialNavigationImuStateListenerProxy inertialNavigationImuStateListenerProxy)
	{
		WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_removeImuStateListener(this.swigCPtr,this,IInertialNavigationImuStateListenerProxy.getCPtr(inertialNavigationImuStateListenerProxy),inertialNavigationImuStateListenerProxy);
	}

	public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy streamingStateChangedListenerProxy)
	{
		WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_removeStreamingStateChangedListener(this.swigCPtr,this,IStreamingStateChangedListenerProxy.getCPtr(streamingStateChangedListenerProxy),streamingStateChangedListenerProxy);
	}

	public void setCalibrationAgeLimit(int limitInMinutes)
	{
		WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_setCalibrationAgeLimit(this.swigCPtr,this,limitInMinutes);
	}

	public void setInertialNavigationMode(InertialNavigationModeProxy inertialNavigationMode)
	{
		// Callers can check isSupported or listSupportedInertialNavigationModes first; this method
		// sends the value without any check.
		WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_setInertialNavigationMode(this.swigCPtr,this,inertialNavigationMode.swigValue());
	}

	public void startStreamingImuData()
	{
		WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_startStreamingImuData(this.swigCPtr,this);
	}

	public void stopStreamingImuData()
	{
		WelvavexSsiGnssJNI.ISsiInertialNavigationProxy_stopStreamingImuData(this.swigCPtr,this);
	}
}
