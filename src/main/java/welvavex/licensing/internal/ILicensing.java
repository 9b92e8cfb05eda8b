package welvavex.licensing.internal;

/**
 * Shared static state.
 */
public final class ILicensing {

  /**
   * State value.
   */
  public static int state;

  /**
   * Lock object.
   */
  public static final Object lock = new Object();

  /**
   * Counter value.
   */
  public static int counter;
}
