/*
 * Holds a four-word 64-bit state that starts from fixed constants, is XORed with fixed key words,
 * and is advanced by mixState rounds. A little-endian byte buffer and two counters are kept
 * alongside as fields.
 */
package app.location2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class SipHasher implements Serializable {
    public static final Companion Companion = new Companion();
    public final ByteBuffer buffer;
    /**
     * The four state words are started from these fixed values and then XORed in the constructor.
     */
    public long state0 = 8317987319222330741L;
    public long state1 = 7237128888997146477L;
    public long state2 = 7816392313619706465L;
    public long state3 = 8387220255154660723L;
    /**
     * Both counters start at 0.
     */
    public long counterHigh;
    public long counterLow;

    public SipHasher() {
        // Fifteen bytes, little-endian, so multi-byte values put into the buffer are stored least
        // significant byte first.
        ByteBuffer byteBufferOrder = ByteBuffer.allocate(15).order(ByteOrder.LITTLE_ENDIAN);
        Intrinsics.checkNotNullExpressionValue(byteBufferOrder, "allocate(CHUNK_SIZE + 7)\u2026(ByteOrder.LITTLE_ENDIAN)");
        this.buffer = byteBufferOrder;
        // Mixes the fixed key words into the initial state
        state0 ^= 0x811c9dc5L;
        state1 ^= 0x1000193L;
        state2 ^= 0x811c9dc5L;
        state3 ^= 0x1000193L;
    }

    // Applies the given number of SipHash rounds to the state
    public final void mixState(int n) {
        // An n of 0 or less leaves the state unchanged. Inside a round the order of steps matters,
        // since each step reads words written by the step before it.
        for (int i = 0; i < n; i++) {
            long j = state0;
            long j2 = state1;
            state0 = j + j2;
            state2 += state3;
            state1 = Long.rotateLeft(j2, 13);
            long j3 = state3;
            state1 ^= state0;
            state3 = Long.rotateLeft(j3, 16) ^ state2;
            long j4 = state0;
            this.state0 = Long.rotateLeft(j4, 32) + state3;
            long j5 = state1;
            long j6 = state2 + j5;
            this.state2 = j6;
            state1 = Long.rotateLeft(j5, 17);
            long j7 = state3;
            state1 ^= j6;
            state3 = Long.rotateLeft(j7, 21) ^ this.state0;
            this.state2 = Long.rotateLeft(j6, 32);
        }
    }

    public static final class Companion {
    }
}
