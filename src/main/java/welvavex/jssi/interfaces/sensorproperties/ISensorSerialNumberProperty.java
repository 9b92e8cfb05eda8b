package welvavex.jssi.interfaces.sensorproperties;

/**
 * The serial number of the sensor, as ISsiSensorProperties reads it.
 */
public interface ISensorSerialNumberProperty extends IValuedSensorProperty {
}
