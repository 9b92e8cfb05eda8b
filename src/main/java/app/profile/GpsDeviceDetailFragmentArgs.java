/*
 * Navigation arguments for the GPS device detail screen, holding one flag that says whether a
 * device is being created. They can be built directly or read from a Bundle, and they compare,
 * hash and print by that flag alone.
 */
package app.profile;

import android.os.Bundle;

public final class GpsDeviceDetailFragmentArgs implements androidx.navigation.NavArgs {

    public static final Companion Companion = new Companion();
    public final boolean isCreating;

    public static final class Companion {
    }

    public GpsDeviceDetailFragmentArgs() {
        // With no argument, the flag defaults to false, the same value fromBundle uses when the
        // key is absent.
        this(false);
    }

    public GpsDeviceDetailFragmentArgs(boolean isCreating) {
        this.isCreating = isCreating;
    }

    /**
     * A bundle without the "isCreating" key gives false. A null bundle throws from the null check.
     */
    public static final GpsDeviceDetailFragmentArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(GpsDeviceDetailFragmentArgs.class.getClassLoader());
        return new GpsDeviceDetailFragmentArgs(bundle.containsKey("isCreating") ? bundle.getBoolean("isCreating") : false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GpsDeviceDetailFragmentArgs)) {
            return false;
        }
        return this.isCreating == ((GpsDeviceDetailFragmentArgs) obj).isCreating;
    }

    /**
     * Returns 1 for true and 0 for false, so equal arguments always hash equally.
     */
    @Override
    public final int hashCode() {
        boolean z = this.isCreating;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "GpsDeviceDetailFragmentArgs(isCreating=" + this.isCreating + ')';
    }
}
