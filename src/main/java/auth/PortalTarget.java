/*
 * Names the map session an authentication targets, either with a username or without one. Both
 * subclasses keep the session in the shared base field.
 */
package auth;

import app.maphost.MapSession;

import kotlin.jvm.internal.Intrinsics;

/**
 * A portal to authenticate against.
 */
public abstract class PortalTarget {

    public final MapSession portalDescriptor;

    public PortalTarget(final MapSession portalDescriptor) {
        this.portalDescriptor = portalDescriptor;
    }

    /**
     * A PortalTarget with a username.
     */
    public static final class UserPortalTarget extends PortalTarget {
        public final String username;

        public UserPortalTarget(final MapSession portalDescriptor, String username) {
            super(portalDescriptor);

            // The null check runs only after super has stored the descriptor, so a null session
            // still throws, but only once the base constructor has returned.
            Intrinsics.checkNotNullParameter(portalDescriptor, "portalDescriptor");

            this.username = username;
        }
    }

    /**
     * A PortalTarget without a username.
     */
    public static final class PortalTargetWithoutUser extends PortalTarget {
        public PortalTargetWithoutUser(final MapSession portalDescriptor) {
            super(portalDescriptor);

            Intrinsics.checkNotNullParameter(portalDescriptor, "portalDescriptor");
        }
    }
}
