/*
 * Decrypts a stream of 16-byte blocks with a table-driven block cipher and hands out the plaintext
 * through the InputStream read methods. Every read path goes through fillBuffer. Once pos reaches
 * the end of outBlock, fillBuffer decrypts the next block into it and keeps one lookahead byte in
 * pending to recognise the final block. The final block's last byte sets how many trailing bytes
 * are dropped.
 */
package welvavex.licensing.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream
{
    private static final byte[] SBOX = CipherTables.SBOX;
    private static final int[] TABLE_0 = CipherTables.TABLE_0;
    private static final int[] TABLE_1 = CipherTables.TABLE_1;
    private static final int[] TABLE_2 = CipherTables.TABLE_2;
    private static final int[] TABLE_3 = CipherTables.TABLE_3;
    /**
     * inverse[k][c] names the state word whose k-th byte, counted from the top, feeds output word
     * c in each round.
     */
    private final byte[][] inverse;
    private final byte[] block, outBlock;
    private final int rounds;
    private final int[] keys, state;
    /**
     * pos and limit index outBlock; pending holds the lookahead byte, or Integer.MAX_VALUE before
     * the first read.
     */
    private int pos, limit, pending;

    /**
     * Each tables[i] must be a permutation of 0..length-1 with values below 128, because a byte
     * value is used as an index; {1,2,3,0} gives {3,0,1,2}.
     */
    private static byte[][] invertTables(byte[][] tables) {
        final byte[][] invertedTables = new byte[tables.length][];
        for (int i = 0; i < tables.length; i++) {
            invertedTables[i] = new byte[tables[i].length];
            for (int j = 0; j < tables[i].length; j++) { invertedTables[i][tables[i][j]] = (byte)j; }
        }
        return invertedTables;
    }

    public DecryptingInputStream(final InputStream in, final int rounds, final byte[] key, final byte[][] tables) {
        super(in);
        state = new int[4];
        block = new byte[16];
        outBlock = new byte[16];
        pending = Integer.MAX_VALUE;
        // pos == limit == 16 marks the buffer as used up, so the first read decrypts a block.
        pos = block.length;
        limit = block.length;
        this.rounds = rounds;
        // processBlock reads 4*(rounds+1) words from keys, for example 44 for 10 rounds.
        keys = CipherTables.expandKey(key, rounds);
        inverse = invertTables(tables);
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        if (pos >= limit) { return -1; }
        return outBlock[pos++] & 0xFF;
    }

    @Override
    public int read(final byte[] buf) throws IOException { return read(buf, 0, buf.length); }

    @Override
    public int read(final byte[] buf, final int off, final int len) throws IOException {
        for (int i = off; i < off + len; i++) {
            fillBuffer();
            // Returns the count copied so far, i - off: with off 2 and len 10, stopping at i 5
            // gives 3. A len of 0 returns 0 without reading.
            if (pos >= limit) { return i == off ? -1 : (len - (off + len - i)); }
            buf[i] = outBlock[pos++];
        }
        return len;
    }

    @Override
    public int available() throws IOException {
        // May block while a whole block is read; the result counts only what is left of the
        // current decrypted block.
        fillBuffer();
        return limit - pos;
    }

    @Override
    public long skip(final long n) throws IOException {
        long i = 0L;
        while (i < n && read() != -1) ++i;
        return i;
    }

    @Override
    public synchronized void mark(final int i) {}

    @Override
    public synchronized void reset() {}

    @Override
    public boolean markSupported() { return false; }

    @Override
    public void close() throws IOException {
        super.close();
    }

    // Processes the next 16-byte block once the current one is used up; in the last block the final byte gives the padding length.
    private int fillBuffer() throws IOException {
        // Only the first call reads here; after that, pending holds the byte after the current
        // block, read at the end of each refill.
        if (pending == Integer.MAX_VALUE) { pending = in.read(); }
        if (pos == block.length) {
            // The byte is stored before the end check. An empty stream, or a read after a last
            // block whose final byte is 0, reaches the throw instead of returning -1.
            block[0] = (byte)pending;
            if (pending < 0) { throw new IllegalStateException("unexpected block size"); }
            int read = 1;
            while (read < block.length) {
                int read2 = in.read(block, read, block.length - read);
                // A count of zero or less ends the loop, so a read that returns 0 cannot loop
                // forever.
                if (read2 <= 0) { break; }
                read += read2;
            }
            if (read < block.length) { throw new IllegalStateException("unexpected block size"); }
            processBlock(block, outBlock);
            pending = in.read();
            pos = 0;
            // Only the block followed by end of stream loses padding. A last byte of 5 gives limit
            // 11; a value above 16 makes limit negative, and the block reads as empty.
            limit = (pending < 0) ? (block.length - (0xFF & outBlock[block.length - 1])) : block.length;
        }
        return limit;
    }

    // Runs the table-driven block cipher over one 16-byte block.
    private void processBlock(final byte[] src, final byte[] dst) {
        int i = 1, j = 0;
        // Bytes pack big-endian; src[0] needs no mask because its sign bits shift out. The first
        // four key words whiten the input.
        state[0] = (src[0] << 24 | (src[1] & 0xFF) << 16 | (src[2] & 0xFF) << 8 | (src[3] & 0xFF)) ^ keys[j++];
        state[1] = (src[4] << 24 | (src[5] & 0xFF) << 16 | (src[6] & 0xFF) << 8 | (src[7] & 0xFF)) ^ keys[j++];
        state[2] = (src[8] << 24 | (src[9] & 0xFF) << 16 | (src[10] & 0xFF) << 8 | (src[11] & 0xFF)) ^ keys[j++];
        state[3] = (src[12] << 24 | (src[13] & 0xFF) << 16 | (src[14] & 0xFF) << 8 | (src[15] & 0xFF)) ^ keys[j++];
        while (i < this.rounds) {
            // Works from a copy, so each new word is computed only from the previous round's
            // words.
            final int[] o = state.clone();
            // Each round uses four key words; the loop runs rounds-1 times, and the last round
            // follows below.
            state[0] = (DecryptingInputStream.TABLE_0[o[this.inverse[0][0]] >>> 24] ^ DecryptingInputStream.TABLE_1[o[this.inverse[1][0]] >>> 16 & 0xFF] ^ DecryptingInputStream.TABLE_2[o[this.inverse[2][0]] >>> 8 & 0xFF] ^ DecryptingInputStream.TABLE_3[o[this.inverse[3][0]] & 0xFF]) ^ keys[j++];
            state[1] = (DecryptingInputStream.TABLE_0[o[this.inverse[0][1]] >>> 24] ^ DecryptingInputStream.TABLE_1[o[this.inverse[1][1]] >>> 16 & 0xFF] ^ DecryptingInputStream.TABLE_2[o[this.inverse[2][1]] >>> 8 & 0xFF] ^ DecryptingInputStream.TABLE_3[o[this.inverse[3][1]] & 0xFF]) ^ keys[j++];
            state[2] = (DecryptingInputStream.TABLE_0[o[this.inverse[0][2]] >>> 24] ^ DecryptingInputStream.TABLE_1[o[this.inverse[1][2]] >>> 16 & 0xFF] ^ DecryptingInputStream.TABLE_2[o[this.inverse[2][2]] >>> 8 & 0xFF] ^ DecryptingInputStream.TABLE_3[o[this.inverse[3][2]] & 0xFF]) ^ keys[j++];
            state[3] = (DecryptingInputStream.TABLE_0[o[this.inverse[0][3]] >>> 24] ^ DecryptingInputStream.TABLE_1[o[this.inverse[1][3]] >>> 16 & 0xFF] ^ DecryptingInputStream.TABLE_2[o[this.inverse[2][3]] >>> 8 & 0xFF] ^ DecryptingInputStream.TABLE_3[o[this.inverse[3][3]] & 0xFF]) ^ keys[j++];
            ++i;
        }
        int r = keys[j++];
        // The last round uses only the byte table and XORs in each key byte; the byte cast drops
        // the higher key bits.
        dst[0] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[0][0]] >>> 24] ^ (r >>> 24));
        dst[1] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[1][0]] >>> 16 & 0xFF] ^ (r >>> 16));
        dst[2] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[2][0]] >>> 8 & 0xFF] ^ (r >>> 8));
        dst[3] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[3][0]] & 0xFF] ^ r);
        r = keys[j++];
        dst[4] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[0][1]] >>> 24] ^ (r >>> 24));
        dst[5] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[1][1]] >>> 16 & 0xFF] ^ (r >>> 16));
        dst[6] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[2][1]] >>> 8 & 0xFF] ^ (r >>> 8));
        dst[7] = (byte)(r ^ DecryptingInputStream.SBOX[state[this.inverse[3][1]] & 0xFF]);
        r = keys[j++];
        dst[8] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[0][2]] >>> 24] ^ (r >>> 24));
        dst[9] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[1][2]] >>> 16 & 0xFF] ^ (r >>> 16));
        dst[10] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[2][2]] >>> 8 & 0xFF] ^ (r >>> 8));
        dst[11] = (byte)(r ^ DecryptingInputStream.SBOX[state[this.inverse[3][2]] & 0xFF]);
        r = keys[j++];
        dst[12] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[0][3]] >>> 24] ^ (r >>> 24));
        dst[13] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[1][3]] >>> 16 & 0xFF] ^ (r >>> 16));
        dst[14] = (byte)(DecryptingInputStream.SBOX[state[this.inverse[2][3]] >>> 8 & 0xFF] ^ (r >>> 8));
        dst[15] = (byte)(r ^ DecryptingInputStream.SBOX[state[this.inverse[3][3]] & 0xFF]);
    }
}
