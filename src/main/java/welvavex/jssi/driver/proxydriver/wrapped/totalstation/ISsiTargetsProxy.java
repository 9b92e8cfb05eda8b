/*
 * Wraps the native targets interface. Callers query supported target types, create a target of a
 * given type, make it current with setTarget and read it back with getCurrentTarget. Listeners can
 * be added and removed for target changes. Listeners and targets pass down as their native
 * pointers together with their Java objects. Each instance call goes through swigCPtr, which is
 * set once in the constructor and zeroed by delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiTargetsProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiTargetsProxy(long cPtr, boolean bFutureUse) {
    super(WelvavexSsiTotalStationJNI.ISsiTargetsProxy_SWIGUpcast(cPtr), bFutureUse);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTargetsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiTargetsProxy getSsiTargets(ISsiInterfaceProxy obj) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTargetsProxy_getSsiTargets(ISsiInterfaceProxy.getCPtr(obj), obj);
    // Null stands for a zero pointer from the native cast.
    return (cPtr == 0) ? null : new ISsiTargetsProxy(cPtr, false);
  }

  public void addTargetChangedListener(ITargetChangedListenerProxy listener) {
    // A null listener reaches the native side as pointer zero through getCPtr. The Java object is
    // passed as well, so it stays reachable for the duration of the call.
    WelvavexSsiTotalStationJNI.ISsiTargetsProxy_addTargetChangedListener(swigCPtr, this, ITargetChangedListenerProxy.getCPtr(listener), listener);
  }

  public ITargetProxy createTarget(TargetTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiTargetsProxy_createTarget(swigCPtr, this, type.swigValue());    
    // A zero pointer becomes null and the wrapper is built with true, while getCurrentTarget wraps
    // whatever pointer comes back with false.
    return (cPtr == 0) ? null : new ITargetProxy(cPtr, true);
  }

  public ITargetProxy getCurrentTarget() {
    return new ITargetProxy(WelvavexSsiTotalStationJNI.ISsiTargetsProxy_getCurrentTarget(swigCPtr, this), false);
  }

  public boolean isTargetSupported(TargetTypeProxy type) {
    // A null type throws NullPointerException from swigValue() before the native call is made.
    return WelvavexSsiTotalStationJNI.ISsiTargetsProxy_isTargetSupported(swigCPtr, this, type.swigValue());
  }

  public TargetTypeVector listSupportedTargetTypes() {
    return new TargetTypeVector(WelvavexSsiTotalStationJNI.ISsiTargetsProxy_listSupportedTargetTypes(swigCPtr, this), true);
  }

  public void removeTargetChangedListener(ITargetChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiTargetsProxy_removeTargetChangedListener(swigCPtr, this, ITargetChangedListenerProxy.getCPtr(listener), listener);
  }

  public void setTarget(ITargetProxy target) {
    // A target that has already been deleted has a zero pointer, so it reaches the native setter
    // as address zero.
    WelvavexSsiTotalStationJNI.ISsiTargetsProxy_setTarget(swigCPtr, this, ITargetProxy.getCPtr(target), target);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiTargetsProxy(swigCPtr);
      }
      // Cleared even when this wrapper did not own the object, so later getCPtr calls return zero.
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiTargetsProxy)
      equal = ((ISsiTargetsProxy) obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public void finalize() {
    delete();
  }

  @Override
  public int hashCode() {
    // Low 32 bits of the address; two different pointers can collide, but equals still tells them
    // apart.
    return (int) this.swigCPtr;
  }
}
