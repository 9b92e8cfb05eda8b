package welvavex.licensing.internal;

/**
 * Manages the 256bit seed.
 */
public final class SeedExpander {
  /**
   * Expands two 32-bit values into four 64-bit values.
   * @param seed      the high 32 bits of the first value.
   * @param m         the low 32 bits of the first value.
   * @return the result.
   */
  public static long[] expandSeed(final int seed, final int m) {
    // allocate array, for four values
    long[] parameters= new long[4];
    // set initial value
    parameters[0] = ( ( (long) (m) & 0xFFFFFFFFL) ) |
		     ( ( (long) (seed) & 0xFFFFFFFFL) << 32 );
    // loop on all values
    long x; for (int i = 1; i < 4; ++i) {
		// get the previous value
      x = parameters[i - 1];
		// save properly shifted value
      parameters[i] = (1812433253L * (x ^ (x >> 30) ) ) + i;
	}
    // exit with the parameters
    return parameters;
  }
}
