/*
 * Forwards changes from a LiveData source into a location-details MediatorLiveData, with the
 * branch fixed by which constructor was used. Kind 0 expects LinearUnit values and recomputes
 * accuracy. Kind 1 expects Boolean values and recomputes streaming state. The emitted value is
 * only cast. Each captured reference is checked non-null before the static
 * LocationDetailsViewModel helper runs with the owner, the view model and the application.
 */
package app.profile;

import android.app.Application;

import com.esri.arcgisruntime.geometry.LinearUnit;

import kotlin.jvm.internal.Intrinsics;

public final class LinearUnitObserver implements androidx.lifecycle.Observer {
    /**
     * Set only by the constructors: 1 when the owner comes first in the argument list, 0 when the
     * view model comes first.
     */
    public final int kind;
    public final androidx.lifecycle.MediatorLiveData owner;
    public final LocationDetailsViewModel settings;
    public final Application application;

    public LinearUnitObserver(androidx.lifecycle.MediatorLiveData owner, LocationDetailsViewModel settings, Application application) {
        this.kind = 1;
        this.owner = owner;
        this.settings = settings;
        this.application = application;
    }

    public LinearUnitObserver(LocationDetailsViewModel settings, androidx.lifecycle.MediatorLiveData owner, Application application) {
        this.kind = 0;
        this.settings = settings;
        this.owner = owner;
        this.application = application;
    }

    @Override
    public final void onChanged(Object obj) {
        Application application = this.application;
        androidx.lifecycle.MediatorLiveData owner = this.owner;
        LocationDetailsViewModel locationDetailsViewModel = settings;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException if the source emits something other than a
                // LinearUnit or null.
                LinearUnit linearUnit = (LinearUnit) obj;
                Intrinsics.checkNotNullParameter(locationDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(application, "$application");
                LocationDetailsViewModel.updateAccuracy(owner, locationDetailsViewModel, application);
                return;
            default:
                // This branch runs for kind 1 only, so a Boolean is expected here.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(locationDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                LocationDetailsViewModel.updateStreaming(owner, locationDetailsViewModel, application);
                return;
        }
    }
}
