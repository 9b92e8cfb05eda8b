package app.profile;

import android.app.Application;

import com.esri.arcgisruntime.geometry.LinearUnit;

import kotlin.jvm.internal.Intrinsics;

public final class LinearUnitObserver implements androidx.lifecycle.i0_2 {
    public final int kind;
    public final androidx.lifecycle.f0_2 owner;
    public final LocationDetailsViewModel settings;
    public final Application application;

    public LinearUnitObserver(androidx.lifecycle.f0_2 owner, LocationDetailsViewModel settings, Application application) {
        this.kind = 1;
        this.owner = owner;
        this.settings = settings;
        this.application = application;
    }

    public LinearUnitObserver(LocationDetailsViewModel settings, androidx.lifecycle.f0_2 owner, Application application) {
        this.kind = 0;
        this.settings = settings;
        this.owner = owner;
        this.application = application;
    }

    @Override
    public final void i(Object obj) {
        Application application = this.application;
        androidx.lifecycle.f0_2 owner = this.owner;
        LocationDetailsViewModel locationDetailsViewModel = settings;
        switch (kind) {
            case 0:
                LinearUnit linearUnit = (LinearUnit) obj;
                Intrinsics.checkNotNullParameter(locationDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(application, "$application");
                LocationDetailsViewModel.updateDistance(owner, locationDetailsViewModel, application);
                return;
            default:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(locationDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                LocationDetailsViewModel.updateState(owner, locationDetailsViewModel, application);
                return;
        }
    }
}
