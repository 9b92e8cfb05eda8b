/*
 * Gets and sets the PIN of a native modem link-settings object through JNI calls keyed by
 * swigCPtr. Construction and release follow the same chain as the other link-setting proxies.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Settings of the internal modem link.
 * 
 * Class remarks:
 * Gives access to the PIN code of the modem.
 * 
 */
public class ILinkParameterInternalModemSettingsProxy extends ILinkParameterProxy
{
	private long swigCPtr;

 public ILinkParameterInternalModemSettingsProxy(long cPtr, boolean cMemoryOwn)
 {
   super(WelvavexSsiGnssJNI.ILinkParameterInternalModemSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
	 swigCPtr = cPtr;
 }

 public static long getCPtr(ILinkParameterInternalModemSettingsProxy obj)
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
		// This runs only when the proxy owns the native object. The base delete that follows then
		// finds ownership cleared and only resets its pointer.
		WelvavexSsiGnssJNI.delete_ILinkParameterInternalModemSettingsProxy(swigCPtr);
	 }
	 swigCPtr = 0;
	}
	
	super.delete();
 }

 public boolean equals(Object obj)
 {
  boolean equal = false;
  if (obj instanceof ILinkParameterInternalModemSettingsProxy)
	 equal = ((ILinkParameterInternalModemSettingsProxy)obj).swigCPtr == this.swigCPtr;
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

/**
 * The pin string goes to the native setter as given, with no check on the Java side.
 */
public void setPin(String pin)
{
	WelvavexSsiGnssJNI.ILinkParameterInternalModemSettingsProxy_setPin(swigCPtr, this, pin);
} 
 
public String getPin()
{
	return WelvavexSsiGnssJNI.ILinkParameterInternalModemSettingsProxy_getPin(swigCPtr, this);
} 
 
}
