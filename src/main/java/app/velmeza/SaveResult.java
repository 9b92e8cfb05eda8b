/*
 * Three possible outcomes of a save: no changes, changes, or cancelled.
 */
package app.velmeza;

public enum SaveResult {
    NoChanges,
    Changes,
    Cancelled
}
