package welvavex.licensing.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * <code>LicensingFactory</code> is an input stream filter that deciphers the underlying stream in blocks of 8 bytes.
 *
 * <br>
 *
 * Each block is read as two big-endian 32-bit words and deciphered with the given key and number of rounds. When the
 * mode is 2, blocks are chained (CBC): each deciphered block is XORed with the previous cipher block, the first one
 * with the initialization vector.
 *
 * <br>
 *
 * The last byte of the final block holds the number of padding bytes to drop.
 */
public final class LicensingFactory 
	extends FilterInputStream {

	//
	// LicensingFactory.

	/**
	 * Next byte.
	 */
	private int nextByte = Integer.MAX_VALUE;
	
	/**
	 * The Block.
	 */
    private byte[] block;
    
	/**
	 * The Initialization Vector.
	 */
    private byte[] iv;
    
	/**
	 * The lastBlock Vector.
	 */
    private byte[] lastBlock;
    
	/**
	 * The result Vector.
	 */
    private int[] result;
   
    /**
     * Position.
     */
    private int position;

	/**
	 * Limit.
	 */
    private int limit;
    
	/**
	 * Mode.
	 */
    private int mode;
    
	/**
	 * Number of rounds.
	 */
    private final int rounds;

	/**
	 * Cipher.
	 */
	private CipherKey cipher;
 
	//
	// Method(s).
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.InputStream#read()
	 */
	@Override
	public final int read() throws IOException {
        
		// read in a block
        fillBuffer();
        
        // check for the end of the data
        if (this.position >= this.limit) return -1;
        
        // adjust position
        return this.block[this.position++] & 0xff;
    }
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.InputStream#read(byte[], int, int)
	 */
	@Override
	public final int read(byte[] mode, int offset, int length) throws IOException {
    	
		// compute the end index
        int limit = offset + length;
        
        // loop on the specified data
        for (int i = offset; i < limit; i++) {
        	
        	// read in a block
            fillBuffer();
            
            // check for the end of the data
            if (this.position >= this.limit) {
            	// nothing was read
                if (i == offset) return -1;
                // return the number of read bytes
                return length - (limit - i);
            }
            
            // copy data into the buffer
            mode[i] = this.block[this.position++];
        }
        // all bytes were read
        return length;
    }
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.FilterInputStream#markSupported()
	 */
	@Override
	public final boolean markSupported() {
		
		// marking is not supported
		return false;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.FilterInputStream#skip(long)
	 */
	@Override
	public final long skip(long n) throws IOException {
		// skip byte by byte
		long i; for (i = 0; i < n && read() != -1; ++i);
		// exit
		return i;
    }
    
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.FilterInputStream#available()
	 */
	@Override
	public final int available() throws IOException {
		// read in a block
        fillBuffer();
        // get how much data is still available
        return this.limit - this.position;
    }

	//
	// Constructor(s).

    /**
     * Constructor.
     * 
     * @param is the InputStream.
     * @param ke the secret key.
     * @param iv the initialisation vector (8 bytes), used when the mode is 2.
     * @param roundCount the number of rounds, clamped to the range [3, 16].
     * @param include unused.
     * @param m mode; 2 enables block chaining.
     */
	public LicensingFactory(final InputStream is, final int[] ke, final byte[] iv, final int roundCount,
			final boolean include, final int m) {
		// wrap the stream
		super(is);
		// compute the rounds
		this.rounds = Math.min(Math.max(roundCount, 3), 16);
		// allocate data
		this.block = new byte[8];
		// Kept zero-filled unless the mode is 2, since only chaining reads it.
		this.iv = new byte[8];
		// Holds the cipher block before deciphering, so it can become the next chaining vector.
		this.lastBlock = new byte[8];
		// Output slot for the transform: deciphered word 0 and word 1.
		this.result = new int[2];
		// set default positioning
		this.position = 8;
		// Position equal to limit at 8 makes the first read fetch a block.
		this.limit = 8;
		// set the mode
		this.mode = m;
        // check what to do
        if (m == 2) {
        	// store a copy
        	System.arraycopy(iv, 0, this.iv, 0, 8);
        }
		// create cipher block
        this.cipher = new CipherKey(ke, this.rounds, true, false);
    }

	//
	// Helper Method(s).
    
	/**
	 * Reads and deciphers the next block when the current one is used up.
	 * 
	 * @return the limit of the current block.
	 * @throws IOException exception reading data.
	 */
	private int fillBuffer() 
		throws IOException {
		// read ahead the first byte
		if (this.nextByte == Integer.MAX_VALUE) this.nextByte = this.in.read();
		// check if more data needs to be read
		if (this.position == 8) {
			// cache first byte
			this.block[0] = (byte) this.nextByte;
			// make sure value is not negative
			if (this.nextByte < 0) throw new IllegalStateException("unexpected block size");
			// continue reading
			int i = 1;
			// A single read may return fewer bytes than asked, so keep reading until 8 bytes
			// arrive or the stream ends.
			for (; i < 8;) {
				// read some more
				int j = this.in.read(this.block, i, 8 - i);
				// check if at end of stream
				if (j <= 0) break;
				// adjust position
				i += j;
			}
			// check we got a block
			if (i < 8) throw new IllegalStateException("unexpected block size");
			// process the block
			processBlock();
			// set next block to be read
			this.nextByte = this.in.read();
			// set position
			this.position = 0;
			// the final block drops its padding bytes
			this.limit = this.nextByte < 0 ? (8 - (this.block[7] & 0xff)) : 8;
		}
		// exit with limit
		return this.limit;
	}
  
	/**
	 * Process block.
	 */
	private void processBlock() {
		// check if CBC chaining
		if (this.mode == 2) {
			// copy last block
			System.arraycopy(this.block, 0, this.lastBlock, 0, this.block.length);
		}
		// pack the bytes into two big-endian words
        int v0 = 	((this.block[0] << 24) & 0xff000000) +
        			((this.block[1] << 16) & 0x00ff0000) + 
        			((this.block[2] << 8) & 0x0000ff00) + 
        			((this.block[3] ) & 0x000000ff);
        // Masking each shifted byte drops the sign extension of negative bytes, so 0xFF adds
        // 0xFF000000 and not -1.
        int v1 = 	((this.block[4] << 24) & 0xff000000) +
					((this.block[5] << 16) & 0x00ff0000) + 
					((this.block[6] << 8) & 0x0000ff00) + 
					((this.block[7] ) & 0x000000ff);
		// decipher the values
		BlockCipher.transform(v0, v1, false, this.rounds, this.cipher.keyData, this.cipher.roundData, this.result);
		// set result
		v0 = this.result[0];
		// The transform writes both words into result; they are read back before the block is
		// overwritten.
		v1 = this.result[1];
		// unpack the words into the block
		this.block[0] = (byte) (v0 >> 24);
		// Casting to byte keeps only the low 8 bits after each shift, giving big-endian order.
		this.block[1] = (byte) (v0 >> 16);
		this.block[2] = (byte) (v0 >> 8);
		this.block[3] = (byte) (v0);
		this.block[4] = (byte) (v1 >> 24);
		this.block[5] = (byte) (v1 >> 16);
		this.block[6] = (byte) (v1 >> 8);
		// With mode 2 the chaining step below must run after unpacking, because it XORs plaintext
		// bytes.
		this.block[7] = (byte) (v1);
		// check if CBC IV chaining
		if (this.mode == 2) {
			// XOR with iv
			for (int i = 0; i < 8; ++i) this.block[i] ^= this.iv[i];
			// copy last data block into the iv
			System.arraycopy(this.lastBlock, 0, this.iv, 0, this.lastBlock.length);
		}
	}

}
