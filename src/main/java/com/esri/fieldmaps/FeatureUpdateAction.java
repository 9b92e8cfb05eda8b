/*
 * Zero-argument callback that defers a feature update: it captures the view model, edit callback,
 * feature copy, options and listener at construction and, when invoked, passes them unchanged to
 * MapViewModel.updateFeature, returning Unit.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.data.ArcGISFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import listeners.EditListener;
import options.EditOptions;

public final class FeatureUpdateAction extends Lambda implements Function0 {
    public final MapViewModel viewModel;
    public final FeatureEditCallback callback;
    public final ArcGISFeature copy;
    public final EditOptions options;
    public final EditListener listener;

    public FeatureUpdateAction(MapViewModel this$0, FeatureEditCallback callback, ArcGISFeature copy, EditOptions options, EditListener listener) {
        super(0);
        this.viewModel = this$0;
        this.callback = callback;
        this.copy = copy;
        this.options = options;
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invocation repeats the update with the same captured arguments; nothing is cleared
        // after a call.
        MapViewModel.updateFeature(this.viewModel, this.callback, this.copy, this.options, this.listener);
        return Unit.INSTANCE;
    }
}
