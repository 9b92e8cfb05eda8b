package welvavex.jssi.interfaces;

/**
 * A driver for a family of instruments: it creates the sensors that connect to them.
 */
public interface IDriver {

    IApplicationLicense getLicense();

    IDriverInformation getInformation();

    ISensor createSensor();
}
