/*
 * Wraps a RawResponse and reads its Content-Range and Content-Length headers once, in the
 * constructor. From them it derives the next start byte, the content length and the total size
 * that drive chunked downloads. hasData and hasMoreData combine these values with the status code.
 * They tell whether the response carries bytes and whether another range should be requested.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.http.Header;

import com.esri.arcgisruntime.internal.util.StringUtils;

import java.util.Locale;

/**
 * A wrapper of RawResponse which internally parses the HTTP headers.
 */
public final class RequestResponse {
  
  private static final int HTTP_CODE_SUCCESS = 200;

  private final RawResponse mHeadersAndBytesResponse;

  /**
   * The value -1 means there is no further range: Content-Range is absent or unparsable, or its
   * end reaches the total.
   */
  private long mNextStartByte = -1;

  private int mContentLength = -1;

  private long mTotalBytes = -1;

  public byte[] getContent() {
    return mHeadersAndBytesResponse.getContent();
  }

  /**
   * Header names match case-insensitively and the first match wins; null is returned when there
   * are no headers or none match.
   */
  private Header getHeader(final String headerName) {

    Header[] headers = mHeadersAndBytesResponse.getHeaders();
    if (headers != null) {
      for (Header header : headers) {
        if (headerName.toLowerCase(Locale.ENGLISH).equals(header.getName().toLowerCase(Locale.ENGLISH))) {
          return header;
        }
      }
    }

    return null;
  }

  public RequestResponse(RawResponse headersAndBytesResponse) {
    mHeadersAndBytesResponse = headersAndBytesResponse;
    parseHeaders();
  }

  private boolean isBinary() {
    boolean binary = false;
    Header contentTypeHeader = getHeader("Content-Type");
    if (contentTypeHeader != null && StringUtils.isNotEmpty(contentTypeHeader.getValue())) {
      // Binary means a non-empty Content-Type that does not contain "text". "image/png" is binary,
      // "text/plain; charset=utf-8" is not, and a missing header counts as not binary.
      binary = !contentTypeHeader.getValue().toLowerCase(Locale.ENGLISH).contains("text");
    }

    return binary;
  }

  private void parseHeaders() {

    // 1. get the next start byte from the HTTP Content-Range header
    Header contentRangeHeader = getHeader("Content-Range");
    if (contentRangeHeader != null) {
      if (StringUtils.isNotEmpty(contentRangeHeader.getValue())) {
        // Expected format: Content-Range: bytes $startFrom-$endAt/$total
        String[] tokens;
        // For "bytes 0-10485759/25000000", the space split gives "bytes" and
        // "0-10485759/25000000". The slash split then separates the range from the total 25000000.
        if ((tokens = contentRangeHeader.getValue().trim().split(" ")) != null && tokens.length == 2) {
          if ((tokens = tokens[1].trim().split("/")) != null && tokens.length == 2) {
            // $total
            try {
              mTotalBytes = Long.parseLong(tokens[1]);
            } catch (NumberFormatException ignored) {
            }

            // $startFrom - $endAt
            if ((tokens = tokens[0].split("-")) != null && tokens.length == 2) {
              try {
                // The next start is one past the inclusive end. End 10485759 gives 10485760, which
                // is below the total 25000000 and is kept. "bytes 20971520-24999999/25000000"
                // gives 25000000, which is reset to -1. If the total failed to parse it stays -1,
                // so the next start is always reset.
                mNextStartByte = Long.parseLong(tokens[1]) + 1;
                if (mNextStartByte >= mTotalBytes) {
                  mNextStartByte = -1;
                }
              } catch (NumberFormatException ignored) {
              }
            }
          }
        }
      }
    }

    // 2. get the content length
    Header contentLengthHeader = getHeader("Content-Length");
    if (contentLengthHeader != null) {
      try {
        mContentLength = Integer.parseInt(contentLengthHeader.getValue());
      } catch (NumberFormatException ignored) {
      }
    }

    // 3. for binary responses without a usable Content-Range header,
    // assume mTotalBytes based on mContentLength
    if (mHeadersAndBytesResponse.getStatusCode() == HTTP_CODE_SUCCESS && isBinary()) {
      if (mTotalBytes < 0) {
        mTotalBytes = mContentLength;
      }
    }
  }

  public int getContentLength() {
    return mContentLength;
  }

  public long getNextStartByte() {
    return mNextStartByte;
  }

  public long getTotalBytes() {
    return mTotalBytes;
  }

  public boolean hasMoreData() {
    // Another chunk is wanted only when a positive next start was parsed and the response itself
    // holds data.
    return mNextStartByte > 0 && hasData();
  }

  public boolean hasData() {
    // A 206 needs a non-negative Content-Length, while a 200 needs a positive total; any other
    // status means no data.
    return (mHeadersAndBytesResponse.getStatusCode() == 206 && mContentLength >= 0) || (
        mHeadersAndBytesResponse.getStatusCode() == HTTP_CODE_SUCCESS && mTotalBytes > 0);
  }
}
