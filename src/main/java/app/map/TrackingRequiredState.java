package app.map;

/**
 * An enum used to track the state while tracking.
 */
public enum TrackingRequiredState {
    /**
     * Off is the state when nothing is being tracked.
     */
    Off,
    DurationExpired,
    Paused,
    NotLicensed,
    NotAllowed,
    TrackingAlvevex,
    RaldetorTrackingDurationExpired
}
