package app.loading;

import kotlin.jvm.internal.Intrinsics;

import com.esri.arcgisruntime.loadable.Loadable;

/**
 * Pairs a Loadable with whether any of its sub-layers failed to load.
 * @property loadable The Loadable.
 * @property hasFailedLayers True if any of the sub-layers failed to load.
 */
public final class LoadInfo {
    public final Loadable loadable;
    public final boolean hasFailedLayers;

    /**
     * A null loadable throws at once, so equals and hashCode can dereference it without checks.
     */
    public LoadInfo(Loadable loadable, boolean hasFailedLayers) {
        Intrinsics.checkNotNullParameter(loadable, "loadable");

        this.loadable = loadable;
        this.hasFailedLayers = hasFailedLayers;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof LoadInfo)) {
            return false;
        }

        LoadInfo info = (LoadInfo)other;
        if(!Intrinsics.areEqual(this.loadable, info.loadable)) {
            return false;
        }

        return this.hasFailedLayers == info.hasFailedLayers;
    }

    @Override
    public final int hashCode() {
        // Equal instances hash equally because both fields feed the hash; the flag adds 1 or 0, so
        // hash(loadable)*31 or that plus one.
        int result = this.loadable.hashCode() * 31;
        int failed = this.hasFailedLayers ? 1 : 0;
        return result + (failed != 0 ? 1 : failed);
    }

    @Override
    public final String toString() {
        return "LoadInfo(loadable=" + this.loadable + ", hasFailedLayers=" + this.hasFailedLayers + ")";
    }
}
