/*
 * Menu action shown at every visibility, titled from collect_here_title with a tinted add-circle
 * icon built from the constructor's context. Selecting it records a CollectHere analytics event,
 * then passes the stored geo element to the main view model's onFeatureAction with the NoChanges
 * edit state and a null third argument.
 */
package app.editing;

import android.content.Context;

import app.analytics.CollectEvent;
import app.extensions.ContextUtilsKt;
import app.actions.ActionVisibility;
import directions.DirectionsAction;

import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.fieldmaps.FeatureEditState;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.R;

public final class CollectHereAction extends DirectionsAction {
    public final GeoElement geoElement;
    public final MainViewModel mainViewModel;

    public CollectHereAction(GeoElement geoElement, MainViewModel mainViewModel, Context context) {
        super(context.getString(R.string.collect_here_title), ContextUtilsKt.getTintedDrawable(context, R.drawable.ic_round_add_circle_outline_24), ActionVisibility.Always);
        this.geoElement = geoElement;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public void onSelected(Context context) {
        CollectEvent.CollectHere.track();
        mainViewModel.onFeatureAction(geoElement, FeatureEditState.NoChanges.instance, null);
    }
}
