package welvavex.jssi.interfaces.totalstation.observations;

/**
 * A parameter of a measurement; its type is one of the {@link MeasurementParameterType} markers.
 */
public interface IMeasurementParameter {
	MeasurementParameterType getMeasurementParameterType();
}
