package welvavex.licensing.internal;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * This class implements an output stream in which the data is written into a list of byte arrays.
 * The buffers automatically grow as data is written to them; a new buffer is at least twice the size
 * of the previous one.
 * The data can be retrieved using {@link #toByteArray()} and {@code #toString}.
 *
 */
public final class OnlineLicensingException 
	extends OutputStream {

	//
	// Object.

	/**
	 * Stored buffers.
	 */
	private final List<byte[]> buffers = new ArrayList<byte[]>();
	
	/**
	 * Buffer offset.
	 */
	private int bufferOffset;

	/**
	 * Current buffer index.
	 */
	private int index;

	/**
	 * Current number of bytes.
	 */
	private int count;
	
	/**
	 * Empty byte array.
	 */
	private static final byte[] EMPTY = {};
	
	/**
	 * Current buffer of bytes.
	 */
    private byte buffer[];

	//
	// Constructor(s).
	
	/**
	* Creates a new stream.
	*/
	public OnlineLicensingException() {
    	// start with 1KB of internal buffer
    	this((byte) 0);
	}
    
	/**
	 * Creates a new stream with a first buffer of 1KB.
	 *
	* @param m unused.
	*/
	private OnlineLicensingException(final byte m) {
		// allocate the first buffer
		synchronized (this) { expand(1024); }
    }

	//
	// Method(s).
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.OutputStream#write(int)
	 */
	@Override
	public final synchronized void write(final int b) {
		// get the relative offset
        int i = this.count - this.bufferOffset;
        // expand buffer if the case
        if (i == this.buffer.length) { expand(this.count + 1); i = 0; }
        // set the next byte
        this.buffer[i] = (byte) b;
        // increase the written bytes count
        this.count++;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.OutputStream#write(byte[], int, int)
	 */
	@Override
	public final void write(final byte[] mode, final int offset, final int length) {
		// check the bounds
		if ((offset < 0) || (offset > mode.length) || (length < 0) || ((offset + length) > mode.length) ||
				((offset + length) < 0)) throw new IndexOutOfBoundsException();
		// do not write if there is no data
		else if (length == 0) return;
		// copy the data into the buffers
		synchronized (this) {
			// write the data starting at the current relative offset
			for (int j = this.count, i = length, k = j - this.bufferOffset; i > 0;) {
				// how much data needs to be appended
				int l = Math.min(i, this.buffer.length - k);
				// write it out
				System.arraycopy(mode, offset + length - i, this.buffer, k, l);
				// adjust i position
				i -= l;
				// check if current buffer is full
				if (i > 0) { expand(j + length); k = 0; }
			}
			// adjust number of written bytes
			this.count += length;
        }
    }
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.OutputStream#close()
	 */
	@Override
	public final void close() {
    	// nothing to do
    }


	/**
	 * Switches to the next buffer, creating it when needed.
	 *
	 * @param i	the requested number of bytes.
	 */
	private void expand(final int i) {
		// check if this is the last created buffer
		if (this.index < (this.buffers.size() - 1)) {
			// the current start offset
			this.bufferOffset += this.buffer.length;
			// get the next buffer in the buffer list
			this.index++;
			// Buffers are reused when present, so their list is never shrunk and sizes stay as
			// first allocated.
			this.buffer = this.buffers.get(this.index);
		}
		else {
			// get an internal buffer thats large enough
			int j = i - this.bufferOffset;
			// create buffer
			if (this.buffer == null) this.bufferOffset = 0;
			else {
				// Doubling means, for example, 1024 then 2048 then 4096, unless the request needs
				// more.
				j = Math.max(this.buffer.length << 1, j);
				// The offset is the total length of all earlier buffers, so count minus offset is
				// the index in the current one.
				this.bufferOffset += this.buffer.length;
			}
			// the new buffer is created and added to the internal buffer list
			this.index++;
			// The first call leaves the buffer null, so j is the full request, which is 1024 from
			// the constructor.
			this.buffer = new byte[j];
			// The index starts at 0 and is incremented before the first add, so it points one past
			// the new buffer at first.
			this.buffers.add(this.buffer);
		}
	}

	/**
	 * Creates a new byte array. The buffer's contents are copied to the new array.
	 *
	 * @return the current contents of this output stream, as a byte array.
	 */
	public final synchronized byte[] toByteArray() {
		// get total remaining data size and exit if it is empty
		int remainCount = this.count; if (remainCount == 0) return EMPTY;
		// create result buffer
		byte[] newbuf = new byte[remainCount]; int j = 0;
		// fill the result
		for (final byte[] b : this.buffers) {
			// get internal data buffer
			int c = Math.min(b.length, remainCount);
			// perform the array copy
			System.arraycopy(b, 0, newbuf, j, c);
			// adjust j size
			j += c; remainCount -= c;
			// exit loop when no remaining data
			if (remainCount == 0) break;
		}
		// exit with the data
		return newbuf;
    }

	/**
	 * Converts the buffer's contents into a string using the default charset.
	 *
	 * @deprecated This method does not properly convert bytes into characters.
	 *
	 * @return String translated from the buffer's contents.
	 */
    @Deprecated
    @Override
	public final String toString() {
		// create result string
    	return new String(toByteArray(), Charset.defaultCharset());
    }
}
