/*
 * Holds an antenna height and a measurement method in a native object and exposes them through JNI
 * getters and setters keyed by the stored pointer. The enum crosses the boundary as its integer
 * value: setters send swigValue() and the getter maps the returned int back with swigToEnum. The
 * public value constructor always yields an owning handle, so delete or finalize frees that native
 * object once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AntennaHeightConfigurationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public AntennaHeightConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(AntennaHeightConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_AntennaHeightConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  @Override
  public boolean equals(Object obj) {
    if ((obj instanceof AntennaHeightConfigurationProxy)) {
      return ((AntennaHeightConfigurationProxy)obj).swigCPtr == swigCPtr;
    }
    return false;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public AntennaHeightConfigurationProxy(double antennaHeight, MeasurementMethodProxy measurementMethod) {
    // A null measurement method throws NullPointerException here, before any native object is
    // created.
    this(WelvavexSsiGnssJNI.new_AntennaHeightConfigurationProxy(antennaHeight, measurementMethod.swigValue()), true);
  }
  
  public double getAntennaHeight() {
    return WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_getAntennaHeight(swigCPtr, this);
  }
  
  public MeasurementMethodProxy getMeasurementMethod() {
    return MeasurementMethodProxy.swigToEnum(WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_getMeasurementMethod(swigCPtr, this));
  }
  
  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits of the pointer, e.g. a pointer of 0x100000010 hashes to
    // 16; handles equal under equals share the pointer, so they always hash alike.
    return (int) swigCPtr;
  }
  
  public void setAntennaHeight(double antennaHeight) {
    WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_setAntennaHeight(swigCPtr, this, antennaHeight);
  }
  
  public void setMeasurementMethod(MeasurementMethodProxy measurementMethod) {
    WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_setMeasurementMethod(swigCPtr, this, measurementMethod.swigValue());
  }
  
}
