package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.internal.jni.CoreExpiration;
import com.esri.arcgisruntime.internal.util.CoreConverter;

import java.util.Calendar;

/**
 * A licensing related timeout or expiration.
 */
public final class Expiration {

  /**
   * The internal core object.
   */
  private final CoreExpiration mCoreExpiration;

  /**
   * The point in time at which this Expiration ends, created on first use.
   */
  private Calendar mDateTime;

  /**
   * Construct an expiration object.
   *
   * @param expiration set
   */
  private Expiration(CoreExpiration expiration) {
    mCoreExpiration = expiration;
  }

  /**
   * Creates an Expiration from a existing CoreExpiration object.
   *
   * @param expiration to wrap
   * @return wrapped expiration
   */
  public static Expiration createFromInternal(CoreExpiration expiration) {
    return expiration != null ? new Expiration(expiration) : null;
  }

  /**
   * Returns the dateTime this Expiration ends.
   *
   * @return the Calendar representation of the dateTime this Expiration ends
   */
  public Calendar getDateTime() {
    if (mDateTime == null) {
      // Converted on first call from the core long value and cached; later core changes are not
      // reflected.
      mDateTime = CoreConverter.toCalendar(mCoreExpiration.getDateTime());
    }
    return mDateTime;
  }

  /**
   * Returns the internal object.
   *
   * @return internal object
   */
  public CoreExpiration getInternal() {
    return mCoreExpiration;
  }

  /**
   * Gets the text representation of the Expiration.
   *
   * @return text representation
   */
  public String getMessage() {
    return mCoreExpiration.getMessage();
  }

  /**
   * Gets the type of this Expiration.
   *
   * @return ExpirationType of this Expiration
   */
  public ExpirationType getType() {
    return CoreConverter.toExpirationType(mCoreExpiration.getType());
  }

  /**
   * Indicates whether this Expiration has expired.
   *
   * @return true if expired, false otherwise
   */
  public boolean isExpired() {
    // Asked of the core object on every call rather than compared against the cached Calendar.
    return mCoreExpiration.isExpired();
  }
}
