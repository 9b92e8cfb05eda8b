package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Measurement parameter type marker that also names the parameter interface it stands for.
 */
public class MeasurementParameterTypeGeneric<T extends IMeasurementParameter> extends MeasurementParameterType {
	public MeasurementParameterTypeGeneric(String name) {
		super(name);
	}
}
