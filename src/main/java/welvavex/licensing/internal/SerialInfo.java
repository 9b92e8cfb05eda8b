package welvavex.licensing.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.Charset;

/**
 * Stream helper methods.
 */
public final class SerialInfo {

  /*
   * static [constructor].
   */
  static {
    // Any failure here is rethrown unchecked and stops the class from loading.
    try {
      // write an empty line through a print writer
      final PrintWriter writer = new PrintWriter(new StringBuilderWriter((byte) 0));
      // Writes one line separator to the target; an empty line is the only output.
      writer.println();
      writer.close();
    }
    catch (final Throwable e) { throw sneakyThrow(e); }
  }

  /**
   * The string is encoded with the default charset after mapping it through charsetOf; a null
   * string writes nothing.
   */
  @Deprecated
  public static void writeString(final String m, final OutputStream mode) {
    // Checked write errors leave as unchecked throwables, so callers need no throws clause.
    try {
      // get the default charset
      final Charset cs = Charset.defaultCharset();
      // check if there is any string
      if (m != null) {
        // write the string
        mode.write(m.getBytes(LicenseInfo.charsetOf(cs)));
      }
    }
    catch (final Throwable e) { throw sneakyThrow(e); }
  }

  /**
   * Reads the stream to its end into growing buffers and returns all bytes; an empty stream gives
   * an empty array.
   */
  public static byte[] readBytes(final InputStream mode) throws IOException {
    // create the stream
    final OnlineLicensingException l = new OnlineLicensingException();
    // copy the data
    copy(mode, l);
    // return the copy of the stream
    return l.toByteArray();
  }

  /**
   * Copy the bytes from the stream mode <code>in</code> to the stream mode <code>out</code>.
   *
   * @param in    the stream to read from.
   * @param out   the stream to write the data to.
   * @return the number of bytes copied.
   * @throws IOException in case of any I/O error.
   */
  private static long copy(final InputStream in, final OutputStream out) throws IOException {
    // create a byte array buffer to exchange data between in and out streams
    final byte[] buffer = new byte[1024 * 4]; long count = 0; int n = 0;
    // loop until a full version of the data is copied
    while ( -1 != (n = in.read(buffer))) { out.write(buffer, 0, n); count += n; }
    // return the number of copied bytes copied
    return count;
  }

  /**
   * Copy the bytes from the stream mode <code>in</code> to the stream mode <code>out</code>.
   *
   * @param in    the stream to read from.
   * @param out   the stream to write the data to; will not be closed.
   * @return the number of bytes copied, or -1 if it does not fit in an int.
   * @throws IOException in case of any I/O error.
   */
  public static int copyLength(final InputStream in, final OutputStream out) throws IOException {
    // copy the data
    final long count = copy(in, out);
    // check if the stream is too large
    return count > Integer.MAX_VALUE ? -1 : (int) count;
  }

  /**
   * Rethrows any throwable without declaring it.
   *
   * @param thrown the throwable to rethrow.
   * @return never returns.
   * @throws T always.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // The cast is unchecked and erased, so any throwable passes through, checked or not.
    throw (T) thrown;
  }
}
