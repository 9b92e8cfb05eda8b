package app.exceptions;

/**
 * Thrown when a route is built before any stop has been added.
 */
public final class EmptyRouteException extends Exception {
}
