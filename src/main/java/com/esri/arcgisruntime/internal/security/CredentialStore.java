/*
 * Holds one process-wide cache that maps server-context keys to credentials. Each entry also has a
 * validity status and a "validating" flag; the entry's monitor is notified when validation ends.
 * Every change to the underlying ObservableMap goes through the change listener into
 * persistChange. persistChange notifies registered listeners and then mirrors the change into the
 * optional CredentialPersistence. The class also serialises the cache to and from JSON, and
 * revokes OAuth tokens on the background executor. Removing or clearing credentials also clears
 * HTTP client caches, token caches and client key-store entries.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.BackgroundExecutor;
import com.esri.arcgisruntime.internal.concurrent.CancelableCallableTask;
import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.io.handler.request.ObservableMap;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.GsonUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.CredentialPersistence;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cache for Credentials.
 */
public final class CredentialStore {

	private static final String JSON_CREDENTIAL = "credential";
	private static final String JSON_SERVER_CONTEXT = "serverContext";

	private static CredentialStore sInstance;
	private static CredentialPersistence sCredentialPersistence;

	// Cache maps the server context to the credential and its validity.
	private final ObservableMap<CredentialCacheEntry> mCredentialCache = new ObservableMap<>(4, 0.75f, 4);

	/**
	 * A CopyOnWriteArrayList lets notifyListeners iterate while listeners are added or removed
	 * from other threads.
	 */
	private final List<CredentialCacheListenerHolder> mCredentialCacheChangedListenerRunners = new CopyOnWriteArrayList<>();

	private CredentialStore() {
		// Routes every put, remove and clear to persistChange, so persistence follows the map
		// without explicit calls.
		mCredentialCache.setChangeListener(change -> notifyPersistence(this, change));
	}

	public static synchronized CredentialStore getInstance() {
		if (sInstance == null) {
			sInstance = new CredentialStore();
		}

		return sInstance;
	}

	/**
	 * Returns null for a missing or INVALID entry. An UNDETERMINED entry is returned, so a
	 * credential still being validated is already handed out.
	 */
	public Credential getCredential(String key) {
		Credential credential = null;
		CredentialCacheEntry entry = getEntry(key);

		if (entry != null && entry.getValidity() != CredentialStatus.INVALID) {
			credential = entry.getCredential();
		}

		return credential;
	}

	public CredentialCacheEntry getEntry(String key) {
		return mCredentialCache.get(key);
	}

	/**
	 * Acts only while the entry is validating. updateValidity then removes the entry and wakes its
	 * waiters; otherwise the call is ignored.
	 */
	public void invalidate(String key, Credential credential) {
		CredentialCacheEntry entry = getEntry(key);
		if (entry != null && entry.isValidating()) {
			updateValidity(key, credential, CredentialStatus.INVALID);
		}
	}

	public enum CredentialStatus {
		INVALID, UNDETERMINED, VALID
	}

	/**
	 * The entry's own monitor is what waiting requests block on; setValidity and releaseCredential
	 * notify it.
	 */
	public final class CredentialCacheEntry {

		private final Credential mCredential;
		/**
		 * Volatile so readers can check status and flag without taking the entry's lock.
		 */
		private volatile CredentialStatus mValidity;
		private volatile boolean mIsValidating;

		public Credential getCredential() {
			return mCredential;
		}

		public CredentialStatus getValidity() {
			return mValidity;
		}

		public boolean isValidating() {
			return mIsValidating;
		}

		/**
		 * Setting a verdict also ends validation and wakes every thread waiting on this entry.
		 */
		public synchronized void setValidity(CredentialStatus status) {
			mValidity = status;
			mIsValidating = false;
			notifyAll();
		}

		/**
		 * Unlike setValidity, this does not wake waiters.
		 */
		public void setValidating(boolean b) {
			mIsValidating = b;
		}

		public CredentialCacheEntry(Credential creds, CredentialStatus status, boolean b) {
			mCredential = creds;
			mValidity = status;
			mIsValidating = b;
		}
	}

	/**
	 * Listeners are told first, even when no persistence is set. ADD breaks and the other cases
	 * return, which has the same effect. An unknown action throws.
	 */
	private void persistChange(ObservableMap.ChangeEvent change) {
		notifyListeners();

		CredentialPersistence persistence = CredentialStore.sCredentialPersistence;
		if (persistence == null) {
			return;
		}

		Map.Entry<String, CredentialCacheEntry> entry = change.getEntry();
		switch (change.getAction()) {

		case ADD:
			// Converts the internal entry into the public entry type that persistence stores.
			com.esri.arcgisruntime.security.CredentialCacheEntry entry1 = new com.esri.arcgisruntime.security.CredentialCacheEntry(
					entry.getKey(), entry.getValue().getCredential());
			persistence.add(entry1);

			break;

		case REPLACE:
		case UPDATE:
			com.esri.arcgisruntime.security.CredentialCacheEntry entry2 = new com.esri.arcgisruntime.security.CredentialCacheEntry(
					entry.getKey(), entry.getValue().getCredential());
			persistence.update(entry2);

			return;

		case CLEAR:
			persistence.clear();

			return;

		case REMOVE:
			persistence.remove(entry.getKey());

			return;

		default:
			throw new UnsupportedOperationException("Value not found in Actions: " + change.getAction());
		}
	}

	/**
	 * Ignores validity. Returns a token only if the cached credential is a TokenCredential that
	 * equals compareToCredential, or when no comparison credential is given.
	 */
	public AccessToken getToken(String credentialMapKey, Credential compareToCredential) {
		CredentialCacheEntry cacheEntry = getEntry(credentialMapKey);

		if (cacheEntry != null) {
			Credential credential = cacheEntry.getCredential();
			if (credential instanceof TokenCredential
					&& (compareToCredential == null || compareToCredential.equals(credential))) {
				return ((TokenCredential) credential).getToken();
			}
		}

		return null;
	}

	public void removeCredential(String key, Credential credential) {
		CredentialCacheEntry cacheEntry = mCredentialCache.get(key);
		// Only an entry holding an equal credential is removed, so a newer credential stored under
		// the same key is left alone.
		if (cacheEntry != null && cacheEntry.getCredential() != null && cacheEntry.getCredential().equals(credential)) {

			mCredentialCache.remove(key);

			HttpClientManager.clearHostCache(key);

			if (credential instanceof CertificateCredential) {
				try {
					CertificateCredential certificateCredential = (CertificateCredential) credential;
					// If removing the key-store entry throws, the "set on client key store" flag
					// is left unchanged.
					HttpClientManager.removeKeyStoreEntry(certificateCredential.getAlias());
					certificateCredential.getInternal().setCredentialSetOnClientKeyStore(false);
				} catch (IOException ignored) {
				}
			}
		}
	}

	/**
	 * Ends a validation of this credential that failed without a verdict (no authentication error) and wakes the
	 * requests waiting on its entry; the entry stays, so the next request tries the credential again.
	 */
	public void releaseCredential(String key, Credential credential) {
		CredentialCacheEntry cacheEntry = mCredentialCache.get(key);
		if (cacheEntry != null && cacheEntry.getCredential() != null && cacheEntry.getCredential().equals(credential)) {
			synchronized (cacheEntry) {
				cacheEntry.setValidating(false);
				cacheEntry.notifyAll();
			}
		}
	}

	public void addCredential(String key, Credential credential) {
		// Replaces any existing entry with one that is UNDETERMINED and validating, so other
		// requests wait for its verdict.
		mCredentialCache.put(key, new CredentialCacheEntry(credential, CredentialStore.CredentialStatus.UNDETERMINED,
				true));
	}

	/**
	 * Example for an entry holding A as UNDETERMINED. Passing (A, VALID) marks it VALID and wakes
	 * waiters. Passing (A, INVALID) removes the entry from the map and then still sets the status
	 * on the detached entry, so its waiters wake. Passing (B, VALID) stores a new VALID entry for
	 * B that is not validating. Passing (B, INVALID) does nothing.
	 */
	public void updateValidity(String key, Credential credential, CredentialStatus valid) {
		CredentialStore.CredentialCacheEntry cacheEntry = getEntry(key);

		if (cacheEntry != null && cacheEntry.getCredential() != null && cacheEntry.getCredential().equals(credential)) {
			if (cacheEntry.getValidity() != valid) {
				if (valid == CredentialStore.CredentialStatus.INVALID) {
					removeCredential(key, credential);
				}

				cacheEntry.setValidity(valid);
			}
		} else if (cacheEntry != null && cacheEntry.getCredential() != null && !cacheEntry.getCredential().equals(credential)
				&& valid == CredentialStore.CredentialStatus.VALID
				|| cacheEntry == null
						&& valid == CredentialStore.CredentialStatus.VALID
						&& credential != null) {

			mCredentialCache.put(key, new CredentialStore.CredentialCacheEntry(credential,
					CredentialStore.CredentialStatus.VALID, false));
		}
	}

	public void addListener(AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
		ArgumentChecks.checkNotNull(listener, "listener");
		mCredentialCacheChangedListenerRunners.add(new HandlerCredentialCacheListener(listener));
	}

	/**
	 * Listeners are matched by identity. Returns false when the listener was never added.
	 */
	public boolean removeListener(AuthenticationManager.CredentialCache.CredentialCacheChangedListener listener) {
		ArgumentChecks.checkNotNull(listener, "listener");

		for (CredentialCacheListenerHolder holder : mCredentialCacheChangedListenerRunners) {
			if (holder.getListener() == listener) {
				return mCredentialCacheChangedListenerRunners.remove(holder);
			}
		}

		return false;
	}

	public void clearAll() {
		// Clearing the map also clears persistence, through the CLEAR change, when persistence is
		// set.
		mCredentialCache.clear();
		ContentLengthReader.clearCachesFor(AuthenticationType.TOKEN);
		clearHttpCredentials();
		clearCertificateCredentials();
	}

	/**
	 * Every entry holding the credential is removed before the token is revoked. An exception from
	 * revokeToken completes the returned future exceptionally.
	 */
	public ListenableFuture<Void> revokeCredential(final Credential credential) {
		ArgumentChecks.checkNotNull(credential, "credential");

		CancelableCallableTask<Void> task = new CancelableCallableTask<>(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				removeFromCache(CredentialStore.this, credential);

				if (credential instanceof OAuthTokenCredential) {
					((OAuthTokenCredential) credential).revokeToken();
				}

				return null;
			}
		});

		BackgroundExecutor.getInstance().execute(task);

		return task;
	}

	/**
	 * The cache is cleared before parsing, so malformed input leaves the cache empty or holding
	 * only the entries read before the error. An object needs both fields to be kept; unknown
	 * names are skipped. Loaded entries are UNDETERMINED and not validating.
	 */
	public void loadJson(String json) {
		if (StringUtils.isEmpty(json)) {
			throw new IllegalArgumentException("CredentialCache json cannot be null or empty string.");
		}

		mCredentialCache.clear();

		com.google.gson.stream.JsonReader reader = new com.google.gson.stream.JsonReader(new StringReader(json));
		try {
			reader.beginArray();

			while (reader.hasNext()) {
				reader.beginObject();
				String serverContext = null;
				Credential credential = null;
				while (reader.hasNext()) {
					String name = reader.nextName();
					if (JSON_SERVER_CONTEXT.equals(name)) {
						serverContext = reader.nextString();
					} else if (JSON_CREDENTIAL.equals(name)) {
						credential = Credential.fromJson(reader.nextString());
					} else {
						reader.skipValue();
					}
				}
				reader.endObject();

				if (serverContext != null && credential != null) {
					mCredentialCache.put(serverContext, new CredentialCacheEntry(credential,
							CredentialStore.CredentialStatus.UNDETERMINED, false));
				}

			}
		} catch (IOException ex) {
			throw new IllegalArgumentException(ex.getMessage(), ex);
		} finally {
			try {
				reader.close();
			} catch (IOException ignored) {
			}
		}
	}

	public String toJson() {
		StringWriter stringWriter = new StringWriter();

		com.google.gson.stream.JsonWriter writer = GsonUtils.newJsonWriter(stringWriter);
		String json = null;

		try {
			writer.beginArray();

			for (Map.Entry<String, CredentialCacheEntry> entry : mCredentialCache.entrySet()) {
				// INVALID entries are left out of the output. Returns null if writing fails.
				if (entry.getValue().getValidity() != CredentialStatus.INVALID) {
					writer.beginObject()
							.name(JSON_SERVER_CONTEXT)
							.value(entry.getKey())
							.name(JSON_CREDENTIAL)
							.value(entry.getValue().getCredential().toJson())
							.endObject();
				}
			}

			writer.endArray();

			json = stringWriter.toString();
		} catch (IOException ignored) {
		} finally {
			try {
				writer.close();
			} catch (IOException ignored) {
			}
		}

		return json;
	}

	/**
	 * Revocation failures are collected per credential instead of stopping the loop. The whole
	 * cache is cleared afterwards whether or not revocation succeeded.
	 */
	public ListenableFuture<Map<Credential, Exception>> revokeAll() {
		CancelableCallableTask<Map<Credential, Exception>> task = new CancelableCallableTask<>(
				new Callable<Map<Credential, Exception>>() {
					@Override
					public Map<Credential, Exception> call() {
						Map<Credential, Exception> tokenRevocationFailures = new HashMap<>();

						for (Map.Entry<String, CredentialCacheEntry> cacheEntry : getCredentialCache(CredentialStore.this).entrySet()) {
							Credential credential = cacheEntry.getValue().getCredential();
							if (credential instanceof OAuthTokenCredential) {
								try {
									((OAuthTokenCredential) credential).revokeToken();
								} catch (Exception e) {
									tokenRevocationFailures.put(credential, e);
								}
							}
						}

						clearAll();

						return tokenRevocationFailures;
					}
				});

		BackgroundExecutor.getInstance().execute(task);

		return task;
	}

	/**
	 * One event instance is shared by all listeners, which are called directly on the thread that
	 * changed the map.
	 */
	private void notifyListeners() {
		if (!mCredentialCacheChangedListenerRunners.isEmpty()) {
			AuthenticationManager.CredentialCache.CredentialCacheChangedEvent event = new AuthenticationManager.CredentialCache.CredentialCacheChangedEvent();
			for (CredentialCacheListenerHolder holder : mCredentialCacheChangedListenerRunners) {
				holder.getListener().credentialCacheChanged(event);
			}
		}
	}

	/**
	 * Stored entries are loaded as VALID before the reference is assigned. When no persistence was
	 * set before, loading therefore does not write the entries back into it.
	 */
	public static void setPersistence(CredentialPersistence persistence) {
		loadPersistence(persistence);
	}

	/**
	 * The reference is dropped before clearAll, so clearing the in-memory cache does not wipe the
	 * stored credentials. The new persistence is then loaded on the background executor.
	 */
	public static void resetPersistence(CredentialPersistence persistence) {
		sCredentialPersistence = null;

		getInstance().clearAll();

		if (persistence != null) {
			BackgroundExecutor.getInstance().execute(() -> setPersistence(persistence));
		}
	}

	public static CredentialPersistence getPersistence() {
		return sCredentialPersistence;
	}

	private static void loadPersistence(CredentialPersistence persistence) {
		// The raw cast requires getCredentials to return an ArrayList; any other List type throws
		// ClassCastException here.
		ArrayList<com.esri.arcgisruntime.security.CredentialCacheEntry> entries = (ArrayList) persistence.getCredentials();
		if (entries != null) {
			for (com.esri.arcgisruntime.security.CredentialCacheEntry entry : entries) {
				getInstance().updateValidity(entry.getServerContext(), entry.getCredential(),
						CredentialStatus.VALID);
			}
		}

		sCredentialPersistence = persistence;
	}

	public static void notifyPersistence(CredentialStore cache,
			ObservableMap.ChangeEvent c) {
		cache.persistChange(c);
	}

	public static void removeFromCache(CredentialStore cache, Credential credential) {
		cache.removeEntriesFor(credential);
	}

	/**
	 * For each matching entry, the key's cached token entry is dropped and the entry goes through
	 * removeCredential, so the HTTP and key-store cleanup runs as well.
	 */
	private void removeEntriesFor(Credential credential) {
		ArgumentChecks.checkNotNull(credential, "credential");

		Set<Map.Entry<String, CredentialStore.CredentialCacheEntry>> entries = mCredentialCache.entrySet();
		for (Map.Entry<String, CredentialStore.CredentialCacheEntry> entry : entries) {
			if (entry.getValue().getCredential().equals(credential)) {
				ContentLengthReader.removeCachedKey(entry.getKey());
				removeCredential(entry.getKey(), credential);
			}
		}
	}

	/**
	 * Resetting the client discards client-certificate state. Failures are ignored, and
	 * certificate entries are still cleared from the request caches.
	 */
	private static void clearCertificateCredentials() {
		try {
			HttpClientManager.resetClient();
		} catch (Exception ignored) {
		}

		ContentLengthReader.clearCachesFor(AuthenticationType.CERTIFICATE);
	}

	private static void clearHttpCredentials() {
		try {
			HttpClientManager.clearCaches();
		} catch (Exception ignored) {
		}

		ContentLengthReader.clearCachesFor(AuthenticationType.HTTP);
	}

	/**
	 * Returns the store's own live map, so callers iterate and change the cache itself.
	 */
	public static ObservableMap<CredentialStore.CredentialCacheEntry> getCredentialCache(CredentialStore store) {
		return store.mCredentialCache;
	}

}
