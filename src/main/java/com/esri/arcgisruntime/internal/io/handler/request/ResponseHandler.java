package com.esri.arcgisruntime.internal.io.handler.request;


import com.esri.arcgisruntime.internal.io.handler.HttpClientManager;
import com.esri.arcgisruntime.internal.io.handler.HttpRequestBuilder;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.HttpResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * A utility class for reading HTTP response content into various output
 * formats.
 */
public class ResponseHandler {
    
    /** Default message used for HTTP 404 error responses. */
    private static final String PAGE_NOT_FOUND_MESSAGE = "Page not found.";
    
	
    /**
     * Reads the content of the response entity into a byte array and
     * returns it. The response is executed using the given request.
     * 
     * @param request request handler with a request and response configuration
     * 
     * @return byte array of the content
     * 
     * @throws IOException if there is an error executing the request
     *          or reading the content
     */
    public byte[] getBytes(final HttpRequestBuilder request) throws IOException {
        final org.apache.hc.core5.http.ClassicHttpResponse response = HttpClientManager.execute(request);
        // Checking first means errors, redirects and a missing entity surface as exceptions before
        // any bytes are read; on failure the entity is consumed there, not here.
        checkResponse(response);
        return readBytes(response);
    }
    
    /**
     * Reads the content of the response entity into a byte array and stores
     * it there together with the response headers and status code.
     * The response is executed using the given request.
     * 
     * @param request request handler with a request and response configuration
     * 
     * @return RawResponse with the response content stored in a byte array
     * 
     * @throws IOException if there is an error executing the request
     *          or reading the content
     */
    public RawResponse getResult(final HttpRequestBuilder request) throws IOException {
        final org.apache.hc.core5.http.ClassicHttpResponse response = HttpClientManager.execute(request);
        checkResponse(response);
        // readBytes swaps in a repeatable entity, so the headers and code taken next still belong
        // to a response whose content can be read again.
        final byte[] bytes = readBytes(response);
        final RawResponse result = new RawResponse(response.getHeaders(), bytes, response.getCode());
        return result;
    }
    
    /**
     * Returns an InputStream to read the content of the response entity.
     * The response is executed using the given request.
     * 
     * @param request request handler with a request and response configuration
     * @param callback optional ResponseCallback executed before the stream is returned
     * 
     * @return InputStream to read the content of the response
     * 
     * @throws IOException if there is an error executing the request
     *          or fetching the content
     */
    public InputStream getStream(final HttpRequestBuilder request, final ResponseCallback callback) throws IOException {
        final org.apache.hc.core5.http.ClassicHttpResponse response = HttpClientManager.execute(request);
        // The callback runs only after the response passed the checks, so it never sees redirects
        // or error responses.
        checkResponse(response);
        if (callback != null) {
            callback.handle(response);
        }
        final org.apache.hc.core5.http.HttpEntity entity = response.getEntity();
        // The entity is not replaced here, so the returned stream is the live content and the
        // caller must read and close it.
        return entity.getContent();
    }
    
    /**
     * Returns the content of the response as a text string.
     * The response is executed using the given request.
     * 
     * @param request request handler with a request and response configuration
     * 
     * @return response entity as a text string
     * 
     * @throws IOException if there is an error executing the request
     *          or reading the content
     */
    public String getText(final HttpRequestBuilder request) throws IOException {
        final org.apache.hc.core5.http.ClassicHttpResponse response = HttpClientManager.execute(request);
        checkResponse(response);
        return readText(response);
    }
    
    /**
     * Returns the content of the response as a text string.
     * 
     * @param response response that has not been closed
     * 
     * @return response entity as a text string
     * 
     * @throws IOException if there is an error executing the request
     *          or reading the content
     */
    public static String readText(final org.apache.hc.core5.http.HttpResponse response) throws IOException {
        // The cast assumes every response passed in is an org.apache.hc.core5.http.ClassicHttpResponse; any other HttpResponse fails with
        // ClassCastException.
        org.apache.hc.core5.http.ClassicHttpResponse responseObj = (org.apache.hc.core5.http.ClassicHttpResponse) response;
        final org.apache.hc.core5.http.HttpEntity entity = responseObj.getEntity();
        final String contentType = entity.getContentType();
        try {
            final String responseText = org.apache.hc.core5.http.io.entity.EntityUtils.toString(entity);
            Charset charset = null;
            // A missing or empty content type leaves charset null, and the replacement entity then
            // carries no charset.
            org.apache.hc.core5.http.ContentType type = StringUtils.isNotEmpty(contentType) ? org.apache.hc.core5.http.ContentType.parse(contentType) : null;
            if (type != null) {
                charset = type.getCharset();
            }
            // Replace the consumed entity so the text can be read again
            responseObj.setEntity(new org.apache.hc.core5.http.io.entity.StringEntity(responseText, org.apache.hc.core5.http.ContentType.create(org.apache.hc.core5.http.ContentType.TEXT_PLAIN.getMimeType(), charset)));
            return responseText;
        } catch (org.apache.hc.core5.http.ParseException e) {
            // Re-throw parse failures as IOException
            throw new IOException(e);
        }
    }
    
    /**
     * Checks the response for redirects, a missing entity and error content.
     * If one is found, an IOException (usually a HttpResponseException) is thrown.
     * 
     * @param response HTTP response
     * 
     * @throws IOException if the response is a redirect, has no entity
     *          or holds an error
     */
    private static void checkResponse(final org.apache.hc.core5.http.ClassicHttpResponse response) throws IOException {
        final org.apache.hc.core5.http.HttpEntity entity = response.getEntity();
        try {
           // This test stays inside the try so a missing entity takes the same rethrow path as
           // other failures.
           if (entity == null) {
               throw new IOException("No message entity in HTTP response");
           }
           final int responseCode = response.getCode();
           if (responseCode == 301 || responseCode == 302) {
               // The first non-empty location header wins; with none, the exception carries a null
               // location.
               final org.apache.hc.core5.http.Header[] headers = response.getHeaders("location");
               String location = null;
               for (org.apache.hc.core5.http.Header header : headers) {
                   if (StringUtils.isNotEmpty(header.getValue())) {
                       location = header.getValue();
                       break;
                   }
               }
               throw new HttpResponseException(responseCode, location);
           }
           
           // Check the content for Error JSON or HTML
           if (entity.getContentLength() < 1500) {
               // A 404 is reported with the fixed message and its body is never read.
               if (responseCode == 404) {
                   throw new HttpResponseException(responseCode, PAGE_NOT_FOUND_MESSAGE);
               }
               if (responseCode == 400) {
                   // readText replaces the entity, so the body can still be consumed in the catch
                   // block below.
                   final String responseText = readText(response);
                   // An empty body gives null bytes rather than an empty array.
                   final byte[] bytes = (StringUtils.isNotEmpty(responseText)
                           ? responseText.getBytes("UTF-8") : null);
                   throw new HttpResponseException(400, "Bad Request.", bytes);
               }
               if (responseCode == 499) {
                   final String responseText = readText(response);
                   final byte[] bytes = (StringUtils.isNotEmpty(responseText)
                           ? responseText.getBytes("UTF-8") : null);
                   throw new HttpResponseException(499, "Token Required.", bytes);
               }
               if (responseCode == 498) {
                   final String responseText = readText(response);
                   final byte[] bytes = (StringUtils.isNotEmpty(responseText)
                           ? responseText.getBytes("UTF-8") : null);
                   throw new HttpResponseException(498, "Invalid Token.", bytes);
               }
                
               final String responseContentType = entity.getContentType();
               // Only text and json content types are read as text; binary content such as images
               // skips the error scan.
               if (responseContentType != null &&
                       (responseContentType.contains("text") || responseContentType.contains("json"))) {
                   // Current entity content seems to be text and not a binary stream,
                   // so we read it as text to see if the content contains an error
                   final String responseText = readText(response);
                   // A page-not-found body is reported as 404 even when the status code is 200.
                   if (StringUtils.isPageNotFound(responseText)) {
                       throw new HttpResponseException(404, PAGE_NOT_FOUND_MESSAGE);
                   }
                   if (responseContentType.contains("html")) {
                       ContentLengthReader.reportHtmlError(responseCode, responseText);
                   } else {
                       // Other text content may hold a serialized error
                       ContentLengthReader.reportJsonError(responseText);
                   }
               }
            }
        } catch (IOException e) {
            // The entity is read again here because readText may have replaced it with a
            // repeatable copy.
            final org.apache.hc.core5.http.HttpEntity responseEntity = response.getEntity();
            if (responseEntity != null) {
                // Consume the remaining content
                try {
                    // A failure while draining is dropped so the first exception reaches the
                    // caller unchanged.
                    org.apache.hc.core5.http.io.entity.EntityUtils.consume(responseEntity);
                } catch (IOException ignore) {
                }
            }
            throw e;
        }
    }
	
    /**
     * Returns the content of the response as a byte array.
     * 
     * @param response response that has not been closed
     * 
     * @return byte array of the content
     * 
     * @throws IOException if there is an error executing the request
     *          or reading the content
     */
	private static byte[] readBytes(final org.apache.hc.core5.http.HttpResponse response) throws IOException {
	    // As in readText, the response must be an org.apache.hc.core5.http.ClassicHttpResponse.
	    org.apache.hc.core5.http.ClassicHttpResponse responseObj = (org.apache.hc.core5.http.ClassicHttpResponse) response;
	    final org.apache.hc.core5.http.HttpEntity entity = responseObj.getEntity();
		final String contentType = entity.getContentType();
        // Text content is kept in the encoding the server sent, matching its charset label
        final byte[] bytes = org.apache.hc.core5.http.io.entity.EntityUtils.toByteArray(entity);
        // Replace the consumed entity so the content can be read again
        responseObj.setEntity(new org.apache.hc.core5.http.io.entity.ByteArrayEntity(bytes, org.apache.hc.core5.http.ContentType.parse(contentType), null));
        return bytes;
	}

}
