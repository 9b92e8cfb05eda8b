/*
 * Wraps a geodatabase feature table in a new CachedFeatureTable at construction and exposes it
 * through the table field.
 */
package tracking2;

import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;

public final class TrackingTableHolder {
   public final CachedFeatureTable table;
   public static final TrackingTableHolder.TrackingTableHolderCompanion Companion = new TrackingTableHolder.TrackingTableHolderCompanion();

   public TrackingTableHolder(GeodatabaseFeatureTable geodatabaseFeatureTable) {
      this.table = new CachedFeatureTable(geodatabaseFeatureTable);
   }

   public static final class TrackingTableHolderCompanion {
   }
}
