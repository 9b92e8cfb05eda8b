package com.esri.arcgisruntime.internal.io.handler;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Trusts a server whose certificate chain the system trust store or the given trust store accepts. A chain both
 * refuse is trusted only when self-signed certificates are allowed or the user trusted its certificate through a
 * self-signed challenge; otherwise the refusal names the certificate, so that the challenge's answer can be stored
 * for it.
 */
final class KeyStoreTrustManager implements X509TrustManager {

  /**
   * A refused server certificate.
   */
  static final class RefusedCertificateException extends CertificateException {

    private static final long serialVersionUID = 1L;

    private final transient X509Certificate mCertificate;

    RefusedCertificateException(X509Certificate certificate, Throwable cause) {
      super(cause != null ? cause.getMessage() : "Untrusted server certificate", cause);
      mCertificate = certificate;
    }
  }

  private final List<X509TrustManager> mTrustManagers = new ArrayList<>();

  KeyStoreTrustManager(KeyStore trusted) throws KeyStoreException, NoSuchAlgorithmException {
    // The system store first, then the given one; a null store gives the system store only.
    addTrustManagers(null);
    if (trusted != null) {
      addTrustManagers(trusted);
    }
  }

  private void addTrustManagers(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
    TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    factory.init(keyStore);
    for (TrustManager trustManager : factory.getTrustManagers()) {
      if (trustManager instanceof X509TrustManager) {
        mTrustManagers.add((X509TrustManager) trustManager);
      }
    }
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    CertificateException refusal = null;
    for (X509TrustManager trustManager : mTrustManagers) {
      try {
        trustManager.checkClientTrusted(chain, authType);
        return;
      } catch (CertificateException e) {
        refusal = e;
      }
    }
    throw refusal != null ? refusal : new CertificateException("No trust manager");
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    CertificateException refusal = null;
    for (X509TrustManager trustManager : mTrustManagers) {
      try {
        trustManager.checkServerTrusted(chain, authType);
        return;
      } catch (CertificateException e) {
        refusal = e;
      }
    }
    X509Certificate certificate = chain != null && chain.length > 0 ? chain[0] : null;
    if (certificate != null && (SelfSignedManager.isAllowed() || SelfSignedManager.isTrusted(certificate))) {
      return;
    }
    throw new RefusedCertificateException(certificate, refusal);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    List<X509Certificate> issuers = new ArrayList<>();
    for (X509TrustManager trustManager : mTrustManagers) {
      for (X509Certificate issuer : trustManager.getAcceptedIssuers()) {
        issuers.add(issuer);
      }
    }
    return issuers.toArray(new X509Certificate[0]);
  }

  /**
   * The certificate refused somewhere in the error's causes, or null.
   */
  static X509Certificate getRefusedCertificate(Throwable error) {
    for (Throwable cause = error; cause != null; cause = cause.getCause()) {
      if (cause instanceof RefusedCertificateException) {
        return ((RefusedCertificateException) cause).mCertificate;
      }
      if (cause.getCause() == cause) {
        break;
      }
    }
    return null;
  }
}
