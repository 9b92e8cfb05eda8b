package welvavex.jssi.internal;

/**
 * Expands a 64-bit seed into a small state array.
 */
public final class SeedGenerator {

  /**
   * Builds an array of four 64-bit values from the seed formed by two 32-bit integers.
   * @param hi the upper 32 bits of the seed.
   * @param lo the lower 32 bits of the seed.
   * @return an array of four, 64-bit integers.
   */
  public static long[] generate(int hi, int lo) {
    long[] x = new long[4];

    x[0] = lo & 0xffffffffL | (hi & 0xffffffffL) << 32;
    for (int i = 1; i < 4; i++) {
      x[i] = 0x6c078965L * (x[i - 1] ^ x[i - 1] >> 30) + i;
    }

    return x;
  }
}
