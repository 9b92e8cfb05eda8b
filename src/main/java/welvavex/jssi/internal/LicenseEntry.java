package welvavex.jssi.internal;

import java.util.Date;

/**
 * The licence of one application in a LicenseRegistry: until when it runs and which sensor drivers it may use.
 */
public interface LicenseEntry {

    String getApplicationId();

    Date getExpiryDate();

    DriverSet getAllowedDrivers();

    /**
     * The ids of the sensor drivers a licence allows; an empty set allows every driver.
     */
    interface DriverSet {

        int size();

        boolean contains(String driverId);
    }
}
