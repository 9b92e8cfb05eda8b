package welvavex.jssi.interfaces.sensorproperties;

/**
 * A property of a sensor (its model, serial number, firmware, …), which ISsiSensorProperties reads by its interface.
 */
public interface ISensorProperty {
}
