/*
 * Three-way toggle, with Unspecified for when neither On nor Off applies.
 */
package app.alvevex;

public enum ToggleState {
    On, Off, Unspecified
}
