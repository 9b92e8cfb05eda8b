package com.esri.arcgisruntime.internal.io.handler;

import java.io.IOException;
import java.net.URISyntaxException;

import javax.net.ssl.SSLException;

/**
 * Sorts the IO errors of a request into those a retry can't mend.
 */
public final class RequestErrors {

  private RequestErrors() {
  }

  /**
   * The request could not be built: its URI does not parse (HttpClientManager.execute wraps the URISyntaxException).
   */
  public static boolean isRequestBuildError(IOException error) {
    return hasCause(error, URISyntaxException.class);
  }

  /**
   * The response could not be read: it had no entity, or its content did not parse (ResponseHandler wraps the
   * ParseException).
   */
  public static boolean isUnexpectedResponseError(IOException error) {
    return "No message entity in HTTP response".equals(error.getMessage())
        || hasCause(error, org.apache.hc.core5.http.ParseException.class);
  }

  /**
   * The SSL handshake failed because the server's certificate is trusted neither by the system nor by the key store
   * (KeyStoreTrustManager refused it).
   */
  public static boolean isSelfSignedCertificateError(IOException error) {
    return error instanceof SSLException && hasCause(error, KeyStoreTrustManager.RefusedCertificateException.class);
  }

  private static boolean hasCause(Throwable error, Class<? extends Throwable> type) {
    for (Throwable cause = error.getCause(); cause != null && cause != error; error = cause, cause = cause.getCause()) {
      if (type.isInstance(cause)) {
        return true;
      }
    }
    return false;
  }
}
