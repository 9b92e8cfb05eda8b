package app.route;

/**
 * The type of a single stop on a route.
 */
public enum StopType {

    /**
     * Denotes a intermediate stop on a route.
     */
    Stop,

    /**
     * Denotes the start of a route.
     */
    Start
}
