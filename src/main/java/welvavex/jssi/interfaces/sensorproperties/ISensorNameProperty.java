package welvavex.jssi.interfaces.sensorproperties;

/**
 * The name of the sensor, as ISsiSensorProperties reads it.
 */
public interface ISensorNameProperty extends IValuedSensorProperty {
}
