/*
 * Builds a popup details action with a localized title, a linear-measure icon, no visibility rule,
 * the label "Linear Referencing" and NoOpViewAction as its view callback; a click runs the given
 * FindMeasureAction.
 */
package app.ui.actions;

import android.app.Application;
import android.view.View;

import kotlin.jvm.functions.Function0;

import com.esri.fieldmaps.R;

import popup.details.DetailsActions;
import popup.details.FindMeasureAction;

import kotlin.Unit;

import app.actions.ActionVisibility;


/**
 * A popup details action item that offers finding a measure for linear referencing.
 *
 */
public final class LinearReferenceActionItem extends DetailsActions {
    public final Function0<Unit> onAction;
    public final int layoutId;

    public LinearReferenceActionItem(final Application application, final FindMeasureAction function0) {
        super(application.getString(R.string.find_measure_title), androidx.core.content.ContextCompat.getDrawable(application, R.drawable.outline_linear_measure), (ActionVisibility) null, "Linear Referencing", NoOpViewAction.INSTANCE);
        onAction = function0;
        layoutId = R.layout.popup_details_action_item;
    }

    @Override
    public final int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public final void onItemClick(View view) {
        // The clicked view is ignored; the click only invokes the action passed to the
        // constructor.
        onAction.invoke();
    }
}
