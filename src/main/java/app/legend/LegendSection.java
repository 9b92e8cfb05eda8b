/*
 * Wraps one top-level layer as a root legend content at indent zero, together with a mutable list
 * of entries. Equality and hashing depend only on the root, so replacing or changing the items
 * never changes a section's identity.
 */
package app.legend;

import com.esri.arcgisruntime.layers.Layer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LegendSection {

  public final LegendContent root;

  public List<LegendEntry> items;

  public LegendSection(Layer root) {
    this.root = new LegendContent(root, 0);
    items = new ArrayList<>();
  }

  @Override
  public boolean equals( Object other) {
    if (this == other) return true;
    if (!(other instanceof LegendSection)) return false;
    var that = (LegendSection) other;
    if (!Intrinsics.areEqual(this.root, that.root)) return false;
    return true;
  }

  @Override
  public int hashCode() { return root.hashCode(); }

  @Override
  public String toString() { return "LegendSection(root=" + root + ")"; }
}
