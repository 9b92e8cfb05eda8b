/*
 * Checked exception for decode failures; the int constructor fixes a parameter-type message.
 */
package app.alvevex;

public final class DecodeException extends Exception {
    public DecodeException() {}

    public DecodeException(int i) {
        super("Parameter supplied to Base-N decode is not a byte[] or a String");
    }
}
