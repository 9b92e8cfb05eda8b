/*
 * Events a tracking control emits: idle, stopped, or started with the Duration to track for.
 */
package tracking2;

import java.time.Duration;

public abstract class TrackingEvent {

   public static final class TrackingIdle extends TrackingEvent {
   }

   public static final class TrackingStarted extends TrackingEvent {
      public final Duration duration;

      public TrackingStarted(Duration duration) {
         this.duration = duration;
      }
   }

   public static final class TrackingStopped extends TrackingEvent {
   }
}
