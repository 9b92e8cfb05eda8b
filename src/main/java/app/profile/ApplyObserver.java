/*
 * Works like the other mediator observers, but the caller passes the kind explicitly. Kind 0
 * expects Integer values and recomputes averaging. Every other kind expects Double values and
 * recomputes streaming state. In both cases the emitted value is only cast, and each captured
 * reference is checked non-null before the static LocationDetailsViewModel helper runs with the
 * owner, the view model and the application.
 */
package app.profile;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final androidx.lifecycle.MediatorLiveData owner;
    public final LocationDetailsViewModel settings;
    public final Application application;

    /**
     * Only 0 selects averaging; any other value, such as 1 or 5, falls to the default streaming
     * branch, so the value must match the source's emitted type.
     */
    public ApplyObserver(androidx.lifecycle.MediatorLiveData owner, LocationDetailsViewModel settings, Application application, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.settings = settings;
        this.application = application;
    }

    @Override
    public final void onChanged(Object obj) {
        Application application = this.application;
        LocationDetailsViewModel locationDetailsViewModel = settings;
        androidx.lifecycle.MediatorLiveData owner = this.owner;
        switch (kind) {
            case 0:
                // A source emitting anything but an Integer or null makes this cast throw
                // ClassCastException.
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(locationDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                LocationDetailsViewModel.updateAveraging(owner, locationDetailsViewModel, application);
                return;
            default:
                Double value = (Double) obj;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(locationDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                LocationDetailsViewModel.updateStreaming(owner, locationDetailsViewModel, application);
                return;
        }
    }
}
