/*
 * Holds the single reloadMap navigation argument for MainFragment, defaulting to false when built
 * without arguments or from a bundle that lacks the key, and compares, hashes and prints by that
 * flag alone.
 */
package com.esri.fieldmaps;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentArgs implements NavArgs {
    public final boolean reloadMap;

    public MainFragmentArgs(boolean reloadMap) {
        this.reloadMap = reloadMap;
    }

    public MainFragmentArgs() {
        this(false);
    }

    public static final MainFragmentArgs fromBundle(Bundle bundle) {
        boolean reloadMap;

        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the class loader before any read so the bundle unparcels its contents with this
        // app's loader.
        bundle.setClassLoader(MainFragmentArgs.class.getClassLoader());
        // getBoolean alone would also give false for a missing key; the explicit check keeps the
        // default in one visible place.
        if (bundle.containsKey("reloadMap")) {
            reloadMap = bundle.getBoolean("reloadMap");
        } else {
            reloadMap = false;
        }

        return new com.esri.fieldmaps.MainFragmentArgs(reloadMap);
    }

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (this != obj) {
            if (obj instanceof com.esri.fieldmaps.MainFragmentArgs) {
                if (this.reloadMap == ((com.esri.fieldmaps.MainFragmentArgs) obj).reloadMap) {
                    same = true;
                    return same;
                }
            }

            same = false;
            return same;
        } else {
            same = true;
        }

        return same;
    }

    @Override
    public final int hashCode() {
        boolean reloadMap = this.reloadMap;
        if (reloadMap) {
            reloadMap = true;
        }

        // The hash is 1 when reloadMap is true and 0 when false, consistent with equals comparing
        // only that flag.
        return reloadMap ? 1 : 0;
    }

    @Override
    public final String toString() {
        boolean value;
        StringBuilder builder;
        builder = new StringBuilder();
        // For a true flag the result is MainFragmentArgs(reloadMap=true).
        builder.append("MainFragmentArgs(reloadMap=");
        value = this.reloadMap;
        builder.append(value);
        builder.append(")");
        return builder.toString();
    }
}
