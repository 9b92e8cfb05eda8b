/*
 * Holds the shared keys that name each kind of GNSS observation, one static
 * GNSSObservationTypeGeneric instance per kind, with its type argument giving the observation
 * interface that kind carries. GNSSObservationContainer finds an observation by comparing its
 * getType result against these keys with ==, so the match rests on object identity, not on
 * equality. The generic getObservation overload uses the key's type argument to hand back the
 * observation already cast to that interface, and merge uses the same identity test to replace an
 * older observation of the same kind.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public class GNSSObservationType
{
	/**
	 * Each key is its own new instance, so two keys never match each other, even when both carry
	 * the same type argument. For example, getObservation(GNSSObservationType.Coordinate) returns
	 * an ICoordinateObservation without a cast at the call site, or null when the container holds
	 * none.
	 */
	public static GNSSObservationTypeGeneric<ICoordinateObservation> Coordinate = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<IVelocityObservation> Velocity = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<ISolutionTypeObservation> SolutionType = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<IRMSObservation> RMS = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<IPrecisionObservation> Precision = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<ISatellitesObservation> Satellites = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<IDilutionOfPrecisionObservation> DilutionOfPrecision = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<IEpochObservation> Epoch = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<IGPSTimeObservation> GPSTime = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<ICorrectionAgeObservation> CorrectionAge = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<IRTKStatusObservation> RTKStatus = new GNSSObservationTypeGeneric<>();
	/**
	 * Matching is by key, not by interface, so this key finds only observations whose getType
	 * returns this exact instance.
	 */
	public static GNSSObservationTypeGeneric<IReferenceSystemObservation> ReferenceSystem = new GNSSObservationTypeGeneric<>();
	public static GNSSObservationTypeGeneric<IExtendedDilutionOfPrecisionObservation> ExtendedDilutionOfPrecision = new GNSSObservationTypeGeneric<>();
	public static final GNSSObservationTypeGeneric<IGroundCoordinateObservation> GroundCoordinate = new GNSSObservationTypeGeneric<>();
	public static final GNSSObservationTypeGeneric<IGroundPrecisionObservation> GroundPrecision = new GNSSObservationTypeGeneric<>();
	public static final GNSSObservationTypeGeneric<ITiltObservation> Tilt = new GNSSObservationTypeGeneric<>();
	public static final GNSSObservationTypeGeneric<ITiltPrecisionObservation> TiltPrecision = new GNSSObservationTypeGeneric<>();
	public static final GNSSObservationTypeGeneric<IMagneticDisturbanceObservation> MagneticDisturbance = new GNSSObservationTypeGeneric<>();
	public static final GNSSObservationTypeGeneric<IVCVObservation> VCV = new GNSSObservationTypeGeneric<>();
	public static final GNSSObservationTypeGeneric<IPositionSigmaObservation> PositionSigma = new GNSSObservationTypeGeneric<>();
	public static final GNSSObservationTypeGeneric<IRTXPositioningTypeObservation> RTXPositioningType = new GNSSObservationTypeGeneric<>();
	public static final GNSSObservationTypeGeneric<IGeoidUndulationObservation> GeoidUndulation = new GNSSObservationTypeGeneric<>();
	/**
	 * IReferenceSourceObservation extends IReferenceSystemObservation, yet this is a separate key:
	 * getObservation(ReferenceSystem) does not return an observation typed as ReferenceSource, and
	 * merge keeps one of each side by side.
	 */
	public static GNSSObservationTypeGeneric<IReferenceSourceObservation> ReferenceSource = new GNSSObservationTypeGeneric<IReferenceSourceObservation>();
	public static GNSSObservationTypeGeneric<IRTKProgressObservation> RTKProgress = new GNSSObservationTypeGeneric<IRTKProgressObservation>();
	public static GNSSObservationTypeGeneric<IIMUAlignmentStatusObservation> IMUAlignmentStatus = new GNSSObservationTypeGeneric<IIMUAlignmentStatusObservation>();
	public static GNSSObservationTypeGeneric<IRatioAtInitializationObservation> RatioAtInitialization = new GNSSObservationTypeGeneric<IRatioAtInitializationObservation>();
	public static GNSSObservationTypeGeneric<IMotionStateObservation> MotionState = new GNSSObservationTypeGeneric<IMotionStateObservation>();
}
