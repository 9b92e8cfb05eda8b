/*
 * Holds public static int and char fields plus a final monitor object; the fields are not
 * volatile, so visibility across threads rests with callers.
 */
package welvavex.licensing.internal;

/**
 * Shared static state.
 */

public final class ITIMLicenseServiceConnector {

  public static int factoryId;

  public static int status;

  public static int version;

  public static int syncCount;

  public static char separator;

  public static char delimiter;

  public static int licenseCount;

  /**
   * Lock object.
   */
  public static final Object monitor = new Object();
}
