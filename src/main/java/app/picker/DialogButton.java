/*
 * The three buttons an alert can report to its callback.
 */
package app.picker;

public enum DialogButton {
    Positive,
    Negative,
    Cancel
}
