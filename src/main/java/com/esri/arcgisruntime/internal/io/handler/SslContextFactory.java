/*
 * Builds the TLS SSLContext that HttpClientManager.rebuildClient hands to its https socket
 * factory. Key managers come from the default KeyManagerFactory algorithm, and only when a client
 * key store is given. Trust always comes from a single KeyStoreTrustManager built over the trusted
 * store, which may be null. Any failure leaves as an undeclared IOException that carries only the
 * message.
 */
package com.esri.arcgisruntime.internal.io.handler;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import lombok.SneakyThrows;

public class SslContextFactory {

  @SneakyThrows
  public static SSLContext createSslContext(KeyStore client, String keyPasswd, KeyStore trusted) {
    try {
      KeyManager[] keyManagers = null;

      // Without a client store, the context has no client certificate to present.
      if (client != null) {
        keyManagers = createKeyManagers(client, keyPasswd);
      }

      TrustManager[] trustManagers = createTrustManagers(trusted);

      TrustManager[] trustManager = trustManagers;
      SSLContext sslcontext = SSLContext.getInstance("TLS");
      // A null SecureRandom makes the context use its default randomness source.
      sslcontext.init(keyManagers, trustManager, null);

      return sslcontext;
    } catch (Exception e) {
      throw new IOException(e.getMessage());
    }
  }

  private static KeyManager[] createKeyManagers(KeyStore keyStore, String password)
          throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException {
    if(keyStore == null) {
      throw new IllegalArgumentException("Keystore may not be null");
    } else {
      KeyManagerFactory kmfactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      // A null password initializes the factory with no password.
      kmfactory.init(keyStore, password != null?password.toCharArray():null);
      KeyManager[] keyManagers = kmfactory.getKeyManagers();
      return keyManagers;
    }
  }

  private static TrustManager[] createTrustManagers(KeyStore keyStore)
          throws KeyStoreException, NoSuchAlgorithmException {
    return new TrustManager[]{new KeyStoreTrustManager(keyStore)};
  }
}
