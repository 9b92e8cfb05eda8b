package app.location2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The running state of the 64-bit SipHash-2-4 that GnssUtilKt.hashTwoLongs streams its two longs
 * through: the four lanes, the byte count, the last (partial) block and a little-endian buffer of
 * one 8-byte block plus 7 spare bytes.
 */
final class HashState {
    // SipHash-2-4 with the key 00 01 02 ... 0f (k0 = 0x0706050403020100, k1 = 0x0f0e0d0c0b0a0908).
    private static final long K0 = 0x0706050403020100L;
    private static final long K1 = 0x0f0e0d0c0b0a0908L;

    /** Lanes: h2 = v0, h4 = v1, h3 = v2, h1 = v3 (a block is xored into h1 before mix, into h2 after). */
    long h1 = K1 ^ 0x7465646279746573L;
    long h2 = K0 ^ 0x736f6d6570736575L;
    long h3 = K0 ^ 0x6c7967656e657261L;
    long h4 = K1 ^ 0x646f72616e646f6dL;
    long length;
    long lastBlock;
    final ByteBuffer buffer = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN);

    /** Runs the given number of SipRounds over the four lanes. */
    void mix(int rounds) {
        for (int i = 0; i < rounds; i++) {
            h2 += h4;
            h3 += h1;
            h4 = Long.rotateLeft(h4, 13);
            h1 = Long.rotateLeft(h1, 16);
            h4 ^= h2;
            h1 ^= h3;
            h2 = Long.rotateLeft(h2, 32);
            h3 += h4;
            h2 += h1;
            h4 = Long.rotateLeft(h4, 17);
            h1 = Long.rotateLeft(h1, 21);
            h4 ^= h3;
            h1 ^= h2;
            h3 = Long.rotateLeft(h3, 32);
        }
    }
}
