package welvavex.jssi.interfaces.gnss.sensorproperties;

import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

/**
 * The number of channels of the GNSS receiver, as ISsiSensorProperties reads it.
 */
public interface ISensorNumberOfChannelsProperty extends IValuedSensorProperty {
}
