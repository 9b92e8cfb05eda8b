/*
 * Holds a native Bluetooth link-settings object and has no calls of its own, only construction,
 * equality and release.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Settings of the internal Bluetooth link.
 * 
 */
public class ILinkParameterInternalBluetoothSettingsProxy extends ILinkParameterProxy
{
	private long swigCPtr;

 public ILinkParameterInternalBluetoothSettingsProxy(long cPtr, boolean cMemoryOwn)
 {
   super(WelvavexSsiGnssJNI.ILinkParameterInternalBluetoothSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
	 swigCPtr = cPtr;
 }

 public static long getCPtr(ILinkParameterInternalBluetoothSettingsProxy obj)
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
		WelvavexSsiGnssJNI.delete_ILinkParameterInternalBluetoothSettingsProxy(swigCPtr);
	 }
	 swigCPtr = 0;
	}
	
	super.delete();
 }

 public boolean equals(Object obj)
 {
  boolean equal = false;
  // Equality compares only the derived pointers. Two proxies wrapping the same native object are
  // therefore equal even when one owns it and the other does not.
  if (obj instanceof ILinkParameterInternalBluetoothSettingsProxy)
	 equal = ((ILinkParameterInternalBluetoothSettingsProxy)obj).swigCPtr == this.swigCPtr;
  return equal;
 }

 public void finalize()
 {
	 delete();
 }

 public int hashCode()
 {
  // The int cast keeps the low 32 bits, so 0x100000010 hashes to 0x10.
  return (int)this.swigCPtr;
 }
}
