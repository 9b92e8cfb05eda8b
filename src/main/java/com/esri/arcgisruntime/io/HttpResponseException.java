package com.esri.arcgisruntime.io;

import com.esri.arcgisruntime.internal.apachehttp.client5.http.ClientProtocolException;

import org.apache.hc.core5.util.TextUtils;

/**
 * Used to indicate that an HTTP request returned an invalid response status code.
 */
public class HttpResponseException extends ClientProtocolException {

    private static final long serialVersionUID = -7186627969477257933L;

    private final byte[] responseData;
    private final String reasonPhrase;
    private final int statusCode;

    /**
     * Creates an {@code HttpResponseException} with the given HTTP {@code status} and {@code reasonPhrase}.
     *
     * @param statusCode   HTTP status code
     * @param reasonPhrase HTTP reason phrase
     */
    public HttpResponseException(final int statusCode, final String reasonPhrase) {
        this(statusCode, reasonPhrase, null);
    }

    /**
     * Creates an {@code HttpResponseException} with the given HTTP {@code status}, {@code reasonPhrase} and
     * {@code responseData}.
     *
     * @param statusCode   HTTP status code
     * @param reasonPhrase HTTP reason phrase
     * @param responseData HTTP response body
     */
    public HttpResponseException(final int statusCode, final String reasonPhrase, final byte[] responseData) {
        // The reason phrase part is added only when the check on it fails; otherwise the format
        // has one placeholder and the extra reasonPhrase argument is ignored. For example, 404
        // with "Not Found" gives "status code: 404, reason phrase: Not Found".
        super(String.format("status code: %d" + (TextUtils.isBlank(reasonPhrase) ? "" : ", reason phrase: %s"),
                statusCode,
                reasonPhrase));
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        // Stores the body array as given; a null body is allowed and is returned as null by
        // getResponseData.
        this.responseData = responseData;
    }

    /**
     * Returns the server's reason phrase sent with the response.
     *
     * @return the reason phrase
     */
    public String getReasonPhrase() {
        return reasonPhrase;
    }

    /**
     * Returns the server's response body.
     *
     * @return the response body
     */
    public byte[] getResponseData() {
        return responseData;
    }

    /**
     * Returns the server's response status code.
     *
     * @return the status code
     */
    public int getStatusCode() {
        return statusCode;
    }
}
