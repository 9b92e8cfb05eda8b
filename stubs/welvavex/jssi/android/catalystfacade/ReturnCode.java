package welvavex.jssi.android.catalystfacade;

/** Stand-in for the Catalyst facade's connection return codes (see CatalystFacade). */
public enum ReturnCode {
    Success,
    DriverNotAvailable
}
