/*
 * Wraps a native survey data-log interface in a Java object that forwards each call to static
 * methods of WelvavexSsiGnssJNI, passing the native address held in swigCPtr. A caller gets an
 * instance from a generic ISsiInterfaceProxy through getSsiDataLogSurvey. It can check support by
 * session type and log parameter, then passes a LogSettingsProxy to startSurvey and later calls
 * endSurvey. Enum arguments cross as their swigValue integers, and results return as raw values,
 * as enums rebuilt by swigToEnum, or as new proxies around returned addresses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiDataLogSurveyProxy extends ISsiInterfaceProxy
{
	/**
	 * Native address of the survey interface; 0 means none or already deleted, and every call made
	 * after delete passes 0.
	 */
	private long swigCPtr;

	public boolean isSupported(SurveyLogSessionTypeProxy sessionType)
	{
		return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_isSupported__SWIG_0(this.swigCPtr, this, sessionType.swigValue());
	}

	public boolean isSupported(SurveyLogSessionTypeProxy sessionType, LogParameterTypeProxy logParameter)
	{
		return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_isSupported__SWIG_1(this.swigCPtr,this,sessionType.swigValue(),logParameter.swigValue());
	}

	public ISsiDataLogSurveyProxy(long cPtr, boolean memoryOwn)
	{
		// The base class receives the upcast address of its own part, while this class keeps the
		// original address for its own calls.
		super(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_SWIGUpcast(cPtr), memoryOwn);
		this.swigCPtr = cPtr;
	}

	public static long getCPtr(ISsiDataLogSurveyProxy obj)
	{
		return obj == null ? 0L : obj.swigCPtr;
	}

	public static ISsiDataLogSurveyProxy getSsiDataLogSurvey(ISsiInterfaceProxy ssiInterfaceProxy)
	{
		long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getSsiDataLogSurvey(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy), ssiInterfaceProxy);
		// A 0 result becomes null; the false flag means delete on this wrapper never frees the
		// native interface.
		return cPtr == 0L ? null : new ISsiDataLogSurveyProxy(cPtr, false);
	}

	public ILogParameterProxy createLogParameter(LogParameterTypeProxy parameterTypeProxy)
	{
		long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_createLogParameter(this.swigCPtr,this,parameterTypeProxy.swigValue());
		// Passing true as the ownership flag hands the native parameter object to the returned
		// wrapper.
		return cPtr == 0L ? null : new ILogParameterProxy(cPtr,true);
	}

	public synchronized void delete()
	{
		if (this.swigCPtr != 0L)
		{
			if (this.swigCMemOwn)
			{
				// The flag is cleared before the native delete so a second call, such as from
				// finalize, cannot free the object twice.
				this.swigCMemOwn = false;
				WelvavexSsiGnssJNI.delete_ISsiDataLogSurveyProxy(this.swigCPtr);
			}
			this.swigCPtr = 0L;
		}

		super.delete();
	}

	public void endSurvey()
	{
		WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_endSurvey(this.swigCPtr,this);
	}

	public boolean equals(Object obj)
	{
		return obj instanceof ISsiDataLogSurveyProxy && ((ISsiDataLogSurveyProxy)obj).swigCPtr == this.swigCPtr;
	}

	public void finalize()
	{
		this.delete();
	}

	public LogSettingsProxy getCurrentLogSettings()
	{
		long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getCurrentLogSettings(this.swigCPtr,this);
		return cPtr == 0L ? null : new LogSettingsProxy(cPtr,false);
	}

	public SurveyMotionStateProxy getCurrentSurveyMotionState()
	{
		return SurveyMotionStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getCurrentSurveyMotionState(this.swigCPtr,this));
	}

	public double getLogInterval()
	{
		return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getLogInterval(this.swigCPtr,this);
	}

	public ISurveyLogSessionProxy getRunningSurveyLogSession()
	{
		long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_getRunningSurveyLogSession(this.swigCPtr,this);
		return cPtr == 0L ? null : new ISurveyLogSessionProxy(cPtr,false);
	}

	public int hashCode()
	{
		// Keeps only the low 32 bits of the address, so wrappers that are equal by address always
		// share a hash.
		return (int)this.swigCPtr;
	}

	public boolean isLoggingActive()
	{
		return WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_isLoggingActive(this.swigCPtr,this);
	}

	public SurveyLogSessionTypeVector listSupportedSessionTypes()
	{
		return new SurveyLogSessionTypeVector(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_listSupportedSessionTypes(this.swigCPtr,this), true);
	}

	public LogParameterTypeVector listSupportedSurveyLogParameters(SurveyLogSessionTypeProxy logSessionType)
	{
		return new LogParameterTypeVector(WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_listSupportedSurveyLogParameters(this.swigCPtr,this,logSessionType.swigValue()), true);
	}

	public ISurveyLogSessionProxy startSurvey(LogSettingsProxy logSettings)
	{
		long cPtr = WelvavexSsiGnssJNI.ISsiDataLogSurveyProxy_startSurvey(this.swigCPtr,this,LogSettingsProxy.getCPtr(logSettings),logSettings);
		return cPtr == 0L ? null : new ISurveyLogSessionProxy(cPtr,false);
	}
}
