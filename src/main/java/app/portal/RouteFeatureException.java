/*
 * Reports why a route feature failed validation, with one checked subclass per rule: NaN M values,
 * a part that is all zeros, a non-monotonic route, and repeated M values away from part ends. Each
 * subclass takes no arguments and has a set message, so callers tell failures apart by type.
 */
package app.portal;

public abstract class RouteFeatureException extends Exception {
    public RouteFeatureException(String message) { super(message); }

    public static final class NanMValueException extends RouteFeatureException {
        public NanMValueException() {
            super("Invalid route feature: the route includes NaN at M value");
        }
    }

    public static final class AllZeroPartException extends RouteFeatureException {
        public AllZeroPartException() {
            super("Invalid route feature: the route includes a part with all 0");
        }
    }

    public static final class NonMonotonicRouteException extends RouteFeatureException {
        public NonMonotonicRouteException() {
            super("Invalid route feature: the route is non-monotonic");
        }
    }

    public static final class NonDistinctMValueException extends RouteFeatureException {
        public NonDistinctMValueException() {
            super("Invalid route feature: the route includes non-distinct M value (except ends of parts)");
        }
    }
}
