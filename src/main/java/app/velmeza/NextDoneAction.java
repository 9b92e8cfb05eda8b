/*
 * Enumerates the two actions, Next and Done.
 */
package app.velmeza;

public enum NextDoneAction {
    Next,
    Done
}
