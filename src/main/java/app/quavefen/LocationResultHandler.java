package app.quavefen;

import app.editing.CoroutineLauncher;
import app.settings3.SettingsRepository;

import be.l_2;

import ce.j_2;
import ce.k_2;

import rd.o_2;

import tracking2.TrackingEvent;

import java.time.Instant;
import java.util.Calendar;

/**
 * Handles a tracking result. Idle requests a refresh, and any other result enables tracking.
 */
public final class LocationResultHandler extends k_2 implements l_2 {
    public final TrackMyLocationViewModel viewModel;
    public final SettingsRepository sharingDialog;

    public LocationResultHandler(SettingsRepository sharingDialog, TrackMyLocationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.sharingDialog = sharingDialog;
    }

    @Override
    public final Object j(Object p0) {
        TrackingEvent result = (TrackingEvent) p0;
        j_2.e(result, "result");
        if (result instanceof TrackingEvent.TrackingIdle) {
            CoroutineLauncher.sendEvent(this.viewModel.refreshTrigger);
        } else {
            SettingsRepository repository = this.sharingDialog;
            repository.setTrackingEnabled(true);
            if (result instanceof TrackingEvent.TrackingStarted) {
                // The end time is now plus the started duration, so a 2 hour duration ends two
                // hours from now.
                Instant later = Instant.now().plus(((TrackingEvent.TrackingStarted) result).duration);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(later.toEpochMilli());
                repository.setTrackingEndTime(calendar);
            }
        }
        return o_2.a;
    }
}
