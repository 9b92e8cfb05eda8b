/*
 * Persists credential cache entries in a private SharedPreferences file, one key per server
 * context. Each value is the credential's JSON encrypted by a KeyStoreWrapper, and getCredentials
 * decrypts it again when reading. The same preferences file is handed to the wrapper, which is why
 * reads skip the master-key alias entry. Encryption and decryption failures are rethrown as
 * RuntimeException.
 */
package com.esri.arcgisruntime.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.KeyStoreWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Saves {@link CredentialCacheEntry}s to {@link SharedPreferences}.
 */
public final class SharedPreferencesCredentialPersistence implements CredentialPersistence {

	private static final String SHARED_PREFERENCES_FILE_NAME = "com.esri.arcgisruntime.security.SharedPreferencesCredentialPersistence";

	/**
	 * getCredentials excludes this key from its results.
	 */
	private static final String SHARED_PREFERENCES_ALIAS_SYMMETRIC_MASTER_KEY = "Shared_Preferences_Symmetric_Master_Key_Alias";

	private static final String ANDROID_KEY_STORE_ALIAS_ASYMMETRIC_KEY = "com.esri.arcgisruntime.security.SharedPreferencesCredentialPersistence_Asymmetric_Key";

	private final SharedPreferences mSharedPreferences;

	private final KeyStoreWrapper mKeyStoreWrapper;

	public SharedPreferencesCredentialPersistence(final Context context) {
		ArgumentChecks.checkNotNull(context, "context");

		// Preferences come from the application context, while the wrapper is given the context as
		// passed in.
		final Context appContext = context.getApplicationContext();
		mSharedPreferences = appContext.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
		try {
			mKeyStoreWrapper = new KeyStoreWrapper(context,
					SHARED_PREFERENCES_ALIAS_SYMMETRIC_MASTER_KEY,
					ANDROID_KEY_STORE_ALIAS_ASYMMETRIC_KEY,
					mSharedPreferences);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void add(final CredentialCacheEntry entry) {

		try {
			final String encryptedJson = mKeyStoreWrapper.encrypt(entry.getCredential().toJson());
			// apply writes asynchronously. Putting an entry for an existing server context
			// replaces the old value, which update relies on.
			mSharedPreferences.edit().putString(entry.getServerContext(), encryptedJson).apply();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void clear() {
		// Removes every key in the file, including any entry stored under the master key alias.
		mSharedPreferences.edit().clear().apply();
	}

	@Override
	public Iterable<CredentialCacheEntry> getCredentials() {
		final List<CredentialCacheEntry> credentialsList = new ArrayList<>();

		for (Map.Entry<String, ?> entry : mSharedPreferences.getAll().entrySet()) {
			if (entry.getValue() != null) {
				final String storedEntry = entry.getKey();
				// get all actual URL entries
				// getAll() could contain other values from mSharedPreferences, such as the Symmetric_Master_Key_Alias value we don't care about
				if (!storedEntry.equals(SHARED_PREFERENCES_ALIAS_SYMMETRIC_MASTER_KEY)) {
					try {
						// A non-string value fails the cast. That error, or a decryption failure,
						// is rethrown and aborts the whole listing rather than skipping the entry.
						final String decryptedJson = mKeyStoreWrapper.decrypt((String) entry.getValue());
						final CredentialCacheEntry credentialCacheEntry = new CredentialCacheEntry(
								(String) entry.getKey(), Credential.fromJson(decryptedJson));
						credentialsList.add(credentialCacheEntry);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			}
		}

		// A fresh list, so later edits to the preferences do not change it.
		return credentialsList;
	}

	@Override
	public void remove(final String serverContext) {
		// remove the encrypted message from the file
		mSharedPreferences.edit().remove(serverContext).apply();
	}

	@Override
	public void update(final CredentialCacheEntry entry) {
		add(entry);
	}
}
