package app.soldania;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.geometry.Geometry;

import java.util.List;

/**
 * Represents the result of a utility network request.
 * It tells whether the starting feature should be highlighted, i.e [shouldHighlightOriginalFeature].
 * And is composed of features, geometries and trace function outputs produced by the request.
 *
 * @property features produced from the request
 * @property geometries produced from the request
 * @property functions trace function outputs produced from the request
 */

public  final class SoldaNiaResult {

  /**
   * Each mask bit that is set replaces the matching argument with its default. Bit 1 means empty
   * features, 2 empty geometries, 4 empty functions and 8 no highlight. For example, 6 keeps the
   * given features and highlight flag.
   */
  public SoldaNiaResult(java.util.List features, java.util.List geometries, java.util.List functions, boolean highlight, int mask) {
    if ((mask & 1) != 0) {
      features = kotlin.collections.EmptyList.INSTANCE;
    }
    if ((mask & 2) != 0) {
      geometries = kotlin.collections.EmptyList.INSTANCE;
    }
    if ((mask & 4) != 0) {
      functions = kotlin.collections.EmptyList.INSTANCE ;
    }
    if ((mask & 8) != 0) {
      highlight = false;
    }

    // These checks run after the defaults are applied, so a null list is allowed only when its
    // mask bit is set.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(features, "features");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geometries, "geometries");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(functions, "functions");

    this.features = features;
    this.geometries = geometries;
    this.functions = functions;
    this.shouldHighlightOriginalFeature = highlight;
  }

  public SoldaNiaResult() {
    // Mask 15 sets all four bits, so every list is empty and highlight is false, and the null
    // arguments are never used.
    this(null, null, null, false, 15);
  }

  @Override
  public String toString() {
    return "SoldaNiaResult(features=" + this.features + ", geometries=" + this.geometries + ", functions=" + this.functions + ", shouldHighlightOriginalFeature=" + this.shouldHighlightOriginalFeature + ")";
  }

  @Override
  public int hashCode() {
    int result = this.features.hashCode();
    result = ((result * 31 + this.geometries.hashCode()) * 31 + this.functions.hashCode()) * 31;
    // The highlight flag counts as 1 or 0 in the last step of the hash.
    result += this.shouldHighlightOriginalFeature ? 1 : 0;
    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SoldaNiaResult) {
        SoldaNiaResult that = (SoldaNiaResult)other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.features, that.features) && kotlin.jvm.internal.Intrinsics.areEqual(this.geometries, that.geometries) && kotlin.jvm.internal.Intrinsics.areEqual(this.functions, that.functions) && this.shouldHighlightOriginalFeature == that.shouldHighlightOriginalFeature) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public final List<ArcGISFeature> features;
  public final List<Geometry> geometries;
  public final List<TraceFunctionOutput> functions;
  public final boolean shouldHighlightOriginalFeature;
}
