/*
 * One-argument callback that, when invoked, passes the captured copy mode, feature, field
 * selection and popup history to the main view model's applyFeatureEdit.
 */
package com.esri.fieldmaps;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.esri.arcgisruntime.data.ArcGISFeature;
import app.portal.FieldSelection;
import kotlin.Unit;
import app.popup.PopupHistory;

public final class FeatureClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final CopyMode fragment;
    public final MainViewModel viewModel;
    public final ArcGISFeature feature;
    public final FieldSelection layerInfo;
    public final PopupHistory callback;

    public FeatureClickHandler(MainViewModel mainViewModel, CopyMode copyMode, ArcGISFeature arcGISFeature, FieldSelection fieldSelection, PopupHistory featureTemplate2) {
        super(1);
        this.viewModel = mainViewModel;
        this.fragment = copyMode;
        this.feature = arcGISFeature;
        this.layerInfo = fieldSelection;
        this.callback = featureTemplate2;
    }

    @Override
    public final Unit invoke(View view) {
        // The view argument is ignored and may be null. All inputs are the values captured at
        // construction, so they reflect state when the handler was built, not when it fires.
        this.viewModel.applyFeatureEdit(this.fragment, this.feature, this.layerInfo, this.callback);
        return Unit.INSTANCE;
    }
}
