package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.Credential;

/**
 * The holder Credential wraps each added listener in.
 */
public final class CredentialChangedListenerWrapper extends CredentialListenerHolder {

  public CredentialChangedListenerWrapper(Credential.CredentialChangedListener listener) {
    super(listener);
  }
}
