/*
 * Wraps a native GNSS observation and offers static lookups that view it as one of many specific
 * observation kinds, such as coordinate, precision, satellites or velocity. Each lookup passes the
 * given proxy's native address to JNI. A non-zero result is wrapped in a new proxy that does not
 * own its memory, and a zero result is returned as null. The instance methods clone the
 * observation into an owned copy, report its type as an enum, and free the native object when this
 * proxy owns it. Subclasses keep their own derived address and rely on this class to hold the base
 * address and the shared ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGNSSObservationProxy {
  /**
   * Shared with subclasses, whose delete clears this flag before calling this delete, so the
   * native object is freed only once.
   */
  protected boolean swigCMemOwn;
  /**
   * Base-class native address; it becomes zero after delete.
   */
  private long swigCPtr;

  /**
   * Wraps an existing address without any native call, and cMemoryOwn decides whether delete frees
   * it.
   */
  public IGNSSObservationProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  /**
   * Static so it also works on null, returning zero, which the lookup methods then pass on to
   * native code.
   */
  public static long getCPtr(IGNSSObservationProxy iGNSSObservationProxy) {
    if (iGNSSObservationProxy == null) {
      return 0L;
    }
    return iGNSSObservationProxy.swigCPtr;
  }

  /**
   * A null argument sends address zero to the native lookup, and a zero result becomes null rather
   * than a proxy that wraps nothing.
   */
  public static ICoordinateObservationProxy getCoordinateObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    // Both the raw address and the proxy object are passed, which keeps the Java proxy reachable
    // while native code runs.
    long IGNSSObservationProxy_getCoordinateObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getCoordinateObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getCoordinateObservation == 0) {
      return null;
    }
    // Wrapped with ownership false, so deleting or finalizing the returned proxy never frees the
    // native object.
    return new ICoordinateObservationProxy(IGNSSObservationProxy_getCoordinateObservation, false);
  }

  /**
   * Uses the same lookup pattern, so callers must check for null, because a zero result is
   * reported that way.
   */
  public static ICorrectionAgeObservationProxy getCorrectionAgeObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getCorrectionAgeObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getCorrectionAgeObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getCorrectionAgeObservation == 0) {
      return null;
    }
    return new ICorrectionAgeObservationProxy(IGNSSObservationProxy_getCorrectionAgeObservation, false);
  }

  /**
   * Yields the plain dilution-of-precision proxy, which lacks the GDOP and TDOP getters that
   * getExtendedDilutionOfPrecisionObservation offers.
   */
  public static IDilutionOfPrecisionObservationProxy getDilutionOfPrecisionObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getDilutionOfPrecisionObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getDilutionOfPrecisionObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getDilutionOfPrecisionObservation == 0) {
      return null;
    }
    return new IDilutionOfPrecisionObservationProxy(IGNSSObservationProxy_getDilutionOfPrecisionObservation, false);
  }

  public static IEpochObservationProxy getEpochObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getEpochObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getEpochObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getEpochObservation == 0) {
      return null;
    }
    return new IEpochObservationProxy(IGNSSObservationProxy_getEpochObservation, false);
  }

  /**
   * The returned address is the derived one, and the subclass constructor upcasts it for its
   * parent part.
   */
  public static IExtendedDilutionOfPrecisionObservationProxy getExtendedDilutionOfPrecisionObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getExtendedDilutionOfPrecisionObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getExtendedDilutionOfPrecisionObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getExtendedDilutionOfPrecisionObservation == 0) {
      return null;
    }
    // The proxy is not owned, so its delete only zeroes both of its addresses.
    return new IExtendedDilutionOfPrecisionObservationProxy(IGNSSObservationProxy_getExtendedDilutionOfPrecisionObservation, false);
  }

  /**
   * The tilt proxy built here reads pitch, roll and yaw through further JNI calls on the returned
   * address.
   */
  public static IGNSSTiltObservationProxy getGNSSTiltObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getGNSSTiltObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGNSSTiltObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getGNSSTiltObservation == 0) {
      return null;
    }
    // Two calls give distinct Java objects, and these compare equal when native code returns the
    // same address.
    return new IGNSSTiltObservationProxy(IGNSSObservationProxy_getGNSSTiltObservation, false);
  }

  /**
   * Gives a non-owning time proxy whose GPS time and UTC offset are read from native code on each
   * getter call.
   */
  public static IGPSTimeObservationProxy getGPSTimeObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getGPSTimeObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGPSTimeObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getGPSTimeObservation == 0) {
      return null;
    }
    return new IGPSTimeObservationProxy(IGNSSObservationProxy_getGPSTimeObservation, false);
  }

  public static IGeoidUndulationObservationProxy getGeoidUndulationObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getGeoidUndulationObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGeoidUndulationObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getGeoidUndulationObservation == 0) {
      return null;
    }
    return new IGeoidUndulationObservationProxy(IGNSSObservationProxy_getGeoidUndulationObservation, false);
  }

  public static IGroundCoordinateObservationProxy getGroundCoordinateObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getGroundCoordinateObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGroundCoordinateObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getGroundCoordinateObservation == 0) {
      return null;
    }
    return new IGroundCoordinateObservationProxy(IGNSSObservationProxy_getGroundCoordinateObservation, false);
  }

  public static IGroundPrecisionObservationProxy getGroundPrecisionObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getGroundPrecisionObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGroundPrecisionObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getGroundPrecisionObservation == 0) {
      return null;
    }
    return new IGroundPrecisionObservationProxy(IGNSSObservationProxy_getGroundPrecisionObservation, false);
  }

  public static IIMUAlignmentStatusObservationProxy getIMUAlignmentStatusObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getIMUAlignmentStatusObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getIMUAlignmentStatusObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getIMUAlignmentStatusObservation == 0) {
      return null;
    }
    return new IIMUAlignmentStatusObservationProxy(IGNSSObservationProxy_getIMUAlignmentStatusObservation, false);
  }

  public static IMagneticDisturbanceObservationProxy getMagneticDisturbanceObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getMagneticDisturbanceObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getMagneticDisturbanceObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getMagneticDisturbanceObservation == 0) {
      return null;
    }
    return new IMagneticDisturbanceObservationProxy(IGNSSObservationProxy_getMagneticDisturbanceObservation, false);
  }

  public static IMotionStateObservationProxy getMotionStateObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getMotionStateObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getMotionStateObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getMotionStateObservation == 0) {
      return null;
    }
    return new IMotionStateObservationProxy(IGNSSObservationProxy_getMotionStateObservation, false);
  }

  public static IPositionSigmaObservationProxy getPositionSigmaObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getPositionSigmaObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getPositionSigmaObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getPositionSigmaObservation == 0) {
      return null;
    }
    return new IPositionSigmaObservationProxy(IGNSSObservationProxy_getPositionSigmaObservation, false);
  }

  public static IPrecisionObservationProxy getPrecisionObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getPrecisionObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getPrecisionObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getPrecisionObservation == 0) {
      return null;
    }
    return new IPrecisionObservationProxy(IGNSSObservationProxy_getPrecisionObservation, false);
  }

  public static IRMSObservationProxy getRMSObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getRMSObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRMSObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getRMSObservation == 0) {
      return null;
    }
    return new IRMSObservationProxy(IGNSSObservationProxy_getRMSObservation, false);
  }

  public static IRTKProgressObservationProxy getRTKProgressObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getRTKProgressObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRTKProgressObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getRTKProgressObservation == 0) {
      return null;
    }
    return new IRTKProgressObservationProxy(IGNSSObservationProxy_getRTKProgressObservation, false);
  }

  public static IRTKStatusObservationProxy getRTKStatusObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getRTKStatusObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRTKStatusObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getRTKStatusObservation == 0) {
      return null;
    }
    return new IRTKStatusObservationProxy(IGNSSObservationProxy_getRTKStatusObservation, false);
  }

  public static IRTXPositionTypeObservationProxy getRTXPositionTypeObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getRTXPositionTypeObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRTXPositionTypeObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getRTXPositionTypeObservation == 0) {
      return null;
    }
    return new IRTXPositionTypeObservationProxy(IGNSSObservationProxy_getRTXPositionTypeObservation, false);
  }

  public static IRatioAtInitializationObservationProxy getRatioAtInitializationObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getRatioAtInitializationObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRatioAtInitializationObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getRatioAtInitializationObservation == 0) {
      return null;
    }
    return new IRatioAtInitializationObservationProxy(IGNSSObservationProxy_getRatioAtInitializationObservation, false);
  }

  public static IReferenceSystemObservationProxy getReferenceSystemObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getReferenceSystemObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getReferenceSystemObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getReferenceSystemObservation == 0) {
      return null;
    }
    return new IReferenceSystemObservationProxy(IGNSSObservationProxy_getReferenceSystemObservation, false);
  }

  public static ISatellitesObservationProxy getSatellitesObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getSatellitesObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getSatellitesObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getSatellitesObservation == 0) {
      return null;
    }
    return new ISatellitesObservationProxy(IGNSSObservationProxy_getSatellitesObservation, false);
  }

  public static ISolutionTypeObservationProxy getSolutionTypeObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getSolutionTypeObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getSolutionTypeObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getSolutionTypeObservation == 0) {
      return null;
    }
    return new ISolutionTypeObservationProxy(IGNSSObservationProxy_getSolutionTypeObservation, false);
  }

  public static ITiltPrecisionObservationProxy getTiltPrecisionObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getTiltPrecisionObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getTiltPrecisionObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getTiltPrecisionObservation == 0) {
      return null;
    }
    return new ITiltPrecisionObservationProxy(IGNSSObservationProxy_getTiltPrecisionObservation, false);
  }

  public static IVCVObservationProxy getVCVObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getVCVObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getVCVObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getVCVObservation == 0) {
      return null;
    }
    return new IVCVObservationProxy(IGNSSObservationProxy_getVCVObservation, false);
  }

  public static IVelocityObservationProxy getVelocityObservation(IGNSSObservationProxy iGNSSObservationProxy) {
    long IGNSSObservationProxy_getVelocityObservation = WelvavexSsiGnssJNI.IGNSSObservationProxy_getVelocityObservation(getCPtr(iGNSSObservationProxy), iGNSSObservationProxy);
    if (IGNSSObservationProxy_getVelocityObservation == 0) {
      return null;
    }
    return new IVelocityObservationProxy(IGNSSObservationProxy_getVelocityObservation, false);
  }

  /**
   * The clone is wrapped with ownership true, so its native copy is freed by delete or finalize of
   * the returned proxy.
   */
  public IGNSSObservationProxy clone() {
    // The copy is made from this proxy's base address, so call clone before delete, which resets
    // that address to zero.
    return new IGNSSObservationProxy(WelvavexSsiGnssJNI.IGNSSObservationProxy_clone(this.swigCPtr, this), true);
  }

  /**
   * Frees only if this proxy is owned and not yet freed; later calls find address zero and do
   * nothing.
   */
  public synchronized void delete() {
    long cPtr = this.swigCPtr;
    if (cPtr != 0) {
      if (this.swigCMemOwn) {
        // The flag is cleared before the free, so if delete runs again it cannot free a second
        // time.
        this.swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGNSSObservationProxy(cPtr);
      }
      this.swigCPtr = 0L;
    }
  }

  public boolean equals(Object obj) {
    // Reads the base address even when the argument is a subclass proxy, because that field is
    // private to this class.
    return (obj instanceof IGNSSObservationProxy) && ((IGNSSObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public GNSSObservationTypeProxy getObservationType() {
    // swigToEnum maps the native integer code to the matching enum proxy constant.
    return GNSSObservationTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IGNSSObservationProxy_getObservationType(this.swigCPtr, this));
  }

  public int hashCode() {
    // Takes the low 32 bits of the base address, so proxies that are equal by address hash alike.
    return (int) this.swigCPtr;
  }
}
