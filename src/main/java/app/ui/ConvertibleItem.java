/*
 * An item with a string id and a converter that turns text input into T.
 */
package app.ui;

public interface ConvertibleItem<T> {
    String getId();

    StringConverter<T> getConverter();
}
