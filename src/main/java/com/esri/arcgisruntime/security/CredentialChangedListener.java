package com.esri.arcgisruntime.security;

/**
 * Listens for changes of the credential of a portal.
 */
public interface CredentialChangedListener {

  void credentialChanged(CredentialChangedEvent credentialChangedEvent);
}
