/*
 * Holds a native satellite link-settings object and has no calls of its own. The base class getter
 * creates it without ownership, so its delete() then only clears pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Settings of a satellite link.
 * 
 */
public class ILinkParameterSatelliteSettingsProxy extends ILinkParameterProxy
{
	private long swigCPtr;

 public ILinkParameterSatelliteSettingsProxy(long cPtr, boolean cMemoryOwn)
 {
   super(WelvavexSsiGnssJNI.ILinkParameterSatelliteSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
	 swigCPtr = cPtr;
 }

 public static long getCPtr(ILinkParameterSatelliteSettingsProxy obj)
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
		WelvavexSsiGnssJNI.delete_ILinkParameterSatelliteSettingsProxy(swigCPtr);
	 }
	 swigCPtr = 0;
	}
	
	super.delete();
 }

 public boolean equals(Object obj)
 {
  boolean equal = false;
  // Equality and hashCode rest only on the derived pointer stored at construction.
  if (obj instanceof ILinkParameterSatelliteSettingsProxy)
	 equal = ((ILinkParameterSatelliteSettingsProxy)obj).swigCPtr == this.swigCPtr;
  return equal;
 }

 public void finalize()
 {
	 delete();
 }

 public int hashCode()
 {
  // The int cast keeps only the low 32 bits of the pointer.
  return (int)this.swigCPtr;
 }
}
