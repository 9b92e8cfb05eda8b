/*
 * Kinds of map load failure, each a subclass of Exception so it can be thrown or carried as a
 * value. Kinds without data are either plain classes built with new or classes exposing a shared
 * INSTANCE. WrappedError, MessageError and the two location-sharing kinds each carry one value in
 * a public final field. Callers such as LocationErrorMessageMapper tell the kinds apart with
 * instanceof.
 */
package app.map;

public abstract class MapLoadError extends Exception {

    /**
     * Kinds with a public no-argument constructor give a fresh object on each call, so match them
     * with instanceof rather than by identity.
     */
    public static final class Loading extends MapLoadError {
        public Loading() {
        }
    }

    public static final class Offline extends MapLoadError {
        public Offline() {
        }
    }

    public static final class Unauthorized extends MapLoadError {
        public Unauthorized() {
        }
    }

    public static final class Timeout extends MapLoadError {
        public Timeout() {
        }
    }

    public static final class NoData extends MapLoadError {
        /**
         * A shared instance for a kind that carries no data.
         */
        public static final NoData INSTANCE = new NoData();
    }

    public static final class WrappedError extends MapLoadError {
        /**
         * The wrapped exception is kept in this class's own field.
         */
        public WrappedError(Exception exc) {
            this.cause = exc;
        }

        public final Exception cause;
    }

    public static final class MessageError extends MapLoadError {
        public MessageError(String str) {
            this.message = str;
        }

        public final String message;
    }

    public static final class NotFound extends MapLoadError {
        public static final NotFound INSTANCE = new NotFound();
    }

    public static final class LocationSharingRequired extends MapLoadError {
        /**
         * The flag is stored in enabled; LocationErrorMessageMapper picks its text by type alone
         * and does not read it.
         */
        public LocationSharingRequired(boolean z) {
            this.enabled = z;
        }

        public final boolean enabled;
    }

    public static final class LocationSharingDenied extends MapLoadError {
        /**
         * The flag is stored in required; message mapping does not read it either.
         */
        public LocationSharingDenied(boolean z) {
            this.required = z;
        }

        public final boolean required;
    }

    public static final class AlvevexLocationRequired extends MapLoadError {
        public AlvevexLocationRequired() {
        }
    }

    public static final class Cancelled extends MapLoadError {
        public Cancelled() {
        }
    }

    public static final class UnknownError extends MapLoadError {
        public static final UnknownError INSTANCE = new UnknownError();
    }
}
