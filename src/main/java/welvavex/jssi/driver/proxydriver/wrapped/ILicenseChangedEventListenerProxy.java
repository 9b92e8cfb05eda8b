/*
 * Wraps a native license-change listener. The no-argument constructor creates an owned native
 * object, then calls director_connect with this wrapper, its pointer and its ownership flag, which
 * ties the native listener to this Java object. Ownership can later be released or taken back, and
 * swigDirectorDisconnect drops the pointer without freeing the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
* This interface can be implemented in order to get notified about license changes.
*/
public class ILicenseChangedEventListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ILicenseChangedEventListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ILicenseChangedEventListenerProxy() {
    this(WelvavexSsiCommonJNI.new_ILicenseChangedEventListenerProxy(), true);
    // This runs after this(...), so swigCPtr and swigCMemOwn are already set when they are passed
    // on.
    WelvavexSsiCommonJNI.ILicenseChangedEventListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(ILicenseChangedEventListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ILicenseChangedEventListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
	 public boolean equals(Object obj) {
	  if( obj instanceof ILicenseChangedEventListenerProxy) {
		  return ( (ILicenseChangedEventListenerProxy)obj).swigCPtr==swigCPtr;
	  }
	  return false;
}

  @Override
	 public int hashCode() {
	  return (int)swigCPtr;
}
  
  public void onLicenseChangedEvent() {
    WelvavexSsiCommonJNI.ILicenseChangedEventListenerProxy_onLicenseChangedEvent(swigCPtr, this);
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After ownership is released, delete and finalize zero the pointer but no longer free the
    // native object.
    WelvavexSsiCommonJNI.ILicenseChangedEventListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ILicenseChangedEventListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public void swigDirectorDisconnect() {
    // Clearing ownership first makes delete only zero swigCPtr.
    swigCMemOwn = false;
    delete();
  }

}
