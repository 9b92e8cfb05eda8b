/*
 * Forwards changes from a LiveData source into a MediatorLiveData that belongs to a
 * location-details view model. The constructor used fixes which recomputation runs. The emitted
 * value is cast to its expected type but otherwise unused. Each branch checks that the three
 * captured references are non-null, then calls a static LocationDetailsViewModel helper with the
 * owner, the view model and the application. Kind 0 expects Double values and recomputes accuracy;
 * kind 1 expects Integer values and recomputes streaming state.
 */
package app.profile;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyConfigObserver implements androidx.lifecycle.Observer {
    /**
     * Picks the branch in onChanged. Both constructors take the same three references, so the
     * argument order alone decides the kind.
     */
    public final int kind;
    public final androidx.lifecycle.MediatorLiveData owner;
    public final LocationDetailsViewModel settings;
    public final Application application;

    /**
     * Passing the owner first gives kind 1, which takes the streaming branch.
     */
    public ApplyConfigObserver(androidx.lifecycle.MediatorLiveData owner, LocationDetailsViewModel settings, Application application) {
        this.kind = 1;
        this.owner = owner;
        this.settings = settings;
        this.application = application;
    }

    /**
     * Passing the view model first gives kind 0, which takes the accuracy branch.
     */
    public ApplyConfigObserver(LocationDetailsViewModel settings, androidx.lifecycle.MediatorLiveData owner, Application application) {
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
                // Double; a null passes the cast.
                Double value = (Double) obj;
                Intrinsics.checkNotNullParameter(locationDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(application, "$application");
                LocationDetailsViewModel.updateAccuracy(owner, locationDetailsViewModel, application);
                return;
            default:
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(locationDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                LocationDetailsViewModel.updateStreaming(owner, locationDetailsViewModel, application);
                return;
        }
    }
}
