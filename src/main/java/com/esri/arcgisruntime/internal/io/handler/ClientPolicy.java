package com.esri.arcgisruntime.internal.io.handler;

import org.apache.hc.client5.http.impl.DefaultHttpRequestRetryStrategy;

/**
 * The retry policy of the shared HTTP client: the library's default, which retries an idempotent request once
 * after an I/O failure or a 429/503 answer. The requests run their own attempts on top of it.
 */
final class ClientPolicy extends DefaultHttpRequestRetryStrategy {

  ClientPolicy() {
    super();
  }
}
