package welvavex.jssi.android.catalystfacade;

/** Stand-in for the Catalyst facade's subscription load result (see CatalystFacade). */
public final class SubscriptionResult {
    private final DriverReturnCode code;

    public SubscriptionResult(DriverReturnCode code) {
        this.code = code;
    }

    public DriverReturnCode getCode() {
        return code;
    }
}
