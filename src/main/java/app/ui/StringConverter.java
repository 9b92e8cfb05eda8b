/*
 * Converts string input into a value of type T.
 */
package app.ui;

public interface StringConverter<T> {
    T convert(String input);
}
