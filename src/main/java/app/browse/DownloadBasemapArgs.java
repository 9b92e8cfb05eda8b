/*
 * Immutable bundle of three values: a portal item to download and then select, a callback asked
 * whether downloading over cellular is allowed, and a callback told with a Boolean when the
 * download ends. Equality and hashing cover all three fields. Callbacks that keep the default
 * equals compare by identity, so two instances for the same item built with distinct callbacks are
 * unequal.
 */
package app.browse;

import app.offline2.PortalItemWithExtension;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadBasemapArgs {
    public final PortalItemWithExtension basemapToDownloadAndSelect;
    public final Function0<Boolean> checkDownloadOnCellularCallback;
    public final Function1<Boolean, Unit> downloadCompleteCallback;

    public DownloadBasemapArgs(PortalItemWithExtension basemapToDownloadAndSelect,
            Function0<Boolean> checkDownloadOnCellularCallback,
            Function1<? super Boolean, Unit> downloadCompleteCallback) {
        super();
        this.basemapToDownloadAndSelect = basemapToDownloadAndSelect;
        this.checkDownloadOnCellularCallback = checkDownloadOnCellularCallback;
        // The wildcard callback is stored through an unchecked cast to Function1<Boolean, Unit>,
        // which is the type readers of the field see.
        this.downloadCompleteCallback = (Function1<Boolean, Unit>) downloadCompleteCallback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DownloadBasemapArgs)) {
            return false;
        } else if (!Intrinsics.areEqual(this.basemapToDownloadAndSelect, ((DownloadBasemapArgs) other).basemapToDownloadAndSelect)) {
            return false;
        } else if (!Intrinsics.areEqual(this.checkDownloadOnCellularCallback, ((DownloadBasemapArgs) other).checkDownloadOnCellularCallback)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.downloadCompleteCallback, ((DownloadBasemapArgs) other).downloadCompleteCallback);
        }
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes as (a*31 + b)*31 + c and calls hashCode on each field
        // directly, so every field must be non-null.
        return (this.basemapToDownloadAndSelect.hashCode() * 31 + this.checkDownloadOnCellularCallback.hashCode()) * 31
            + this.downloadCompleteCallback.hashCode();
    }

    @Override
    public final String toString() {
        // Logs the item under the label referenceBasemap.
        return "DownloadBasemapArgs(referenceBasemap=" + this.basemapToDownloadAndSelect
            + ", checkDownloadOnCellularCallback=" + this.checkDownloadOnCellularCallback
            + ", downloadCompleteCallback=" + this.downloadCompleteCallback
            + ')';
    }
}
