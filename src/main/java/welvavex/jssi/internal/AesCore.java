/*
 * Builds AES lookup tables when the class loads and derives an AES-128 decryption key schedule
 * from them. expandKey runs the forward expansion into w, then encryptRounds reverses the round
 * order and passes the inner round keys through inverse MixColumns. The result is a set of keys
 * for the equivalent inverse cipher. splitWord stands apart and breaks a word into 2-bit fields.
 */
package welvavex.jssi.internal;

public final class AesCore {

    static private byte[] SBOX = new byte[256];
    static final byte[] INV_SBOX = new byte[256];
    // tables built from the inverse MixColumns coefficients (14, 9, 13, 11), indexed by S-box output
    static final int[] TE0 = new int[256];
    static final int[] TE1 = new int[256];
    static final int[] TE2 = new int[256];
    static final int[] TE3 = new int[256];

    private static int[] RCON = new int[10];

    static {
        // x steps through every nonzero field element by multiplying by 3, while y divides by 3
        // each step and so stays x's inverse; the loop stops after 255 steps, when x is back at 1.
        byte x = 1, y = 1;
        do {
            x = (byte) ((x << 1) ^ x ^ ((x & 0x80) != 0 ? 0x1b : 0));
            y = (byte) (y ^ (y << 1));
            y = (byte) (y ^ (y << 2));
            y = (byte) (y ^ (y << 4));
            y = (byte) (y ^ ((y & 0x80) != 0 ? 0x09 : 0));
            // Affine step: y is XORed with its 8-bit left rotations by 1 to 4 and with 0x63, and
            // the byte cast drops the sign-extended bits.
            SBOX[x & 0xff] = (byte) (y ^ ((y << 1) | ((y & 0xff) >> 7)) ^ ((y << 2) | ((y & 0xff) >> 6)) ^ ((y << 3) | ((y & 0xff) >> 5)) ^ ((y << 4) | ((y & 0xff) >> 4)) ^ 0x63);
        } while ((x & 0xff) != 1);

        // x never reaches zero, which has no inverse, so its entry is set by hand.
        SBOX[0] = 0x63;
        for (int i = 0; i < 256; i++) {
            int s = SBOX[i] & 0xff;
            INV_SBOX[s] = (byte) i;

            // i1, i2 and i3 are 2i, 4i and 8i in GF(2^8), reduced by 0x11b on overflow, so d is 9i
            // and e is 14i.
            int i1 = (i << 1) < 256 ? (i << 1) : (i << 1) ^ 0x11b;
            int i2 = (i1 << 1) < 256 ? (i1 << 1) : (i1 << 1) ^ 0x11b;
            int i3 = (i2 << 1) < 256 ? (i2 << 1) : (i2 << 1) ^ 0x11b;
            int d = i3 ^ i;
            int e = i3 ^ i2 ^ i1;

            TE0[s] = (e << 24) | (d << 16) | ((d ^ i2) << 8) | (d ^ i1);
            TE1[s] = (TE0[s] >>> 8) | (TE0[s] << 24);
            TE2[s] = (TE0[s] >>> 16) | (TE0[s] << 16);
            TE3[s] = (TE0[s] << 8) | (TE0[s] >>> 24);
        }
        int lastRcon = 1;
        RCON[0] = lastRcon << 24;
        for (int i = 1; i < 10; i++) {
            lastRcon <<= 1;
            if (lastRcon >= 256)
                lastRcon ^= 0x11b;
            RCON[i] = lastRcon << 24;
        }
    }

    /**
     * Bytes are taken low first, each split into four 2-bit fields from the lowest bits up; a low
     * byte of 0xE4 gives split[0] = {0, 1, 2, 3}.
     */
    public static byte[][] splitWord(int word) {
        byte[][] split = new byte[4][];
        for (int i = 0; i < 4; i++) {
            int shiftedWord = word >>> (i << 3);
            split[i] = new byte[]{
                    (byte) (shiftedWord & 0x03),
                    (byte) ((shiftedWord >> 2) & 0x03),
                    (byte) ((shiftedWord >> 4) & 0x03),
                    (byte) ((shiftedWord >> 6) & 0x03)
            };

        }
        return split;
    }

    // accepts only 16-byte (AES-128) keys
    public static int[] expandKey(byte[] key, int nRounds) {
        if (key.length != 16) throw new IllegalArgumentException();

        int keyLengthInWords = 4;
        // nRounds must be 1 to 10, since each group of four words uses one of RCON's ten
        // constants.
        int[] w = new int[keyLengthInWords * (nRounds + 1)];

        for (int i = 0, offset = 0; i < keyLengthInWords; i++, offset += 4)
            w[i] = key[offset] << 24 | (key[offset + 1] & 0xff) << 16 | (key[offset + 2] & 0xff) << 8 | (key[offset + 3] & 0xff);

        int nWordsFromKey = 0;
        int wi = keyLengthInWords;

        int j = 0;

        while (wi < w.length) {
            int t = w[(wi - 1)];
            if (nWordsFromKey == 0) {
                // RotWord then SubWord: the top byte's S-box value moves to the low byte and the
                // other bytes move up one place.
                t = (SBOX[(t >>> 24)] & 0xff) | ((SBOX[(t >>> 16) & 0xff] & 0xff) << 24) | ((SBOX[(t >>> 8) & 0xff] & 0xff) << 16) | ((SBOX[(t) & 0xff] & 0xff) << 8);
                t ^= RCON[j];
                j++;
                nWordsFromKey = keyLengthInWords;
            }

            w[wi] = (w[(wi - keyLengthInWords)] ^ t);
            nWordsFromKey--;
            wi++;
        }

        return AesCore.encryptRounds(key, w, nRounds);
    }

    // returns the round keys in reverse order; all but the first and last get the inverse MixColumns applied
    private static int[] encryptRounds(byte[] in, int[] StateEncKey, int nRounds) {
        if (in.length != 16) throw new IllegalArgumentException();

        int[] roundKeys = new int[4 * (nRounds + 1)];

        // Each pass copies four words and then steps back eight, so with nRounds 10 the output
        // runs w[40..43], w[36..39], down to w[0..3].
        int indexRoundKey = 0, indexState = nRounds * 4;
        roundKeys[indexRoundKey++] = StateEncKey[indexState++];
        roundKeys[indexRoundKey++] = StateEncKey[indexState++];
        roundKeys[indexRoundKey++] = StateEncKey[indexState++];
        roundKeys[indexRoundKey++] = StateEncKey[indexState++];
        indexState -= 8;

        for (int round = 1; round < nRounds; round++) {
            for (int k = 0; k < 4; k++) {
                int t = StateEncKey[indexState++];
                // Indexing the TE tables by SBOX output cancels the S-box, so each byte b adds its
                // inverse MixColumns column (14b, 9b, 13b, 11b), rotated to its position.
                roundKeys[indexRoundKey++] = TE0[SBOX[(t >>> 24)] & 0xff] ^ TE1[SBOX[(t >>> 16) & 0xff] & 0xff] ^ TE2[SBOX[(t >>> 8) & 0xff] & 0xff] ^ TE3[SBOX[(t & 0xff)] & 0xff];
            }
            indexState -= 8;
        }

        roundKeys[indexRoundKey++] = StateEncKey[indexState++];
        roundKeys[indexRoundKey++] = StateEncKey[indexState++];
        roundKeys[indexRoundKey++] = StateEncKey[indexState++];
        roundKeys[indexRoundKey] = StateEncKey[indexState];

        return roundKeys;
    }

}
