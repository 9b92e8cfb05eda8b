/*
 * Exposes the port, baud rate, data bits, parity and stop bits of one native radio-settings object
 * as getters and setters. Each one makes a single JNI call with swigCPtr. The class sits below the
 * radio base proxy, so construction passes an upcast pointer up the chain and delete() unwinds
 * from this level to the link base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Settings of an external radio modem (port, baud rate, data bits, parity and stop bits).
 *
 */
public class ILinkParameterExternalRadioSettingsProxy extends ILinkParameterRadioSettingsProxy
{
	private long swigCPtr;

public int getBaudRate()
{
	return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getBaudRate(swigCPtr, this);
} 
 
public void setBaudRate(int iRate)
{
	WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setBaudRate(swigCPtr, this, iRate);
} 
 
public int getDataBits()
{
	return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getDataBits(swigCPtr, this);
} 
 
public void setDataBits(int iBits)
{
	WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setDataBits(swigCPtr, this, iBits);
} 
 
public ParityProxy getParity()
{
	// swigToEnum maps the native int back to a ParityProxy constant.
	return ParityProxy.swigToEnum(WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getParity(swigCPtr, this));
} 
 
public void setParity(ParityProxy parity)
{
	// parity.swigValue() turns the constant into the int the native call expects. A null argument
	// throws NullPointerException before any native call.
	WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setParity(swigCPtr, this, parity.swigValue());
} 
 
public int getPort()
{
	return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getPort(swigCPtr, this);
} 
 
public void setPort(int port)
{
	WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setPort(swigCPtr, this, port);
} 
 
public int getStopBits()
{
	return WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_getStopBits(swigCPtr, this);
} 
 
public void setStopBits(int bits)
{
	WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_setStopBits(swigCPtr, this, bits);
} 
 
 public ILinkParameterExternalRadioSettingsProxy(long cPtr, boolean cMemoryOwn)
 {
   // The base proxies receive the pointer converted to their own type. swigCPtr below keeps the
   // unconverted pointer for this class's own calls.
   super(WelvavexSsiGnssJNI.ILinkParameterExternalRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
	 swigCPtr = cPtr;
 }

 public static long getCPtr(ILinkParameterExternalRadioSettingsProxy obj)
 {
  return (obj == null) ? 0 : obj.swigCPtr;
 }

 public synchronized void delete()
 {
	if (swigCPtr != 0)
	{
	 if (swigCMemOwn)
	 {
		swigCMemOwn = false;
		WelvavexSsiGnssJNI.delete_ILinkParameterExternalRadioSettingsProxy(swigCPtr);
	 }
	 swigCPtr = 0;
	}
	
	super.delete();
 }

 public boolean equals(Object obj)
 {
  boolean equal = false;
  if (obj instanceof ILinkParameterExternalRadioSettingsProxy)
	 equal = ((ILinkParameterExternalRadioSettingsProxy)obj).swigCPtr == this.swigCPtr;
  return equal;
 }

 public void finalize()
 {
	 delete();
 }

 public int hashCode()
 {
  return (int)this.swigCPtr;
 }
}
