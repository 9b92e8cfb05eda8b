/*
 * Empty final class with no members; nothing in it runs.
 */
package app.codec;

public final class ProtoHelper {
}
