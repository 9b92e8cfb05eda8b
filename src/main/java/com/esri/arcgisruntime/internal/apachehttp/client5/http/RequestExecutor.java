package com.esri.arcgisruntime.internal.apachehttp.client5.http;

import execution.ExecutionResult;
import org.apache.hc.core5.http.HttpMessage;
import org.apache.hc.core5.http.protocol.HttpContext;

/**
 * Runs one request per call and, unlike ExecutionStrategy.execute, takes no execution count.
 */
public interface RequestExecutor {

  /**
   * Executes an HTTP request with the given context.
   *
   * @param request an HTTP request to execute
   * @param context the context to use for the execution
   * @return the result of the execution
   */
  public ExecutionResult execute(
      final HttpMessage request,
      final HttpContext context) ;

}
