/*
 * Holder with an empty companion object and no instance members.
 */
package app.layers;

public final class LayerFilters {
    public static final LayerFilters.LayerFiltersCompanion Companion = new LayerFilters.LayerFiltersCompanion();

    public static final class LayerFiltersCompanion {
    }
}
