package http.connection;

import app.auth.AuthSettings;

import org.apache.hc.core5.http.ConnectionReuseStrategy;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpMessage;
import org.apache.hc.core5.http.HttpRequest;
import org.apache.hc.core5.http.HttpResponse;
import org.apache.hc.core5.http.HttpVersion;
import http.MessageHeader;
import org.apache.hc.core5.http.ProtocolVersion;

import message.ElementIterator;
import org.apache.hc.core5.http.message.MessageSupport;
import message.TokenIterator;

import org.apache.hc.core5.http.protocol.HttpContext;

import java.util.Iterator;

/**
 * Decides whether the connection may be reused after this exchange. The first rule that requires a
 * close returns false straight away.
 */
public final class DefaultConnectionReuseStrategy implements ConnectionReuseStrategy {
    public static final DefaultConnectionReuseStrategy INSTANCE =
            new DefaultConnectionReuseStrategy();

    @Override
    public final boolean keepAlive(HttpRequest request, HttpResponse response, HttpContext context) {
        // The response is required. The request may be null; then the request Connection check is
        // skipped and the body check gets a null method.
        AuthSettings.notNull(response, "HTTP response");
        // If there is a Connection header that explicitly signals
        // we should close the connection, then do that.
        if (request != null) {
            ElementIterator<String> tokenIterator = new TokenIterator(request.headerIterator("Connection"));
            while (tokenIterator.hasNext()) {
                // A "close" token sent by the client ends reuse, whatever the response says.
                if ("close".equalsIgnoreCase(tokenIterator.next())) {
                    return false;
                }
            }
        }
        // A 204 response must not have a body or Transfer-Encoding. Take care of that
        // before the length checks below.
        if (response.getCode() == 204) {
            final Header contentLen = response.getFirstHeader("Content-Length");
            if (contentLen != null) {
                try {
                    // A Content-Length that does not parse is ignored here, so only the
                    // Transfer-Encoding check below can still force a close.
                    final long contentLengthValue = Long.parseLong(contentLen.getValue());
                    // If the content length is > 0, then we have a body, regardless of what the
                    // spec says.
                    if (contentLengthValue > 0) {
                        return false;
                    }
                } catch (final NumberFormatException ignored) {
                }
            }
            // If the transfer-encoding is present, then we, again, have a body.
            if (response.containsHeader("Transfer-Encoding")) {
                return false;
            }
        }
        // Check for a self-terminating entity. If the end of the entity will
        // be indicated by closing the connection, there is no keep-alive.
        final Header teh = response.getFirstHeader("Transfer-Encoding");
        if (teh != null) {
            // Only the first Transfer-Encoding header is read. Any value other than exactly
            // "chunked" means the body ends when the connection closes.
            if (!"chunked".equalsIgnoreCase(teh.getValue())) {
                return false;
            }
        } else {
            if (MessageSupport.canResponseHaveBody(
                    request != null ? request.getMethod() : null, (HttpResponse) response)) {
                // Without Transfer-Encoding, a body's end is known only from exactly one
                // Content-Length header. Zero or several force a close.
                final int contentLen = response.countHeaders("Content-Length");
                // Check for invalid "Content-Length" headers.
                if (contentLen != 1) {
                    return false;
                }
            }
        }
        // Check for the "Connection" header. If that is absent, check for
        // the "Proxy-Connection" header. The latter is an unspecified and
        // broken but unfortunately common extension of HTTP.
        Iterator<MessageHeader> connectionHeaders = response.headerIterator("Connection");
        // Proxy-Connection is consulted only when no Connection header is present at all.
        if (!connectionHeaders.hasNext()) {
            connectionHeaders = response.headerIterator("Proxy-Connection");
        }
        final ProtocolVersion ver = context.getProtocolVersion();
        if (connectionHeaders.hasNext()) {
            // On HTTP/1.1 and later, connections persist unless a "close" token appears. Unknown
            // tokens are skipped.
            if (ver.greaterEquals(HttpVersion.HTTP_1_1)) {
                // this loop ignores rubbish in the Connection header
                final ElementIterator<String> tokenIterator = new TokenIterator(connectionHeaders);
                while (tokenIterator.hasNext()) {
                    final String token = tokenIterator.next();
                    if ("close".equalsIgnoreCase(token)) {
                        return false;
                    }
                }
                return true;
            } else {
                // this loop ignores rubbish in the Connection header
                final ElementIterator<String> tokenIterator = new TokenIterator(connectionHeaders);
                while (tokenIterator.hasNext()) {
                    final String token = tokenIterator.next();
                    if ("keep-alive".equalsIgnoreCase(token)) {
                        return true;
                    }
                }
                return false;
            }
        }
        // With no connection tokens, persistence depends on the version alone.
        return ver.greaterEquals(HttpVersion.HTTP_1_1);
    }
}
