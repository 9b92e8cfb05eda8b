package welvavex.jssi.interfaces.sensorproperties;

/**
 * The firmware version of the sensor, as ISsiSensorProperties reads it.
 */
public interface ISensorFirmwareProperty extends IValuedSensorProperty {
}
