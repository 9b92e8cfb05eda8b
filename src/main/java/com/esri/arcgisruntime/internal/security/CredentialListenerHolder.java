package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.Credential;

/**
 * Holds a listener registered on a Credential; getListener lets the holder be matched to its listener.
 */
public abstract class CredentialListenerHolder {
  protected final Credential.CredentialChangedListener listener;

  public CredentialListenerHolder(Credential.CredentialChangedListener listener) {
    this.listener = listener;
  }

  public Credential.CredentialChangedListener getListener() {
    return listener;
  }
}
