/*
 * Decrypts a block held as two 32-bit halves using round keys and four 256-entry S-box tables;
 * when keyIsReversed is false, the key array is reversed in place before the rounds and restored
 * afterwards.
 */
package welvavex.jssi.internal;

public final class BlueBottleCallbacksHandler {
    /**
     * Decrypts one 64-bit block with a Feistel network using the given round keys and S-boxes.
     */
    public static void decryptBlock(int foo, int bar, boolean keyIsReversed, int rounds, int[] key, int[][] sbox, int[] block) {
        if (!keyIsReversed) {
            reverseKey(key);
        }
        for (int i = 0; i < rounds; ++i) {
            int swap = foo ^ key[i];
            foo = sbox[0][swap >>> 0x18] + sbox[1][0xFF & (swap >>> 0x10)];
            foo = bar ^ ((sbox[2][0xFF & (swap >>> 8)] ^ foo) + sbox[3][0xFF & swap]);
            bar = swap;
        }
        // The last two words of the key, in the order it has during the rounds, are XORed onto the
        // halves after the loop.
        foo ^= key[key.length - 2];
        bar ^= key[key.length - 1];
        if (!keyIsReversed) {
            reverseKey(key);
        }
        block[0] = bar;
        block[1] = foo;
    }

    private static void reverseKey(int[] key) {
        for (int i = 0; i < key.length / 2; i++) {
            int k = key[i];
            key[i] = key[key.length - i - 1];
            key[key.length - i - 1] = k;
        }
    }
}
