/*
 * Static helpers over int words: reverseWords reverses an array in place, and subWord mixes four
 * S-box lookups of CipherKey.defaultKey.
 */
package welvavex.jssi.internal;

public final class WordTables {
    public static int tempCount;
    public static int tempOffset;
    public static int tempLength;
    public static final Object LOCK = new Object();

    public static void reverseWords(int[] words) {
        int length = words.length;
        for (int i = 0; i < length / 2; i++) {
            int t = words[i];
            words[i] = words[(length - i) - 1];
            words[(length - i) - 1] = t;
        }
    }

    // round function over the four S-boxes of the default key
    public static int subWord(int x) {
        int[][] T = CipherKey.defaultKey.sBoxes;
        // Java binds + tighter than ^, so this computes ((T0 + T1) ^ T2) + T3.
        return (T[0][x >>> 24] + T[1][(x >>> 16) & 255] ^ T[2][(x >>> 8) & 255]) + T[3][x & 255];
    }
}
