package welvavex.jssi.interfaces.totalstation.observations;

/**
 *  ITSObservation types.
 *  @see ITSObservation#getType
 **/
public class TSObservationType
{
	/** ITSObservation type angle, supported by the following observations:
	* welvavex.jssi.interfaces.totalstation.observations.IAngleObservation
	**/
	static public TSObservationTypeGeneric<IAngleObservation>			Angle						= new TSObservationTypeGeneric<IAngleObservation>();					

	/** ITSObservation type angle precision, supported by the following observations:
	* {@link IAnglePrecisionObservation} 
	**/
	static public TSObservationTypeGeneric<IAnglePrecisionObservation>	AnglePrecision				= new TSObservationTypeGeneric<IAnglePrecisionObservation>();			
																									
	/** ITSObservation type distance, supported by the following observations:
	* {@link IDistanceObservation}
	**/
	static public TSObservationTypeGeneric<IDistanceObservation>		Distance						= new TSObservationTypeGeneric<IDistanceObservation>();					

	/** ITSObservation type  distance, supported by the following observations:
	*  {@link IDistancePrecisionObservation}
	**/
	static public TSObservationTypeGeneric<IDistancePrecisionObservation> DistancePrecision			= new TSObservationTypeGeneric<IDistancePrecisionObservation>();			

	/** ITSObservation type distance, supported by the following observations:
	* {@link IDistanceAccuracyObservation}
	**/
	static public TSObservationTypeGeneric<IDistanceAccuracyObservation> DistanceAccuracy			= new TSObservationTypeGeneric<IDistanceAccuracyObservation>();			

	/** ITSObservation type angle accuracy, supported by the following observations:
	* {@link IAngleAccuracyObservation}
	**/
	static public TSObservationTypeGeneric<IAngleAccuracyObservation> AngleAccuracy				= new TSObservationTypeGeneric<IAngleAccuracyObservation>();

	/** ITSObservation type tilt, supported by the following observations:
	* {@link ITiltObservation}
	**/
	static public TSObservationTypeGeneric<ITiltObservation>			Tilt							= new TSObservationTypeGeneric<ITiltObservation>();						

	/** ITSObservation type time, supported by the following observations:
	* {@link ITimeObservation} 
	**/
	static public TSObservationTypeGeneric<ITimeObservation>			Time							= new TSObservationTypeGeneric<ITimeObservation>();						

	/** ITSObservation type field calibration status,supported by the field observations:
	* {@link IFieldCalibrationStatusObservation} */
	static public TSObservationTypeGeneric<IFieldCalibrationStatusObservation> FieldCalibrationStatus	= new TSObservationTypeGeneric<IFieldCalibrationStatusObservation>();	
}
