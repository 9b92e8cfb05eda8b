/*
 * Three public static int fields sit beside syncLock, and no code here acquires that lock.
 */
package welvavex.licensing.internal;

/**
 * Shared static state.
 */
public final class LicenseSyncState {

  public static int lastSync;

  public static int pendingSync;

  /**
   * Lock object.
   */
  public static final Object syncLock = new Object();

  public static int syncVersion;

}
