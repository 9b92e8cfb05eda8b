/*
 * Lets Java receive IMU raw data from the native driver. The no-argument constructor creates a
 * native listener owned by this proxy and director-connects it to this Java object, so a subclass
 * that overrides onImuDataUpdate gets the updates. The swig ownership methods move the duty of
 * freeing the native object between Java and native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IInertialNavigationImuDataListenerProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public IInertialNavigationImuDataListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public IInertialNavigationImuDataListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IInertialNavigationImuDataListenerProxy(), true);
    // Must follow the this(...) call, because swigCPtr is only set once that constructor returns.
    WelvavexSsiGnssJNI.IInertialNavigationImuDataListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
  
  public static long getCPtr(IInertialNavigationImuDataListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IInertialNavigationImuDataListenerProxy(swigCPtr);
      }
      
      swigCPtr = 0;
    }
    
  }
  
  @Override
  public boolean equals(Object o) {
    return (o instanceof IInertialNavigationImuDataListenerProxy && ((IInertialNavigationImuDataListenerProxy)o).swigCPtr == swigCPtr);
  }
  
  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  /**
*\~english \brief Receives IMU raw data from connected INS device
*
   *
   * @param imuData
   * received IMU raw data
   */
  public void onImuDataUpdate(InertialNavigationImuDataUpdateProxy imuData) {
    WelvavexSsiGnssJNI.IInertialNavigationImuDataListenerProxy_onImuDataUpdate(swigCPtr, this, InertialNavigationImuDataUpdateProxy.getCPtr(imuData), imuData);
  }
  
  /**
   * After this, delete only zeroes the pointer and leaves the native object alive.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IInertialNavigationImuDataListenerProxy_change_ownership(this, swigCPtr, false);
  }
  
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IInertialNavigationImuDataListenerProxy_change_ownership(this, swigCPtr, true);
  }
  
  public void swigDirectorDisconnect() {
    // Clearing ownership first makes the following delete drop the pointer without freeing the
    // native listener.
    swigCMemOwn = false;
    delete();
  }
}
