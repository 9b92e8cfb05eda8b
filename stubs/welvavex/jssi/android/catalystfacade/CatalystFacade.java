package welvavex.jssi.android.catalystfacade;

import android.content.Context;

/**
 * Stand-in for the receiver vendor's Catalyst facade, which logs in through the vendor's Mobile
 * Manager app and drives its GNSS receivers. Neither the SDK nor the app can be had here, so every
 * call reports that the driver is not available.
 */
public class CatalystFacade {
    public CatalystFacade(String applicationId, Context context) {
    }

    public SubscriptionResult loadSubscriptionFromWelvavexMobileManager(String subscriptionId) {
        return new SubscriptionResult(DriverReturnCode.DriverNotAvailable);
    }

    public ReturnCode connect() {
        return ReturnCode.DriverNotAvailable;
    }

    public ReturnCode connectViaBluetooth(String address) {
        return ReturnCode.DriverNotAvailable;
    }
}
