package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Listener for changes of the measurement state.
 */
public interface IMeasurementStateChangedListener {

	void measurementStateChanged(MeasurementStateChangedEvent event);
}
