package welvavex.jssi.interfaces.sensorproperties;

/**
 * The firmware warranty date of the sensor, as ISsiSensorProperties reads it.
 */
public interface ISensorFirmwareWarrantyDateProperty extends IValuedSensorProperty {
}
