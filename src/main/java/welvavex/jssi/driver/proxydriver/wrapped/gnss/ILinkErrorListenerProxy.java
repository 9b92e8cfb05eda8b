/*
 * Lets Java be told when the driver detects that the link to the connected receiver is lost. The
 * no-argument constructor creates an owned native listener and director-connects it to this
 * object, which can then be passed to addLinkErrorListener on a link parameter. A subclass
 * overrides onConnectionLost to react.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkErrorListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public ILinkErrorListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public ILinkErrorListenerProxy() {
    this(WelvavexSsiGnssJNI.new_ILinkErrorListenerProxy(), true);
    WelvavexSsiGnssJNI.ILinkErrorListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public static long getCPtr(ILinkErrorListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    // A zero pointer marks a proxy already deleted or disconnected, so repeated calls, including
    // from finalize, do nothing.
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkErrorListenerProxy(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof ILinkErrorListenerProxy && ((ILinkErrorListenerProxy)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    // Only the low 32 bits of the pointer take part.
    return (int)swigCPtr;
  }
  
  /**
*\~english \brief Is invoked, if the driver has detected the link to the connected receiver is lost
*
*/
  public void onConnectionLost() {
    WelvavexSsiGnssJNI.ILinkErrorListenerProxy_onConnectionLost(swigCPtr, this);
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.ILinkErrorListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.ILinkErrorListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
}
