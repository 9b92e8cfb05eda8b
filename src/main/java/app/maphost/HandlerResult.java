/*
 * Outcome a handler step returns: continue, cancel, or unable to handle.
 */
package app.maphost;

public enum HandlerResult {
    CONTINUE,
    CANCEL,
    UNABLE_TO_HANDLE
}
