package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.CredentialChangedListenerWrapper;
import com.esri.arcgisruntime.internal.security.CredentialListenerHolder;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base credential class which encapsulates a set of user-supplied credentials that may be used to authenticate a
 * remote resource.
 */
public abstract class Credential {

    /**
     * The user name of this credential, if any.
     */
    protected String mUsername;

    /**
     * Transient keeps the listeners out of Gson output. The copy-on-write list lets a listener add
     * or remove listeners while notification is running.
     */
    private final transient List<CredentialListenerHolder> mCredentialChangedListeners = new CopyOnWriteArrayList<>();

    /**
     * Reads the provided JSON credential configuration to generate certificate, user and OAuthTokenCredential objects.
     *
     * @param inputCredJson contains the credential configuration data in JSON format.
     * @return the credential object representing the JSON data, or null if the type is not recognized.
     */
    public static Credential fromJson(String inputCredJson) {

        // An empty string is rejected in the same way as null, with the same message.
        if (StringUtils.isEmpty(inputCredJson)) {
            throw new IllegalArgumentException(String.format("Parameter %s must not be null", "credential json"));
        }

        // The type is chosen by searching for substrings, and the order of checks matters. JSON
        // containing refresh_token is always read as OAuth, even if it also contains a password.
        // Certificate keys take precedence over password.
        if (inputCredJson.contains("refresh_token")) {
            return GsonUtils.fromJson(inputCredJson, OAuthTokenCredential.class);
        } else if (inputCredJson.contains("certificate_alias") || inputCredJson.contains("certificate_path")) {
            return CertificateCredential.parseJson(inputCredJson);
        } else if (inputCredJson.contains("password")) {
            return GsonUtils.fromJson(inputCredJson, UserCredential.class);
        }

        // Unrecognised JSON gives null instead of an exception, so callers must check the result.
        return null;
    }

    /**
     * Adds a listener to be notified when the internals of this credential may have changed.
     *
     * @param listener to notify with event data when this credential changes
     * @see #removeCredentialChangedListener(CredentialChangedListener)
     */
    public void addCredentialChangedListener(CredentialChangedListener listener) {
        ArgumentChecks.checkNotNull(listener, "listener");

        // Each listener is wrapped. Adding the same listener twice creates two holders, and it is
        // then notified twice.
        mCredentialChangedListeners.add(new CredentialChangedListenerWrapper(listener));
    }

    /**
     * @return A new credential instance with the same values as this instance.
     */
    public abstract Credential copy();

    /**
     * Some credentials have a username understood by the provided credential information. Others do not.
     *
     * @return the username associated with this credential, or null, if it is not available.
     */
    public String getUsername() {
        return mUsername;
    }

    /**
     * Forwards a CredentialChangedEvent to all CredentialChangedListeners attached to this object.
     */
    public final void notifyCredentialChanged() {
        // When there are no listeners, no event object is created.
        if (!mCredentialChangedListeners.isEmpty()) {
            final Credential.CredentialChangedEvent event = new Credential.CredentialChangedEvent(this);
            for (CredentialListenerHolder listener : mCredentialChangedListeners) {
                listener.getListener().credentialChanged(event);
            }
        }
    }

    /**
     * Removes a listener from the credential.
     *
     * @param listener to remove
     * @return true if the listener was removed
     * @see #addCredentialChangedListener(CredentialChangedListener)
     */
    public boolean removeCredentialChangedListener(CredentialChangedListener listener) {
        ArgumentChecks.checkNotNull(listener, "listener");

        // Listeners are matched by identity, and only the first matching holder is removed. A
        // listener added twice needs two removals.
        for (CredentialListenerHolder holder : mCredentialChangedListeners) {
            if (holder.getListener() == listener) {
                return mCredentialChangedListeners.remove(holder);
            }
        }

        return false;
    }

    /**
     * Converts this {@link Credential} into a JSON string.
     *
     * @return A string containing this Credential formatted as JSON.
     */
    public String toJson() {
        // Gson serialises the runtime subclass, including the protected user name. The transient
        // listener list is left out.
        return GsonUtils.toJson(this);
    }

    /**
     * A class representing an event broadcast when a credential changes.
     */
    public static final class CredentialChangedEvent extends EventObject {

        private final Credential mSource;

        /**
         * Creates a new CredentialChangedEvent.
         *
         * @param source that is the argument supplied to the constructor, cannot be {@code null}
         */
        public CredentialChangedEvent(Credential source) {
            super(source);
            this.mSource = source;
        }

        /**
         * Gets the credential that changed.
         *
         * @return the credential that changed
         */
        @Override
        public Credential getSource() {
            return mSource;
        }
    }

    /**
     * Listener for when a credential changes.
     */
    public interface CredentialChangedListener {

        /**
         * Called when the credential changes.
         *
         * @param event credential changed event containing details.
         */
        void credentialChanged(Credential.CredentialChangedEvent event);
    }
}
