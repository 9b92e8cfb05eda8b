package welvavex.jssi.interfaces.sensorproperties;

/**
 * A sensor property with a value; ISsiSensorProperties reports one without a value (null) as absent.
 */
public interface IValuedSensorProperty extends ISensorProperty {

    Object getValue();
}
