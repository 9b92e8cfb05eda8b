/*
 * Declares the static native entry points through which the Java proxy classes in this package
 * reach a native transformation library, passing native objects back and forth as raw addresses
 * held in long values. Objects are created by the new_ functions, which return an address. They
 * are read and written through the Type_Field_get/_set and method functions, and released by the
 * matching delete_ function, so an address must not be used after its delete_. Instance functions
 * take the receiver's address first and then the Java proxy itself, and pointer arguments are
 * passed the same way, as an address plus proxy pair. Enum-like values such as plates and error
 * codes cross the boundary as plain int codes.
 */
package com.welvavex.jtddtransformation.wrapped;

public class TDDTransformationJNI {
  /**
   * Returns the address of a freshly allocated native result; the no-argument
   * TransformationResultProxy constructor wraps it with ownership set, so that proxy's delete
   * later hands this address to delete_TransformationResultProxy.
   */
  public final static native long new_TransformationResultProxy();

  /**
   * The jarg1_ proxy is passed next to its own address because object arguments of a native method
   * are held as JNI local references until it returns, keeping the proxy reachable so its
   * finalizer cannot free the native object during the call.
   */
  public final static native boolean TransformationResultProxy_HasTargetReferenceFrame_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_HasTargetReferenceFrame_set(long jarg1, TransformationResultProxy jarg1_, boolean jarg2);

  public final static native int TransformationResultProxy_TargetReferenceFrameId_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_TargetReferenceFrameId_set(long jarg1, TransformationResultProxy jarg1_, int jarg2);

  public final static native double TransformationResultProxy_TargetReferenceEpoch_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_TargetReferenceEpoch_set(long jarg1, TransformationResultProxy jarg1_, double jarg2);

  /**
   * Sends frame id and epoch together in one native call, whereas TargetReferenceFrameId_set and
   * TargetReferenceEpoch_set above each write a single field.
   */
  public final static native void TransformationResultProxy_setTargetReferenceFrame(long jarg1, TransformationResultProxy jarg1_, int jarg2, double jarg3);

  public final static native boolean TransformationResultProxy_HasSourceReferenceFrame_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_HasSourceReferenceFrame_set(long jarg1, TransformationResultProxy jarg1_, boolean jarg2);

  public final static native int TransformationResultProxy_SourceReferenceFrameId_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_SourceReferenceFrameId_set(long jarg1, TransformationResultProxy jarg1_, int jarg2);

  public final static native double TransformationResultProxy_SourceReferenceEpoch_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_SourceReferenceEpoch_set(long jarg1, TransformationResultProxy jarg1_, double jarg2);

  public final static native void TransformationResultProxy_setSourceReferenceFrame(long jarg1, TransformationResultProxy jarg1_, int jarg2, double jarg3);

  public final static native boolean TransformationResultProxy_HasTransformedCoordinates_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_HasTransformedCoordinates_set(long jarg1, TransformationResultProxy jarg1_, boolean jarg2);

  /**
   * Returns a native address, not a Java object; TransformationResultProxy maps 0 to null and
   * otherwise wraps the address without ownership.
   */
  public final static native long TransformationResultProxy_Coordinates_get(long jarg1, TransformationResultProxy jarg1_);

  /**
   * The new coordinates arrive as an address plus their Java proxy, the same pairing used for the
   * receiver.
   */
  public final static native void TransformationResultProxy_Coordinates_set(long jarg1, TransformationResultProxy jarg1_, long jarg2, TDDTCoordinatesProxy jarg2_);

  public final static native boolean TransformationResultProxy_HasGeoidUndulation_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_HasGeoidUndulation_set(long jarg1, TransformationResultProxy jarg1_, boolean jarg2);

  public final static native double TransformationResultProxy_GeoidUndulation_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_GeoidUndulation_set(long jarg1, TransformationResultProxy jarg1_, double jarg2);

  public final static native int TransformationResultProxy_TectonicPlate_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_TectonicPlate_set(long jarg1, TransformationResultProxy jarg1_, int jarg2);

  /**
   * A separate native entry from TectonicPlate_set above although both take the plate as an int
   * code; TransformationResultProxy exposes them as setPlate and setTectonicPlate.
   */
  public final static native void TransformationResultProxy_setPlate(long jarg1, TransformationResultProxy jarg1_, int jarg2);

  public final static native int TransformationResultProxy_Error_get(long jarg1, TransformationResultProxy jarg1_);

  public final static native void TransformationResultProxy_Error_set(long jarg1, TransformationResultProxy jarg1_, int jarg2);

  /**
   * Frees the native result at the given address; the proxy calls it only while it owns the
   * address and zeroes its copy right after, so an owning proxy triggers it at most once.
   */
  public final static native void delete_TransformationResultProxy(long jarg1);

  /**
   * Each of these no-argument functions returns the native int code of one error value, the same
   * int type that TransformationResultProxy_Error_get and _set exchange.
   */
  public final static native int TDDTransformationError_Success_get();

  public final static native int TDDTransformationError_Empty_get();

  public final static native int TDDTransformationError_UnknownSourceframe_get();

  public final static native int TDDTransformationError_UnknownTargetframe_get();

  public final static native int TDDTransformationError_TDTD_get();

  public final static native int TDDTransformationError_CreateTransformer_get();

  public final static native int TDDTransformationError_TransformError_get();

  /**
   * Builds a native datum from a string, three ints and a double and returns its address; only
   * getters follow, so a datum cannot be changed from Java once built.
   */
  public final static native long new_KinematicDatumProxy(String jarg1, int jarg2, int jarg3, int jarg4, double jarg5);

  public final static native int KinematicDatumProxy_getSystemId(long jarg1, KinematicDatumProxy jarg1_);

  public final static native int KinematicDatumProxy_getISOId(long jarg1, KinematicDatumProxy jarg1_);

  public final static native int KinematicDatumProxy_getEPSGId(long jarg1, KinematicDatumProxy jarg1_);

  public final static native double KinematicDatumProxy_getEpoch(long jarg1, KinematicDatumProxy jarg1_);

  public final static native String KinematicDatumProxy_getName(long jarg1, KinematicDatumProxy jarg1_);

  public final static native void delete_KinematicDatumProxy(long jarg1);

  /**
   * Native vector of datum addresses: add appends a datum by address, size reports the count as a
   * long, and get takes an int index, so positions above Integer.MAX_VALUE cannot be reached from
   * Java.
   */
  public final static native long new_KinematicDatumPtrVector();

  public final static native void KinematicDatumPtrVector_add(long jarg1, KinematicDatumPtrVector jarg1_, long jarg2, KinematicDatumProxy jarg2_);

  public final static native long KinematicDatumPtrVector_size(long jarg1, KinematicDatumPtrVector jarg1_);

  /**
   * Returns the datum at the given index as a raw address.
   */
  public final static native long KinematicDatumPtrVector_get(long jarg1, KinematicDatumPtrVector jarg1_, int jarg2);

  public final static native void delete_KinematicDatumPtrVector(long jarg1);

  /**
   * The Source, Target and SourceGlobal getters return addresses; TransformationParametersProxy
   * wraps each without ownership, so no Java proxy built from them ever frees that memory.
   */
  public final static native long TransformationParametersProxy_Source_get(long jarg1, TransformationParametersProxy jarg1_);

  public final static native void TransformationParametersProxy_Source_set(long jarg1, TransformationParametersProxy jarg1_, long jarg2, ReferenceSystemProxy jarg2_);

  public final static native long TransformationParametersProxy_Target_get(long jarg1, TransformationParametersProxy jarg1_);

  public final static native void TransformationParametersProxy_Target_set(long jarg1, TransformationParametersProxy jarg1_, long jarg2, ReferenceSystemProxy jarg2_);

  public final static native long TransformationParametersProxy_SourceGlobal_get(long jarg1, TransformationParametersProxy jarg1_);

  public final static native void TransformationParametersProxy_SourceGlobal_set(long jarg1, TransformationParametersProxy jarg1_, long jarg2, ReferenceSystemProxy jarg2_);

  public final static native int TransformationParametersProxy_TectonicPlate_get(long jarg1, TransformationParametersProxy jarg1_);

  public final static native void TransformationParametersProxy_TectonicPlate_set(long jarg1, TransformationParametersProxy jarg1_, int jarg2);

  public final static native long new_TransformationParametersProxy();

  public final static native void delete_TransformationParametersProxy(long jarg1);

  /**
   * Two constructor overloads share this name with a numbered suffix: the first takes three
   * strings, the second takes source and target frame definitions plus an int and three strings.
   */
  public final static native long new_CoordinateTransformationProxy__SWIG_0(String jarg1, String jarg2, String jarg3);

  public final static native long new_CoordinateTransformationProxy__SWIG_1(long jarg1, ReferenceFrameDefinitionProxy jarg1_, long jarg2, ReferenceFrameDefinitionProxy jarg2_, int jarg3, String jarg4, String jarg5, String jarg6);

  /**
   * Coordinates and a frame definition come as address plus proxy pairs, but the final long
   * argument and the long result have no accompanying proxy object, so nothing on the Java side
   * ties their lifetime to a wrapper in this call.
   */
  public final static native long CoordinateTransformationProxy_transform(long jarg1, CoordinateTransformationProxy jarg1_, long jarg2, TDDTCoordinatesProxy jarg2_, long jarg3, ReferenceFrameDefinitionProxy jarg3_, long jarg4);

  public final static native void CoordinateTransformationProxy_setSourceAndTargetReferenceFrames(long jarg1, CoordinateTransformationProxy jarg1_, long jarg2, ReferenceFrameDefinitionProxy jarg2_, long jarg3, ReferenceFrameDefinitionProxy jarg3_, int jarg4);

  public final static native long CoordinateTransformationProxy_initializeTimeDependentTransformation(long jarg1, CoordinateTransformationProxy jarg1_, double jarg2, double jarg3);

  public final static native void delete_CoordinateTransformationProxy(long jarg1);

  public final static native long new_ReferenceFrameDefinitionProxy();

  public final static native void ReferenceFrameDefinitionProxy_SystemId_set(long jarg1, ReferenceFrameDefinitionProxy jarg1_, int jarg2);

  public final static native int ReferenceFrameDefinitionProxy_SystemId_get(long jarg1, ReferenceFrameDefinitionProxy jarg1_);

  /**
   * The reference epoch of a frame definition is an int here, while Epoch below and
   * ReferenceSystemProxy's ReferenceEpoch are doubles, so any fractional part must be dropped by
   * the caller before it reaches this call.
   */
  public final static native void ReferenceFrameDefinitionProxy_ReferenceEpoch_set(long jarg1, ReferenceFrameDefinitionProxy jarg1_, int jarg2);

  public final static native int ReferenceFrameDefinitionProxy_ReferenceEpoch_get(long jarg1, ReferenceFrameDefinitionProxy jarg1_);

  public final static native void ReferenceFrameDefinitionProxy_Epoch_set(long jarg1, ReferenceFrameDefinitionProxy jarg1_, double jarg2);

  public final static native double ReferenceFrameDefinitionProxy_Epoch_get(long jarg1, ReferenceFrameDefinitionProxy jarg1_);

  public final static native void delete_ReferenceFrameDefinitionProxy(long jarg1);

  public final static native long new_ReferenceSystemProxy();

  public final static native void ReferenceSystemProxy_ReferenceEpoch_set(long jarg1, ReferenceSystemProxy jarg1_, double jarg2);

  public final static native double ReferenceSystemProxy_ReferenceEpoch_get(long jarg1, ReferenceSystemProxy jarg1_);

  public final static native void ReferenceSystemProxy_ReferenceFrameId_set(long jarg1, ReferenceSystemProxy jarg1_, int jarg2);

  public final static native int ReferenceSystemProxy_ReferenceFrameId_get(long jarg1, ReferenceSystemProxy jarg1_);

  public final static native void ReferenceSystemProxy_ReferenceISOId_set(long jarg1, ReferenceSystemProxy jarg1_, int jarg2);

  public final static native int ReferenceSystemProxy_ReferenceISOId_get(long jarg1, ReferenceSystemProxy jarg1_);

  public final static native void ReferenceSystemProxy_ReferenceGlobalEpsgId_set(long jarg1, ReferenceSystemProxy jarg1_, int jarg2);

  public final static native int ReferenceSystemProxy_ReferenceGlobalEpsgId_get(long jarg1, ReferenceSystemProxy jarg1_);

  public final static native void ReferenceSystemProxy_ReferenceFrameName_set(long jarg1, ReferenceSystemProxy jarg1_, String jarg2);

  public final static native String ReferenceSystemProxy_ReferenceFrameName_get(long jarg1, ReferenceSystemProxy jarg1_);

  public final static native void delete_ReferenceSystemProxy(long jarg1);

  /**
   * Native vector of plate codes stored as ints; like the datum vector, size returns a long but
   * get accepts only an int index.
   */
  public final static native long new_TDDTectonicPlateVector();

  public final static native void TDDTectonicPlateVector_add(long jarg1, TDDTectonicPlateVector jarg1_, int jarg2);

  public final static native long TDDTectonicPlateVector_size(long jarg1, TDDTectonicPlateVector jarg1_);

  public final static native int TDDTectonicPlateVector_get(long jarg1, TDDTectonicPlateVector jarg1_, int jarg2);

  public final static native void delete_TDDTectonicPlateVector(long jarg1);

  /**
   * Creates native coordinates from three doubles and returns their address; the accessors below
   * then read and write Latitude, Longitude and Height one field at a time.
   */
  public final static native long new_TDDTCoordinatesProxy(double jarg1, double jarg2, double jarg3);

  public final static native void TDDTCoordinatesProxy_Latitude_set(long jarg1, TDDTCoordinatesProxy jarg1_, double jarg2);

  public final static native double TDDTCoordinatesProxy_Latitude_get(long jarg1, TDDTCoordinatesProxy jarg1_);

  public final static native void TDDTCoordinatesProxy_Longitude_set(long jarg1, TDDTCoordinatesProxy jarg1_, double jarg2);

  public final static native double TDDTCoordinatesProxy_Longitude_get(long jarg1, TDDTCoordinatesProxy jarg1_);

  public final static native void TDDTCoordinatesProxy_Height_set(long jarg1, TDDTCoordinatesProxy jarg1_, double jarg2);

  public final static native double TDDTCoordinatesProxy_Height_get(long jarg1, TDDTCoordinatesProxy jarg1_);

  public final static native void delete_TDDTCoordinatesProxy(long jarg1);

  public final static native int CoordinateTransformationProxy_getISOId(long jarg1, CoordinateTransformationProxy jarg1_, int jarg2);

  public final static native String CoordinateTransformationProxy_getCoordinateSystemDatabaseVersion(long jarg1, CoordinateTransformationProxy jarg1_);

  public final static native String CoordinateTransformationProxy_getTimeDependentTransformationDatabaseVersion(long jarg1, CoordinateTransformationProxy jarg1_);

  public final static native String CoordinateTransformationProxy_getVersion(long jarg1, CoordinateTransformationProxy jarg1_);

  public final static native long CoordinateTransformationProxy_getTectonicPlateNeighbours(long jarg1, CoordinateTransformationProxy jarg1_, long jarg2, TDDTCoordinatesProxy jarg2_);

  /**
   * Looks up a plate for the given coordinates, with an extra string argument, and returns it as
   * an int code.
   */
  public final static native int CoordinateTransformationProxy_getTectonicPlate(long jarg1, CoordinateTransformationProxy jarg1_, long jarg2, TDDTCoordinatesProxy jarg2_, String jarg3);

  /**
   * Selects a geoid by string and returns the outcome as a boolean.
   */
  public final static native boolean CoordinateTransformationProxy_setGeoid(long jarg1, CoordinateTransformationProxy jarg1_, String jarg2);

  public final static native boolean CoordinateTransformationProxy_isGeoidModelWGS84Based(long jarg1, CoordinateTransformationProxy jarg1_);

  public final static native String CoordinateTransformationProxy_getGeoidModelName(long jarg1, CoordinateTransformationProxy jarg1_);

  public final static native long CoordinateTransformationProxy_getDatumList(long jarg1, CoordinateTransformationProxy jarg1_);

  /**
   * Overloaded lookups come in pairs: the __SWIG_0 form takes a name string and the __SWIG_1 form
   * takes an int id, and both forms of a pair return the same type.
   */
  public final static native int CoordinateTransformationProxy_getGlobalEpsgId__SWIG_0(long jarg1, CoordinateTransformationProxy jarg1_, String jarg2);

  public final static native int CoordinateTransformationProxy_getGlobalEpsgId__SWIG_1(long jarg1, CoordinateTransformationProxy jarg1_, int jarg2);

  public final static native double CoordinateTransformationProxy_getReferenceEpoch__SWIG_0(long jarg1, CoordinateTransformationProxy jarg1_, String jarg2);

  public final static native double CoordinateTransformationProxy_getReferenceEpoch__SWIG_1(long jarg1, CoordinateTransformationProxy jarg1_, int jarg2);

  public final static native int CoordinateTransformationProxy_getReferenceFrameIdFromName(long jarg1, CoordinateTransformationProxy jarg1_, String jarg2);

  public final static native String CoordinateTransformationProxy_getReferenceFrameNameFromSystemId(long jarg1, CoordinateTransformationProxy jarg1_, int jarg2);

  public final static native int CoordinateTransformationProxy_getReferenceFrameIDFromISOId(long jarg1, CoordinateTransformationProxy jarg1_, int jarg2);

  /**
   * These frame lookups all need the transformation object's address first, so they can only be
   * called through an existing CoordinateTransformationProxy.
   */
  public final static native int CoordinateTransformationProxy_getReferenceFrameIDFromGlobalEpsgId(long jarg1, CoordinateTransformationProxy jarg1_, int jarg2);

  
}
