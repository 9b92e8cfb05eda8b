package com.esri.arcgisruntime.security;

/**
 * Keeps the entries of the credential cache beyond the life of the process; the cache tells it each change.
 */
public interface CredentialPersistence {

  void add(CredentialCacheEntry entry);

  void clear();

  /**
   * Gets all stored entries.
   *
   * @return the entries
   */
  Iterable<CredentialCacheEntry> getCredentials();

  /**
   * Removes the entry of the given server context.
   *
   * @param serverContext the server context
   */
  void remove(String serverContext);

  void update(CredentialCacheEntry entry);
}
