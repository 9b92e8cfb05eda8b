package com.esri.arcgisruntime.internal.security;

import java.util.Calendar;
import java.util.Objects;

/**
 * A token issued by a token service: its value, its expiry time in milliseconds and whether it
 * must be sent over SSL only. Read from the service's JSON response by GsonUtils.
 */
public final class AccessToken {

  private String mToken;
  private long mExpires;
  private boolean mSsl;

  public AccessToken(String token, long expires, boolean ssl) {
    mToken = token;
    mExpires = expires;
    mSsl = ssl;
  }

  public String getValue() {
    return mToken;
  }

  public String getToken() {
    return mToken;
  }

  public String getAccessToken() {
    return mToken;
  }

  public Calendar getExpiration() {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(mExpires);
    return calendar;
  }

  public boolean isSsl() {
    return mSsl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AccessToken)) {
      return false;
    }
    AccessToken that = (AccessToken) o;
    return mExpires == that.mExpires && mSsl == that.mSsl && Objects.equals(mToken, that.mToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(mToken, mExpires, mSsl);
  }
}
