package auth;

import app.maphost.MapSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * An error that ends an authentication challenge.
 */
public abstract class PortalAuthException extends Exception {
    /**
     * Indicates the authentication challenge was cancelled.
     */
    public static final class CancelledException extends PortalAuthException {
        /**
         * Shared singleton, so its stack trace is the one captured when the class is initialised,
         * not at the throw site.
         */
        public static final CancelledException instance = new CancelledException();
    }

    /**
     * Indicates an exception occurred during the authentication flow.
     *
     * @param portalDescriptor the portal that generated the exception
     * @param exception the reason for the exception
     */
    public static final class PortalFailure extends PortalAuthException {
        public final MapSession portalDescriptor;
        public final Exception exception;

        public PortalFailure(final MapSession portalDescriptor, final Exception exception) {
            // Both values are required; the checks run before either field is set.
            Intrinsics.checkNotNullParameter(portalDescriptor, "portalDescriptor");
            Intrinsics.checkNotNullParameter(exception, "exception");

            this.portalDescriptor = portalDescriptor;
            this.exception = exception;
        }
    }
}
