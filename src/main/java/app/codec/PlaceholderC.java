/*
 * Empty final class with no members or state of its own.
 */
package app.codec;

public final class PlaceholderC {
}
