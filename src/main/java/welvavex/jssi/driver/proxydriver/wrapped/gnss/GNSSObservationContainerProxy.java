/*
 * Wraps a handle to a container of GNSS observations. Its three constructors each create an owned
 * object: from an IGNSSObservationVector, empty, or from another container's object.
 * getObservations() hands the observations back as a vector wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class GNSSObservationContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;
  
  public GNSSObservationContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(GNSSObservationContainerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_GNSSObservationContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public GNSSObservationContainerProxy(IGNSSObservationVector observations) {
    // A null vector is sent as handle 0, because getCPtr maps null to 0.
    this(WelvavexSsiGnssJNI.new_GNSSObservationContainerProxy__SWIG_0(IGNSSObservationVector.getCPtr(observations), observations), true);
  }
  
  public GNSSObservationContainerProxy() {
    this(WelvavexSsiGnssJNI.new_GNSSObservationContainerProxy__SWIG_1(), true);
  }
  
  public GNSSObservationContainerProxy(GNSSObservationContainerProxy toCopy) {
    // Builds a new container from the one behind toCopy, owned by this wrapper.
    this(WelvavexSsiGnssJNI.new_GNSSObservationContainerProxy__SWIG_2(GNSSObservationContainerProxy.getCPtr(toCopy), toCopy), true);
  }
  
  /*
    Ready made observations.
  */
  public IGNSSObservationVector getObservations() {
    // Unlike the other getters in these wrappers, this one returns an owning wrapper, so its
    // delete() or finalization releases the returned vector object. Each call yields a new
    // wrapper.
    return new IGNSSObservationVector(WelvavexSsiGnssJNI.GNSSObservationContainerProxy_getObservations(swigCPtr, this), true);
  }
  
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof GNSSObservationContainerProxy) {
			GNSSObservationContainerProxy other = (GNSSObservationContainerProxy)obj;
			return other.swigCPtr == this.swigCPtr;
		}
		return false;
	}
	
	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}
}
