/*
 * A stateless field item kept as one shared instance, compared by identity.
 */
package app.quavefen;

public final class EmptyFieldItem extends FieldItem {
    public static final EmptyFieldItem INSTANCE = new EmptyFieldItem();
}
