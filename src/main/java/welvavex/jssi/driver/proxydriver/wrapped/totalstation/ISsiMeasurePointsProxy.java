/*
 * Gives Java code access to a native point-measuring interface by holding its native address and
 * forwarding each call to the JNI bridge class together with this proxy. An instance comes from
 * getSsiMeasurePoints, which asks an existing interface proxy for this capability. Callers then
 * query supported parameter types, create parameters, register data and state listeners, and start
 * or cancel a measurement. The base class holds an upcast address of the same native object, and
 * delete clears both addresses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiMeasurePointsProxy extends ISsiInterfaceProxy {
  /**
   * Address of the derived native object, kept separate from the base class's upcast address;
   * delete sets it to zero.
   */
  private long swigCPtr;

  public ISsiMeasurePointsProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the upcast address so its calls reach the base part of the same object;
    // cMemoryOwn decides whether delete frees it.
    super(WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiMeasurePointsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public static ISsiMeasurePointsProxy getSsiMeasurePoints(ISsiInterfaceProxy ssiInterface) {
    // A zero address means the wrapped interface lacks this capability, giving null; the proxy is
    // non-owning, so deleting it leaves the native object alive.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_getSsiMeasurePoints(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiMeasurePointsProxy(cPtr, false);
  }

  public void addDataListener(IDataListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_addDataListener(swigCPtr, this, IDataListenerProxy.getCPtr(listener), listener);
  }

  public void addMeasurementStateChangedListener(IMeasurementStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_addMeasurementStateChangedListener(swigCPtr, this, IMeasurementStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void cancelMeasure() {
    WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_cancelMeasure(swigCPtr, this);
  }

  public IMeasurementParameterProxy createMeasurementParameter(MeasurementParameterTypeProxy type) {
    // swigValue turns the enum into the value passed to native code; a null type throws
    // NullPointerException before any native call.
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_createMeasurementParameter(swigCPtr, this, type.swigValue());
    // The new parameter is owned by the returned proxy and is freed when that proxy is deleted or
    // finalized.
    return (cPtr == 0) ? null : new IMeasurementParameterProxy(cPtr, true);
  }

  @Override
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Clearing the flag before the native delete keeps a repeated delete from freeing the
        // object twice.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiMeasurePointsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ISsiMeasurePointsProxy)
      equal = (((ISsiMeasurePointsProxy)obj).swigCPtr == swigCPtr);
    return equal;
  }

  @Override
  public void finalize() {
            delete();
  }

  public MeasurementStateProxy getMeasurementState() {
    return MeasurementStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_getMeasurementState(swigCPtr, this));
  }

  @Override
  public int hashCode() {
    // Keeps the low 32 bits of the address, so proxies that are equal hash alike; an address of
    // 0x100000010 gives 16.
    return (int)swigCPtr;
  }

  public boolean isMeasurementParameterSupported(MeasurementParameterTypeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_isMeasurementParameterSupported(swigCPtr, this, type.swigValue());
  }

  public MeasurementParameterTypeVector listSupportedMeasurementParameterTypes() {
    return new MeasurementParameterTypeVector(WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_listSupportedMeasurementParameterTypes(swigCPtr, this), true);
  }

  public void measure(MeasurementParameterVector parameters) {
    WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_measure(swigCPtr, this, MeasurementParameterVector.getCPtr(parameters), parameters);
  }

  public void removeDataListener(IDataListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_removeDataListener(swigCPtr, this, IDataListenerProxy.getCPtr(listener), listener);
  }

  public void removeMeasurementStateChangedListener(IMeasurementStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMeasurePointsProxy_removeMeasurementStateChangedListener(swigCPtr, this, IMeasurementStateChangedListenerProxy.getCPtr(listener), listener);
  }

}
