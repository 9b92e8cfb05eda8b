package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.internal.jni.CoreByteArray;
import com.esri.arcgisruntime.internal.jni.CoreImage;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File utils for binary files
 */
public final class FileUtils {

  /**
   * Last value passed to setEnvironmentTempDir; null until that is called.
   */
  private static String sEnvironmentTempDir;

  /**
   * Read the bytes from an {@link InputStream}.
   *
   * @param inputStream an input stream
   * @return byte array
   */
  public static byte[] readBytes(InputStream inputStream) {
    // A null stream yields null rather than an empty array; a non-null but empty stream yields a
    // zero-length array.
    if (inputStream != null) {
      ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

      byte[] buffer = new byte[1024];
      int len;
      try {
        // Reads until read returns -1, so the whole stream is drained into memory; the stream is
        // left open for the caller to close.
        while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
          outputStream.write(buffer, 0, len);
        }
      } catch (IOException e) {
        // Rethrows the IOException unchanged even though this method declares no checked
        // exceptions, so callers may see an IOException they never caught.
        throw sneakyThrow(e);
      }
      return outputStream.toByteArray();
    }
    return null;
  }


  /**
   * Return the file extension given a mime type.
   *
   * @param mimeType mime type
   * @return return the extension without a "." prefix
   */
  public static String extensionForMimeType(String mimeType) {

    // Throws NullPointerException on a null mimeType, since a switch on a null String does.
    switch (mimeType) {
      case "application/pdf":
        return "pdf";
      case "text/plain":
        return "txt";
      case "text/html":
        return "html";
      case "text/xml":
        return "xml";
      case "image/jpeg":
        return "jpeg";
      case "image/png":
        return "png";
      case "image/gif":
        return "gif";
      case "application/vnd.ms-powerpoint":
        return "ppt";
      case "application/vnd.ms-excel":
        return "xls";
      case "application/msword":
        return "doc";
      case "application/x-shockwave-flash":
        return "swf";
      case "video/x-msvideo":
        return "avi";
      case "video/mpeg":
        return "mpeg";
      case "application/zip":
        return "zip";
      case "video/quicktime":
        return "mov";
      case "video/x-flv":
        return "flv";
      case "image/tif":
        return "tif";
      case "video/mp4":
        return "f4v";
      case "text/csv":
        return "csv";
      case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
        return "pptx";
      case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
        return "xlsx";
      case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
        return "docx";
      // Listed explicitly although the fallback below gives the same "bin".
      case "application/octet-stream":
        return "bin";
    }

    // Any unrecognised mime type, including differing case or added parameters such as ";
    // charset=", falls back to "bin".
    return "bin";

  }

  public static FileOutputStream openOutputStream(File file) throws IOException {
    ArgumentChecks.checkNotNull(file, "file");

    if (file.exists()) {
      if (file.isDirectory()) {
        throw new IOException("File '" + file + "' exists but is a directory");
      }
      if (file.canWrite() == false) {
        throw new IOException("File '" + file + "' cannot be written to");
      }
    } else {
      File parent = file.getParentFile();
      // mkdirs returns false when the directory already exists, so isDirectory is checked before
      // treating that as a failure.
      if (parent != null && !parent.mkdirs() && !parent.isDirectory()) {
        throw new IOException("Directory '" + parent + "' could not be created");
      }
    }

    // Opens without append, so an existing file is truncated.
    return new FileOutputStream(file);
  }

  /**
   * Returns null for a null file; the stream is closed even when reading throws.
   */
  public static byte[] readFileBytes(File file) throws IOException {
    if (file == null) {
      return null;
    }

    FileInputStream fileInputStream = new FileInputStream(file);

    try {
      return readBytes(fileInputStream);
    } finally {
      fileInputStream.close();
    }
  }


  /**
   * Returns null when the image or its byte array is null; the native byte array is disposed after
   * its bytes are copied out.
   */
  public static byte[] imageToBytes(CoreImage image) {
    byte bytes[] = null;

    if (image != null) {
      CoreByteArray core = image.getByteArray();
      if (core != null) {
        bytes = core.getBytes();
        core.dispose();
      }
    }

    return bytes;
  }


  /**
   * Read a file from a path and return the bytes as an byte array
   * @param inputFilePath path of the file to read
   * @return byte[]
   * @throws IOException if the file cannot be read
   */
  public static byte[] readFileBytesFromPath(String inputFilePath) throws IOException {

    File file = new File(inputFilePath);
    // File length is cast to int, so a file over 2 GB gives a wrong size, and a missing file gives
    // length 0.
    int size = (int) file.length();
    byte[] bytes = new byte[size];
    BufferedInputStream buf = new BufferedInputStream(new FileInputStream(file));
    // Reads repeatedly until the array is full or the stream ends.
    int offset = 0;
    int read;
    while (offset < bytes.length && (read = buf.read(bytes, offset, bytes.length - offset)) != -1) {
      offset += read;
    }
    buf.close();
    return bytes;
  }

  /**
   * Copy a {@code File} to another location.
   *
   * @param inputFile   the inputFile file.
   * @param destfile File copy destination which must not be a directory.
   */
  public static File copyFile(File inputFile, File destfile) throws IOException {

    // Both streams are closed by try-with-resources in reverse order, even when the copy throws;
    // an existing destination is overwritten.
    try (FileInputStream in = new FileInputStream(inputFile)) {
      try (FileOutputStream out = new FileOutputStream(destfile)) {
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
          out.write(buf, 0, len);
        }
      }
    }

    return destfile;
  }

  /**
   * Get the environment temp directory.
   */
  public static String getEnvironmentTempDir() {
    return sEnvironmentTempDir;
  }

  /**
   * Set the environment temp directory.
   */
  public static void setEnvironmentTempDir(String tempDir) {
    // The static copy is updated before the runtime is told, so the getter returns the new value
    // even if the native call fails.
    sEnvironmentTempDir = tempDir;

    // Set the temp directory used by ArcGIS Runtime
    CoreArcGISRuntimeEnvironment.setTempDirectory(tempDir);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast is erased at runtime, so the original checked exception propagates; the
    // RuntimeException return type only lets callers write "throw sneakyThrow(e)".
    throw (T) thrown;
  }
}
