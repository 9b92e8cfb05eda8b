/*
 * Turns a location update into a distance label for one place result. It formats the distance from
 * the owner's current location to the result's display point, using the app resources.
 */
package app.search2;

import android.content.res.Resources;

import app.editing.CoroutineLauncher;
import app.location2.PositionFix;

import kotlin.jvm.internal.Intrinsics;

import com.esri.agsutilities.SimplePoint;

public final class ResultLabelMapper<I, O> implements androidx.arch.core.util.Function {
    public final PlaceResultViewModel owner;

    public ResultLabelMapper(PlaceResultViewModel placeResultViewModel) {
        this.owner = placeResultViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PositionFix locationFix = (PositionFix) obj;
        Resources resources = this.owner.context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // The distance uses the value currently held in the owner's location LiveData. When the
        // result has no display location, null is passed as the target point.
        PositionFix currentLocation = this.owner.location.getValue();
        SimplePoint simplePoint = this.owner.placeSearchResult.geocodeResultHelper.displayLocation;
        return CoroutineLauncher.formatDistance(resources, currentLocation, simplePoint != null ? simplePoint.toPoint() : null);
    }
}
