/*
 * Value object that pairs an optional map session with the exception raised while authenticating.
 * Equality, hash code and text form are all built from both fields, and a null session equals only
 * another null session.
 */
package com.esri.fieldmaps;

import app.maphost.MapSession;

public final class AuthenticationError {
    public final MapSession portalDescriptor;
    public final Exception exception;

    public AuthenticationError(MapSession portalDescriptor, Exception exception) {
        // The exception must not be null and a null one throws here, while the session may be
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exception, "exception");
        this.portalDescriptor = portalDescriptor;
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuthenticationError)) return false;
        AuthenticationError error = (AuthenticationError) other;
        MapSession portalDescriptor = error.portalDescriptor;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.portalDescriptor, portalDescriptor)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(exception, error.exception)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null session hashes as 0, so the result is then just the exception's hash; otherwise
        // it is 31 times the session hash plus the exception hash.
        int hashCode = this.portalDescriptor == null ? 0 : this.portalDescriptor.hashCode();
        return (hashCode * 31) + exception.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthenticationError(portalDescriptor=" + this.portalDescriptor + ", exception=" + exception + ")";
    }
}
