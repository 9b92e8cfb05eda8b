/*
 * Wraps a native communicator that connects, disconnects, moves byte-array messages and reports
 * connection state to registered listeners. The no-argument constructor also links this Java
 * object to the native one, so native code can call back into it. The ownership methods flip the
 * Java flag and the native side together, which decides whether delete frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICommunicatorProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICommunicatorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ICommunicatorProxy() {
    this(WelvavexSsiCommonJNI.new_ICommunicatorProxy(), true);
    // Links the new native object back to this Java object. This must follow the this(...) call,
    // because swigCPtr is only set there.
    WelvavexSsiCommonJNI.ICommunicatorProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public static long getCPtr(ICommunicatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_addConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public boolean cancelConnect() {
    // Returns the native result unchanged; this class does not interpret it.
    return WelvavexSsiCommonJNI.ICommunicatorProxy_cancelConnect(swigCPtr, this);
  }

  public boolean connect() {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_connect(swigCPtr, this);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICommunicatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean disconnect() {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_disconnect(swigCPtr, this);
  }

  @Override
  public boolean equals(Object anObject) {
    if (this == anObject) {
      return true;
    }
    if (anObject instanceof ICommunicatorProxy) {
      ICommunicatorProxy anICommunicatorProxy = (ICommunicatorProxy)anObject;
      return (anICommunicatorProxy.swigCPtr == this.swigCPtr);
    }
    return false;
  }

  @Override
  public void finalize() {
    delete();
  }

  public ConnectionStateProxy getConnectionState() {
    return ConnectionStateProxy.swigToEnum(WelvavexSsiCommonJNI.ICommunicatorProxy_getConnectionState(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The message bytes go to native code as given.
   */
  public void onNewMessageReceived(byte[] message) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_onNewMessageReceived(swigCPtr, this, message);
  }

  /**
   * The message bytes go to native code as given.
   */
  public void pushMessage(byte[] message) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_pushMessage(swigCPtr, this, message);
  }

  public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_removeConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Takes a single listener, while connection-state listeners are added and removed through the
   * methods above.
   */
  public void setMessageReceivedListener(IMessageReceivedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_setMessageReceivedListener(swigCPtr, this, IMessageReceivedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Clears ownership before delete, so only the address is zeroed and the native object is not
   * freed from this side.
   */
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Updates both the Java flag and the native side, so after this call delete no longer frees the
   * native object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICommunicatorProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * The reverse of swigReleaseOwnership: delete and the finalizer will free the native object
   * again.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICommunicatorProxy_change_ownership(this, swigCPtr, true);
  }

}
