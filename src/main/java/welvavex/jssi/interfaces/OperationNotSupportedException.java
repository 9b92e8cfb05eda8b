package welvavex.jssi.interfaces;

/**
 * An exception that indicates that the requested operation is not supported by the selected sensor.
 *
 */
public class OperationNotSupportedException extends SsiException {
    private static final long serialVersionUID = 1L;

    /**
     * Initializes a new instance of the OperationNotSupportedException class.
     *
     * @param message the error message explaining the reason for the exception
     */
    public OperationNotSupportedException(String message) {
        super(message, -1);
    }

    /**
     * Initializes a new instance of the OperationNotSupportedException class.
     *
     * @param message   the error message explaining the reason for the exception
     * @param innerCode the superior error code
     */
    public OperationNotSupportedException(String message, int innerCode) {
        super(message, innerCode);
    }

    /**
     * Initializes a new instance of the OperationNotSupportedException class.
     *
     * @param message   the error message explaining the reason for the exception
     * @param innerCode the superior error code
     * @param inner     the exception that is the cause of the current exception
     */
    public OperationNotSupportedException(String message, int innerCode,
                                          Exception inner) {
        super(message, innerCode, inner);
    }

    /**
     * Initializes a new instance of the OperationNotSupportedException class.
     *
     * @param message     the error message explaining the reason for the exception
     * @param messageText additional information about the message
     * @param innerCode   the superior error code
     */
    public OperationNotSupportedException(String message, String messageText, int innerCode) {
        super(message, messageText, innerCode);
    }
}
