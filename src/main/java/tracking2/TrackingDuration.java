/*
 * Closed set of tracking-length choices. Four fixed singletons carry a java.time Duration of 2
 * minutes, 4 hours, 8 hours and 12 hours, and UntilSwitchedOff carries none. Callers test the
 * subtype, as TrackingDurationClickHandler does, to tell timed choices from the open-ended one.
 */
package tracking2;

import java.time.Duration;

public abstract class TrackingDuration {

   /**
    * Every subclass here carries a duration, and every TimedDuration is treated as a request to
    * start timed tracking.
    */
   public abstract static class TimedDuration extends TrackingDuration {
      public final Duration duration;

      public TimedDuration(Duration duration) {
         this.duration = duration;
      }

      public static final class EightHours extends TimedDuration {
         /**
          * INSTANCE is shared, but the public constructor still allows more instances, so the
          * choices are told apart with instanceof rather than ==.
          */
         public static final TrackingDuration.TimedDuration.EightHours INSTANCE = new TrackingDuration.TimedDuration.EightHours();

         public EightHours() {
            super(Duration.ofHours(8L));
         }
      }

      public static final class FourHours extends TimedDuration {
         public static final TrackingDuration.TimedDuration.FourHours INSTANCE = new TrackingDuration.TimedDuration.FourHours();

         public FourHours() {
            super(Duration.ofHours(4L));
         }
      }

      public static final class TwelveHours extends TimedDuration {
         public static final TrackingDuration.TimedDuration.TwelveHours INSTANCE = new TrackingDuration.TimedDuration.TwelveHours();

         public TwelveHours() {
            super(Duration.ofHours(12L));
         }
      }

      public static final class TwoMinutes extends TimedDuration {
         public static final TrackingDuration.TimedDuration.TwoMinutes INSTANCE = new TrackingDuration.TimedDuration.TwoMinutes();

         public TwoMinutes() {
            super(Duration.ofMinutes(2L));
         }
      }
   }

   /**
    * Not a TimedDuration, so it has no duration field.
    */
   public static final class UntilSwitchedOff extends TrackingDuration {
      public static final TrackingDuration.UntilSwitchedOff INSTANCE = new TrackingDuration.UntilSwitchedOff();
   }
}
