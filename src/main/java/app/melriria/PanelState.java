/*
 * Three display states of a panel: hidden, collapsed or expanded.
 */
package app.melriria;

public enum PanelState {
    Hidden,
    Collapsed,
    Expanded
}
