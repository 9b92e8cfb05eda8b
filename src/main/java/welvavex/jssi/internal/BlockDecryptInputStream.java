/*
 * Decrypts a wrapped byte stream in 16-byte blocks with a table-driven block cipher. Its round
 * keys come from DecryptionTables.expandKey, and the inverted permutation tables built in the
 * constructor choose which state word feeds each byte lane in every round. Every read path first
 * calls fillBuffer, which decodes one block into outBlock and then reads one byte ahead. A block
 * is known to be the last only when that lookahead byte is -1, and only then is the padding count
 * in its final byte dropped. The read methods and skip then hand out bytes from outBlock until
 * outPos reaches outLen.
 */
package welvavex.jssi.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockDecryptInputStream extends FilterInputStream {
    /**
     * Ciphertext of the block being decoded, filled from the wrapped stream before each
     * decryptBlock call.
     */
    private final byte[] inBlock = new byte[16];
    /**
     * Four 32-bit working words reused by every decryptBlock call, so one instance must not decode
     * on several threads at once.
     */
    private final int[] state = new int[4];
    private final int[] roundKeys;
    private final int rounds;
    private final byte[] outBlock = new byte[16];
    /**
     * Inverse of each permutation given to the constructor: invTables[b][w] names the state word
     * that feeds byte lane b of output word w, so the entries used must be 0 to 3.
     */
    private final byte[][] invTables;
    private static final byte[] invSbox = DecryptionTables.invSbox;
    private static final int[] decTable0 = DecryptionTables.table0;
    private static final int[] decTable1 = DecryptionTables.table1;
    private static final int[] decTable2 = DecryptionTables.table2;
    private static final int[] decTable3 = DecryptionTables.table3;
    /**
     * Integer.MAX_VALUE marks that no lookahead byte has been read yet; InputStream.read only
     * returns -1 to 255, so the marker cannot clash with real data.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Starting at 16 marks the buffer as used up, so the first fillBuffer call decodes a block.
     */
    private int outPos = 16;
    private int outLen = 16;

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        // A new block is decoded only once outPos reaches 16. After a short last block, outPos
        // stops below 16 at outLen, so later calls keep returning -1.
        fillBuffer();
        int pos = this.outPos;
        int len = this.outLen;
        if (pos < len) {
            byte[] buffer = this.outBlock;
            this.outPos = pos + 1;
            return buffer[pos] & 0xff;
        }
        return -1;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] data) throws IOException {
        return read(data, 0, data.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] data, int offs, int len) throws IOException {
        // Returns the number of bytes copied, or -1 only when data ends before the first byte. For
        // example, len 10 with 4 bytes left stops at i = offs + 4 and returns 10 - 6 = 4. A len of
        // 0 returns 0 without touching the stream.
        int end = offs + len;
        for (int i = offs; i < end; i++) {
            fillBuffer();
            int pos = this.outPos;
            int limit = this.outLen;
            if (pos >= limit) {
                if (i == offs) {
                    return -1;
                }
                return len - (end - i);
            }
            byte[] buffer = this.outBlock;
            this.outPos = pos + 1;
            data[i] = buffer[pos];
        }
        return len;
    }

    private int fillBuffer() throws IOException {
        // The first call primes the one-byte lookahead.
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        // A new block is needed only after all 16 bytes of the previous one were handed out, and
        // the lookahead byte becomes its first byte. A -1 there means no further block and throws
        // IllegalStateException, as an empty source also does.
        if (this.outPos == 16) {
            byte[] buffer = this.inBlock;
            int first = this.nextByte;
            buffer[0] = (byte) first;
            if (first < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int read = 1;
            // The wrapped stream may return fewer bytes than asked, so reading repeats until 16
            // bytes are in or it reports end of stream or zero bytes.
            while (true) {
                int remaining = 16 - read;
                int n = this.in.read(this.inBlock, read, remaining);
                if (n <= 0) {
                    break;
                }
                read += n;
                if (read >= 16) {
                    break;
                }
            }
            // A block cut short by the end of the source fails here, so partial blocks are never
            // decoded.
            if (read < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock(this.inBlock, this.outBlock);
            // The byte after the block becomes the next block's first byte, and -1 marks this
            // block as the last. For example, a final plaintext byte of 5 then leaves outLen 11.
            int next = this.in.read();
            this.nextByte = next;
            this.outPos = 0;
            // the last block carries the padding length in its final byte
            this.outLen = next < 0 ? 16 - (this.outBlock[15] & 0xff) : 16;
        }
        return this.outLen;
    }

    public BlockDecryptInputStream(InputStream is, int rounds, byte[] key, byte[][] invSboxTable) {
        super(is);
        this.rounds = rounds;
        // expandKey must supply at least 4 * (rounds + 1) words: decryptBlock uses four before the
        // rounds, four per middle round and four in the final round, so 10 rounds need 44.
        this.roundKeys = DecryptionTables.expandKey(key, rounds);
        this.invTables = invertTables(invSboxTable);
    }

    /**
     * Builds the inverse of each permutation by storing j at index table[j], so {1, 2, 3, 0}
     * becomes {3, 0, 1, 2}. Entries must lie from 0 to length - 1, since a negative byte or a
     * larger value throws ArrayIndexOutOfBoundsException. With duplicates the later j wins, and
     * slots never written stay 0.
     */
    private static byte[][] invertTables(byte[][] tables) {
        byte[][] res = new byte[tables.length][];
        for (int i = 0; i < tables.length; i++) {
            res[i] = new byte[tables[i].length];
            int j = 0;
            while (true) {
                byte[] table = tables[i];
                if (j >= table.length) {
                    break;
                }
                res[i][table[j]] = (byte) j;
                j++;
            }
        }
        return res;
    }

    /**
     * Decrypts data into res through the shared state words. The input is packed big-endian into
     * four words and XORed with round keys 0 to 3, then rounds - 1 table rounds and one final
     * inverse-S-box round follow.
     */
    private void decryptBlock(byte[] data, byte[] res) {
        int[] s = this.state;
        // data[0] needs no mask, because shifting it by 24 pushes its sign-extended bits out of
        // the int. The lower bytes are masked so their sign bits do not spill into higher bytes.
        s[0] = ((data[0] << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff)) ^ this.roundKeys[0];
        s[1] = ((data[4] << 24) | ((data[5] & 0xff) << 16) | ((data[6] & 0xff) << 8) | (data[7] & 0xff)) ^ this.roundKeys[1];
        s[2] = ((data[8] << 24) | ((data[9] & 0xff) << 16) | ((data[10] & 0xff) << 8) | (data[11] & 0xff)) ^ this.roundKeys[2];
        s[3] = ((data[12] << 24) | ((data[13] & 0xff) << 16) | ((data[14] & 0xff) << 8) | (data[15] & 0xff)) ^ this.roundKeys[3];
        int k = 4;
        // Each output word XORs one table lookup per byte lane with the next four round keys: the
        // top byte comes from state word invTables[0][w], the next from invTables[1][w], and so
        // on. Results go to r0..r3 first, because each new word reads several of the old ones.
        for (int round = 1; round < this.rounds; round++) {
            int r0 = decTable0[s[this.invTables[0][0]] >>> 24] ^ decTable1[(s[this.invTables[1][0]] >>> 16) & 255] ^ decTable2[(s[this.invTables[2][0]] >>> 8) & 255] ^ decTable3[s[this.invTables[3][0]] & 255] ^ this.roundKeys[k];
            int r1 = decTable0[s[this.invTables[0][1]] >>> 24] ^ decTable1[(s[this.invTables[1][1]] >>> 16) & 255] ^ decTable2[(s[this.invTables[2][1]] >>> 8) & 255] ^ decTable3[s[this.invTables[3][1]] & 255] ^ this.roundKeys[k + 1];
            int r2 = decTable0[s[this.invTables[0][2]] >>> 24] ^ decTable1[(s[this.invTables[1][2]] >>> 16) & 255] ^ decTable2[(s[this.invTables[2][2]] >>> 8) & 255] ^ decTable3[s[this.invTables[3][2]] & 255] ^ this.roundKeys[k + 2];
            int r3 = decTable0[s[this.invTables[0][3]] >>> 24] ^ decTable1[(s[this.invTables[1][3]] >>> 16) & 255] ^ decTable2[(s[this.invTables[2][3]] >>> 8) & 255] ^ decTable3[s[this.invTables[3][3]] & 255] ^ this.roundKeys[k + 3];
            s[0] = r0;
            s[1] = r1;
            s[2] = r2;
            s[3] = r3;
            k += 4;
        }
        // final round: inverse S-box lookups only
        int[] keys = this.roundKeys;
        // After the loop, k equals 4 * rounds, so these are the last four round keys. The (byte)
        // casts keep only the low 8 bits of each shifted key.
        int key0 = keys[k];
        res[0] = (byte) (invSbox[s[this.invTables[0][0]] >>> 24] ^ (key0 >>> 24));
        res[1] = (byte) (invSbox[(s[this.invTables[1][0]] >>> 16) & 255] ^ (key0 >>> 16));
        res[2] = (byte) (invSbox[(s[this.invTables[2][0]] >>> 8) & 255] ^ (key0 >>> 8));
        res[3] = (byte) (invSbox[s[this.invTables[3][0]] & 255] ^ key0);
        int key1 = keys[k + 1];
        res[4] = (byte) (invSbox[s[this.invTables[0][1]] >>> 24] ^ (key1 >>> 24));
        res[5] = (byte) (invSbox[(s[this.invTables[1][1]] >>> 16) & 255] ^ (key1 >>> 16));
        res[6] = (byte) (invSbox[(s[this.invTables[2][1]] >>> 8) & 255] ^ (key1 >>> 8));
        res[7] = (byte) (invSbox[s[this.invTables[3][1]] & 255] ^ key1);
        int key2 = keys[k + 2];
        res[8] = (byte) (invSbox[s[this.invTables[0][2]] >>> 24] ^ (key2 >>> 24));
        res[9] = (byte) (invSbox[(s[this.invTables[1][2]] >>> 16) & 255] ^ (key2 >>> 16));
        res[10] = (byte) (invSbox[(s[this.invTables[2][2]] >>> 8) & 255] ^ (key2 >>> 8));
        res[11] = (byte) (invSbox[s[this.invTables[3][2]] & 255] ^ key2);
        int key3 = keys[k + 3];
        res[12] = (byte) (invSbox[s[this.invTables[0][3]] >>> 24] ^ (key3 >>> 24));
        res[13] = (byte) (invSbox[(s[this.invTables[1][3]] >>> 16) & 255] ^ (key3 >>> 16));
        res[14] = (byte) (invSbox[(s[this.invTables[2][3]] >>> 8) & 255] ^ (key3 >>> 8));
        res[15] = (byte) (invSbox[s[this.invTables[3][3]] & 255] ^ key3);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        // May decode a block, so it can block or throw like read. It counts only decoded bytes not
        // yet handed out, not what remains in the source.
        fillBuffer();
        return this.outLen - this.outPos;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        super.close();
    }

    /**
     * Marking is not supported: mark and reset both do nothing, and reset neither repositions nor
     * throws.
     */
    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int readlimit) {
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final boolean markSupported() {
        return false;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() {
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
