/*
 * Java handle to a native coordinate transformation object reached through JNI. Each instance
 * keeps the native address in swigCPtr and forwards every call to a static TDDTransformationJNI
 * method together with that address and itself. The file-path constructors create and own a new
 * native object, while the (long, boolean) constructor wraps an existing address. delete frees the
 * native object at most once and only when owned, and finalize calls it. Methods returning native
 * objects wrap them as owning proxies.
 */
package com.welvavex.jtddtransformation.wrapped;

public class CoordinateTransformationProxy {
  /**
   * Native address; delete sets it to 0, and later calls still pass that 0 to the native side.
   */
  private transient long swigCPtr;
  /**
   * True only while this proxy must free the native object; delete clears it before freeing so a
   * second call cannot free twice.
   */
  protected transient boolean swigCMemOwn;

  public CoordinateTransformationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The overloads differ only in naming the frame by string or by numeric reference system id, and
   * each reaches its own native entry point (_SWIG_0 or _SWIG_1).
   */
  public int getGlobalEpsgId(String referenceFrameName) {
    return TDDTransformationJNI.CoordinateTransformationProxy_getGlobalEpsgId__SWIG_0(swigCPtr, this, referenceFrameName);
  }

  public double getReferenceEpoch(String referenceFrameName) {
    return TDDTransformationJNI.CoordinateTransformationProxy_getReferenceEpoch__SWIG_0(swigCPtr, this, referenceFrameName);
  }

  public int getGlobalEpsgId(int referenceSystemId) {
    return TDDTransformationJNI.CoordinateTransformationProxy_getGlobalEpsgId__SWIG_1(swigCPtr, this, referenceSystemId);
  }

  public double getReferenceEpoch(int referenceSystemId) {
    return TDDTransformationJNI.CoordinateTransformationProxy_getReferenceEpoch__SWIG_1(swigCPtr, this, referenceSystemId);
  }

  public CoordinateTransformationProxy(String xcosFilePath, String tddFilePath, String geoidFilePath) {
    // Passes the three file paths to the native constructor and takes ownership of the object it
    // returns.
    this(TDDTransformationJNI.new_CoordinateTransformationProxy__SWIG_0(xcosFilePath, tddFilePath, geoidFilePath), true);
  }

  public CoordinateTransformationProxy(ReferenceFrameDefinitionProxy source, ReferenceFrameDefinitionProxy target, TDDTTectonicPlateProxy tectonicPlate, String xcosFilePath, String tddFilePath, String geoidFilePath) {
    // A null source or target is passed as address 0, while a null tectonicPlate fails in Java on
    // swigValue() before any native call.
    this(TDDTransformationJNI.new_CoordinateTransformationProxy__SWIG_1(ReferenceFrameDefinitionProxy.getCPtr(source), source, ReferenceFrameDefinitionProxy.getCPtr(target), target, tectonicPlate.swigValue(), xcosFilePath, tddFilePath, geoidFilePath), true);
  }

  public static long getCPtr(CoordinateTransformationProxy obj) {
    // Returns 0 for null so callers can pass an absent proxy without checking first.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Synchronized so that two delete calls, including the one from finalize, cannot both free the
   * same object; the address is zeroed whether or not this proxy owned it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        TDDTransformationJNI.delete_CoordinateTransformationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Proxies wrapping the same address are equal regardless of ownership, so every deleted proxy,
   * holding 0, equals every other deleted one.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CoordinateTransformationProxy)
      equal = (((CoordinateTransformationProxy)obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public void finalize() {
    delete();
  }

  public String getCoordinateSystemDatabaseVersion() {
    return TDDTransformationJNI.CoordinateTransformationProxy_getCoordinateSystemDatabaseVersion(swigCPtr, this);
  }

  public KinematicDatumPtrVector getDatumList() {
    // The vector is wrapped as owning, so it frees the native list on delete; the elements it
    // hands out are non-owning.
    return new KinematicDatumPtrVector(TDDTransformationJNI.CoordinateTransformationProxy_getDatumList(swigCPtr, this), true);
  }

  public String getGeoidModelName() {
    return TDDTransformationJNI.CoordinateTransformationProxy_getGeoidModelName(swigCPtr, this);
  }

  public int getISOId(int systemId) {
    return TDDTransformationJNI.CoordinateTransformationProxy_getISOId(swigCPtr, this, systemId);
  }

  public int getReferenceFrameIDFromGlobalEpsgId(int globalEpsgId) {
    return TDDTransformationJNI.CoordinateTransformationProxy_getReferenceFrameIDFromGlobalEpsgId(swigCPtr, this, globalEpsgId);
  }

  public int getReferenceFrameIDFromISOId(int ISOId) {
    return TDDTransformationJNI.CoordinateTransformationProxy_getReferenceFrameIDFromISOId(swigCPtr, this, ISOId);
  }

  public int getReferenceFrameIdFromName(String referenceFrameName) {
    return TDDTransformationJNI.CoordinateTransformationProxy_getReferenceFrameIdFromName(swigCPtr, this, referenceFrameName);
  }

  public String getReferenceFrameNameFromSystemId(int systemId) {
    return TDDTransformationJNI.CoordinateTransformationProxy_getReferenceFrameNameFromSystemId(swigCPtr, this, systemId);
  }

  public TDDTTectonicPlateProxy getTectonicPlate(TDDTCoordinatesProxy coordinates, String referenceFrameName) {
    return TDDTTectonicPlateProxy.swigToEnum(TDDTransformationJNI.CoordinateTransformationProxy_getTectonicPlate(swigCPtr, this, TDDTCoordinatesProxy.getCPtr(coordinates), coordinates, referenceFrameName));
  }

  public TDDTectonicPlateVector getTectonicPlateNeighbours(TDDTCoordinatesProxy coordinates) {
    return new TDDTectonicPlateVector(TDDTransformationJNI.CoordinateTransformationProxy_getTectonicPlateNeighbours(swigCPtr, this, TDDTCoordinatesProxy.getCPtr(coordinates), coordinates), true);
  }

  public String getTimeDependentTransformationDatabaseVersion() {
    return TDDTransformationJNI.CoordinateTransformationProxy_getTimeDependentTransformationDatabaseVersion(swigCPtr, this);
  }

  public String getVersion() {
    return TDDTransformationJNI.CoordinateTransformationProxy_getVersion(swigCPtr, this);
  }

  public int hashCode() {
    // The cast keeps the low 32 bits of the address; equal addresses give equal hashes, which
    // keeps this consistent with equals.
    return (int)swigCPtr;
  }

  public TransformationParametersProxy initializeTimeDependentTransformation(double source, double target) {
    long cPtr = TDDTransformationJNI.CoordinateTransformationProxy_initializeTimeDependentTransformation(swigCPtr, this, source, target);
    // A zero address from the native side becomes null; otherwise the caller owns the new
    // parameters object.
    return (cPtr == 0) ? null : new TransformationParametersProxy(cPtr, true);
  }

  public boolean isGeoidModelWGS84Based() {
    return TDDTransformationJNI.CoordinateTransformationProxy_isGeoidModelWGS84Based(swigCPtr, this);
  }

  public boolean setGeoid(String geoidFilePath) {
    return TDDTransformationJNI.CoordinateTransformationProxy_setGeoid(swigCPtr, this, geoidFilePath);
  }

  public void setSourceAndTargetReferenceFrames(ReferenceFrameDefinitionProxy sourceFrame, ReferenceFrameDefinitionProxy targetFrame, TDDTTectonicPlateProxy tectonicPlateKey) {
    // Frames go across by native address and the plate as its integer value, so a null plate
    // throws NullPointerException here.
    TDDTransformationJNI.CoordinateTransformationProxy_setSourceAndTargetReferenceFrames(swigCPtr, this, ReferenceFrameDefinitionProxy.getCPtr(sourceFrame), sourceFrame, ReferenceFrameDefinitionProxy.getCPtr(targetFrame), targetFrame, tectonicPlateKey.swigValue());
  }

  public TransformationResultProxy transform(TDDTCoordinatesProxy sourceCoordinates, ReferenceFrameDefinitionProxy targetFrame, long options) {
    long cPtr = TDDTransformationJNI.CoordinateTransformationProxy_transform(swigCPtr, this, TDDTCoordinatesProxy.getCPtr(sourceCoordinates), sourceCoordinates, ReferenceFrameDefinitionProxy.getCPtr(targetFrame), targetFrame, options);
    // options is forwarded unchanged as a 64-bit value; a zero address becomes null, otherwise an
    // owning result proxy is returned.
    return (cPtr == 0) ? null : new TransformationResultProxy(cPtr, true);
  }

}
