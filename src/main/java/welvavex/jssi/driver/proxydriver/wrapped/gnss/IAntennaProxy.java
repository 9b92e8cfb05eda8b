/*
 * Wraps a handle to an antenna and reads its identity, type, supported measurement methods and
 * height data through WelvavexSsiGnssJNI; the height configuration can also be written. It is the
 * base of the external and internal antenna wrappers, which pass in an upcast handle and release
 * their own object before calling delete() here.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IAntennaProxy {
  /**
   * The field is private, so each subclass keeps a separate handle of its own, and this one is
   * reached only through getCPtr or this class's methods.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public IAntennaProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(IAntennaProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IAntennaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public int getID() {
    return WelvavexSsiGnssJNI.IAntennaProxy_getID(swigCPtr, this);
  }
  
  /*
    The serial number of the antenna.
  */
  public String getSerialNumber() {
    return WelvavexSsiGnssJNI.IAntennaProxy_getSerialNumber(swigCPtr, this);
  }
  
  /*
    The type of the antenna.
  */
  public AntennaTypeProxy getType() {
    return AntennaTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IAntennaProxy_getType(swigCPtr, this));
  }
  
  /*
    List supported measurement methods.
  */
  public MeasurementMethodVector listSupportedMeasurementMethods() {
    // Returns an owning vector wrapper, so the list is released when that wrapper is deleted or
    // finalized.
    return new MeasurementMethodVector(WelvavexSsiGnssJNI.IAntennaProxy_listSupportedMeasurementMethods(swigCPtr, this), true);
  }
  
  /*
    The true antenna height.
  */
  public double getTrueAntennaHeight() {
    return WelvavexSsiGnssJNI.IAntennaProxy_getTrueAntennaHeight(swigCPtr, this);
  }
  
  /*
    The antenna height configuration.
  */
  public AntennaHeightConfigurationProxy getAntennaHeightConfiguration() {
    long cPtr = WelvavexSsiGnssJNI.IAntennaProxy_getAntennaHeightConfiguration(swigCPtr, this);
    // A zero handle yields null; otherwise a non-owning wrapper is returned.
    return (cPtr == 0) ? null : new AntennaHeightConfigurationProxy(cPtr, false);
  }
  
  /*
    The antenna height configuration.
  */
  public void setAntennaHeightConfiguration(AntennaHeightConfigurationProxy config) {
    // A null config is sent as handle 0.
    WelvavexSsiGnssJNI.IAntennaProxy_setAntennaHeightConfiguration(swigCPtr, this, AntennaHeightConfigurationProxy.getCPtr(config), config);
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof IAntennaProxy) {
			IAntennaProxy other = (IAntennaProxy)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
