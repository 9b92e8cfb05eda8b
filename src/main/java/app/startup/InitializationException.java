/*
 * Unchecked error raised when a startup component or one of its dependencies fails to build.
 */
package app.startup;

public final class InitializationException extends RuntimeException {
  public InitializationException() {
    super("Context cannot be null");
  }
  public InitializationException(
    Throwable throwable
  ) {
    super(throwable);
  }
}
