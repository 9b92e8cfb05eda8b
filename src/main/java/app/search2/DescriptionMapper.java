/*
 * Maps a location update for a coordinate search row to the text returned by
 * CoroutineLauncher.formatDistance, given the app resources, the row's current position fix and
 * the result's point.
 */
package app.search2;

import android.content.res.Resources;
import app.editing.CoroutineLauncher;
import app.location2.PositionFix;
import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import androidx.arch.core.util.Function;

public final class DescriptionMapper<I, O> implements Function {
    public final CoordinateSearchItemViewModel source;

    public DescriptionMapper(CoordinateSearchItemViewModel coordinateSearchItemViewModel) {
        this.source = coordinateSearchItemViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        // The fix passed in is not used; the current value is read from the row's location
        // LiveData, which is the same LiveData this mapping observes.
        PositionFix locationFix2 = (PositionFix) obj;
        CoordinateSearchItemViewModel coordinateSearchItemViewModel = this.source;
        Resources resources = coordinateSearchItemViewModel.context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        PositionFix locationFix22 = coordinateSearchItemViewModel.location.getValue();
        Geometry geometry = coordinateSearchItemViewModel.searchResult.graphic.getGeometry();
        // Any geometry that is not a Point, and a null geometry, is passed on as null.
        if (!(geometry instanceof Point)) {
            geometry = null;
        }
        return CoroutineLauncher.formatDistance(resources, locationFix22, (Point) geometry);
    }
}
