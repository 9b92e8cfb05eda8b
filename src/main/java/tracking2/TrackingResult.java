/*
 * Outcome of a tracking operation as an Exception subtype: either a failure wrapping the exception
 * that caused it, or a shared success singleton.
 */
package tracking2;

public abstract class TrackingResult extends Exception {

   public static final class TrackingFailure extends TrackingResult {
      public final Exception error;

      public TrackingFailure(Exception error) {
         // The wrapped error is kept in a field, not set as the cause, so getCause returns null.
         this.error = error;
      }
   }

   public static final class TrackingSuccess extends TrackingResult {
      public static final TrackingResult.TrackingSuccess INSTANCE = new TrackingResult.TrackingSuccess();
   }
}
