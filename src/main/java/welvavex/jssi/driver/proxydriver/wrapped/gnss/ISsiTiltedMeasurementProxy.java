/*
 * Wraps a native tilted-measurement object: it starts and stops positioning, reports streaming and
 * tilt-sensor calibration state, and manages position and streaming-state listeners. Every method
 * passes this wrapper's native address along with the wrapper to a JNI call, and both state
 * getters turn the returned integer back into an enum with swigToEnum. getSsiTiltedMeasurement
 * returns a non-owning wrapper of the object. delete, also called from finalize, frees the native
 * object only when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.StreamingStateProxy;

public class ISsiTiltedMeasurementProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiTiltedMeasurementProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiTiltedMeasurementProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * A 0 result from the lookup becomes null.
   */
  public static ISsiTiltedMeasurementProxy getSsiTiltedMeasurement(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_getSsiTiltedMeasurement(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiTiltedMeasurementProxy(cPtr, false);
  }

  /**
   * A null listener is sent as address 0 together with the null reference; the other listener
   * methods pass the same pair.
   */
  public void addPositionListener(IPositionListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_addPositionListener(swigCPtr, this, IPositionListenerProxy.getCPtr(listener), listener);
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Ownership is cleared before the native free so repeated calls free once; the address is zeroed
   * and the base delete runs either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiTiltedMeasurementProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Equality and hashCode both come from the native address; hashCode casts it to int, keeping its
   * low 32 bits.
   */
  public boolean equals(Object obj) {
    return (obj instanceof ISsiTiltedMeasurementProxy) ? (((ISsiTiltedMeasurementProxy)obj).swigCPtr == this.swigCPtr) : false;
  }

  public void finalize() {
    delete();
  }

  public StreamingStateProxy getStreamingState() {
    return StreamingStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_getStreamingState(swigCPtr, this));
  }

  public TiltSensorCalibrationStateProxy getTiltSensorCalibrationState() {
    return TiltSensorCalibrationStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_getTiltSensorCalibrationState(swigCPtr, this));
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void removePositionListener(IPositionListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_removePositionListener(swigCPtr, this, IPositionListenerProxy.getCPtr(listener), listener);
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void startPositioning() {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_startPositioning(swigCPtr, this);
  }

  public void stopPositioning() {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_stopPositioning(swigCPtr, this);
  }

}
