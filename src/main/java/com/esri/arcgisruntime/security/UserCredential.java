/*
 * Holds either a username and password or a token value with a referer, and serves the token
 * through TokenCredential. The public constructors require username and password, while
 * createFromToken builds a token-only instance. getToken drops the token once its expiration time
 * has passed, and each setter calls notifyCredentialChanged after storing the new value.
 */
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.AccessToken;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;

/**
 * A username-password credential.
 */
public final class UserCredential extends Credential implements TokenCredential {

  /**
   * Stays null for username-password credentials until setToken stores one, and is cleared again
   * by getToken on expiry.
   */
  private AccessToken mToken;
  private String mReferer;
  private String mPassword;

  private UserCredential() {
  }

  public UserCredential(String username, String password) {
    this(username, password, null);
  }

  @Override
  public UserCredential copy() {
    // A password, or no token, selects the username-password path; otherwise the copy is rebuilt
    // from the token value and referer, and the username is carried over only when non-null
    // because setUsername throws on null.
    if(mPassword != null|| mToken == null){
      return new UserCredential(mUsername,mPassword,mReferer);
    }
    else {
      UserCredential newUserCredential = createFromToken(mToken.getValue(),mReferer);
      if (this.mUsername != null) {
        newUserCredential.setUsername(this.mUsername);
      }
      return newUserCredential;
    }
  }


  public UserCredential(String username, String password, String referer) {
    super();
    ArgumentChecks.checkNotNull(username, "username");
    ArgumentChecks.checkNotNull(password, "password");
    this.mUsername = username;
    this.mPassword = password;
    this.mReferer = referer;

  }

  /**
   * Leaves username and password null, so such instances take the token branch of copy unless a
   * password is set later.
   */
  private UserCredential(AccessToken token, String referer) {
    this.mToken = token;
    this.mReferer = referer;
  }

  public static UserCredential createFromToken(String token, String referer) {
    ArgumentChecks.checkNotNull(token, "token");
    ArgumentChecks.checkNotNull(referer, "referer");
    return new UserCredential(new AccessToken(token, Long.MAX_VALUE, false), referer);
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    UserCredential that = (UserCredential) o;

    // The token is not compared, so two token-only credentials with equal referer and username are
    // equal.
    if (mPassword != null ? !mPassword.equals(that.mPassword) : that.mPassword != null) {
      return false;
    }
    if (mReferer != null ? !mReferer.equals(that.mReferer) : that.mReferer != null) {
      return false;
    }
    return mUsername != null ? mUsername.equals(that.mUsername) : that.mUsername == null;
  }

  public String getPassword() {
    return mPassword;
  }

  public String getReferer() {
    return mReferer;
  }

  @Override public AccessToken getToken() {
    // A token whose expiration time equals or precedes the current clock reading is dropped here,
    // so this and later calls return null until setToken supplies a new one.
    if (mToken != null && mToken.getExpiration().getTimeInMillis() <= System.currentTimeMillis()) {
      mToken = null;
    }
    return mToken;
  }

  @Override public int hashCode() {
    int result = mUsername != null ? mUsername.hashCode() : 0;
    result = 31 * result + (mPassword != null ? mPassword.hashCode() : 0);
    result = 31 * result + (mReferer != null ? mReferer.hashCode() : 0);
    return result;
  }

  public void setPassword(String password) {
    if (StringUtils.isEmpty(password)) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "password"));
    }
    this.mPassword = password;
    notifyCredentialChanged();
  }

  public void setReferer(String referer) {
    this.mReferer = referer;
    notifyCredentialChanged();
  }

  @Override public void setToken(AccessToken token) {
    this.mToken = token;
    notifyCredentialChanged();
  }

  public void setUsername(String username) {
    if (StringUtils.isEmpty(username)) {
      throw new IllegalArgumentException(
          String.format("Parameter %s must not be null", "username"));
    }
    this.mUsername = username;
    notifyCredentialChanged();
  }
}
