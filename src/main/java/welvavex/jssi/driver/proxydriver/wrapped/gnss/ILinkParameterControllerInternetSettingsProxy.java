/*
 * Configures the internet link of a native link parameter. It sets or reads the TCP communicator
 * and the SSL flag, reconnects the link, and registers or unregisters listeners that are told when
 * the connection is lost. Every method forwards this proxy's pointer to native code, so nothing is
 * stored in Java besides the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ITCPCommunicatorProxy;

public class ILinkParameterControllerInternetSettingsProxy extends ILinkParameterProxy {
  private long swigCPtr;
  
  public ILinkParameterControllerInternetSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ILinkParameterControllerInternetSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  @Override
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILinkParameterControllerInternetSettingsProxy(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
    super.delete();
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof ILinkParameterControllerInternetSettingsProxy && ((ILinkParameterControllerInternetSettingsProxy)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public void addLinkErrorListener(ILinkErrorListenerProxy errorListener) {
    // The listener's native pointer and the Java object are both passed; a null listener goes
    // through as pointer 0.
    WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_addLinkErrorListener(swigCPtr, this, ILinkErrorListenerProxy.getCPtr(errorListener), errorListener);
  }
  
  public ITCPCommunicatorProxy getCommunicator() {
    long cPtr = WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_getCommunicator(swigCPtr, this);
    // A 0 from native code becomes null. Otherwise the communicator is wrapped without ownership,
    // so deleting the returned proxy leaves the native communicator alive.
    return (cPtr == 0) ? null : new ITCPCommunicatorProxy(cPtr, false);
  }
  
  public boolean getUseSSL() {
    return WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_getUseSSL(swigCPtr, this);
  }
  
  public void reconnectLink() {
    WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_reconnectLink(swigCPtr, this);
  }
  
  public void removeLinkErrorListener(ILinkErrorListenerProxy errorListener) {
    // Passes the listener's native pointer just as addLinkErrorListener does.
    WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_removeLinkErrorListener(swigCPtr, this, ILinkErrorListenerProxy.getCPtr(errorListener), errorListener);
  }
  
  public void setCommunicator(ITCPCommunicatorProxy communicator) {
    // A null communicator is passed as pointer 0.
    WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_setCommunicator(swigCPtr, this, ITCPCommunicatorProxy.getCPtr(communicator), communicator);
  }
  
  public void setUseSSL(boolean useSSL) {
    WelvavexSsiGnssJNI.ILinkParameterControllerInternetSettingsProxy_setUseSSL(swigCPtr, this, useSSL);
  }
  
}
