package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import execution.ExecutionResult;
import org.apache.hc.core5.http.HttpMessage;
import org.apache.hc.core5.http.HttpResponse;
import org.apache.hc.core5.http.protocol.HttpContext;

import java.io.IOException;

public interface ExecutionStrategy {

  /**
   * execCount is the number of executions of this request so far, so the strategy can tell a first
   * attempt from a repeat.
   */
  ExecutionResult execute(
      final HttpMessage request, final int execCount,
      final HttpContext context) ;

  /**
   * Decides on a retry from the outcome of the last attempt together with its execCount.
   */
  boolean retryRequest(final HttpResponse response,
      final IOException exception, final int execCount, final HttpContext context);

  /**
   * Determines whether the request should be retried.
   *
   * @param request   the request message.
   * @param execCount number of consecutive executions for this request
   *                  so far.
   * @param context   the context for the request execution.
   */
  boolean isRetriable(HttpMessage request, int execCount, HttpContext context);

}
