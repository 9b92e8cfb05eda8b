/*
 * Gives Java read-only access to a native datum transformation parameter record through one stored
 * address and an ownership flag. Each getter passes the address to WelvavexSsiGnssJNI and returns
 * the result. The computation and height indicators come back as native integers and are mapped to
 * enum constants through swigToEnum. delete(), also reached from finalize(), frees the record only
 * while this wrapper owns it and zeroes the address, after which getters pass 0. Equality and
 * hashing follow the address, not the field values.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDatumRtcmParametersProxy {
  /**
   * Native address of the record; 0 once delete() has run.
   */
  private long swigCPtr;
  /**
   * Decides whether delete() frees the native record; a wrapper built with false never frees it.
   */
  protected boolean swigCMemOwn;

  /**
   * Adopts an existing native address without copying anything; cMemoryOwn says whether this
   * wrapper becomes responsible for freeing it.
   */
  public IDatumRtcmParametersProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDatumRtcmParametersProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the native delete and zeroing the address afterwards means repeated
   * calls, including the one from finalize(), free the record at most once. Synchronized stops two
   * threads from racing between those steps.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDatumRtcmParametersProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RtcmDatumCalculationTypeProxy getComputationIndicator() {
    // The native integer is turned into an RtcmDatumCalculationTypeProxy constant by swigToEnum;
    // getHeightIndicator does the same for RtcmHeightIndicationTypeProxy.
    return RtcmDatumCalculationTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getComputationIndicator(swigCPtr, this));
  }

  public double getDX() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getDX(swigCPtr, this);
  }

  public double getDY() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getDY(swigCPtr, this);
  }

  public double getDZ() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getDZ(swigCPtr, this);
  }

  public RtcmHeightIndicationTypeProxy getHeightIndicator() {
    return RtcmHeightIndicationTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getHeightIndicator(swigCPtr, this));
  }

  public int getHorz7PQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getHorz7PQualityIndicator(swigCPtr, this);
  }

  public int getInvolvedTransformationMessages() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getInvolvedTransformationMessages(swigCPtr, this);
  }

  public int getMessageNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMessageNumber(swigCPtr, this);
  }

  public double getMoloBadekasX() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMoloBadekasX(swigCPtr, this);
  }

  public double getMoloBadekasY() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMoloBadekasY(swigCPtr, this);
  }

  public double getMoloBadekasZ() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMoloBadekasZ(swigCPtr, this);
  }

  public int getPlateNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getPlateNumber(swigCPtr, this);
  }

  public double getRX() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getRX(swigCPtr, this);
  }

  public double getRY() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getRY(swigCPtr, this);
  }

  public double getRZ() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getRZ(swigCPtr, this);
  }

  public double getSF() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSF(swigCPtr, this);
  }

  public String getSourceKey() {
    // Unlike the vector and enum getters of these wrappers, the key and name strings come straight
    // back from WelvavexSsiGnssJNI with no wrapper object or ownership flag.
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceKey(swigCPtr, this);
  }

  public String getSourceName() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceName(swigCPtr, this);
  }

  public int getSourceNameCounter() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceNameCounter(swigCPtr, this);
  }

  public double getSourceSemiMajorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceSemiMajorAxis(swigCPtr, this);
  }

  public double getSourceSemiMinorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceSemiMinorAxis(swigCPtr, this);
  }

  public int getSystemIDNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSystemIDNumber(swigCPtr, this);
  }

  public String getTargetKey() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetKey(swigCPtr, this);
  }

  public String getTargetName() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetName(swigCPtr, this);
  }

  public int getTargetNameCounter() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetNameCounter(swigCPtr, this);
  }

  public double getTargetSemiMajorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetSemiMajorAxis(swigCPtr, this);
  }

  public double getTargetSemiMinorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetSemiMinorAxis(swigCPtr, this);
  }

  public double getValidAreaLatExtents() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLatExtents(swigCPtr, this);
  }

  public double getValidAreaLatOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLatOrigin(swigCPtr, this);
  }

  public double getValidAreaLongExtents() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLongExtents(swigCPtr, this);
  }

  public double getValidAreaLongOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLongOrigin(swigCPtr, this);
  }

  public int getVert7PQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getVert7PQualityIndicator(swigCPtr, this);
  }

  /**
   * Compares native addresses only, so two wrappers built over the same record are equal even if
   * only one of them owns it.
   */
  public boolean equals(Object obj) {
    if (obj instanceof IDatumRtcmParametersProxy)
      return ((IDatumRtcmParametersProxy) obj).swigCPtr == this.swigCPtr;
    return false;
  }

  /**
   * Truncates the 64-bit address to an int; for example 0x7f0000001234 hashes to 0x1234, and equal
   * addresses always give equal hashes.
   */
  public int hashCode() {
    return (int) this.swigCPtr;
  }

}
