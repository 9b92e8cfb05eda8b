/*
 * Decrypts a stream made of fixed-size blocks by xoring each block with output from a four-slot
 * generator built from the seeds and masks. fillBuffer keeps one byte of look-ahead, reads a whole
 * block and decrypts it through nextBlock. It then uses the look-ahead to spot the final block,
 * whose last byte gives the padding length. Every read path shares the block position and its end.
 */
package welvavex.licensing.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream {
    private int           BitMaskXor;
    private long[]        stateA;
    private short         phase;
    private long[]        stateB;
    private final int     blockSize;
    private byte[]        block;
    private int           LicenseSyncState;
    /**
     * Integer.MAX_VALUE means no look-ahead byte has been read yet; after that it holds the next
     * raw byte, or -1 at end of stream.
     */
    private int           nextByte    = Integer.MAX_VALUE;

    public DecryptingInputStream(InputStream in, int seedA, int seedB, short blockSize, int BitMaskXor1,
            int BitMaskXor2) {
        super(in);
        // Clamped to 4..8 bytes, so the byte shifts in nextBlock reach at most bit 56 of one long.
        this.blockSize = Math.min(Math.max(blockSize, 4), 8);
        block = new byte[this.blockSize];
        stateA = new long[4];
        stateB = new long[4];
        // A position equal to the block size marks the block as used up, so the first read loads a
        // block.
        this.LicenseSyncState = this.blockSize;
        BitMaskXor = this.blockSize;

        stateA = SeedExpander.expand(seedA ^ BitMaskXor2, this.blockSize ^ BitMaskXor2);
        stateB = SeedExpander.expand(seedB ^ BitMaskXor2, BitMaskXor1 ^ BitMaskXor2);
    }

    // Advances the generator and xors its output into the current block.
    private void nextBlock() {
        // Example at phase 0: reads stateA[0] and stateB[2], writes stateA[3] and stateB[3], then
        // xors the block with the low blockSize bytes of stateA[0], lowest byte first.
        int phaseFourPlusTwo = (this.phase + 2) % 4;
        long carry = stateB[phaseFourPlusTwo];
        long next = ((stateA[this.phase % 4] * 2147483085L) + carry) % 2147483647L;
        int phaseFourPlusThree = (this.phase + 3) % 4;
        stateB[phaseFourPlusThree] = ((stateA[phaseFourPlusThree]
                * 2147483085L) + carry) / 2147483647L;
        stateA[phaseFourPlusThree] = next;
        for (int i = 0; i < this.blockSize; i++) {
            block[i] ^= (byte) ((stateA[this.phase] >> (i << 3)) & 255);
        }
        this.phase = (short) ((this.phase + 1) % 4);
    }

    // Reads and decrypts the next block once the current one is used up; returns the end of its data.
    private int fillBuffer() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.LicenseSyncState == this.blockSize) {
            this.block[0] = (byte) this.nextByte;
            // End of stream here throws instead of returning -1, as with empty input or after a
            // final block whose padding byte is 0.
            if (this.nextByte >= (byte) 0) {
                int n;
                int currentOffset = 1;
                do {
                    n = this.in.read(this.block, currentOffset, this.blockSize - currentOffset);
                    if (n <= 0) {
                        break;
                    }
                    currentOffset += n;
                } while (currentOffset < this.blockSize);
                if (currentOffset < this.blockSize) {
                    throw new IllegalStateException("unexpected block size");
                }
                nextBlock();
                // Read ahead only to learn whether this block is the last.
                int lastByte = this.in.read();
                this.LicenseSyncState = 0;
                // The last block ends with its padding length.
                if (lastByte < 0) {
                    // Example: block size 8 and a last byte of 3 leave 5 readable bytes; the
                    // length byte is among the three dropped.
                    this.BitMaskXor = this.blockSize - (this.block[this.blockSize - 1] & 255);
                } else {
                    this.BitMaskXor = this.blockSize;
                }
                this.nextByte = lastByte;
            } else {
                throw new IllegalStateException("unexpected block size");
            }
        }
        return this.BitMaskXor;
    }

    @Override
    public final int available() throws IOException {
        // Counts only bytes left in the current block, and may block while a block is loaded.
        return fillBuffer() - this.LicenseSyncState;
    }

    @Override
    public final int read() throws IOException {
        fillBuffer();
        if (this.LicenseSyncState >= this.BitMaskXor) {
            return -1;
        }
        byte[] bArr = this.block;
        int i = this.LicenseSyncState;
        this.LicenseSyncState = i + 1;
        return bArr[i] & 255;
    }

    @Override
    public final boolean markSupported() {
        return false;
    }

    @Override
    public final int read(byte[] data, int offset, int size) throws IOException {
        int end = offset + size;
        int currentOffset = offset;
        while (currentOffset < end) {
            fillBuffer();
            if (this.LicenseSyncState >= this.BitMaskXor) {
                if (currentOffset == offset) {
                    return -1;
                }
                // Equals currentOffset - offset; a size of 0 returns 0 without touching the
                // stream.
                return size - (end - currentOffset);
            }
            byte[] bArr = this.block;
            int i = this.LicenseSyncState;
            this.LicenseSyncState = i + 1;
            data[currentOffset] = bArr[i];
            currentOffset++;
        }
        return size;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skipped = 0;
        // Decrypts byte by byte so the generator stays in step; n of zero or less skips nothing.
        while (skipped < n && read() != -1) {
            skipped++;
        }
        return skipped;
    }

}
