/*
 * Controls an advanced servo focus through typed parameters. Callers check support with
 * isParameterSupported or listSupportedParameterTypes, obtain a parameter with createParameter or
 * getParameter, and apply it with setParameter. Two listener kinds, one for focus changes and one
 * for focus-state changes, each have matching add and remove calls. getServoFocusState maps the
 * current state integer to a ServoFocusStateProxy. Every call forwards this wrapper's handle and
 * the object itself to WelvavexSsiTotalStationJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiServoFocusAdvancedProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiServoFocusAdvancedProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiServoFocusAdvancedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiServoFocusAdvancedProxy getSsiServoFocusAdvanced(ISsiInterfaceProxy iSsiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_getSsiServoFocusAdvanced(ISsiInterfaceProxy.getCPtr(iSsiInterface), iSsiInterface);
    // A 0 lookup becomes null, and a found view is wrapped with ownership false.
    return (cPtr == 0) ? null : new ISsiServoFocusAdvancedProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiServoFocusAdvancedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ISsiServoFocusAdvancedProxy) {
      ISsiServoFocusAdvancedProxy converted = (ISsiServoFocusAdvancedProxy) obj;
      return converted.swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void addServoFocusChangedListener(IServoFocusChangedListenerProxy servoFocusChangedListener) {
    // The listener's handle, 0 for null, goes along with the listener object. Each listener kind
    // has its own add and remove entry points.
    WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_addServoFocusChangedListener(swigCPtr, this, IServoFocusChangedListenerProxy.getCPtr(servoFocusChangedListener), servoFocusChangedListener);
  }

  public void addServoFocusStateChangedListener(IServoFocusStateChangedListenerProxy servoFocusStateChangedListener) {
    WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_addServoFocusStateChangedListener(swigCPtr, this, IServoFocusStateChangedListenerProxy.getCPtr(servoFocusStateChangedListener), servoFocusStateChangedListener);
  }

  public IServoFocusAdvancedParameterProxy createParameter(ServoFocusParameterTypeProxy parameterType) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_createParameter(swigCPtr, this, parameterType.swigValue());
    // A 0 result becomes null. Here a created parameter is wrapped with ownership false, while the
    // search and turn-to create methods wrap theirs with ownership true.
    return (cPtr == 0) ? null : new IServoFocusAdvancedParameterProxy(cPtr, false);
  }

  public IServoFocusAdvancedParameterProxy getParameter(ServoFocusParameterTypeProxy type) {
    // No zero check is made here. If the lookup yields 0, the caller still receives a wrapper, and
    // getCPtr on it returns 0.
    return new IServoFocusAdvancedParameterProxy(WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_getParameter(swigCPtr, this, type.swigValue()), false);
  }

  public ServoFocusStateProxy getServoFocusState() {
    return ServoFocusStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_getServoFocusState(swigCPtr, this));
  }

  public boolean isParameterSupported(ServoFocusParameterTypeProxy parameterType) {
    return WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_isParameterSupported(swigCPtr, this, parameterType.swigValue());
  }

  public ServoFocusParameterTypeVector listSupportedParameterTypes() {
    // The vector is wrapped with ownership true, so its wrapper is the one marked to release it.
    return new ServoFocusParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_listSupportedParameterTypes(swigCPtr, this), true);
  }

  public void removeServoFocusChangedListener(IServoFocusChangedListenerProxy servoFocusChangedListener) {
    WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_removeServoFocusChangedListener(swigCPtr, this, IServoFocusChangedListenerProxy.getCPtr(servoFocusChangedListener), servoFocusChangedListener);
  }

  public void removeServoFocusStateChangedListener(IServoFocusStateChangedListenerProxy servoFocusChangedListener) {
    // Despite the parameter name, the argument is a state-changed listener, the same kind that
    // addServoFocusStateChangedListener takes.
    WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_removeServoFocusStateChangedListener(swigCPtr, this, IServoFocusStateChangedListenerProxy.getCPtr(servoFocusChangedListener), servoFocusChangedListener);
  }

  public void setParameter(IServoFocusAdvancedParameterProxy parameter) {
    // The parameter is sent by handle. A null parameter becomes 0 through getCPtr before the call.
    WelvavexSsiTotalStationJNI.ISsiServoFocusAdvancedProxy_setParameter(swigCPtr, this, IServoFocusAdvancedParameterProxy.getCPtr(parameter), parameter);
  }

}
