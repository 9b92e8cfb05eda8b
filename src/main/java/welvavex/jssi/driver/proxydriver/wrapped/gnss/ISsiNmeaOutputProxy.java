/*
 * Wraps the native NMEA output interface and forwards each call to WelvavexSsiGnssJNI, passing the
 * native address held in swigCPtr. A caller gets it with getSsiNmeaOutput and picks a
 * NmeaDevicePortProxy from listSupportedNmeaDevicePort or checks one with isSupported. It then
 * builds settings with createNmeaOutputSettings and applies them with configureNmeaOutput. NMEA
 * output listeners are added and removed separately.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiNmeaOutputProxy extends ISsiInterfaceProxy
{
    private long swigCPtr;

    public ISsiNmeaOutputProxy(long cPtr, boolean memoryOwn)
    {
        super(WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_SWIGUpcast(cPtr), memoryOwn);
        this.swigCPtr = cPtr;
    }

    public static long getCPtr(ISsiNmeaOutputProxy obj)
    {
        return obj == null ? 0L : obj.swigCPtr;
    }

    public static ISsiNmeaOutputProxy getSsiNmeaOutput(ISsiInterfaceProxy ssiInterfaceProxy)
    {
        long cPtr = WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_getSsiNmeaOutput(ISsiInterfaceProxy.getCPtr(ssiInterfaceProxy),ssiInterfaceProxy);
        // A 0 result becomes null, and the wrapper is created without ownership of the native
        // interface.
        return cPtr == 0L ? null : new ISsiNmeaOutputProxy(cPtr,false);
    }

    public void addNmeaOutputListener(INmeaOutputListenerProxy nmeaOutputListener)
    {
        WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_addNmeaOutputListener(this.swigCPtr,this,INmeaOutputListenerProxy.getCPtr(nmeaOutputListener),nmeaOutputListener);
    }

    public void configureNmeaOutput(INmeaOutputSettingsProxy settings)
    {
        // The settings are passed by native address; a null argument is sent as 0.
        WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_configureNmeaOutput(this.swigCPtr,this,INmeaOutputSettingsProxy.getCPtr(settings),settings);
    }

    public INmeaOutputSettingsProxy createNmeaOutputSettings(NmeaDevicePortProxy devicePort)
    {
        long cPtr = WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_createNmeaOutputSettings(this.swigCPtr,this,devicePort.swigValue());
        // Settings created here are wrapped with ownership true, and a 0 result yields null.
        return cPtr == 0L ? null : new INmeaOutputSettingsProxy(cPtr,true);
    }

    public synchronized void delete()
    {
        if (this.swigCPtr != 0L)
        {
            if (this.swigCMemOwn)
            {
                // Clearing ownership before the native delete means a later call, such as from
                // finalize, skips the delete.
                this.swigCMemOwn = false;
                WelvavexSsiGnssJNI.delete_ISsiNmeaOutputProxy(this.swigCPtr);
            }
            this.swigCPtr = 0L;
        }

        super.delete();
    }

    public boolean equals(Object obj)
    {
        return obj instanceof ISsiNmeaOutputProxy && ((ISsiNmeaOutputProxy)obj).swigCPtr == this.swigCPtr;
    }

    public void finalize()
    {
        this.delete();
    }

    public int hashCode()
    {
        // Uses the low 32 bits of the address, which matches equality by address.
        return (int)this.swigCPtr;
    }

    public boolean isSupported(NmeaDevicePortProxy devicePort)
    {
        return WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_isSupported(this.swigCPtr,this,devicePort.swigValue());
    }

    public NmeaDevicePortVector listSupportedNmeaDevicePort()
    {
        return new NmeaDevicePortVector(WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_listSupportedNmeaDevicePort(this.swigCPtr,this),true);
    }

    public void removeNmeaOutputListener(INmeaOutputListenerProxy nmeaOutputListener)
    {
        WelvavexSsiGnssJNI.ISsiNmeaOutputProxy_removeNmeaOutputListener(this.swigCPtr,this,INmeaOutputListenerProxy.getCPtr(nmeaOutputListener),nmeaOutputListener);
    }
}
