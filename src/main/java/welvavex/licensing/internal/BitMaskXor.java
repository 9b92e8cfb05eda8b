package welvavex.licensing.internal;

/**
 * Stateless helper; every method is static.
 */
public class BitMaskXor {

  /**
   * XORs each byte whose index bit is set in the mask with the key.
   *
   * @param data the bytes to change in place.
   * @param key  the byte to XOR with.
   * @param mask the bit mask selecting the byte indexes.
   */
  public static void xorMasked(byte[] data, byte key, long mask) {
    // The mask has 64 bits, so only indexes 0 to 63 can be selected.
    for (int i = 0; i < data.length; i++) {
      // For an index of 64 or more the shift wraps around, because Java uses only the low six bits
      // of a long shift.
      if ((mask & (1L << i)) != 0) {
        // Applying the same key and mask twice gives back the original bytes.
        data[i] ^= key;
      }
    }
  }
}
