/*
 * Lets Java receive IMU state updates from the native driver. The no-argument constructor makes a
 * native listener that this proxy owns and ties it to this Java object with director_connect, so
 * overriding onImuStateUpdate in a subclass is how state arrives. The wrapping constructor only
 * records a pointer and an ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IInertialNavigationImuStateListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public IInertialNavigationImuStateListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public IInertialNavigationImuStateListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IInertialNavigationImuStateListenerProxy(), true);
    // swigCPtr and swigCMemOwn are read here after the delegated constructor has stored them.
    WelvavexSsiGnssJNI.IInertialNavigationImuStateListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public static long getCPtr(IInertialNavigationImuStateListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IInertialNavigationImuStateListenerProxy(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof IInertialNavigationImuStateListenerProxy && ((IInertialNavigationImuStateListenerProxy)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  /**
*\~english \brief Receive IMU state from connected INS device
*
   *
   * @param imuState
   * received IMU state
   */
  public void onImuStateUpdate(InertialNavigationImuStateUpdateProxy imuState) {
    // A null imuState is passed to native code as pointer 0.
    WelvavexSsiGnssJNI.IInertialNavigationImuStateListenerProxy_onImuStateUpdate(swigCPtr, this, InertialNavigationImuStateUpdateProxy.getCPtr(imuState), imuState);
  }
  
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IInertialNavigationImuStateListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    // The flag is set before telling native code, so a delete after this call will free the native
    // listener.
    WelvavexSsiGnssJNI.IInertialNavigationImuStateListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
  public void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }
}
