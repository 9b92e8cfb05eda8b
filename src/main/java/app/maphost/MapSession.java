/*
 * Immutable value holding a map portal URL, whether login is required, the login source and an
 * optional credential, with value-based equality. equals compares all four fields null-safely, and
 * hashCode combines the same four, so equal sessions hash equally. LoginSource is a closed set of
 * four singleton kinds.
 */
package app.maphost;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.security.Credential;

public final class MapSession {
    public final String url;
    public final boolean loginRequired;
    public final LoginSource source;
    public final Credential credential;

    public MapSession(String url, boolean loginRequired, LoginSource source, Credential credential) {
        this.url = url;
        this.loginRequired = loginRequired;
        this.source = source;
        this.credential = credential;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapSession)) {
            return false;
        }
        MapSession other = (MapSession) o;
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (loginRequired != other.loginRequired) {
            return false;
        }
        if (!Intrinsics.areEqual(source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(credential, other.credential)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash: with url hash u, login true (1), source hash s and
        // credential hash c, the result is ((u*31 + 1)*31 + s)*31 + c. A null credential adds 0.
        int result = url.hashCode() * 31;
        result = (result + (loginRequired ? 1 : 0)) * 31;
        result = (source.hashCode() + result) * 31;
        return result + (credential == null ? 0 : credential.hashCode());
    }

    @Override
    public final String toString() {
        return "PortalDescriptor(url=" + url + ", isLoginRequired=" + loginRequired + ", source=" + source
                + ", credential=" + credential + ")";
    }

    /**
     * Each LoginSource kind has no fields and one shared INSTANCE, so equals on them falls back to
     * identity.
     */
    public abstract static class LoginSource {
        public static final class Shared extends LoginSource {
            public static final LoginSource.Shared INSTANCE = new LoginSource.Shared();
        }

        public static final class Organization extends LoginSource {
            public static final LoginSource.Organization INSTANCE = new LoginSource.Organization();
        }

        public static final class GuestSignInMode extends LoginSource {
            public static final LoginSource.GuestSignInMode INSTANCE = new LoginSource.GuestSignInMode();
        }

        public static final class Custom extends LoginSource {
            public static final LoginSource.Custom INSTANCE = new LoginSource.Custom();
        }
    }
}
