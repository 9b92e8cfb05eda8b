package welvavex.jssi.interfaces.gnss.sensorproperties;

import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

/**
 * The receiver id of the GNSS receiver, as ISsiSensorProperties reads it.
 */
public interface ISensorReceiverIdProperty extends IValuedSensorProperty {
}
