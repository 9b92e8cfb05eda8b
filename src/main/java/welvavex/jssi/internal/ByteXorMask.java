package welvavex.jssi.internal;

public class ByteXorMask {
    /**
     * Xor encrypt/decrypt arr of bytes using key by mask
     * Please execute twice to restore original array of bytes
     *
     * @param message byte message to encrypt/decrypt
     * @param key           single byte to use in xor
     * @param mask          bit i selects whether byte i is changed
     */
    public static void xor(byte[] message, byte key, long mask) {
        for (int i = 0; i < message.length; i++) {
            // only bytes whose bit is set in the mask are changed
            if ((mask & (1L << i)) != 0) {
                message[i] = (byte) (message[i] ^ key);
            }
        }
    }
}
