package com.esri.arcgisruntime.security;

/**
 * Told of the user's choice when asked whether to trust a self-signed certificate.
 */
public interface SelfSignedCertificateListener {

  /**
   * Called when the user has answered a self-signed certificate prompt.
   *
   * @param response whether the certificate is trusted and whether the choice is remembered
   */
  void selfSignedCertificateResponse(SelfSignedResponse response);
}
