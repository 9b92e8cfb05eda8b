package app.soldania;

/**
 * Represents a failure to make a feature query request.
 * Possible [Invalid] and [Unavailable] cases.
 */
public abstract class QueryFailure extends Exception {

    /**
     * Failure to make a feature query request because the request was invalid.
     */
    public  static final class Invalid extends QueryFailure {
    }

    /**
     * Failure to make a feature query request because the query is unavailable.
     */
    public static final class Unavailable extends QueryFailure {
    }
}
