/*
 * Base holder that fixes a credential cache change listener at construction, so subclasses can add
 * their own dispatch mechanism while getListener always returns that same listener instance.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationManager;

/**
 * Abstract class to help with CredentialCacheChangeListener invocations.
 */
public abstract class CredentialCacheListenerHolder {
    protected final AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener;

    public CredentialCacheListenerHolder(AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
        this.listener = listener;
    }

    public AuthenticationManager.CredentialCache.CredentialCacheChangedListener getListener() {
        return listener;
    }
}
