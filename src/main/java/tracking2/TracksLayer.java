/*
 * Value holder with final fields that groups the feature layer for track lines, the cached tracks
 * table and the graphics overlay for direction arrows. Equality, hashing and the text form are all
 * built from these three fields.
 */
package tracking2;

import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import kotlin.jvm.internal.Intrinsics;

public final class TracksLayer {
    public final GraphicsOverlay arrowsOverlay;
    public final FeatureLayer linesLayer;
    public final CachedTrackingTable tracksTable;

    /**
     * All three arguments are checked for null, so hashCode can call each field without guards.
     */
    public TracksLayer(FeatureLayer linesLayer, CachedTrackingTable tracksTable, GraphicsOverlay directionArrowsOverlay) {
        Intrinsics.checkNotNullParameter(linesLayer, "linesLayer");
        Intrinsics.checkNotNullParameter(tracksTable, "tracksTable");
        Intrinsics.checkNotNullParameter(directionArrowsOverlay, "directionArrowsOverlay");
        this.linesLayer = linesLayer;
        this.tracksTable = tracksTable;
        this.arrowsOverlay = directionArrowsOverlay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TracksLayer)) {
            return false;
        }
        TracksLayer tracksLayer = (TracksLayer) obj;
        return Intrinsics.areEqual(this.linesLayer, tracksLayer.linesLayer) && Intrinsics.areEqual(this.tracksTable, tracksLayer.tracksTable) && Intrinsics.areEqual(this.arrowsOverlay, tracksLayer.arrowsOverlay);
    }

    @Override
    public final int hashCode() {
        // Equals ((hash(linesLayer) * 31 + hash(tracksTable)) * 31 + hash(arrowsOverlay)), using
        // the same fields that equals compares.
        return this.arrowsOverlay.hashCode() + ((this.tracksTable.hashCode() + (this.linesLayer.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "TracksLayer(linesLayer=" + this.linesLayer + ", tracksTable=" + this.tracksTable + ", directionArrowsOverlay=" + this.arrowsOverlay + ")";
    }
}
