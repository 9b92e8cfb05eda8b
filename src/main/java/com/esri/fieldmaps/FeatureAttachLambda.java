/*
 * A click handler that tries to start editing a feature in MainViewModel, passing the popup
 * history's previous popup, and sets the view model's busy flag from the outcome.
 */
package com.esri.fieldmaps;

import android.view.View;

import com.esri.arcgisruntime.data.ArcGISFeature;

import app.popup.PopupHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FeatureAttachLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final ArcGISFeature $feature;
    public final MainViewModel this$0;
    public final PopupHistory $popupHistory;

    public FeatureAttachLambda(ArcGISFeature arcGISFeature, MainViewModel mainViewModel, PopupHistory popupHistory) {
        super(1);
        this.this$0 = mainViewModel;
        this.$feature = arcGISFeature;
        this.$popupHistory = popupHistory;
    }

    @Override
    public Unit invoke(View view) {
        MainViewModel mainViewModel = this.this$0;
        mainViewModel.getActionBusy().setValue(Boolean.FALSE);
        // actionBusy is set false first and set back to true only when startFeatureEdit returns
        // false; a true result leaves it false.
        if (!mainViewModel.startFeatureEdit(this.$feature, this.$popupHistory.previousPopup)) {
            this.this$0.getActionBusy().setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
