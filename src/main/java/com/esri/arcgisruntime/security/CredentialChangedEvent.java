package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.portal.Portal;

import java.util.EventObject;

/**
 * A class representing an event broadcast when a portal's credential changes.
 */
public final class CredentialChangedEvent extends EventObject {

    /**
     * The field holds the same value as the EventObject source, but with the Portal type, so
     * getSource can return a Portal without a cast.
     */
    private final Portal mSource;
    private final Credential mCredential;

    /**
     * Creates a new CredentialChangedEvent.
     *
     * @param source     that is the argument supplied to the constructor, cannot be {@code null}
     * @param credential the new credential
     */
    public CredentialChangedEvent(Portal source, Credential credential) {
        super(source);
        this.mSource = source;
        // The credential is not checked and may be null.
        this.mCredential = credential;
    }

    /**
     * Gets the portal whose credential changed.
     *
     * @return the portal whose credential changed
     */
    @Override
    public Portal getSource() {
        return mSource;
    }

    /**
     * Gets the new credential that was set on the portal.
     *
     * @return the new credential
     */
    public Credential getCredential() {
        return mCredential;
    }
}
