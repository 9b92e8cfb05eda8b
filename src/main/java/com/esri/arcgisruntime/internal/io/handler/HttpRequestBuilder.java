/*
 * Builds one Apache HttpClient classic GET or POST request for a URL, together with an optional
 * per-request RequestConfig that HttpClientManager.execute puts on the host's context. Each
 * factory method first passes the URL through ContentLengthReader.shouldNormalize and normalize,
 * then builds the request from ContentLengthReader.toRequestUri. The setters then add headers, a
 * form-encoded body for POST, or a connect timeout with extra headers. toString gives back the URL
 * after normalization.
 */
package com.esri.arcgisruntime.internal.io.handler;

import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.io.entity.ByteArrayEntity;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.io.handler.request.ContentLengthReader;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class HttpRequestBuilder {

  /**
   * The URL after normalization, kept only for toString.
   */
  private String mUrl;

  private org.apache.hc.client5.http.classic.methods.HttpUriRequestBase mRequest;

  private Iterable<NameValuePair> mParams;

  /**
   * Stays null until setConfiguration runs; while it is null, execute leaves the context's config
   * as it is.
   */
  private org.apache.hc.client5.http.config.RequestConfig mRequestConfig;

  public static HttpRequestBuilder newGet(String url) {

    // The same normalization runs in all three factory methods, so all requests use the same URL
    // form.
    if (ContentLengthReader.shouldNormalize(url)) {
      url = ContentLengthReader.normalize(url);
    }

    HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
    requestBuilder.mUrl = url;
    requestBuilder.mRequest =
        new org.apache.hc.client5.http.classic.methods.HttpGet(
            ContentLengthReader.toRequestUri(url));
    return requestBuilder;
  }

  public static HttpRequestBuilder newPost(String url) {

    if (ContentLengthReader.shouldNormalize(url)) {
      url = ContentLengthReader.normalize(url);
    }
    HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
    requestBuilder.mUrl = url;
    requestBuilder.mRequest =
        new org.apache.hc.client5.http.classic.methods.HttpPost(
            ContentLengthReader.toRequestUri(url));
    return requestBuilder;
  }

  public static HttpRequestBuilder newPostWithEntity(String url, HttpEntity entity) {

    if (ContentLengthReader.shouldNormalize(url)) {
      url = ContentLengthReader.normalize(url);
    }
    HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
    requestBuilder.mUrl = url;
    org.apache.hc.client5.http.classic.methods.HttpPost post =
        new org.apache.hc.client5.http.classic.methods.HttpPost(
            ContentLengthReader.toRequestUri(url));
    // The entity is attached as given; a later setFormParams replaces it.
    post.setEntity(entity);
    requestBuilder.mRequest = post;
    return requestBuilder;
  }

  public org.apache.hc.client5.http.classic.methods.HttpUriRequestBase getRequest() {
    return mRequest;
  }

  public HttpRequestBuilder addHeader(String name, String val) {
    mRequest.addHeader(name, val);
    return this;
  }

  public HttpRequestBuilder setParams(Iterable<NameValuePair> params) {
    return setFormParams(params, null);
  }

  public HttpRequestBuilder setFormParams(Iterable<NameValuePair> formParams, Charset charset) {

    // A null charset becomes ISO-8859-1 for both the encoding and the Content-Type.
    if (null == charset) {
      charset = Charset.forName("ISO_8859_1");
    }

    // Only POST requests take a body; a builder from newGet throws IllegalStateException.
    if (mRequest instanceof org.apache.hc.client5.http.classic.methods.HttpPost) {

      mParams = formParams;

      List<NameValuePair> list = new ArrayList<>();
      Iterator<NameValuePair> it = formParams.iterator();
      while (it.hasNext()) {
        list.add(it.next());
      }

      // Encodes as form data; for example a="x y" and b="é" under ISO-8859-1 give "a=x+y&b=%E9".
      String content = encodeParams(list, charset.name());

      ContentType contentType =
          ContentType.create("application/x-www-form-urlencoded", charset);
      byte[] data;
      try {
        data = content.getBytes(charset.name());
      } catch (UnsupportedEncodingException e) {
        // Falls back to the platform default charset if the name is rejected.
        data = content.getBytes();
      }

      HttpEntity entity = createEntity(data, contentType);

      ((org.apache.hc.client5.http.classic.methods.HttpPost) mRequest).
          setEntity(entity);
    } else {
      throw new IllegalStateException("GET method does not support enclosing entities.");
    }
    return this;
  }

  /**
   * A null configuration uses the default config; otherwise a copy of the default is used with the
   * connect timeout set in milliseconds.
   */
  public HttpRequestBuilder setConfiguration(RequestConfiguration requestConfiguration) {
    org.apache.hc.client5.http.config.RequestConfig
        defaultRequestConfig = RequestConfigs.getDefault();

    if (requestConfiguration == null) {
      mRequestConfig = defaultRequestConfig;
    } else {
      mRequestConfig = org.apache.hc.client5.
          http.config.RequestConfig.copy(defaultRequestConfig).
          setConnectTimeout(requestConfiguration.getConnectionTimeout(), TimeUnit.MILLISECONDS).build();

      // Referer is skipped whatever its case, and only the exact name "User-Agent" is merged into
      // the runtime agent; all other headers are added, so repeated calls add them again.
      if (requestConfiguration.getHeaders() != null) {
        for (Iterator i = requestConfiguration.getHeaders().entrySet().iterator();
             i.hasNext(); ) {
          Map.Entry header = (Map.Entry) i.next();
          if (((String) header.getKey()).equalsIgnoreCase("Referer")) {
            continue;
          }

          if (((String) header.getKey()).equals("User-Agent")) {
            mRequest.setHeader("User-Agent", ArcGISRuntimeEnvironment.getUserAgent() +
                (header.getValue() != null ? " " + (String) header.getValue() :
                    ""));
          } else {
            mRequest.addHeader((String) header.getKey(), header.getValue());
          }
        }
      }
    }

    return this;
  }

  private static HttpEntity createEntity(final byte[] content, final ContentType contentType) {
    return new ByteArrayEntity(content, contentType);
  }

  private static String encodeParams(final List<NameValuePair> parameters, final String charset) {

    final Charset cs = Charset.forName(charset);
    org.apache.hc.core5.util.Args.notNull(parameters, "Parameters");
    StringBuilder result = new StringBuilder();
    org.apache.hc.core5.net.WWWFormCodec.format(result, parameters, cs);
    return result.toString();
  }

  public void abort() {
    // Cancels the request, including one already running on another thread.
    mRequest.abort();
  }

  public org.apache.hc.client5.http.config.RequestConfig getRequestConfig() {
    return mRequestConfig;
  }

  @Override
  public String toString() {
    return mUrl;
  }

}
