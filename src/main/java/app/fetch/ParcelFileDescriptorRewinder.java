/*
 * Wraps a ParcelFileDescriptor so that each rewind call seeks the underlying file back to offset
 * zero and returns the same descriptor. The Factory builds one rewinder for each descriptor it
 * receives. cleanup does not close the descriptor.
 */
package app.fetch;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.IOException;

public final class ParcelFileDescriptorRewinder implements DataFetcher<ParcelFileDescriptor> {

  public final DescriptorHolder holder;

  public ParcelFileDescriptorRewinder(ParcelFileDescriptor parcelFileDescriptor) {
    holder = new DescriptorHolder(parcelFileDescriptor);
  }

  @Override public ParcelFileDescriptor rewind() {
    ParcelFileDescriptor result = holder.descriptor;
    try {
      // SEEK_SET with offset 0 moves the file position to the start, so a reader that consumed
      // part of the file sees it from byte 0 again.
      Os.lseek(result.getFileDescriptor(), 0, OsConstants.SEEK_SET);
    } catch (ErrnoException e) {
      // The ErrnoException is wrapped in an IOException and thrown without a throws clause, so
      // callers get a checked IOException that the signature does not declare.
      throw rethrowUnchecked(new IOException(e));
    }
    return result;
  }

  @Override public void cleanup() {
    // nothing to clean up
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the Throwable is thrown as it is. The
    // RuntimeException return type only lets callers write a throw statement.
    throw (T) thrown;
  }

  public static final class DescriptorHolder {

    public final ParcelFileDescriptor descriptor;

    public DescriptorHolder(ParcelFileDescriptor descriptor) {
      this.descriptor = descriptor;
    }
  }

  /**
   * Creates ParcelFileDescriptorRewinder instances for ParcelFileDescriptors.
   */
  public static final class Factory implements DataFetcher.Factory {

    @Override public Class<ParcelFileDescriptor> getDataClass() {
      return ParcelFileDescriptor.class;
    }

    @Override public DataFetcher createFetcher(Object data) {
      // Any argument that is not a ParcelFileDescriptor fails here with ClassCastException.
      ParcelFileDescriptor descriptor = (ParcelFileDescriptor) data;
      return new ParcelFileDescriptorRewinder(descriptor);
    }
  }
}
