package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.io.RequestConfiguration;

import org.apache.hc.client5.http.config.RequestConfig;

import java.util.concurrent.TimeUnit;

/**
 * The request config that the HTTP client starts from: the connection and socket timeouts of the global request
 * configuration, in milliseconds.
 */
final class RequestConfigs {

  private RequestConfigs() {
  }

  static RequestConfig getDefault() {
    RequestConfiguration global = RequestConfiguration.getGlobalRequestConfiguration();
    return RequestConfig.custom().setConnectTimeout(global.getConnectionTimeout(), TimeUnit.MILLISECONDS)
        .setResponseTimeout(global.getSocketTimeout(), TimeUnit.MILLISECONDS).build();
  }
}
