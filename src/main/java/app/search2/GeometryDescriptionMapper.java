/*
 * Maps a location update for a feature search result to the text from
 * CoroutineLauncher.formatDistance, using the current fix read from the view model's location
 * LiveData and the result's geometry.
 */
package app.search2;

import android.content.res.Resources;
import app.editing.CoroutineLauncher;
import app.location2.PositionFix;
import kotlin.jvm.internal.Intrinsics;
import com.esri.arcgisruntime.geometry.Geometry;
import androidx.arch.core.util.Function;

public final class GeometryDescriptionMapper<I, O> implements Function {
    public final FeatureSearchViewModel source;

    public GeometryDescriptionMapper(FeatureSearchViewModel featureSearchViewModel) {
        this.source = featureSearchViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PositionFix locationFix2 = (PositionFix) obj;
        String str;
        FeatureSearchViewModel featureSearchViewModel = this.source;
        Geometry geometry = featureSearchViewModel.featureSearchResult.graphic.getGeometry();
        // A result without geometry yields an empty string, so formatDistance is never called with
        // a null geometry.
        if (geometry == null) {
            str = "";
        } else {
            Resources resources = featureSearchViewModel.context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // Unlike DescriptionMapper, the geometry is passed whatever its type and is not
            // narrowed to a Point.
            str = CoroutineLauncher.formatDistance(resources, featureSearchViewModel.location.getValue(), geometry);
        }
        return str;
    }
}
