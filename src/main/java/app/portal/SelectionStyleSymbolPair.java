/*
 * An immutable value that pairs the marker symbol shown normally with an optional one shown when
 * selected. equals, hashCode and toString all derive from both fields.
 */
package app.portal;

import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectionStyleSymbolPair {

  @NotNull
  public final PictureMarkerSymbol defaultSymbol;

  /**
   * Null when there is no selected variant. equals and hashCode treat null as an ordinary value,
   * so two pairs that both lack one compare equal.
   */
  @Nullable
  public final PictureMarkerSymbol selectedSymbol;

  public SelectionStyleSymbolPair(@NotNull PictureMarkerSymbol defaultSymbol, @Nullable PictureMarkerSymbol selectedSymbol) {
    Intrinsics.checkNotNullParameter(defaultSymbol, "defaultSymbol");
    this.defaultSymbol = defaultSymbol;
    this.selectedSymbol = selectedSymbol;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SelectionStyleSymbolPair)) {
      return false;
    }
    SelectionStyleSymbolPair other = (SelectionStyleSymbolPair) o;
    // areEqual delegates to PictureMarkerSymbol.equals, so whether two pairs match depends on how
    // that class defines equality.
    if (!Intrinsics.areEqual(this.defaultSymbol, other.defaultSymbol)) {
      return false;
    }
    if (!Intrinsics.areEqual(selectedSymbol, other.selectedSymbol)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the two hashes with the usual multiplier 31. For example, a default hash of 2 with
    // no selected symbol gives 62.
    int result = defaultSymbol.hashCode() * 31;
    return (selectedSymbol == null ? 0 : selectedSymbol.hashCode()) + result;
  }

  @Override
  public final String toString() {
    return "SelectionStyleSymbolPair(defaultSymbol=" + defaultSymbol + ", selectedSymbol=" + selectedSymbol + ")";
  }

}
