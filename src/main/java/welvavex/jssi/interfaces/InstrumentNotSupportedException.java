package welvavex.jssi.interfaces;

public class InstrumentNotSupportedException extends SsiException {

    private static final long serialVersionUID = 1L;

    /**
     * Initializes a new instance of the class.
     *
     * @param message The error message that explains the reason for the exception.
     */
    public InstrumentNotSupportedException(String message) {
        super(message, -1);
    }

    /**
     * Initializes a new instance of the class.
     *
     * @param message The error message that explains the reason for the exception.
     * @param code    The error code.
     */
    public InstrumentNotSupportedException(String message, int code) {
        super(message, code);
    }

    /**
     * Initializes a new instance of the class.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param internalString Additional information text.
     * @param code           The error code.
     */
    public InstrumentNotSupportedException(String message, String internalString, int code) {
        super(message, internalString, code);
    }

    /**
     * Initializes a new instance of the class.
     *
     * @param message The error message that explains the reason for the exception.
     * @param code    The error code.
     * @param inner   The exception that is the cause of the current exception.
     */
    public InstrumentNotSupportedException(String message, int code, Exception inner) {
        super(message, code, inner);
    }
}
