/*
 * Holds a native RTX satellite link-settings object and has no calls of its own. The base class
 * getter wraps it without ownership, in which case its delete() only clears pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Settings of the RTX satellite link.
 * 
 */
public class ILinkParameterRTXSatelliteSettingsProxy extends ILinkParameterProxy
{
	private long swigCPtr;

 public ILinkParameterRTXSatelliteSettingsProxy(long cPtr, boolean cMemoryOwn)
 {
   super(WelvavexSsiGnssJNI.ILinkParameterRTXSatelliteSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
	 swigCPtr = cPtr;
 }

 public static long getCPtr(ILinkParameterRTXSatelliteSettingsProxy obj)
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
		// This runs only for an owning proxy. Clearing swigCMemOwn first keeps super.delete() from
		// freeing the object a second time.
		WelvavexSsiGnssJNI.delete_ILinkParameterRTXSatelliteSettingsProxy(swigCPtr);
	 }
	 swigCPtr = 0;
	}
	
	super.delete();
 }

 public boolean equals(Object obj)
 {
  boolean equal = false;
  if (obj instanceof ILinkParameterRTXSatelliteSettingsProxy)
	 equal = ((ILinkParameterRTXSatelliteSettingsProxy)obj).swigCPtr == this.swigCPtr;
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
