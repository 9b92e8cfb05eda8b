/*
 * Checked exception family for search failures. Cancelled and Unavailable carry no data, while
 * RuntimeError wraps an underlying exception.
 */
package app.search;

public abstract class SearchError extends Exception {
  public static final Companion Companion = new Companion();

  public static final class Companion {
  }

  public static final class Cancelled extends SearchError {

  }

  public static final class RuntimeError extends SearchError {

    public final Exception exception;

    public RuntimeError(Exception exception) {
      super();
      this.exception = exception;

    }

    /**
     * Equality, the hash and the text form rely only on the wrapped exception and use that
     * exception's own equals and hashCode.
     */
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof RuntimeError)) return false;
      RuntimeError that = (RuntimeError) other;
      return java.util.Objects.equals(this.exception, that.exception);
    }

    public int hashCode() {
      int result = 0;
      result = 31 * result + (this.exception == null ? 0 : this.exception.hashCode());
      return result;
    }

    public String toString() {
      return "RuntimeError(" + "exception=" + this.exception + ')';
    }
  }

  public static final class Unavailable extends SearchError {

  }
}
