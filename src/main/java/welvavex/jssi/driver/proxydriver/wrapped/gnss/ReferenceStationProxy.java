/*
 * Wraps a native reference station built from coordinates, a name, a numeric ID, an antenna height
 * and, in one constructor, advanced base data. The getters read fields through WelvavexSsiGnssJNI,
 * passing the stored address. The coordinate and base-data getters each return a new wrapper that
 * the caller owns. This class offers no setters.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReferenceStationProxy {
  private long swigCPtr;
  /**
   * True only for wrappers whose native object this class must free in delete.
   */
  protected boolean swigCMemOwn;

  public ReferenceStationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public ReferenceStationProxy(
      CoordinatesProxy coords,
      String name,
      int id,
      double antennaHeight,
      AdvancedBaseDataProxy advancedBaseData) {
    // Nested objects are passed as native address plus wrapper, and a null argument becomes
    // address 0 through getCPtr.
    this(
        WelvavexSsiGnssJNI.new_ReferenceStationProxy__SWIG_0(
            CoordinatesProxy.getCPtr(coords),
            coords,
            name,
            id,
            antennaHeight,
            AdvancedBaseDataProxy.getCPtr(advancedBaseData),
            advancedBaseData),
        true);
  }

  public ReferenceStationProxy(
      CoordinatesProxy coords,
      String name,
      int id,
      double antennaHeight) {
    // The four-argument form calls a separate native constructor that takes no advanced base data.
    this(
        WelvavexSsiGnssJNI.new_ReferenceStationProxy__SWIG_1(
            CoordinatesProxy.getCPtr(coords),
            coords,
            name,
            id,
            antennaHeight),
        true);
  }

  public ReferenceStationProxy(ReferenceStationProxy referencestation_) {
    // Builds a new native object from the given station's native object, and this wrapper owns the
    // result.
    this(
        WelvavexSsiGnssJNI.new_ReferenceStationProxy__SWIG_2(
            getCPtr(referencestation_),
            referencestation_),
        true);
  }

  public static long getCPtr(ReferenceStationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // Address 0 marks a wrapper that is empty or already deleted, so repeat calls do nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ReferenceStationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReferenceStationProxy &&
        ((ReferenceStationProxy) obj).swigCPtr == this.swigCPtr);
  }

  @Override
  public void finalize() {
    delete();
  }

  public AdvancedBaseDataProxy getAdvancedBaseData() {
    // Each call returns a new owning wrapper, which needs its own delete or finalize, separately
    // from this station.
    return new AdvancedBaseDataProxy(
        WelvavexSsiGnssJNI.ReferenceStationProxy_getAdvancedBaseData(
            swigCPtr,
            this),
        true);
  }

  public double getAntennaHeight() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_getAntennaHeight(
        swigCPtr,
        this);
  }

  public CoordinatesProxy getCoordinates() {
    return new CoordinatesProxy(
        WelvavexSsiGnssJNI.ReferenceStationProxy_getCoordinates(
            swigCPtr,
            this),
        true);
  }

  public int getID() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_getID(
        swigCPtr,
        this);
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_getName(
        swigCPtr,
        this);
  }

  public boolean hasAdvancedBaseData() {
    return WelvavexSsiGnssJNI.ReferenceStationProxy_hasAdvancedBaseData(
        swigCPtr,
        this);
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address, which matches equals because equal wrappers share
    // an address.
    return ((int) swigCPtr);
  }
}
