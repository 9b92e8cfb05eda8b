/*
 * Typed navigation arguments for the map list screen, holding one item id that may be null. They
 * are read back from a fragment's argument Bundle and compared by that id.
 */
package app.browse;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import kotlin.jvm.internal.Intrinsics;

public final class MapListFragmentArgs implements NavArgs {
    public final String openItemId;
    public static final MapListFragmentArgsCompanion Companion = new MapListFragmentArgsCompanion();

    public MapListFragmentArgs(String str) {
        this.openItemId = str;
    }

    public static final MapListFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(MapListFragmentArgs.class.getClassLoader());
        // The key must be present, but its value may be null. A Bundle that maps "openItemId" to
        // null yields args whose openItemId is null rather than an exception.
        if (!bundle.containsKey("openItemId")) {
            throw new IllegalArgumentException("Required argument \"openItemId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("openItemId");
        return new MapListFragmentArgs(string);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MapListFragmentArgs) && Intrinsics.areEqual(this.openItemId, ((MapListFragmentArgs) obj).openItemId);
    }

    public final int hashCode() {
        String str = this.openItemId;
        // A null id hashes to 0, which agrees with equals treating two null ids as equal.
        return str == null ? 0 : str.hashCode();
    }

    public final String toString() {
        return new StringBuilder("MapListFragmentArgs(openItemId=").append(this.openItemId).append(")").toString();
    }

    public static final class MapListFragmentArgsCompanion {
    }
}
