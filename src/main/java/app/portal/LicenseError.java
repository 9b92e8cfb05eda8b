/*
 * Covers the three ways a license lookup can fail: a portal with no URL, a response missing the
 * expected value, or a request that threw.
 */
package app.portal;

public abstract class LicenseError extends Exception {

   public static final class InvalidResponse extends LicenseError {
   }

   public static final class RequestFailed extends LicenseError {

      public RequestFailed(Exception cause) {
      }
   }

   public static final class MissingUrl extends LicenseError {
   }
}
