/*
 * Keeps a MediatorLiveData's value in step with MapViewModel.buildState, rebuilding it from the
 * application and view model whenever a watched source emits. The id chooses which source type the
 * callback expects: 0 for a Boolean, any other id for a CoordinateFormat. In both branches the new
 * state comes from buildState, not from the emitted value.
 */
package com.esri.fieldmaps;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import settings.CoordinateFormat;

public final class ApplicationObserver implements Observer {
    public final int id;
    public final MediatorLiveData liveData;
    public final MapViewModel viewModel;

    /**
     * All four values are fixed at construction, so one instance always rebuilds the same mediator
     * from the same view model and application.
     */
    public ApplicationObserver(MediatorLiveData $this$apply, MapViewModel mapViewModel, Application application, int i) {
        this.id = i;
        this.liveData = $this$apply;
        this.viewModel = mapViewModel;
        this.application = application;
    }

    public final Application application;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int id = this.id;
        Application application = this.application;
        MapViewModel this$0 = this.viewModel;
        MediatorLiveData this_apply = this.liveData;
        // Both branches do the same rebuild and differ only in the cast, so a non-null value of
        // the wrong type for the chosen id throws ClassCastException before the state is set.
        switch (id) {
            case 0:
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                this_apply.setValue(MapViewModel.buildState(application, this$0));
                return;
            default:
                CoordinateFormat format = (CoordinateFormat) obj;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                this_apply.setValue(MapViewModel.buildState(application, this$0));
                return;
        }
    }
}
