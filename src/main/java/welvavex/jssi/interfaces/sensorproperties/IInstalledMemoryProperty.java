package welvavex.jssi.interfaces.sensorproperties;

/**
 * The memory installed in the sensor, as ISsiSensorProperties reads it.
 */
public interface IInstalledMemoryProperty extends IValuedSensorProperty {
}
