package welvavex.jssi.interfaces;

/**
 * Thrown when a parameter passed to a sensor interface is not valid.
 */
public class InvalidParameterException extends SsiException {
    /**
     * Without an error code: -1, the code the other throwers pass for none.
     */
    public InvalidParameterException(String message) {
        this(message, -1);
    }

    public InvalidParameterException(String message, int errorCode) {
        super(message, errorCode);
    }
}
