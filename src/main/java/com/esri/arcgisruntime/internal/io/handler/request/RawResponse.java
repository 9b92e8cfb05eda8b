package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.Header;

/**
 * Holds the headers, body and status code of one HTTP response.
 */
public final class RawResponse {

  private final Header[] mHeaders;

  private final byte[] mContentData;

  /**
   * Not final, because it is filled in on the first call to getETag.
   */
  private String mETag;

  private final int mHttpStatusCode;

  public RawResponse(final Header[] headers, final byte[] data, final int httpStatusCode) {
    mHeaders = headers;
    mContentData = data;
    mHttpStatusCode = httpStatusCode;
  }

  /**
   * Returns the content of the HTTP response in bytes.
   *
   * @return content as bytes
   */
  public byte[] getContent() {
    return mContentData;
  }

  /**
   * Returns the ETag of the HTTP response
   *
   * @return the ETag of the HTTP response, else an empty string
   */
  public String getETag() {
    // Computed once and then cached. When the headers are null or have no ETag, the cached value
    // is an empty string. Header names are matched case-insensitively, and the first match wins.
    if (mETag == null) {
      mETag = "";
      if (mHeaders != null) {
        for (Header header : mHeaders) {
          if (header.getName().equalsIgnoreCase("ETag")) {
            mETag = header.getValue();
            break;
          }
        }
      }
    }
    return mETag;
  }

  public Header[] getHeaders() {
    return mHeaders;
  }

  /**
   * Returns the status code of the HTTP response.
   *
   * @return the status code
   */
  public int getStatusCode() {
    return mHttpStatusCode;
  }

}
