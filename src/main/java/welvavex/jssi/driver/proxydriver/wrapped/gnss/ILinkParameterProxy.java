/*
 * Wraps a native link-settings object for JNI. Its static getters turn a general link proxy into a
 * proxy for one specific kind of settings. Each getter passes its argument's native pointer to a
 * native lookup; a zero result yields null, and any other result is wrapped without ownership.
 * Subclasses call this constructor with a pointer upcast to this type, so this class's swigCPtr
 * and the protected swigCMemOwn flag form the bottom of every proxy's delete chain.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Base link settings.
 * 
 * Class remarks:
 *
 * Only the functionality common to all links is available here.
 * The static getters return the specific link settings of a link, or null if the link is not of that kind.
 */
public class ILinkParameterProxy
{
	/**
	 * Pointer to the native object as this base type. Subclasses keep their own derived pointer in
	 * a separate private field.
	 */
	private long swigCPtr;
	/**
	 * True when this proxy must free the native object. The whole class chain shares it, and the
	 * first delete() that frees the object clears it.
	 */
	protected boolean swigCMemOwn;

 public ILinkParameterProxy(long cPtr, boolean cMemoryOwn)
 {
	swigCMemOwn = cMemoryOwn;
	swigCPtr = cPtr;
 }

 /**
  * Returns 0 for null, so static callers can pass a null proxy into native calls without a
  * NullPointerException on the Java side.
  */
 public static long getCPtr(ILinkParameterProxy obj)
 {
  return (obj == null) ? 0 : obj.swigCPtr;
 }

public static ILinkParameterBluetoothModemSettingsProxy getLinkParameterBluetoothModemSettings(ILinkParameterProxy linkParameter)
{
  // A null linkParameter reaches the native call as pointer 0.
  long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterBluetoothModemSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
  // Ownership is false: the settings object still belongs to the native side, so deleting or
  // finalizing this wrapper frees nothing natively.
  return (cPtr == 0) ? null : new ILinkParameterBluetoothModemSettingsProxy(cPtr, false);
} 
 
public static ILinkParameterControllerInternetSettingsProxy getLinkParameterControllerInternetSettings(ILinkParameterProxy linkParameter)
{
  long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterControllerInternetSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
  return (cPtr == 0) ? null : new ILinkParameterControllerInternetSettingsProxy(cPtr, false);
} 
 
public static ILinkParameterExternalCorrectionDataSettingsProxy getLinkParameterExternalCorrectionDataSettings(ILinkParameterProxy linkParameter)
{
  long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterExternalCorrectionDataSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
  return (cPtr == 0) ? null : new ILinkParameterExternalCorrectionDataSettingsProxy(cPtr, false);
} 
 
public static ILinkParameterExternalRadioSettingsProxy getLinkParameterExternalRadioSettings(ILinkParameterProxy linkParameter)
{
  long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterExternalRadioSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
  return (cPtr == 0) ? null : new ILinkParameterExternalRadioSettingsProxy(cPtr, false);
} 
 
public static ILinkParameterInternalBluetoothSettingsProxy getLinkParameterInternalBluetoothSettings(ILinkParameterProxy linkParameter)
{
  long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalBluetoothSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
  return (cPtr == 0) ? null : new ILinkParameterInternalBluetoothSettingsProxy(cPtr, false);
} 
 
public static ILinkParameterInternalInternetSettingsProxy getLinkParameterInternalInternetSettings(ILinkParameterProxy linkParameter)
{
  long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalInternetSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
  return (cPtr == 0) ? null : new ILinkParameterInternalInternetSettingsProxy(cPtr, false);
} 
 
public static ILinkParameterInternalModemSettingsProxy getLinkParameterInternalModemSettings(ILinkParameterProxy linkParameter)
{
  long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalModemSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
  return (cPtr == 0) ? null : new ILinkParameterInternalModemSettingsProxy(cPtr, false);
} 
 
public static ILinkParameterInternalRadioSettingsProxy getLinkParameterInternalRadioSettings(ILinkParameterProxy linkParameter)
{
  long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterInternalRadioSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
  return (cPtr == 0) ? null : new ILinkParameterInternalRadioSettingsProxy(cPtr, false);
} 
 
public static ILinkParameterRTXSatelliteSettingsProxy getLinkParameterRTXSatelliteSettings(ILinkParameterProxy linkParameter)
{
  long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterRTXSatelliteSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
  return (cPtr == 0) ? null : new ILinkParameterRTXSatelliteSettingsProxy(cPtr, false);
} 
 
public static ILinkParameterSatelliteSettingsProxy getLinkParameterSatelliteSettings(ILinkParameterProxy linkParameter)
{
  long cPtr = WelvavexSsiGnssJNI.ILinkParameterProxy_getLinkParameterSatelliteSettings(ILinkParameterProxy.getCPtr(linkParameter), linkParameter);
  return (cPtr == 0) ? null : new ILinkParameterSatelliteSettingsProxy(cPtr, false);
} 
 
public LinkParameterTypeProxy getType()
{
	// swigToEnum maps the native int to a LinkParameterTypeProxy constant.
	return LinkParameterTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ILinkParameterProxy_getType(swigCPtr, this));
} 
 
 public synchronized void delete()
 {
	// A second call finds the pointer at 0 and does nothing. An explicit delete() followed by
	// finalize() therefore frees the object at most once.
	if (swigCPtr != 0)
	{
	 if (swigCMemOwn)
	 {
		swigCMemOwn = false;
		WelvavexSsiGnssJNI.delete_ILinkParameterProxy(swigCPtr);
	 }
	 swigCPtr = 0;
	}
	
 }

 public boolean equals(Object obj)
 {
  boolean equal = false;
  if (obj instanceof ILinkParameterProxy)
	 equal = ((ILinkParameterProxy)obj).swigCPtr == this.swigCPtr;
  return equal;
 }

 public void finalize()
 {
	 delete();
 }

 public int hashCode()
 {
  // Keeps the low 32 bits of the pointer. Proxies equal by pointer share a hash, while different
  // pointers can collide.
  return (int)this.swigCPtr;
 }
}
