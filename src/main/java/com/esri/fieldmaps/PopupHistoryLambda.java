/*
 * On each invocation, records a CollectHere event, then hands the popup's geo element, the
 * no-changes edit state and the previous popup to MainViewModel.onFeatureAction.
 */
package com.esri.fieldmaps;

import android.view.View;

import app.analytics.CollectEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.popup.PopupHistory;

// Tracks the collect-here action and opens the popup's feature for editing.
public final class PopupHistoryLambda extends Lambda implements Function1 {
    public final MainViewModel viewModel;
    public final PopupHistory popupHistory;

    public PopupHistoryLambda(MainViewModel viewModel, PopupHistory popupHistory) {
        super(1);
        this.viewModel = viewModel;
        this.popupHistory = popupHistory;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The argument must be a View; anything else throws ClassCastException.
        View view = (View) obj;
        // Tracking comes first, so the event is recorded even if onFeatureAction throws.
        CollectEvent.CollectHere.track();
        PopupHistory popupHistory = this.popupHistory;
        this.viewModel.onFeatureAction(popupHistory.popup.getGeoElement(), FeatureEditState.NoChanges.instance, popupHistory.previousPopup);
        return Unit.INSTANCE;
    }
}
