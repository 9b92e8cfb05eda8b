/*
 * Empty final class; its behaviour is entirely what it inherits from Object.
 */
package app.encoding;

public final class PlaceholderV3 {}
