package welvavex.jssi.interfaces;

/**
 * Thrown when a parameter passed to a sensor interface is not valid.
 */
public class InvalidParameterException extends SsiException {
    public InvalidParameterException(String message, int errorCode) {
        super(message, errorCode);
    }
}
