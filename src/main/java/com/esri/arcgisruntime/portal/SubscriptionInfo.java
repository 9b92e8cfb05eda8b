/*
 * Holds read-only subscription details: an expiry timestamp and a state. The private constructor
 * starts the state at UNKNOWN and the expiry at Long.MIN_VALUE, so both hold a value even when no
 * data sets them.
 */
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.portal.PortalItemUtils;

import java.util.Calendar;

public final class SubscriptionInfo {

  /**
   * Long.MIN_VALUE means no expiry was provided. getExpiryDate hands the raw value to
   * PortalItemUtils.toCalendar.
   */
  private long mExpDate = Long.MIN_VALUE;

  private SubscriptionInfo.State mState;

  private SubscriptionInfo() {
    this.mState = SubscriptionInfo.State.UNKNOWN;
  }

  public Calendar getExpiryDate() {
    return PortalItemUtils.toCalendar(this.mExpDate);
  }

  public SubscriptionInfo.State getSubscriptionState() {
    return this.mState;
  }

  /**
   * The JSON spelling differs from one constant name: CANCELED maps to "cancelled". toString
   * returns the JSON string rather than the constant name.
   */
  public static enum State {
    @com.google.gson.annotations.SerializedName("active")
    ACTIVE("active"),
    @com.google.gson.annotations.SerializedName("cancelled")
    CANCELED("cancelled"),
    @com.google.gson.annotations.SerializedName("deleted")
    DELETED("deleted"),
    @com.google.gson.annotations.SerializedName("expired")
    EXPIRED("expired"),
    @com.google.gson.annotations.SerializedName("restricted")
    RESTRICTED("restricted"),
    @com.google.gson.annotations.SerializedName("suspended")
    SUSPENDED("suspended"),
    @com.google.gson.annotations.SerializedName("unknown")
    UNKNOWN("unknown");

    private final String mStringValue;

    private State(String stringValue) {
      this.mStringValue = stringValue;
    }

    public String toString() {
      return this.mStringValue;
    }
  }
}
