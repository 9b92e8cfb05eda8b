package welvavex.licensing.internal;

public final class SharedStateF {

    /**
     * Shared mutable static counters; callers coordinate access through LOCK.
     */
    public static int counterA;
    public static int counterB;

    public static final Object LOCK = new Object();

    /**
     * Bit-driven character permutation.
     *
     * <p>Chars whose bit in {@code seed} equals {@code orient} fill the first four slots of the result; the others
     * fill the slots from index 4 on, and once those are full the remaining chars go to the front.
     */
    public static char[] permuteChars(long seed, char[] chars, int orient) {
        // Only the low 64 chars can be steered by seed bits, because shift distances wrap at 64.
        // If n is 4 or less, every char goes to the front because k >= n.
        int n = chars.length;
        char[] out = new char[n];
        int j = 0;
        int k = 4;
        for (int i = 0; i < chars.length; i++) {
            // The check k >= n sends overflow to the front; j never exceeds n, because the two
            // areas together hold exactly n chars.
            if ((seed >>> i & 1L) == orient && j < 4 || k >= n) {
                out[j++] = chars[i];
            } else {
                out[k++] = chars[i];
            }
        }
        return out;
    }
}
