/*
 * Holds the settings for showing coordinates: a precision, a notation and an optional spatial
 * reference. It compares and hashes by value over all three fields. `withCoordinateFormat` builds
 * a fresh object in which only the notation changes, so existing instances are never mutated.
 */
package app.portal;

import com.esri.arcgisruntime.geometry.SpatialReference;

import kotlin.jvm.internal.Intrinsics;

public final class CoordinateFormatOptions {
   public final int decimalPlaces;
   public final CoordinateFormat coordinateFormat;
   public final SpatialReference spatialReference;

   public CoordinateFormatOptions(int decimalPlaces, CoordinateFormat coordinateFormat, SpatialReference spatialReference) {
      this.decimalPlaces = decimalPlaces;
      this.coordinateFormat = coordinateFormat;
      this.spatialReference = spatialReference;
   }

   // Copies the options with a different coordinate format.
   public static CoordinateFormatOptions withCoordinateFormat(CoordinateFormatOptions options, CoordinateFormat coordinateFormat) {
      int decimalPlaces = options.decimalPlaces;
      SpatialReference spatialReference = options.spatialReference;
      return new CoordinateFormatOptions(decimalPlaces, coordinateFormat, spatialReference);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CoordinateFormatOptions)) {
         return false;
      } else {
         CoordinateFormatOptions options = (CoordinateFormatOptions) other;
         if (this.decimalPlaces != options.decimalPlaces) {
            return false;
         } else if (this.coordinateFormat != options.coordinateFormat) {
            return false;
         } else {
            // `Intrinsics.areEqual` is null-safe, so two options that both have a null spatial
            // reference count as equal.
            if (!Intrinsics.areEqual(this.spatialReference, options.spatialReference)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The three hashes are combined in base 31. For example, decimalPlaces 6 with format hash f
      // and a null reference gives (6*31 + f)*31 + 0.
      int decimalPlacesHash = Integer.hashCode(this.decimalPlaces);
      // `coordinateFormat` is dereferenced directly, so hashing expects a non-null format.
      int formatHash = this.coordinateFormat.hashCode();
      int spatialReferenceHash;
      // A null spatial reference hashes to 0, which matches the null-tolerant `equals`.
      if (this.spatialReference == null) {
         spatialReferenceHash = 0;
      } else {
         spatialReferenceHash = this.spatialReference.hashCode();
      }

      return (decimalPlacesHash * 31 + formatHash) * 31 + spatialReferenceHash;
   }

   @Override
   public final String toString() {
      int decimalPlaces = this.decimalPlaces;
      CoordinateFormat coordinateFormat = this.coordinateFormat;
      SpatialReference spatialReference = this.spatialReference;
      StringBuilder builder = new StringBuilder();
      builder.append("CoordinateFormatOptions(decimalPlaces=");
      builder.append(decimalPlaces);
      builder.append(", coordinateFormat=");
      builder.append(coordinateFormat);
      // The label printed for `spatialReference` is "mapSpatialReference", so log output uses that
      // name and not the field name.
      builder.append(", mapSpatialReference=");
      builder.append(spatialReference);
      builder.append(")");
      return builder.toString();
   }
}
