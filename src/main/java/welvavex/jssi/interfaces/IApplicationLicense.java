package welvavex.jssi.interfaces;

/**
 * Interface for requesting the correct driver version and check for correct driver license
 */
public interface IApplicationLicense {
    /**
     * Get the component ID being used.
     *
     * @return The application ID
     */
    String getApplicationId();

    /**
     * Get the host serial number, which may be used in the selection of a driver
     */
    String getHostSerialNumber();

    /**
     * Verify that the application can run this sensor driver
     *
     * @param sensorDriverName to be checked
     * @return whether checking passes or not
     */
    boolean isSensorDriverAllowed(String sensorDriverName);
}
