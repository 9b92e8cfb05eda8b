/*
 * Reads eight ciphertext bytes at a time from the wrapped stream, decrypts them in place with four
 * subkeys derived from the key and version, and hands them out through the pos cursor. A one-byte
 * lookahead in pendingEntry tells fillBlock whether the block just decrypted is the last. The
 * read, available and skip methods all go through fillBlock and share the block, pos and usable
 * fields without synchronization.
 */
package welvavex.jssi.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that decrypts the wrapped stream in 8-byte blocks; the last block carries its padding length.
 */
public final class BlueBottleInputStream extends FilterInputStream {
    // Mode in which every decrypted block is XORed with the previous cipher block
    private static final int         MODE_CBC     = 3;
    /**
     * Lookahead byte; MAX_VALUE means none has been read yet, since in.read only returns -1 to
     * 255.
     */
    private int                      pendingEntry = Integer.MAX_VALUE;
    private final int                k0;
    private final int                k1;
    private final int                k2;
    private final int                k3;
    private final static short       delta;
    private static final double goldenRatio = Math.sqrt(5) - 1;

    static {
        // The product is about 40503, which the short cast wraps to -25033.
        delta = (short) (goldenRatio * Math.pow(2, 15));
    }

    private byte[]                   block        = new byte[8];
    private byte[]                   iv           = new byte[8];
    private byte[]                   usableBytes  = new byte[8];
    /**
     * A pos of 8 marks the block as consumed, so the first fillBlock call loads one.
     */
    private int                      pos          = 8;
    private int                      usable       = 8;
    private final int                rounds;
    private final int                mode;

    @Override
    public final int read() throws IOException {
        return (fillBlock() > pos) ? (0xFF & block[pos++]) : -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int byteCount) throws IOException {
        final int limit = offset + byteCount;
        for (int i = offset; i < limit; ++i) {
            if (fillBlock() > pos)
                buffer[i] = block[pos++];
            else
                return (i == offset) ? -1 : byteCount - (limit - i);
        }
        return byteCount;
    }

    public BlueBottleInputStream(InputStream in, int[] key, int version, byte[] initializationVector, int rounds, int mode) {
        super(in);
        // Clamps rounds to 5..16: 3 becomes 5, and 20 becomes 16.
        this.rounds = rounds < 5 ? 5 : (rounds > 16 ? 16 : rounds);
        this.mode = mode;
        // Outside chaining mode, initializationVector is never read.
        if (mode == MODE_CBC) {
            System.arraycopy(initializationVector, 0, iv, 0, iv.length);
        }
        // Only key[0] (high word) and key[1] (low word) are used; masking prevents sign extension.
        long mergedKey = ((long) key[0] & 0xFFFFFFFFL) << 32 | ((long) key[1] & 0xFFFFFFFFL);
        if (version == 0) {
            k0 = (int) mergedKey;
            long tmp = mergedKey >> 3;
            k1 = (int) ((tmp * delta) >> 32);
            k2 = (int) (mergedKey >> 32);
            k3 = (int) (tmp + delta);
        } else {
            int tmp = (int) mergedKey;
            k0 = tmp;
            k1 = tmp * version;
            k2 = tmp ^ version;
            k3 = (int) (mergedKey >> 32);
        }
    }

    private void decryptBlock() {
        if (mode == MODE_CBC) {
            // Keeps this ciphertext so it becomes the next block's IV after the XOR.
            System.arraycopy(block, 0, usableBytes, 0, block.length);
        }
        int y = ((0xFF & block[0]) << 0x18) | ((0xFF & block[1]) << 0x10) | ((0xFF & block[2]) << 8) | (0xFF & block[3]);
        int z = ((0xFF & block[4]) << 0x18) | ((0xFF & block[5]) << 0x10) | ((0xFF & block[6]) << 8) | (0xFF & block[7]);
        for (int i = 0; i < rounds; i++) {
            // Round i uses (rounds - i) * delta, so the sums run from rounds*delta down to delta.
            z -= (y << 4) + k2 ^ (y + (rounds - i) * delta) ^ (y >>> 5) + k3;
            y -= (z << 4) + k0 ^ (z + (rounds - i) * delta) ^ (z >>> 5) + k1;
        }
        block[0] = (byte) (y >> 0x18);
        block[1] = (byte) (y >> 0x10);
        block[2] = (byte) (y >> 8);
        block[3] = (byte) y;
        block[4] = (byte) (z >> 0x18);
        block[5] = (byte) (z >> 0x10);
        block[6] = (byte) (z >> 8);
        block[7] = (byte) z;
        if (mode == MODE_CBC) {
            for (int j = 0; j < 8; j++) {
                block[j] ^= iv[j];
            }
            System.arraycopy(usableBytes, 0, iv, 0, usableBytes.length);
        }
    }

    private int fillBlock() throws IOException {
        if (pendingEntry == Integer.MAX_VALUE) {
            pendingEntry = in.read();
        }
        if (pos == 8) {
            block[0] = (byte) pendingEntry;
            // Also reached when the last block has been fully consumed and another byte is
            // requested.
            if (pendingEntry < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int i = 1;
            while (i < 8) {
                // Loops because in.read may return fewer bytes than requested.
                int read = in.read(block, i, 8 - i);
                if (read <= 0) {
                    throw new IllegalStateException("unexpected block size");
                }
                i += read;
            }
            decryptBlock();
            pendingEntry = in.read();
            pos = 0;
            // For the last block, its final decrypted byte is the padding count: 3, for example,
            // gives usable 5.
            usable = (pendingEntry < 0) ? (8 - (0xFF & block[7])) : 8;
        }
        return usable;
    }

    @Override
    public final int available() throws IOException {
        // Counts only what remains in the current block.
        return (fillBlock() - pos);
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long skipped = 0;
        while (skipped < byteCount && read() != -1) {
            ++skipped;
        }
        return skipped;
    }
}
