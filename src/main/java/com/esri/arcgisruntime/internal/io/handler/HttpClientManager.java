/*
 * Keeps one process-wide caching Apache HttpClient and rebuilds it whenever the client key store,
 * key password, trust store, proxy route, proxy credentials or user agent suffix change, because
 * these are read only when the client is built. rebuildClient turns the key stores into an SSL
 * context, registers socket factories for http and https in a pooled connection manager, and wraps
 * that manager in a caching client. Per-host credential providers and per-host HttpClientContexts
 * live in two concurrent maps keyed by the lower-cased host. execute takes the context cached for
 * the request's host, applies any per-request config and runs the request on the shared client.
 * Credential registration fills both maps, and certificate import writes private key entries into
 * the client key store and then rebuilds.
 */
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import org.apache.hc.client5.http.auth.Credentials;
import org.apache.hc.client5.http.auth.CredentialsProvider;
import org.apache.hc.client5.http.auth.NTCredentials;
import org.apache.hc.client5.http.auth.UsernamePasswordCredentials;
import org.apache.hc.client5.http.impl.cache.CacheConfig;
import org.apache.hc.client5.http.impl.cache.CachingHttpClients;
import org.apache.hc.client5.http.impl.io.PoolingHttpClientConnectionManager;
import com.esri.arcgisruntime.internal.io.FederatedCredential;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.internal.security.CertificateCredential2;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.ArcGISKeyStoreException;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.UserCredential;

import org.apache.hc.core5.http.ClassicHttpResponse;
import org.apache.hc.core5.http.HttpHost;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import lombok.SneakyThrows;

public class HttpClientManager {

  /**
   * True only while setProxy registers its credential; when true, registerCredentials also stores
   * the provider as the client's default credentials provider.
   */
  private static boolean sIsProxySecured = false;

  /**
   * Null until the first rebuild; getClient builds it on demand.
   */
  private static org.apache.hc.client5.http.impl.classic.CloseableHttpClient sClient;

  private static PoolingHttpClientConnectionManager sConnectionManager;

  private static org.apache.hc.core5.http.config.Registry<org.apache.hc.client5.http.socket.ConnectionSocketFactory> sSslSocketConnectionRegistry;

  /**
   * Starts on the system proxy selector and is replaced by setProxy; it is read only by
   * rebuildClient, so a change takes effect at the next rebuild.
   */
  private static org.apache.hc.client5
      .http.impl.routing.DefaultRoutePlanner sRoutePlanner =
      new org.apache.hc.client5.http
          .impl.routing.SystemDefaultRoutePlanner(ProxySelector.getDefault());

  /**
   * May be null; it is passed unchanged to SslContextFactory.
   */
  private static KeyStore sTrustStore;

  /**
   * Holds the private key entries used for client certificate authentication; when null,
   * rebuildClient replaces it with an empty PKCS12 store.
   */
  private static KeyStore sClientStore;

  private static CredentialsProvider sProxyCredProvider;

  private static String sAdditionalUserAgentInfo;

  /**
   * Password handed to the key manager factory; null means the keys are read without a password.
   */
  private static String sClientPass;

  private static org.apache.hc.client5.http.ssl.SSLConnectionSocketFactory sSslConnectionSocketFactory;

  /**
   * Maps a lower-cased host to its credentials provider; context creation and its second lookup
   * both lock on this map's monitor.
   */
  private static final ConcurrentHashMap<String, org.apache.hc.client5.http.impl.auth.BasicCredentialsProvider> sHttpCredCache = new ConcurrentHashMap<>(4,
      0.75F, 4);

  /**
   * Maps a lower-cased host to its context, which carries that host's credentials provider, cookie
   * store and auth cache.
   */
  private static final ConcurrentHashMap<String, org.apache.hc.client5.http.protocol.HttpClientContext> sContextCache = new ConcurrentHashMap<>(4,
      0.75F, 4);

  /**
   * Builds in a fixed order: key store, SSL context, socket factory registry, connection manager,
   * then client; each call replaces the shared client, connection manager and socket factory.
   */
  public static void rebuildClient() {
    if (null == sClientStore) {
      // clearKeyStores sets the store to null, so an empty store is made here so that
      // setPrivateKeyEntry always has a store to write into.
      sClientStore = createKeyStore();
    }

    SSLContext sslContext = SslContextFactory.createSslContext(sClientStore, sClientPass, sTrustStore);

    sSslConnectionSocketFactory = org.apache.hc.client5.http.ssl.SSLConnectionSocketFactoryBuilder.create()
        .setSslContext(sslContext).setTlsVersions(org.apache.hc.core5.http.ssl.TLS.V_1_2)
        .setHostnameVerifier(new org.apache.hc.client5.http.ssl.DefaultHostnameVerifier()).build();

    org.apache.hc.core5.http.config.RegistryBuilder<org.apache.hc.client5.http.socket.ConnectionSocketFactory> socketFactory =
        org.apache.hc.core5.http.config.RegistryBuilder.create();

    socketFactory.register(
        "http", org.apache.hc.client5.http.socket.PlainConnectionSocketFactory.INSTANCE);
    socketFactory.register("https", sSslConnectionSocketFactory);

    // Create a registry of custom connection socket factories for supported protocol schemes.
    sSslSocketConnectionRegistry = socketFactory.build();

    // Use custom connection socket factory
    sConnectionManager = new PoolingHttpClientConnectionManager(sSslSocketConnectionRegistry);

    // Config connection manager timeout for persistent lease connection
    sConnectionManager.setValidateAfterInactivity(org.apache.hc.core5.util.TimeValue.of(1, TimeUnit.SECONDS));

    // Increase max total connection to 50
    sConnectionManager.setMaxTotal(50);
    // Increase default max connection per route to 50
    sConnectionManager.setDefaultMaxPerRoute(50);

    // Client setup.
    CacheConfig cacheConfig = CacheConfig.custom().setSharedCache(false).
        setMaxObjectSize(150L * 1024).setMaxCacheEntries(600).build();

    // Redirects are not followed, so 3xx responses reach the caller; the user agent becomes the
    // runtime agent, then two spaces, then the extra info, and only when that info is non-empty.
    sClient = CachingHttpClients.custom().setCacheConfig(cacheConfig).disableRedirectHandling().
        setConnectionManager(sConnectionManager).
        setDefaultRequestConfig(RequestConfigs.getDefault()).
        setUserAgent(ArcGISRuntimeEnvironment.getUserAgent() + (StringUtils.isNotEmpty(sAdditionalUserAgentInfo)
            ? "  " + sAdditionalUserAgentInfo : ""))
        .setRoutePlanner(sRoutePlanner).
        setDefaultCredentialsProvider(sProxyCredProvider).setRetryStrategy(new ClientPolicy()).build();
  }

  public static CredentialsProvider getHostCredentials(String url) {
    // Returns null when no credentials were registered for this key; the second lookup under the
    // lock waits for any context that getHttpContext is creating at that moment.
    CredentialsProvider credentialsProvider = sHttpCredCache.get(url.toLowerCase(Locale.ENGLISH));

    if (credentialsProvider == null) {
      synchronized (sHttpCredCache) {
        credentialsProvider = sHttpCredCache.get(url.toLowerCase(Locale.ENGLISH));
      }
    }

    return credentialsProvider;
  }

  public static void resetClient() {
    // Drops every key entry but keeps the key password and trust store.
    sClientStore = createKeyStore();
    rebuildClient();
  }

  public static void clearHostCache(String host) {
    String httpHost = "http://" + host;
    String httpsHost = "https://" + host;

    // The caches are keyed by host name; a server key's path and port are dropped.
    String hostName = host.toLowerCase(Locale.ENGLISH).split("/", 2)[0].replaceFirst(":\\d+$", "");
    sHttpCredCache.remove(hostName);
    sContextCache.remove(hostName);
    sHttpCredCache.remove(httpHost.toLowerCase(Locale.ENGLISH));
    sHttpCredCache.remove(httpsHost.toLowerCase(Locale.ENGLISH));
    sContextCache.remove(httpHost.toLowerCase(Locale.ENGLISH));
    sContextCache.remove(httpsHost.toLowerCase(Locale.ENGLISH));
  }

  /**
   * load(null, null) initializes an empty in-memory store; a GeneralSecurityException leaves as an
   * undeclared IOException through SneakyThrows.
   */
  @SneakyThrows
  private static KeyStore createKeyStore() {
    KeyStore ks;
    try {
      ks = KeyStore.getInstance("PKCS12");
      ks.load(null, null);

    } catch(GeneralSecurityException e) {
      throw new IOException(e.getMessage(), e);
    }

    return ks;
  }

  /**
   * A null alias is ignored; the client store must already exist, which rebuildClient or
   * setKeyStores ensures.
   */
  public static void removeKeyStoreEntry(String alias) throws IOException {
    if (alias != null) {
      try {
        sClientStore.deleteEntry(alias);
        rebuildClient();
      } catch (GeneralSecurityException e) {
        throw new IOException(e.getMessage(), e);
      }

    }

  }

  public static void setUserAgentInfo(String info) {
    sAdditionalUserAgentInfo = info;
    // The user agent is fixed when the client is built, so it only changes through a rebuild.
    rebuildClient();
  }

  public static void clearCaches() {
    // Removing the contexts also removes their cookies and auth caches; the rebuild replaces the
    // connection pool and the response cache.
    sHttpCredCache.clear();
    sContextCache.clear();
    rebuildClient();
  }

  public static void clearKeyStores() {
    // The trust store stays null and the client store is recreated empty by the rebuild.
    sClientStore = null;
    sClientPass = null;
    sTrustStore = null;
    rebuildClient();
  }

  /**
   * 
   * @param host The name of the host.
   * @param port The port number.
   * @param scheme The http or https protocol.
   * @param credential The proxy credentials.
   */
  public static void setProxy(String host, int port, String scheme, UserCredential credential) {

    if (StringUtils.isEmpty(scheme)) {
      scheme = "http";
    }

    // An empty host goes back to the system proxy selection; any scheme or port is then ignored.
    if (StringUtils.isEmpty(host)) {
      sRoutePlanner = new org.apache.hc.client5
          .http.impl.routing.SystemDefaultRoutePlanner(ProxySelector.getDefault());

    } else {
      final HttpHost proxy = new HttpHost(scheme, null, host, port);
      sRoutePlanner = new org.apache.hc.client5
          .http.impl.routing.DefaultProxyRoutePlanner(proxy);
    }
    // sIsProxySecured is true only while the proxy credential is registered, so later
    // registerCredentials calls leave the proxy credential provider as it is.
    if (credential != null) {
      sIsProxySecured = true;
      try {
        addUserCredential(String.format("%s://%s:%d", scheme, host, port), credential);
      } finally {
        sIsProxySecured = false;
      }
    }

    // The rebuild puts the new route planner and any proxy credentials provider into effect.
    rebuildClient();
  }

  public static ClassicHttpResponse execute(HttpRequestBuilder requestBuilder) throws IOException {

    // A URI syntax error is wrapped as IOException; a URI without a host fails the null check in
    // getHttpContext.
    final URI url;
    try {
      url = requestBuilder.getRequest().getUri();
    } catch (final URISyntaxException ex) {
      throw new IOException(ex);
    }
    org.apache.hc.client5.http.protocol.HttpClientContext context =
        getHttpContext(url.getHost());

    org.apache.hc.client5.http.config.RequestConfig requestConfig = requestBuilder.getRequestConfig();

    // When a context came from the cache, the one returned here is a fresh copy, so a config set
    // on it is not copied into the next request's context.
    if (requestConfig != null) {
      context.setRequestConfig(requestConfig);
    }

    // The caller receives the response open and must close it to release the pooled connection.
    ClassicHttpResponse httpResponse = (ClassicHttpResponse) getClient().execute(requestBuilder.getRequest(), context);
    return httpResponse;
  }

  /**
   * Creation uses double-checked locking on the credential map's monitor, so at most one new
   * context is made per host at a time.
   */
  private static org.apache.hc.client5
      .http.protocol.HttpClientContext getHttpContext(String hostname) {
    ArgumentChecks.checkNotNull(hostname, "hostname");

    org.apache.hc.client5
        .http.protocol.HttpClientContext context = null;
    // Stays true when the context was found in the cache, and is cleared only when a new context
    // is created.
    boolean copyCredentials = true;

    context = sContextCache.get(hostname.toLowerCase(Locale.ENGLISH));
    if (context == null) {
      synchronized (sHttpCredCache) {
        context = sContextCache.get(hostname.toLowerCase(Locale.ENGLISH));
        if (context == null) {
          context = org.apache.hc.client5
              .http.protocol.HttpClientContext.create();

          // The nested getHostCredentials lock is re-entrant, because this thread already holds
          // the same monitor.
          CredentialsProvider credentials = getHostCredentials(hostname);
          if (credentials != null) {
            context.setCredentialsProvider(credentials);
          }

          copyCredentials = false;
        }
      }
    }

    // a cached context is handed out as a fresh copy
    if (copyCredentials) {
      org.apache.hc.client5
          .http.protocol.HttpClientContext ctx =
          org.apache.hc.client5
              .http.protocol.HttpClientContext.create();
      // The copy shares the same credentials provider, cookie store and auth cache objects, so
      // cookies and cached auth carry across requests to the host.
      ctx.setCredentialsProvider(context.getCredentialsProvider());
      ctx.setCookieStore(context.getCookieStore());
      ctx.setAuthCache(context.getAuthCache());
      context = ctx;
    }

    // The returned context replaces the cached one, so the cache always holds the context most
    // recently handed out.
    sContextCache.put(hostname.toLowerCase(Locale.ENGLISH), context);

    return context;
  }

  /**
   * Accepts a UserCredential, or a FederatedCredential that wraps one; any other credential
   * returns false, and a malformed URL escapes as an undeclared MalformedURLException.
   */
  @SneakyThrows
  public static boolean addUserCredential(String url, Credential credential) {
    UserCredential userCredential = null;

    if (credential == null) {
      throw new IllegalArgumentException("Credentials cannot be null");
    }

    if (credential instanceof UserCredential) {
      userCredential = (UserCredential) credential;
    } else if (credential instanceof FederatedCredential) {
      Credential inner = ((FederatedCredential) credential).getCredential();

      if (inner instanceof UserCredential) {
        userCredential = (UserCredential) inner;
      }
    }

    if (userCredential == null) {
      return false;
    }

    URL u = new URL(url);
    return registerCredentials(u.getHost(), u.getPort(), userCredential);
  }

  public static boolean registerCredentials(String host, int port,
      UserCredential userCredential) {
    ArgumentChecks.checkNotNull(userCredential, "credential");

    org.apache.hc.client5.http.auth.AuthScope authScope =
        new org.apache.hc.client5.http.auth.AuthScope(host, port);
    // Both the NTLM scope and the basic scope keep -1, which matches any port.
    org.apache.hc.client5.http.auth.AuthScope proxyAuthScope =
        new org.apache.hc.client5.http.auth.AuthScope(null, host, port, null, "NTLM");

    // The context is created now if the host has none, so that it can receive the provider below.
    org.apache.hc.client5.http.protocol.HttpClientContext context = getHttpContext(host);

    UsernamePasswordCredentials userCreds =
        new UsernamePasswordCredentials(userCredential.getUsername(), userCredential.getPassword().toCharArray());

    NTCredentials ntlmCreds =
        new NTCredentials(ContentLengthReader.toNtlmUsername(userCredential.getUsername()), userCredential.getPassword().toCharArray(), host, null);

    org.apache.hc.client5.http.impl.auth.BasicCredentialsProvider bcredentialsProvider = null;

    // An existing provider is reused so that contexts already holding it see the new credentials.
    bcredentialsProvider = sHttpCredCache.get(host.toLowerCase(Locale.ENGLISH));

    if(bcredentialsProvider == null){
      bcredentialsProvider = new org.apache.hc.client5.http.impl.auth.BasicCredentialsProvider();
    }else {
      Credentials cred = bcredentialsProvider.getCredentials(authScope, context);

      // the same credentials are already registered
      if (null != cred) {
        // Same username and password: returns true with nothing changed, including the auth cache.
        if (cred.getUserPrincipal().equals(userCreds.getUserPrincipal()) && Arrays.equals(cred.getPassword(), userCreds.getPassword())) {
          return true;
        }
      }
    }

    // Clearing first leaves exactly one basic and one NTLM credential per host.
    bcredentialsProvider.clear();
    bcredentialsProvider.setCredentials(authScope, userCreds);
    bcredentialsProvider.setCredentials(proxyAuthScope, ntlmCreds);
    if(sIsProxySecured)
      sProxyCredProvider = bcredentialsProvider;

    sHttpCredCache.put(host.toLowerCase(Locale.ENGLISH), bcredentialsProvider);
    context.setCredentialsProvider(bcredentialsProvider);
    // Cached auth schemes are dropped so that the next challenge uses the new credentials.
    if(context.getAuthCache() != null)
      context.getAuthCache().clear();

    return true;
  }

  public static void setKeyStores(KeyStore clientStore, String clientPass, KeyStore trustStore) {
    sClientStore = clientStore;
    sClientPass = clientPass;
    sTrustStore = trustStore;

    // Any of the three may be null; the rebuild applies them.
    rebuildClient();
  }

  public static void importKeyStore(CertificateCredential2 credential) throws ArcGISKeyStoreException {
    try {
      // Already imported or empty credentials are skipped, so calling this again is harmless.
      if (credential.isEmpty() || credential.isCredentialSetOnClientKeyStore()) {
        return;
      } else if (credential.getPath() != null && credential.getPrivateKey() == null) {
        KeyStore keystore = KeyStore.getInstance("PKCS12");

        FileInputStream fis = null;
        KeyStore.ProtectionParameter protParam = null;
        try {
          fis = new FileInputStream(credential.getPath());

          char[] password = credential.getPassword() != null ? credential.getPassword().toCharArray() : null;
          // A null password still builds a PasswordProtection, which is used both to load the file
          // and to read its entries.
          protParam = new KeyStore.PasswordProtection(password);
          keystore.load(fis, ((KeyStore.PasswordProtection) protParam).getPassword());

        } finally {
          if (fis != null) {
            fis.close();
          }
        }

        Enumeration<String> aliases = keystore.aliases();

        // Only the first private key entry is imported; if the file has none, the credential is
        // not marked as set.
        while (aliases.hasMoreElements()) {
          String alias = aliases.nextElement();

          if (keystore.getEntry(alias, protParam) instanceof KeyStore.PrivateKeyEntry) {
            PrivateKey key = (PrivateKey) keystore.getKey(alias,
                credential.getPassword() != null ? credential.getPassword().toCharArray() : null);
            Certificate[] certchain = keystore.getCertificateChain(alias);

            credential.setAlias(alias);
            credential.setPrivateKey(key);
            credential.setCertificateChain(certchain);

            setPrivateKeyEntry(alias, key, certchain);
            credential.setCredentialSetOnClientKeyStore(true);

            break;
          }

        }

      } else {
        // Uses the alias, key and chain that the credential already carries.
        setPrivateKeyEntry(credential.getAlias(), credential.getPrivateKey(), credential.getCertificateChain());
        credential.setCredentialSetOnClientKeyStore(true);
      }

    } catch (Exception e) {
      // Any failure, including file I/O, is reported as ArcGISKeyStoreException.
      throw new ArcGISKeyStoreException(e.getMessage(), e);
    }
  }

  public static void setPrivateKeyEntry(String alias, Key key, Certificate[] chain) throws IOException {
    try {
      // The key is stored with a null password; the rebuild lets the new key managers see the
      // entry.
      sClientStore.setKeyEntry(alias, key, null, chain);
      rebuildClient();
    } catch (Exception e) {
      if (e instanceof IOException) {
        throw (IOException) e;
      }
      throw new IOException(e.getMessage(), e);
    }
  }

  private static org.apache.hc.client5.http.classic.HttpClient getClient() {
    if (sClient == null) {
      rebuildClient();
    }

    return sClient;
  }

  public static void initialize() {
    try {
      rebuildClient();
    } catch (Exception e) {
      // an IOException may be thrown undeclared while the client is built
      if (e instanceof IOException) {
        // Wrapping makes it unchecked; other runtime exceptions are rethrown unchanged, and `throw
        // e` compiles because rebuildClient declares no checked exceptions.
        throw new RuntimeException(e);
      }
      throw e;
    }
  }

}
