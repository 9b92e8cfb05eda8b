/*
 * Serializes form parameters and file parts as a multipart/form-data body with a fixed boundary.
 * Parameters from the constructor list are written first, each as a disposition header and its
 * value. Next come the file parts added through addFilePart, each with an optional Content-Type
 * line, and then the closing boundary. The entity reports chunked transfer and an unknown length,
 * and can be written only through writeTo, since getContent throws.
 */
package com.esri.arcgisruntime.internal.io.handler.request;

import org.apache.hc.core5.function.Supplier;
import org.apache.hc.core5.http.Header;
import org.apache.hc.core5.http.HttpEntity;
import org.apache.hc.core5.http.NameValuePair;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A {@link HttpEntity} with multipart MIME data.
 */
public final class MultipartEntity implements HttpEntity {

  /**
   * The markers, like every string writeTo emits, are encoded with the platform default charset.
   */
  private static final byte DASHDASH[] = "--".getBytes();

  private static final byte CRLF[] = "\r\n".getBytes();

  /**
   * Must match the boundary announced in getContentType; both the body lines and that header use
   * this constant.
   */
  private static final String BOUNDARY = "boundary_AaB03x";

  private static final String PARAM_HDR_LINE = "Content-Disposition: form-data; name=\"%s\"\r\n";

  private static final String FILE_HDR_LINE = "Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"\r\n";

  private static final String CONTENT_TYPE_LINE = "Content-Type: %s\r\n";

  private final List<NameValuePair> mParams;

  /**
   * File parts accumulate here in call order and are written after all parameters.
   */
  private final List<FilePart> mFileParts = new ArrayList<>();

  public MultipartEntity(List<NameValuePair> params) {
    // The list is kept by reference, so pairs added to it before writeTo still appear in the body.
    mParams = params;
  }

  public void addFilePart(String name, String contentType, String filename, byte[] data) {
    mFileParts.add(new FilePart(name, contentType, filename, data));
  }

  private void writeBoundary(OutputStream out) throws IOException {
    out.write(DASHDASH);
    out.write(BOUNDARY.getBytes());
    out.write(CRLF);
  }

  /**
   * The closing marker is the boundary followed by two dashes, e.g. "--boundary_AaB03x--\r\n".
   */
  private void writeClosingBoundary(OutputStream out) throws IOException {
    out.write(DASHDASH);
    out.write(BOUNDARY.getBytes());
    out.write(DASHDASH);
    out.write(CRLF);
  }

  @Override
  public void close() {
  }

  @Override
  public InputStream getContent() {
    throw new UnsupportedOperationException("This entity cannot be represented as an InputStream");
  }

  @Override
  public String getContentEncoding() {
    return null;
  }

  @Override
  public long getContentLength() {
    // The value -1 marks the length as unknown, matching the chunked transfer reported by
    // isChunked.
    return -1;
  }

  @Override
  public String getContentType() {
    return "multipart/form-data; boundary=" + BOUNDARY;
  }

  @Override
  public Set<String> getTrailerNames() {
    return null;
  }

  @Override
  public Supplier<List<? extends Header>> getTrailers() {
    return null;
  }

  @Override
  public boolean isChunked() {
    return true;
  }

  @Override
  public boolean isRepeatable() {
    // writeTo rebuilds the body from the stored fields on each call, so the same content can be
    // written again to a new stream.
    return true;
  }

  @Override
  public boolean isStreaming() {
    return false;
  }

  @Override
  public void writeTo(OutputStream out) throws IOException {
    // Each parameter is written as a boundary line, a Content-Disposition line, a blank line, the
    // value and CRLF. For example, name "f" with value "json" yields
    // "--boundary_AaB03x\r\nContent-Disposition: form-data; name=\"f\"\r\n\r\njson\r\n".
    for (NameValuePair param : mParams) {
      writeBoundary(out);
      out.write(String.format(PARAM_HDR_LINE, param.getName()).getBytes());
      out.write(CRLF);
      out.write(param.getValue().getBytes());
      out.write(CRLF);
    }

    for (FilePart part : mFileParts) {
      writeBoundary(out);
      out.write(String.format(FILE_HDR_LINE, part.getName(), part.getFilename()).getBytes());
      // The Content-Type line is left out when the content type is null; the CRLF written next
      // ends the part headers either way.
      if (part.getContentType() != null) {
        out.write(String.format(CONTENT_TYPE_LINE, part.getContentType()).getBytes());
      }
      out.write(CRLF);
      out.write(part.getData());
      out.write(CRLF);
    }

    writeClosingBoundary(out);
    out.flush();
    // The stream passed in is flushed and closed here, so the caller cannot write more to it
    // afterwards.
    out.close();
  }

  /**
   * Holds one file part's field name, content type, filename and bytes; the byte array is stored
   * by reference, not copied.
   */
  public static final class FilePart {

    private final String mName;

    private final String mContentType;

    private final String mFilename;

    private final byte[] mData;

    public FilePart(String name, String contentType, String filename, byte[] data) {
      mName = name;
      mContentType = contentType;
      mFilename = filename;
      mData = data;
    }

    public String getContentType() {
      return mContentType;
    }

    public byte[] getData() {
      return mData;
    }

    public String getFilename() {
      return mFilename;
    }

    public String getName() {
      return mName;
    }

  }

}
