/*
 * Turns the instrument through the servo view of a generic interface proxy. A turn is described
 * either by a parameter from createTurnToParameter or by a TurnToSettingsProxy, and is started
 * with the matching turnTo overload. cancelTurnTo stops a turn, and getTurnToState or registered
 * listeners report its state. Support can be checked first with isTurnToParameterSupported,
 * isTurnToFeatureSupported and the two list methods. Feature types are always queried per
 * parameter type.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiServoProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public void turnTo(ITurnToParameterProxy parameter) {
    // The two turnTo overloads reach separate entry points, chosen at compile time by argument
    // type. Both read swigCPtr, which is 0 once this wrapper has been deleted.
    WelvavexSsiTotalStationJNI.ISsiServoProxy_turnTo__SWIG_0(swigCPtr, this, ITurnToParameterProxy.getCPtr(parameter), parameter);
  }

  public void turnTo(TurnToSettingsProxy settings) {
    WelvavexSsiTotalStationJNI.ISsiServoProxy_turnTo__SWIG_1(swigCPtr, this, TurnToSettingsProxy.getCPtr(settings), settings);
  }

  public ISsiServoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiServoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The upcast handle goes to the superclass, and this layer keeps the original for its own
    // calls.
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiServoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiServoProxy getSsiServo(ISsiInterfaceProxy iSsiInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServoProxy_getSsiServo(ISsiInterfaceProxy.getCPtr(iSsiInterface), iSsiInterface);
    // A 0 lookup becomes null, and a found view is wrapped with ownership false.
    return (cPtr == 0) ? null : new ISsiServoProxy(cPtr, false);
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        // Runs only while this wrapper still holds ownership, and the flag is cleared first so a
        // second delete skips it.
        WelvavexSsiTotalStationJNI.delete_ISsiServoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public int hashCode() {
    // Truncates the handle to its low 32 bits, so 0x100000005 hashes to 5.
    return (int) swigCPtr;
  }

  @Override
  public boolean equals(Object obj) {
    if(obj instanceof ISsiServoProxy) {
      ISsiServoProxy converted = (ISsiServoProxy) obj;
      return converted.swigCPtr == this.swigCPtr;
    }
    return false;
  }

  public void addTurnToStateChangedListener(ITurnToStateChangedListenerProxy listener) {
    // The listener's handle, 0 for null, is sent together with the listener object.
    WelvavexSsiTotalStationJNI.ISsiServoProxy_addTurnToStateChangedListener(swigCPtr, this, ITurnToStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void cancelTurnTo() {
    WelvavexSsiTotalStationJNI.ISsiServoProxy_cancelTurnTo(swigCPtr, this);
  }

  public ITurnToFeatureProxy createTurnToFeature(TurnToFeatureTypeProxy featureType) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServoProxy_createTurnToFeature(swigCPtr, this, featureType.swigValue());
    // Created features are wrapped with ownership true, so this wrapper is marked to release what
    // it holds.
    return (cPtr == 0) ? null : new ITurnToFeatureProxy(cPtr, true);
  }

  public ITurnToParameterProxy createTurnToParameter(TurnToParameterTypeProxy parameterType) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServoProxy_createTurnToParameter(swigCPtr, this, parameterType.swigValue());
    // Created parameters are likewise wrapped with ownership true, and a 0 result becomes null.
    return (cPtr == 0) ? null : new ITurnToParameterProxy(cPtr, true);
  }

  public TurnToStateProxy getTurnToState() {
    // swigToEnum maps the returned integer to a TurnToStateProxy constant.
    return TurnToStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiServoProxy_getTurnToState(swigCPtr, this));
  }

  public boolean isTurnToFeatureSupported(TurnToParameterTypeProxy parameterType, TurnToFeatureTypeProxy featureType) {
    // Both enums go as integers, so a feature type is checked against one specific parameter type
    // rather than on its own.
    return WelvavexSsiTotalStationJNI.ISsiServoProxy_isTurnToFeatureSupported(swigCPtr, this, parameterType.swigValue(), featureType.swigValue());
  }

  public boolean isTurnToParameterSupported(TurnToParameterTypeProxy turnToParameterTypes) {
    return WelvavexSsiTotalStationJNI.ISsiServoProxy_isTurnToParameterSupported(swigCPtr, this, turnToParameterTypes.swigValue());
  }

  public TurnToFeatureTypeVector listSupportedTurnToFeatureTypes(TurnToParameterTypeProxy parameterType) {
    // Lists the feature types for one parameter type, and the vector wrapper is created with
    // ownership true.
    return new TurnToFeatureTypeVector(WelvavexSsiTotalStationJNI.ISsiServoProxy_listSupportedTurnToFeatureTypes(swigCPtr, this, parameterType.swigValue()), true);
  }

  public TurnToParameterTypeVector listSupportedTurnToParameterTypes() {
    return new TurnToParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiServoProxy_listSupportedTurnToParameterTypes(swigCPtr, this), true);
  }

  public void removeTurnToStateChangedListener(ITurnToStateChangedListenerProxy listener) {
    // Removal passes the listener's handle the same way addTurnToStateChangedListener does, with 0
    // for null.
    WelvavexSsiTotalStationJNI.ISsiServoProxy_removeTurnToStateChangedListener(swigCPtr, this, ITurnToStateChangedListenerProxy.getCPtr(listener), listener);
  }

}
