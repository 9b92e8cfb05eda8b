/*
 * Middle layer between the link base proxy and the internal and external radio settings proxies.
 * It adds no calls beyond construction, equality and release.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Base settings for radio modem links.
 * 
 * Class remarks:
 * Base class of the external and internal radio link settings.
 * 
 * \see ILinkParameterExternalRadioSettingsProxy \see ILinkParameterInternalRadioSettingsProxy
 * 
 */
public class ILinkParameterRadioSettingsProxy extends ILinkParameterProxy
{
	private long swigCPtr;

 public ILinkParameterRadioSettingsProxy(long cPtr, boolean cMemoryOwn)
 {
   // The pointer passed up is converted to the link base type. Subclasses have already converted
   // theirs to this type before calling here, so each level stores the pointer for its own type.
   super(WelvavexSsiGnssJNI.ILinkParameterRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
	 swigCPtr = cPtr;
 }

 public static long getCPtr(ILinkParameterRadioSettingsProxy obj)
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
		WelvavexSsiGnssJNI.delete_ILinkParameterRadioSettingsProxy(swigCPtr);
	 }
	 swigCPtr = 0;
	}
	
	super.delete();
 }

 public boolean equals(Object obj)
 {
  boolean equal = false;
  if (obj instanceof ILinkParameterRadioSettingsProxy)
	 equal = ((ILinkParameterRadioSettingsProxy)obj).swigCPtr == this.swigCPtr;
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
