package welvavex.jssi.interfaces.totalstation.observations;

import java.util.Collection;

/**
 * What to measure: the type of the measurement and its parameters, which ISsiMeasurement measures with.
 */
public class MeasurementSettings {

	private final MeasurementType measurementType;
	private final Collection<IMeasurementParameter> measurementParameters;

	public MeasurementSettings(MeasurementType measurementType, Collection<IMeasurementParameter> measurementParameters) {
		this.measurementType = measurementType;
		this.measurementParameters = measurementParameters;
	}

	public MeasurementType getMeasurementType() {
		return measurementType;
	}

	public Collection<IMeasurementParameter> getMeasurementParameters() {
		return measurementParameters;
	}
}
