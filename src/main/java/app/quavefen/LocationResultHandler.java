/*
 * Handles a TrackingEvent result. An idle result only fires the view model's refresh trigger. Any
 * other result enables tracking in the settings repository, and a started result also stores an
 * end time equal to now plus its duration. The function always returns Unit.
 */
package app.quavefen;

import app.editing.CoroutineLauncher;
import app.settings3.SettingsRepository;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import tracking2.TrackingEvent;

import java.time.Instant;
import java.util.Calendar;

public final class LocationResultHandler extends Lambda implements Function1 {
    public final TrackMyLocationViewModel viewModel;
    public final SettingsRepository sharingDialog;

    public LocationResultHandler(SettingsRepository sharingDialog, TrackMyLocationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.sharingDialog = sharingDialog;
    }

    @Override
    public final Object invoke(Object p0) {
        TrackingEvent result = (TrackingEvent) p0;
        Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof TrackingEvent.TrackingIdle) {
            CoroutineLauncher.trigger(this.viewModel.refreshTrigger);
        } else {
            SettingsRepository repository = this.sharingDialog;
            repository.setTrackingEnabled(true);
            if (result instanceof TrackingEvent.TrackingStarted) {
                Instant later = Instant.now().plus(((TrackingEvent.TrackingStarted) result).duration);
                Calendar calendar = Calendar.getInstance();
                // The end instant goes into a default-zone Calendar through epoch milliseconds, so
                // a one-hour duration stores now plus 3,600,000 ms.
                calendar.setTimeInMillis(later.toEpochMilli());
                repository.setTrackingEndTime(calendar);
            }
        }
        return Unit.INSTANCE;
    }
}
