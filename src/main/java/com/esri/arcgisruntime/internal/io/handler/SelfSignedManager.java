package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.security.SelfSignedCertificateListener;
import com.esri.arcgisruntime.security.SelfSignedResponse;

import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The answers given to self-signed certificate challenges, keyed by the server certificate that was refused, and
 * whether every self-signed certificate is trusted without asking.
 */
public final class SelfSignedManager {

  private static final Map<X509Certificate, SelfSignedResponse> sResponses = new ConcurrentHashMap<>();

  private static volatile boolean sAllowed;

  private static volatile SelfSignedCertificateListener sListener;

  private SelfSignedManager() {
  }

  /**
   * When set, every certificate that the trust stores refuse is trusted.
   */
  public static void setAllowed(boolean allowed) {
    sAllowed = allowed;
  }

  public static boolean isAllowed() {
    return sAllowed;
  }

  public static void setListener(SelfSignedCertificateListener listener) {
    sListener = listener;
  }

  public static SelfSignedCertificateListener getListener() {
    return sListener;
  }

  public static void clearResponses() {
    sResponses.clear();
  }

  /**
   * The answer stored for the certificate refused in the given error, or null.
   */
  public static SelfSignedResponse getResponse(Exception error) {
    X509Certificate certificate = KeyStoreTrustManager.getRefusedCertificate(error);
    return certificate == null ? null : sResponses.get(certificate);
  }

  /**
   * Stores the answer for the certificate refused in the given error; an error without one stores nothing.
   */
  public static void putResponse(Exception error, SelfSignedResponse response) {
    X509Certificate certificate = KeyStoreTrustManager.getRefusedCertificate(error);
    if (certificate != null && response != null) {
      sResponses.put(certificate, response);
    }
  }

  /**
   * Whether an answer trusts the certificate. An answer that is not to be remembered serves one connection only.
   */
  static boolean isTrusted(X509Certificate certificate) {
    SelfSignedResponse response = sResponses.get(certificate);
    if (response != null && !response.isCacheEnabled() && !sResponses.remove(certificate, response)) {
      response = null;
    }
    return response != null && response.isTrusted();
  }
}
