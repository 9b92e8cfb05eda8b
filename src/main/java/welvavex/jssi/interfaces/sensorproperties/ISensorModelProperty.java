package welvavex.jssi.interfaces.sensorproperties;

/**
 * The model of the sensor, as ISsiSensorProperties reads it.
 */
public interface ISensorModelProperty extends IValuedSensorProperty {
}
