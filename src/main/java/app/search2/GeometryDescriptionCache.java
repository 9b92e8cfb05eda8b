/*
 * LRU cache from geometry to text with a limit of 1048576, counted per entry because sizeOf is not
 * overridden.
 */
package app.search2;

import com.esri.arcgisruntime.geometry.Geometry;
import androidx.collection.LruCache;

public final class GeometryDescriptionCache extends LruCache<Geometry, String> {
    public GeometryDescriptionCache() {
        super(1048576);
    }
}
