/*
 * Applies the outcome of a tracking reminder: a dismissal fires the track item's dismissedEvent
 * through CoroutineLauncher.trigger, any other result marks the reminder handled in preferences,
 * and a snooze also stores the next reminder time.
 */
package app.browse;

import app.editing.CoroutineLauncher;

import java.time.Instant;
import java.util.Calendar;

public final class ReminderResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final app.settings3.AppPreferences preferences;

    public final app.browse2.TracksBrowseItem target;

    public ReminderResultHandler(final app.settings3.AppPreferences preferences,
            final app.browse2.TracksBrowseItem target) {
        super(1);
        this.target = target;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object value) {
        final tracking2.ReminderResult result = (tracking2.ReminderResult) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        if (result instanceof tracking2.ReminderResult.Dismissed) {
            CoroutineLauncher.trigger(this.target.dismissedEvent);
        } else {
            final app.settings3.AppPreferences preferences = this.preferences;
            // Runs for every result that is not a dismissal, before the snooze check, so a snooze
            // both marks the reminder handled and reschedules it.
            preferences.setReminderHandled(true);
            if (result instanceof tracking2.ReminderResult.Snoozed) {
                // The next reminder is now plus the snooze duration; a 15-minute snooze at 10:00
                // stores 10:15, held in a Calendar of the default time zone.
                final Instant plus = Instant.now().plus(((tracking2.ReminderResult.Snoozed) result).duration);
                final Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(plus.toEpochMilli());
                preferences.setReminderTime(instance);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
