package com.esri.arcgisruntime.internal.io.handler.request;

import com.esri.arcgisruntime.internal.security.CredentialStore;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.security.Credential;

import java.util.AbstractMap;
import java.util.EventObject;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Cache of values keyed by server context, reporting its changes to a listener.
 */
public final class ServerContextCache<V> {

    private final ConcurrentHashMap<String, V> mCache;
    /**
     * Only one instance exists per cache, so the object added in registerCredentialListener is the
     * same one later passed to removeCredentialChangedListener. It routes credential changes to
     * updateEntry.
     */
    private final Credential.CredentialChangedListener mCredentialChangedListener =
            event -> forwardCredentialChanged(this, event);
    /**
     * Holds at most one listener: setChangeListener replaces it, and null turns reporting off.
     */
    private CacheChangeListener mChangeListener;

    public static final class CacheChangedEvent<V> extends EventObject {

        public static enum CacheAction {

            ADD, REMOVE, CLEAR, REPLACE, UPDATE;
        }

        /**
         * Stored alongside the EventObject source so that getSource can return it typed as the
         * cache.
         */
        private final ServerContextCache mSource;
        private final CacheAction mAction;
        /**
         * Null for CLEAR events, and for UPDATE events when no entry holds the changed credential.
         */
        private final Map.Entry<String, V> mEntry;

        public CacheChangedEvent(ServerContextCache source, CacheAction action, Map.Entry<String, V> entry) {
            super(source);
            mSource = source;
            mAction = action;
            mEntry = entry;
        }

        /**
         * Returns the type of action that occurred on the cache.
         *
         * @return the action
         */
        public CacheAction getAction() {
            return mAction;
        }

        /**
         * Returns the entry that was added/removed/replaced/update in the cache.
         *
         * @return the entry
         */
        public Map.Entry<String, V> getEntry() {
            return mEntry;
        }

        /**
         * Returns the ServerContextCache that originated the event.
         *
         * @return the source
         */
        @Override
        public ServerContextCache getSource() {
            return mSource;
        }
    }

    public static interface CacheChangeListener {

        void onCacheChanged(CacheChangedEvent event);

    }

    public ServerContextCache(int initialCapacity, float loadFactor, int concurrencyLevel) {
        mCache = new ConcurrentHashMap<>(initialCapacity, loadFactor, concurrencyLevel);
    }

    public static void forwardCredentialChanged(ServerContextCache cache, Credential.CredentialChangedEvent event) {
        cache.handleCredentialChanged(event);
    }

    /**
     * Returns the map's live entry view, not a copy. Changes made through it skip listener
     * registration and change events.
     */
    public Set<Map.Entry<String, V>> entries() {
        return mCache.entrySet();
    }

    private String normalizeKey(String serverContext) {
        ArgumentChecks.checkNotNull(serverContext, "serverContext");
        if (serverContext.toLowerCase(Locale.ENGLISH).startsWith("www.")) {
            serverContext = serverContext.substring(4);
        }
        String[] parts = serverContext.split("/");
        if (parts == null || parts.length == 0) {
            throw new IllegalArgumentException("Malformed server context");
        } else if (parts.length == 1) {
            return parts[0].toLowerCase(Locale.ENGLISH);
        } else if (parts.length == 2) {
            return new StringBuilder(parts[0].toLowerCase(Locale.ENGLISH) + "/" + parts[1]).toString();
        } else {
            throw new IllegalArgumentException("Malformed server context");
        }
    }

    /**
     * Returns the previous value for the normalized key. A null previous value makes the event
     * ADD, otherwise it is REPLACE, and the event entry carries the normalized key.
     */
    public V put(String serverContext, V value) {
        serverContext = normalizeKey(serverContext);

        // The listener is removed from the old value before it is registered on the new one, so a
        // credential shared by both values keeps its listener.
        final V oldValue = mCache.put(serverContext, value);
        final Map.Entry<String, V> entry = new AbstractMap.SimpleEntry<>(serverContext, value);
        unregisterCredentialListener(oldValue);
        registerCredentialListener(value);
        if (oldValue == null) {
            dispatch(CacheChangedEvent.CacheAction.ADD, entry);
        } else {
            dispatch(CacheChangedEvent.CacheAction.REPLACE, entry);
        }
        return oldValue;
    }

    public V get(String serverContext) {
        serverContext = normalizeKey(serverContext);

        V value = mCache.get(serverContext);

        // for arcgis.com hosted maps without a path, look for maps.arcgis.com entry
        if (value == null && serverContext.startsWith("arcgis.com")) {
            // A ConcurrentHashMap scans in no fixed order, so when several keys contain
            // maps.arcgis.com, which one is returned is not fixed.
            for (Map.Entry<String, V> entry : mCache.entrySet()) {
                if (entry.getKey().toLowerCase(Locale.ENGLISH).contains("maps.arcgis.com")) {
                    value = entry.getValue();
                    break;
                }
            }
        }
        return value;
    }

    public V remove(String serverContext) {
        serverContext = normalizeKey(serverContext);

        final V oldValue = mCache.remove(serverContext);
        if (oldValue != null) {
            unregisterCredentialListener(oldValue);
            dispatch(CacheChangedEvent.CacheAction.REMOVE, new AbstractMap.SimpleEntry<>(serverContext, oldValue));
        }
        return oldValue;
    }

    private void unregisterCredentialListener(final V value) {
        if (value instanceof CredentialStore.CredentialCacheEntry) {
            final Credential credential = ((CredentialStore.CredentialCacheEntry) value).getCredential();
            if (credential != null) {
                credential.removeCredentialChangedListener(mCredentialChangedListener);
            }
        }
    }

    /**
     * Listeners are detached from every current value before the map is emptied. A single CLEAR
     * event with a null entry follows.
     */
    public void clear() {
        for (Map.Entry<String, V> entry : mCache.entrySet()) {
            unregisterCredentialListener(entry.getValue());
        }
        mCache.clear();
        dispatch(CacheChangedEvent.CacheAction.CLEAR, null);
    }

    public void setChangeListener(CacheChangeListener listener) {
        mChangeListener = listener;
    }

    private void dispatch(CacheChangedEvent.CacheAction action, Map.Entry<String, V> entry) {
        // Read once into a local so the null check and the call use the same listener even if
        // setChangeListener runs meanwhile. The listener runs on the thread that changed the
        // cache.
        final CacheChangeListener listener = mChangeListener;
        if (listener != null) {
            listener.onCacheChanged(new CacheChangedEvent<>(this, action, entry));
        }
    }

    private void registerCredentialListener(final V value) {
        if (value instanceof CredentialStore.CredentialCacheEntry) {
            final Credential credential = ((CredentialStore.CredentialCacheEntry) value).getCredential();
            if (credential != null) {
                credential.addCredentialChangedListener(mCredentialChangedListener);
            }
        }
    }

    private void handleCredentialChanged(Credential.CredentialChangedEvent event) {
        updateEntry(event);
    }

    /**
     * Reached through mCredentialChangedListener and handleCredentialChanged. The first entry
     * whose credential equals the event source is reported as UPDATE, and if none matches, the
     * UPDATE carries a null entry.
     */
    private void updateEntry(Credential.CredentialChangedEvent event) {
        final Credential credential = event.getSource();
        AbstractMap.SimpleEntry<String, V> changedEntry = null;
        // Search for cache entry using the credential
        for (Map.Entry<String, V> i : entries()) {
            // Every value is cast to CredentialCacheEntry, so this is valid only for caches that
            // hold such entries; an entry with a null credential does not match.
            if (credential.equals(((CredentialStore.CredentialCacheEntry) i.getValue()).getCredential())) {
                changedEntry = new AbstractMap.SimpleEntry<>(i.getKey(), i.getValue());
                break;
            }
        }
        dispatch(CacheChangedEvent.CacheAction.UPDATE, changedEntry);
    }

}
