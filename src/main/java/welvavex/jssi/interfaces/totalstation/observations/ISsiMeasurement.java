/*
 * Callers query the supported measurement types and parameter types, build parameters with
 * createMeasurementParameter and pack them into MeasurementSettings. They then measure, either
 * blocking or through an AsyncCallback that receives a TSObservationContainer. GetMeasurementState
 * reads the state directly, and registered listeners receive MeasurementStateChangedEvent objects.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Collection;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Measures with the instrument: the measurement types and parameters it supports, single measurements and their state.
 */
public interface ISsiMeasurement extends ISsiInterface
{
	boolean isMeasurementTypeSupported(MeasurementType measurementType);

	/**
	 * Whether a parameter is supported depends on the measurement type, so both are passed.
	 */
	boolean isMeasurementParameterSupported(MeasurementType measurementType, MeasurementParameterType parameterType);

	Collection<MeasurementType> listSupportedMeasurementTypes();

	Collection<MeasurementParameterType> listSupportedMeasurementParameterTypes(MeasurementType measurementType);

	IMeasurementParameter createMeasurementParameter(MeasurementParameterType measurementParameterType);

	void beginCancelMeasure(AsyncCallback<Void> callback);

	void beginMeasure(MeasurementSettings settings, AsyncCallback<TSObservationContainer> callback);

	void cancelMeasure();

	TSObservationContainer measure(MeasurementSettings measurementSettings);

	MeasurementState GetMeasurementState();

	void addMeasurementStateChangedListener(IMeasurementStateChangedListener listener);

	void removeMeasurementStateChangedListener(IMeasurementStateChangedListener listener);
}
