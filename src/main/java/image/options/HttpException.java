/*
 * An IOException for failed HTTP requests, built from a status code or a message.
 */
package image.options;

import java.io.IOException;

public final class HttpException extends IOException {
    /**
     * The message embeds the code; for example, 404 gives "Http request failed with status code:
     * 404". No cause is set.
     */
    public HttpException(int responseCode) {
        super("Http request failed with status code: " + responseCode, null);
    }

    public HttpException(String message) {
        super(message, null);
    }

    public HttpException(String message, int statusCode) {
        super(message, null);
    }
}
