package welvavex.jssi.interfaces;

/**
 * A feature interface of a sensor.
 */
public interface ISsiInterface {
    SsiInterfaceType getInterfaceType();
}
