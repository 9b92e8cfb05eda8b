package app.map;

/**
 * An enum used to track the state while tracking.
 */
public enum TrackingState2 {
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
