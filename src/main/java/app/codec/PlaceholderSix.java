/*
 * Empty final class with only a public no-argument constructor.
 */
package app.codec;

public final class PlaceholderSix {
   public PlaceholderSix() {
   }
}
