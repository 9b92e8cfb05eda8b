/*
 * Contract for objects that snap a map point, report a scale limit, say whether they are snappable
 * and can be cleared.
 */
package app.snapping;

import com.esri.arcgisruntime.geometry.Point;

public interface SnapSource {

    Point snapTo(Point mapPoint);

    Double getMaxScale();

    boolean isSnappable();

    void clear();
}
