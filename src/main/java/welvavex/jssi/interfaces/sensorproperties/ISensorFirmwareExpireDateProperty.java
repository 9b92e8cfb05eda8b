package welvavex.jssi.interfaces.sensorproperties;

/**
 * The firmware expiry date of the sensor, as ISsiSensorProperties reads it.
 */
public interface ISensorFirmwareExpireDateProperty extends IValuedSensorProperty {
}
