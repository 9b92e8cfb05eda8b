package welvavex.jssi.interfaces.gnss.sensorproperties;

import welvavex.jssi.interfaces.sensorproperties.IValuedSensorProperty;

/**
 * Whether the GNSS receiver is a Catalyst receiver, as ISsiSensorProperties reads it.
 */
public interface IIsCatalystReceiverProperty extends IValuedSensorProperty {
}
