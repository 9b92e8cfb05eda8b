/*
 * Reads and writes the APN, PIN, user name and password of a native internet link-settings object.
 * Each accessor makes one JNI call with swigCPtr and returns or passes a Java String. Ownership
 * follows the flag given at construction: delete(), which finalize() also runs, frees the native
 * object only when that flag was true.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

/**
 * Settings of the internal internet link.
 * 
 * Class remarks:
 * Gives access to the APN, PIN, user name and password of the connection.
 * 
 */
public class ILinkParameterInternalInternetSettingsProxy extends ILinkParameterProxy
{
	private long swigCPtr;

 /**
  * cMemoryOwn is stored in the base. Wrappers returned by the base class's static getters pass
  * false, so they never free the native object.
  */
 public ILinkParameterInternalInternetSettingsProxy(long cPtr, boolean cMemoryOwn)
 {
   super(WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
	 swigCPtr = cPtr;
 }

 public static long getCPtr(ILinkParameterInternalInternetSettingsProxy obj)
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
		WelvavexSsiGnssJNI.delete_ILinkParameterInternalInternetSettingsProxy(swigCPtr);
	 }
	 swigCPtr = 0;
	}
	
	super.delete();
 }

 public boolean equals(Object obj)
 {
  boolean equal = false;
  if (obj instanceof ILinkParameterInternalInternetSettingsProxy)
	 equal = ((ILinkParameterInternalInternetSettingsProxy)obj).swigCPtr == this.swigCPtr;
  return equal;
 }

 public void finalize()
 {
	 // Because finalize runs delete, an owning proxy left unreferenced frees its native object at
	 // garbage collection, whose timing is not fixed. Call delete() directly for prompt release.
	 delete();
 }

 public int hashCode()
 {
  return (int)this.swigCPtr;
 }

public String getAPN()
{
	return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getAPN(swigCPtr, this);
} 
 
public void setAPN(String apn)
{
	WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setAPN(swigCPtr, this, apn);
} 
 
public String getPIN()
{
	return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getPIN(swigCPtr, this);
} 
 
public void setPIN(String pin)
{
	WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setPIN(swigCPtr, this, pin);
} 
 
public String getUser()
{
	return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getUser(swigCPtr, this);
} 
 
public void setUser(String user)
{
	WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setUser(swigCPtr, this, user);
} 
 
public String getPassword()
{
	return WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_getPassword(swigCPtr, this);
} 
 
public void setPassword(String password)
{
	WelvavexSsiGnssJNI.ILinkParameterInternalInternetSettingsProxy_setPassword(swigCPtr, this, password);
} 
 
}
