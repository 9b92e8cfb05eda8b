/*
 * Runs a Feistel network over two 32-bit halves with one key word per round, then writes the
 * whitened halves to buf in swapped order.
 */
package welvavex.licensing.internal;

public final class CipherRounds
{
    // Feistel rounds over a two-word block; unless skipReverse is set, the keys are reversed for the rounds and restored afterwards.
    public static void cipherRounds(final int off, int k01, final boolean skipReverse, final int count, final int[] keys, final int[][] t, final int[] buf) {
        // The in-place reversal makes the rounds read keys from the end; the second reversal after
        // the loop undoes it.
        if (!skipReverse) { reverse(keys); }
        int i = 0;
        int n = off;
        while (i < count) {
            n = keys[i] ^ n;
            final int k012 = k01;
            k01 = n;
            // The cast binds before the +, so the value is ((t2 ^ (t1 + t0)) + t3) ^ previous left
            // half; >>> keeps the top-byte index in 0..255.
            n = (int)(t[2][n >>> 8 & 0xFF] ^ (t[1][n >>> 16 & 0xFF] + (long)t[0][n >>> 24])) + t[3][n & 0xFF] ^ k012;
            ++i;
        }
        final int m = n ^ keys[keys.length - 2];
        final int r = k01 ^ keys[keys.length - 1];
        if (!skipReverse) { reverse(keys); }
        buf[0] = r;
        buf[1] = m;
    }

    private static void reverse(final int[] values) {
        for (int i = 0; i < values.length / 2; ++i) {
            final int tmp = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = tmp;
        }
    }
}
