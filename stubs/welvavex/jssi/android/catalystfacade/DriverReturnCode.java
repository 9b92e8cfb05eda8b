package welvavex.jssi.android.catalystfacade;

/** Stand-in for the Catalyst facade's driver return codes (see CatalystFacade). */
public enum DriverReturnCode {
    Success,
    DriverNotAvailable
}
