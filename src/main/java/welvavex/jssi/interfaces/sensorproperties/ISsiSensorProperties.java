package welvavex.jssi.interfaces.sensorproperties;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Reads the properties of a sensor, each by the interface of the property.
 */
public interface ISsiSensorProperties extends ISsiInterface {

    <TSensorProperty extends ISensorProperty> TSensorProperty getProperty(Class<TSensorProperty> sensorPropertyClass);

    <TSensorProperty extends ISensorProperty> void beginGetProperty(Class<TSensorProperty> sensorPropertyClass, AsyncCallback<TSensorProperty> asyncCallback);
}
