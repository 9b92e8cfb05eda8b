package app.maphost;

/**
 * Failure kinds. Every kind except Wrapped is a single shared instance, so test them by
 * type or identity, not by stack trace.
 */
public abstract class AppException extends Exception {

    public static final class InvalidCredentials extends AppException {
        public static final AppException.InvalidCredentials INSTANCE = new AppException.InvalidCredentials();
    }

    public static final class ConnectionFailed extends AppException {
        public static final AppException.ConnectionFailed INSTANCE = new AppException.ConnectionFailed();
    }

    public static final class NotFound extends AppException {
        public static final AppException.NotFound INSTANCE = new AppException.NotFound();
    }

    public static final class Forbidden extends AppException {
        public static final AppException.Forbidden INSTANCE = new AppException.Forbidden();
    }

    public static final class ServerError extends AppException {
        public static final AppException.ServerError INSTANCE = new AppException.ServerError();
    }

    public static final class UnsupportedItemType extends AppException {
        public static final AppException.UnsupportedItemType INSTANCE = new AppException.UnsupportedItemType();
    }

    /** The requested map is on the device (a URL-scheme request is answered with it). */
    public static final class Downloaded extends AppException {
        public static final AppException.Downloaded INSTANCE = new AppException.Downloaded();
    }

    /** The requested map is to be used online. */
    public static final class Online extends AppException {
        public static final AppException.Online INSTANCE = new AppException.Online();
    }

    /** The device is offline. */
    public static final class Offline extends AppException {
        public static final AppException.Offline INSTANCE = new AppException.Offline();
    }

    public static final class Wrapped extends AppException {
        public final Exception exception;

        /**
         * Keeps the wrapped exception in a field; it is not passed to the superclass as the cause.
         */
        public Wrapped(Exception exception) {
            this.exception = exception;
        }
    }
}
