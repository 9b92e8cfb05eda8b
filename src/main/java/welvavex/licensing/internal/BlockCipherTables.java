package welvavex.licensing.internal;

/**
 * AES tables and a key schedule that yields round keys in decryption order.
 */
public final class BlockCipherTables {

  /** Encryption S-box. Generated from the irreducible polynomial, and a matrix. */
  private static byte[] SBOX = new byte[256];

  /** Decryption S-box. Inverse of the encryption S-box. */
  static final byte[] INV_SBOX = new byte[256];

  /** InvMixColumns tables indexed by S-box output, in the four byte rotations. */
  static final int[] T0 = new int[256];
  static final int[] T1 = new int[256];
  static final int[] T2 = new int[256];
  static final int[] T3 = new int[256];

  /** Round constants of the key schedule, held in the high byte. */
  private static int[] BitMaskXor = new int[10];

  static {
    byte p = 1;
    byte q = 1;
    do {
      // Compute p as a generator in GF(2^8), multiplying by 3.
      p ^= (p << 1) ^ ((p & 0x80) != 0 ? 0x1B : 0x00);
      // Compute q, the multiplicative inverse of p.
      q ^= q << 1;
      q ^= q << 2;
      q ^= q << 4;
      q ^= ((q & 0x80) != 0 ? 0x09 : 0x00);
      // Initialize the encryption S-Box.
      SBOX[p & 0xFF] = (byte) (q ^ 0x63 ^
          (q << 1 | ((q & 0xFF) >> 7)) ^
          (q << 2 | ((q & 0xFF) >> 6)) ^
          (q << 3 | ((q & 0xFF) >> 5)) ^
          ((q & 0xFF) >> 4 | (q << 4)));
    } while (p != 1);
    SBOX[0] = 0x63;
    // Populate the inverse S-box, and compute the 4 InvMixColumns tables.
    for (int i = 0; i < 256; i++) {
      int s = SBOX[i] & 0xFF;
      INV_SBOX[s] = (byte) i;
      // {02}i, {04}i and {08}i in GF(2^8).
      int j = i << 1;
      if (j >= 256) j ^= 0x11B;
      int k = j << 1;
      if (k >= 256) k ^= 0x11B;
      int l = k << 1;
      if (l >= 256) l ^= 0x11B;
      int m = l ^ i; // {09}i
      // Column {0e}i, {09}i, {0d}i, {0b}i.
      int tt0 = (j ^ k ^ l) << 24 | m << 16 | (m ^ k) << 8 | m ^ j;
      T0[s] = tt0;
      T1[s] = tt0 >>> 8 | tt0 << 24;
      T2[s] = tt0 >>> 16 | tt0 << 16;
      T3[s] = tt0 << 8 | tt0 >>> 24;
    }
    // Round constants: successive powers of 2 in GF(2^8).
    BitMaskXor[0] = 1 << 24;
    int rcon = 1;
    for (int i = 1; i < 10; i++) {
      rcon <<= 1;
      if (rcon >= 256) rcon ^= 0x11B;
      BitMaskXor[i] = rcon << 24;
    }
  }

  /**
   * Splits each of the 4 bytes of an integer, lowest byte first, into four
   * 2-bit values, lowest bits first.
   */
  public static byte[][] splitIntoBitPairs(int value) {
    byte[][] temp = new byte[4][];
    for (int i = 0; i < 4; i++) {
      int s = value >>> (i << 3);
      temp[i] = new byte[]{(byte) (s & 3), (byte) (s >> 2 & 3), (byte) (s >> 4 & 3),
          (byte) (s >> 6 & 3)};
    }
    return temp;
  }

  /**
   * Reverses the order of the round keys and applies InvMixColumns to all
   * but the first and the last of them.
   */
  private static int[] applyRounds(byte[] expandedKey, int[] dst, int rounds) {
    if (expandedKey.length != 16) throw new IllegalArgumentException();
    int[] w = new int[(rounds + 1) * 4];
    int srcIndex = rounds * 4, dstIndex = 0;
    // The last round key becomes the first.
    w[dstIndex++] = dst[srcIndex++];
    w[dstIndex++] = dst[srcIndex++];
    w[dstIndex++] = dst[srcIndex++];
    w[dstIndex++] = dst[srcIndex++];
    // Middle round keys, walking backwards.
    for (int round = 1; round < rounds; round++) {
      srcIndex -= 8;

      int s00 = dst[srcIndex++];
      w[dstIndex++] = T0[SBOX[s00 >>> 24] & 0xFF] ^ T1[SBOX[s00 >>> 16 & 0xFF] & 0xFF] ^
          T2[SBOX[s00 >>> 8 & 0xFF] & 0xFF] ^ T3[SBOX[s00 & 0xFF] & 0xFF];

      int s01 = dst[srcIndex++];
      w[dstIndex++] = T0[SBOX[s01 >>> 24] & 0xFF] ^ T1[SBOX[s01 >>> 16 & 0xFF] & 0xFF] ^
          T2[SBOX[s01 >>> 8 & 0xFF] & 0xFF] ^ T3[SBOX[s01 & 0xFF] & 0xFF];

      int s02 = dst[srcIndex++];
      w[dstIndex++] = T0[SBOX[s02 >>> 24] & 0xFF] ^ T1[SBOX[s02 >>> 16 & 0xFF] & 0xFF] ^
          T2[SBOX[s02 >>> 8 & 0xFF] & 0xFF] ^ T3[SBOX[s02 & 0xFF] & 0xFF];

      int s03 = dst[srcIndex++];
      w[dstIndex++] = T0[SBOX[s03 >>> 24] & 0xFF] ^ T1[SBOX[s03 >>> 16 & 0xFF] & 0xFF] ^
          T2[SBOX[s03 >>> 8 & 0xFF] & 0xFF] ^ T3[SBOX[s03 & 0xFF] & 0xFF];
    }
    // The first round key becomes the last.
    srcIndex -= 8;
    w[dstIndex++] = dst[srcIndex++];
    w[dstIndex++] = dst[srcIndex++];
    w[dstIndex++] = dst[srcIndex++];
    w[dstIndex++] = dst[srcIndex++];

    return w;
  }

  /**
   * Expands a 16-byte key into the round keys for the given number of rounds
   * and returns them in decryption order.
   */
  public static int[] expandKey(byte[] key, int rounds) {
    if (key.length != 16) throw new IllegalArgumentException();
    int[] w = new int[(rounds + 1) * 4];

    // The first four words are the key itself.
    int dstIndex = 0, rcon = 0, srcIndex = 0, countdown = 0;
    w[dstIndex++] = key[srcIndex++] << 24 | (key[srcIndex++] & 0xff) << 16 | (key[srcIndex++] & 0xff) << 8 |
        key[srcIndex++] & 0xff;
    w[dstIndex++] = key[srcIndex++] << 24 | (key[srcIndex++] & 0xff) << 16 | (key[srcIndex++] & 0xff) << 8 |
        key[srcIndex++] & 0xff;
    w[dstIndex++] = key[srcIndex++] << 24 | (key[srcIndex++] & 0xff) << 16 | (key[srcIndex++] & 0xff) << 8 |
        key[srcIndex++] & 0xff;
    w[dstIndex++] = key[srcIndex++] << 24 | (key[srcIndex++] & 0xff) << 16 | (key[srcIndex++] & 0xff) << 8 |
        key[srcIndex++] & 0xff;

    for (; dstIndex < w.length; dstIndex++) {
      int tt = w[dstIndex - 1];
      // Every fourth word: RotWord, SubWord and the round constant.
      if (countdown == 0) {
        tt = SBOX[tt >>> 16 & 0xFF] << 24 | (SBOX[tt >>> 8 & 0xFF] & 0xFF) << 16 |
            (SBOX[tt & 0xFF] & 0xFF) << 8 | (SBOX[tt >>> 24] & 0xFF);
        tt ^= BitMaskXor[rcon++];
        countdown = 4;
      }
      w[dstIndex] = tt ^ w[dstIndex - 4];
      countdown--;
    }

    return applyRounds(key, w, rounds);
  }
}
