package welvavex.jssi.interfaces.totalstation.observations;

import java.util.ArrayList;
import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiMeasurePoints extends ISsiInterface {

	/**
	 * Creates an measurement parameter instance of the specified type.
	 *
	 * @param type A {@link MeasurementParameterType} object
	 * @return A {@link IMeasurementParameter} object
	 */
	 IMeasurementParameter createMeasurementParameter(MeasurementParameterType type);
	
	/**
	 * Checks if the specified measurement parameter is supported.
	 *
	 * @param type A {@link MeasurementParameterType} object
	 * @return  {@code true} if the measurement parameter is supported; otherwise, {@code false}.
	 */
	 boolean isMeasurementParameterSupported(MeasurementParameterType type);
	
	/**
	 * List supported measurement parameter types.
	 *
	 * A Collection of {@link MeasurementParameterType} objects
	 */
	 Collection<MeasurementParameterType> listSupportedMeasurementTypes();
	
	/**
	 * Adds an event listener for receiving measured data events.
	 *
	 * @param listener A {@link IDataChangedListener} object.
	 */
	 void addDataChangedListener(IDataChangedListener listener);
	
	/**
	 * Removes an event listener for receiving measured data events.
	 *
	 * @param listener A {@link IDataChangedListener} object.
	 */
	 void removeDataChangedListener(IDataChangedListener listener);
	
	/**
	 * Adds an event listener for receiving measurement state changed events.
	 *
	 * @param listener A {@link IMeasurementStateChangedListener} object.
	 */
	 void addMeasurementStateChangedListener(IMeasurementStateChangedListener listener);
	
	/**
	 * Removes an event listener for receiving MeasurementState state events.
	 *
	 * @param listener A {@link IMeasurementStateChangedListener} object.
	 */
	 void removeMeasurementStateChangedListener(IMeasurementStateChangedListener listener);
	
	/**
	 * Asynchronously measures and returns the result.
	 *
	 * @param parameterList The parameters of the measurement.
	 * @param callback A {@link AsyncCallback} object
	 */
	 void beginMeasure(ArrayList<IMeasurementParameter> parameterList,
			AsyncCallback<Void> callback);
	
	/**
	 * Fetches state of the current measurement state.
	 *
	 * @return State of the current measurement.
	 */
	 MeasurementState GetMeasurementState();
	
	/**
	 *Synchronously measures and returns the result.
	 *
	 *@param parameterList The parameters of the measurement.
	 */
	 void measure(ArrayList<IMeasurementParameter> parameterList);
	
	/**
	 * Asynchronously cancels the current measurement.
	 * It does not cancel the measurements triggered by the continuous idle data, if enabled.
	 *
	 * @param callback A {@link AsyncCallback} object
	 */
	 void beginCancelMeasure(AsyncCallback<Void> callback);
	
	/**
	 * Synchronously cancels the current measurement.
	 * It does not cancel the measurements triggered by the continuous idle data, if enabled.
	 */
	 void cancelMeasure();
}
