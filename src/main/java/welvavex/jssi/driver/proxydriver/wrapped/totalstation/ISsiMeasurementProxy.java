/*
 * Gives Java code access to a native measurement interface, forwarding every call by native
 * address through the JNI bridge class. getSsiMeasurement obtains a non-owning proxy from a
 * general interface proxy. Support is checked in two levels: first for a measurement type, then
 * for a parameter type within that type. measure and getLastMeasurementData return observation
 * containers that this side owns, and state listeners report measurement state changes. delete
 * releases the derived part first and then the base part.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiMeasurementProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiMeasurementProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address goes to the base class, while this class keeps the derived address for
    // its own native calls.
    super(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiMeasurementProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiMeasurementProxy getSsiMeasurement(ISsiInterfaceProxy ssiInterface) {
    // Returns null when the interface offers no measurement capability; the proxy does not own the
    // native object.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_getSsiMeasurement(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiMeasurementProxy(cPtr, false);
  }

  public void addMeasurementStateChangedListener(IMeasurementStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_addMeasurementStateChangedListener(swigCPtr, this, IMeasurementStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void cancelMeasure() {
    WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_cancelMeasure(swigCPtr, this);
  }

  public IMeasurementParameterProxy createMeasurementParameter(MeasurementParameterTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_createMeasurementParameter(swigCPtr, this, type.swigValue());
    // The created parameter proxy owns its native object; unlike the proxy from getSsiMeasurement,
    // deleting it frees native memory.
    return (cPtr == 0) ? null : new IMeasurementParameterProxy(cPtr, true);
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiMeasurementProxy(swigCPtr);
      }
      // Zeroing the address happens even for non-owning proxies, so both kinds end up detached.
      swigCPtr = 0;
    }
    // The base class then releases or detaches its own upcast address.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiMeasurementProxy)
      equal = (((ISsiMeasurementProxy)obj).swigCPtr == swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
            delete();
  }

  public TSObservationContainerProxy getLastMeasurementData() {
    // The container is wrapped as owned, so each call yields an object the caller must let delete
    // or finalization free.
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_getLastMeasurementData(swigCPtr, this), true);
  }

  public MeasurementStateProxy getMeasurementState() {
    return MeasurementStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_getMeasurementState(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    return (int)swigCPtr;
  }

  public boolean isMeasurementParameterSupported(MeasurementTypeProxy measType, MeasurementParameterTypeProxy paramType) {
    // Both enums are converted with swigValue, so support is judged for a parameter within the
    // given measurement type.
    return WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_isMeasurementParameterSupported(swigCPtr, this, measType.swigValue(), paramType.swigValue());
  }

  public boolean isMeasurementTypeSupported(MeasurementTypeProxy measType) {
    return WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_isMeasurementTypeSupported(swigCPtr, this, measType.swigValue());
  }

  public MeasurementParameterTypeVector listSupportedMeasurementParameterTypes(MeasurementTypeProxy measType) {
    return new MeasurementParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_listSupportedMeasurementParameterTypes(swigCPtr, this, measType.swigValue()), true);
  }

  public MeasurementTypeVector listSupportedMeasurementTypes() {
    return new MeasurementTypeVector(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_listSupportedMeasurementTypes(swigCPtr, this), true);
  }

  public TSObservationContainerProxy measure(MeasurementSettingsProxy settings) {
    // Unlike cancelMeasure, which returns nothing, this returns the observations in a container
    // the proxy owns.
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_measure(swigCPtr, this, MeasurementSettingsProxy.getCPtr(settings), settings), true);
  }

  public void removeMeasurementStateChangedListener(IMeasurementStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_removeMeasurementStateChangedListener(swigCPtr, this, IMeasurementStateChangedListenerProxy.getCPtr(listener), listener);
  }

}
