/*
 * Reads and sets the channel of a native internal radio-settings object and scans for channels.
 * Each call is forwarded through JNI with swigCPtr. The class extends the radio base proxy, so
 * delete() releases this level, then the radio base, then the link base.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Settings of the internal radio modem.
 * 
 * Gives access to the radio channel and can scan for the available channels.
 * 
 */
public class ILinkParameterInternalRadioSettingsProxy extends ILinkParameterRadioSettingsProxy
{
	private long swigCPtr;

public int getChannelID()
{
	return WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_getChannelID(swigCPtr, this);
} 
 
public void setChannelID(int id)
{
	WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_setChannelID(swigCPtr, this, id);
} 
 
 public ILinkParameterInternalRadioSettingsProxy(long cPtr, boolean cMemoryOwn)
 {
   super(WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
	 swigCPtr = cPtr;
 }

 public static long getCPtr(ILinkParameterInternalRadioSettingsProxy obj)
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
		WelvavexSsiGnssJNI.delete_ILinkParameterInternalRadioSettingsProxy(swigCPtr);
	 }
	 swigCPtr = 0;
	}
	
	super.delete();
 }

 public boolean equals(Object obj)
 {
  boolean equal = false;
  if (obj instanceof ILinkParameterInternalRadioSettingsProxy)
	 equal = ((ILinkParameterInternalRadioSettingsProxy)obj).swigCPtr == this.swigCPtr;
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

public IRadioChannelVector scanForChannels()
{
	// The native result is wrapped with ownership true. The returned vector therefore frees its
	// native memory when deleted or finalized, unlike the non-owning wrappers from the base class
	// getters.
	return new IRadioChannelVector(WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_scanForChannels(swigCPtr, this), true);
} 
 
}
