/*
 * A single action class backs two toolbar buttons, and the constructor chosen decides which. One
 * is a compass button and the other deletes a favorite. target and subject are typed Object and
 * read differently in each mode. On selection the action either calls the removal function with
 * the favorite, or pushes the geometry into the compass view model, enables the compass and
 * records an analytics event.
 */
package app.favorites;

import android.content.Context;

import app.actions.ActionVisibility;

import app.analytics.FeatureActionEvent;
import app.compass.CompassViewModel;
import app.extensions.ContextUtilsKt;
import app.favorites2.FavoriteItem;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.fieldmaps.R;

import directions.DirectionsAction;

import kotlin.jvm.functions.Function1;

/**
 * Action that either removes a favorite (mode 0) or opens the compass for a geometry (mode 1).
 */
public final class ToolbarAction extends DirectionsAction {
    /**
     * Set only by the constructors, and any value other than 0 takes the compass branch.
     */
    public final int mode;
    /**
     * Holds the compass view model in mode 1 and the favorite item in mode 0.
     */
    public final Object target;
    /**
     * Holds the geometry to navigate to in mode 1 and the removal function in mode 0.
     */
    public final Object subject;

    public ToolbarAction(CompassViewModel navigationModel, Geometry navigationGeometry, Context context) {
        super(context.getString(R.string.compass),
                ContextUtilsKt.getTintedDrawable(context, R.drawable.compass_action_icon),
                ActionVisibility.IfPresent);
        this.mode = 1;
        this.target = navigationModel;
        this.subject = navigationGeometry;
    }

    public ToolbarAction(FavoriteItem favoriteItem, RemoveFavoriteHandler onRemove, Context context) {
        // The delete button uses ActionVisibility.None, unlike the compass button's IfPresent.
        super(context.getString(R.string.favorites_delete_action),
                ContextUtilsKt.getTintedDrawable(context, R.drawable.ic_round_delete_outline_24),
                ActionVisibility.None);
        this.mode = 0;
        this.target = favoriteItem;
        this.subject = onRemove;
    }

    @Override
    public final void onSelected(Context context) {
        int mode = this.mode;
        Object target = this.target;
        Object subject = this.subject;
        switch (mode) {
            case 0:
                {
                    ((Function1) subject).invoke((FavoriteItem) target);
                    return;
                }
            default:
                {
                    CompassViewModel compassViewModel = (CompassViewModel) target;
                    // The geometry is set before enabled, so anything reacting to enabled already
                    // finds the target geometry in place.
                    compassViewModel.getGeometry().setValue((Geometry) subject);
                    compassViewModel.getEnabled().setValue(Boolean.TRUE);
                    FeatureActionEvent.Compass.track(); // Analytics: Track this action.
                    return;
                }
        }
    }
}
