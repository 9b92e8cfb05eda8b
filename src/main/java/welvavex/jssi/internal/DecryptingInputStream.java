/*
 * Decrypts a wrapped stream in 8-byte blocks with FeistelCipher.processBlock, using the subkeys
 * and S-boxes of a CipherKey built from the given key words and a round count clamped to 3 through
 * 16. In mode 2, each decoded block is also XORed with the previous ciphertext block, starting
 * from the feedback bytes passed in. fillBlock reads one byte past each block to recognise the
 * last one, whose final byte gives how many padding bytes to drop.
 */
package welvavex.jssi.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DecryptingInputStream extends FilterInputStream {
    private byte[] block;
    private int blockLen;
    private int blockPos;
    private byte[] feedback;
    private CipherKey engine;
    private int mode;
    private byte[] prevCipher;
    private final int rounds;
    private int[] words;
    /**
     * Integer.MAX_VALUE flags that the lookahead byte has not been read yet, since real reads
     * return only -1 to 255.
     */
    private int nextByte = Integer.MAX_VALUE;

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        fillBlock();
        int pos = this.blockPos;
        if (pos < this.blockLen) {
            byte[] buffer = this.block;
            this.blockPos = pos + 1;
            return buffer[pos] & 0xff;
        }
        return -1;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] data, int offset, int length) throws IOException {
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            fillBlock();
            int pos = this.blockPos;
            int len = this.blockLen;
            if (pos >= len) {
                if (i == offset) {
                    return -1;
                }
                return length - (end - i);
            }
            byte[] buffer = this.block;
            this.blockPos = pos + 1;
            data[i] = buffer[pos];
        }
        return length;
    }

    private int fillBlock() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        // blockPos reaching 8 means the current block is used up, and the constructor sets it to 8
        // so the first call decodes a block. A -1 lookahead at this point means there is no next
        // block and throws.
        if (this.blockPos == 8) {
            byte[] buffer = this.block;
            int first = this.nextByte;
            buffer[0] = (byte) first;
            if (first < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int read = 1;
            // Loops because the source may deliver fewer bytes per call, stopping at 8 bytes, end
            // of stream or a zero-byte read.
            while (true) {
                int remaining = 8 - read;
                int n = this.in.read(this.block, read, remaining);
                if (n <= 0) {
                    break;
                }
                read += n;
                if (read >= 8) {
                    break;
                }
            }
            if (read < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock();
            // One byte of lookahead: -1 marks this block as the last, and only then is its final
            // byte taken as a padding count, so 3 leaves 5 bytes.
            int next = this.in.read();
            this.nextByte = next;
            this.blockPos = 0;
            // the last block carries the padding length in its final byte
            this.blockLen = next < 0 ? 8 - (this.block[7] & 0xff) : 8;
        }
        return this.blockLen;
    }

    public DecryptingInputStream(InputStream is, int[] key, byte[] feedback, int rounds, boolean enc, int cfb) {
        super(is);
        // Clamps rounds, so 20 becomes 16 and 1 becomes 3; CipherKey and processBlock both receive
        // the clamped value.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.feedback = new byte[8];
        this.prevCipher = new byte[8];
        this.words = new int[2];
        this.blockPos = 8;
        this.blockLen = 8;
        this.mode = cfb;
        // Feedback bytes are copied only in mode 2, and the argument must then hold at least 8
        // bytes; other modes ignore it.
        if (cfb == 2) {
            System.arraycopy(feedback, 0, this.feedback, 0, 8);
        }
        this.engine = new CipherKey(key, this.rounds, true, false);
    }

    private void decryptBlock() {
        // The ciphertext is saved before the block array is overwritten with plaintext, because it
        // becomes the feedback for the next block.
        if (this.mode == 2) {
            byte[] current = this.block;
            System.arraycopy(current, 0, this.prevCipher, 0, current.length);
        }
        byte[] input = this.block;
        // Packs bytes big-endian with each byte masked to its own lane, so adding the parts gives
        // the same result as OR.
        int leftHigh = (input[0] << 24) & (-16777216);
        int leftMid = (input[1] << 16) & 16711680;
        int left = leftHigh + leftMid + (input[2] << 8 & 65280) + (input[3] & 0xff);
        int rightHigh = (input[4] << 24) & (-16777216);
        int rightMid = (input[5] << 16) & 16711680;
        int right = rightHigh + rightMid + (input[6] << 8 & 65280) + (input[7] & 0xff);
        int roundCount = this.rounds;
        CipherKey key = this.engine;
        // processBlock writes its two output words into this.words, which is reused for every
        // block.
        FeistelCipher.processBlock(left, right, false, roundCount, key.subkeys, key.sBoxes, this.words);
        int[] result = this.words;
        int outLeft = result[0];
        int outRight = result[1];
        byte[] output = this.block;
        output[0] = (byte) (outLeft >> 24);
        output[1] = (byte) (outLeft >> 16);
        output[2] = (byte) (outLeft >> 8);
        output[3] = (byte) outLeft;
        output[4] = (byte) (outRight >> 24);
        output[5] = (byte) (outRight >> 16);
        output[6] = (byte) (outRight >> 8);
        output[7] = (byte) outRight;
        // mode 2 chains blocks: XOR with the previous ciphertext block
        if (this.mode == 2) {
            for (int i = 0; i < 8; i++) {
                byte[] current = this.block;
                current[i] = (byte) (current[i] ^ this.feedback[i]);
            }
            // The saved ciphertext replaces feedback only after the XOR above, so each block is
            // combined with the previous block's ciphertext.
            byte[] saved = this.prevCipher;
            System.arraycopy(saved, 0, this.feedback, 0, saved.length);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        // May decode a block, so it can block or throw; it counts only decoded bytes still unread.
        fillBlock();
        return this.blockLen - this.blockPos;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long count) throws IOException {
        long n = 0;
        while (n < count && read() != -1) {
            n++;
        }
        return n;
    }
}
