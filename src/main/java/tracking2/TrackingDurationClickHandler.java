/*
 * Click handler for one tracking-duration choice: it records the analytics event for that
 * duration, then sends the event handler TrackingStarted with the duration for a timed choice, or
 * TrackingStopped otherwise.
 */
package tracking2;

import android.view.View;

import analytics.TrackingDurationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrackingDurationClickHandler extends Lambda implements Function1 {
    public final TrackingDuration trackingDuration;
    public final Function1<TrackingEvent, Unit> onEvent;

    public TrackingDurationClickHandler(TrackingDuration trackingDuration, Function1<? super TrackingEvent, Unit> onEvent) {
        super(1);
        this.trackingDuration = trackingDuration;
        this.onEvent = (Function1<TrackingEvent, Unit>) onEvent;
    }

    @Override
    public final Object invoke(Object p1) {
        // The clicked view is cast but not otherwise used; a non-View argument throws here.
        View view = (View) p1;
        TrackingDuration duration = this.trackingDuration;
        // instanceof checks match any instance of each subclass; a duration outside this chain
        // records no analytics event.
        if (duration instanceof TrackingDuration.TimedDuration.TwoMinutes) {
            TrackingDurationEvent.TwoMinutes.track();
        } else if (duration instanceof TrackingDuration.TimedDuration.FourHours) {
            TrackingDurationEvent.FourHours.track();
        } else if (duration instanceof TrackingDuration.TimedDuration.EightHours) {
            TrackingDurationEvent.EightHours.track();
        } else if (duration instanceof TrackingDuration.TimedDuration.TwelveHours) {
            TrackingDurationEvent.TwelveHours.track();
        } else if (duration instanceof TrackingDuration.UntilSwitchedOff) {
            TrackingDurationEvent.UntilSwitchedOff.track();
        }

      Function1<TrackingEvent, Unit> eventHandler = this.onEvent;
      // Example: FourHours sends TrackingStarted with 4 hours, while UntilSwitchedOff sends
      // TrackingStopped rather than an open-ended start.
      if (duration instanceof TrackingDuration.TimedDuration) {
         eventHandler.invoke(new TrackingEvent.TrackingStarted(((TrackingDuration.TimedDuration) duration).duration));
      } else {
         eventHandler.invoke(new TrackingEvent.TrackingStopped());
      }

      return Unit.INSTANCE;
   }
}
