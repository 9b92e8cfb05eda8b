package welvavex.jssi.android.catalystfacade;

/** Stand-in for the Catalyst facade's receiver power report (see CatalystFacade). */
public final class PowerSourceState {
    private final int batteryLevel;
    private final boolean charging;

    public PowerSourceState(int batteryLevel, boolean charging) {
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public boolean isCharging() {
        return charging;
    }
}
