package welvavex.jssi.interfaces.totalstation.observations;

/**
 * This event is thrown when the state of a measurement changes.
 */
public class MeasurementStateChangedEvent {

	private final MeasurementState measurementState;

	public MeasurementStateChangedEvent(MeasurementState measurementState) {
		this.measurementState = measurementState;
	}

	/**
	 * The new measurement state.
	 */
	public MeasurementState getMeasurementState() {
		return measurementState;
	}
}
