/*
 * Applies a tracking event from MainFragment to the settings and the view model. An idle event
 * only calls onTrackingIdle. Any other event turns tracking on in the settings, and a started
 * event also stores when tracking should end. The view model is then told through
 * onTrackingChanged(null).
 */
package com.esri.fieldmaps;

import java.time.Instant;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.settings3.SettingsRepository;
import tracking2.TrackingEvent;

public final class TimedResultHandler extends Lambda<Unit> implements Function1<TrackingEvent, Unit> {
    public final MainFragment this$0;
    public final SettingsRepository $settings;

    public TimedResultHandler(MainFragment mainFragment, SettingsRepository settingsRepository) {
        super(1);
        this.this$0 = mainFragment;
        this.$settings = settingsRepository;
    }

    @Override
    public final Unit invoke(TrackingEvent trackingEvent) {
        TrackingEvent trackingEvent2 = trackingEvent;
        Intrinsics.checkNotNullParameter(trackingEvent2, "result");
        boolean z = trackingEvent2 instanceof TrackingEvent.TrackingIdle;
        SettingsRepository settingsRepository = this.$settings;
        MainFragment mainFragment = this.this$0;
        if (z) {
            mainFragment.getViewModel().onTrackingIdle();
        } else {
            // Non-idle events other than TrackingStarted also enable tracking, but they leave the
            // stored end time as it was.
            settingsRepository.setTrackingEnabled(true);
            if (trackingEvent2 instanceof TrackingEvent.TrackingStarted) {
                // Example: a start at 10:00 with a two-hour duration stores an end time of 12:00,
                // written into a Calendar in the default time zone.
                Instant plus = Instant.now().plus(((TrackingEvent.TrackingStarted) trackingEvent2).duration);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(plus.toEpochMilli());
                settingsRepository.setTrackingEndTime(calendar);
            }
            mainFragment.getViewModel().onTrackingChanged(null);
        }
        return Unit.INSTANCE;
    }
}
