package welvavex.jssi.interfaces.sensorproperties;

/**
 * Whether a firmware update is recommended for the sensor, as ISsiSensorProperties reads it.
 */
public interface IFirmwareUpdateRecommendedProperty extends IValuedSensorProperty {
}
