/*
 * Failure type returned by fetchMapArea, with one unknown-cause subtype.
 */
package app.browse2;

public abstract class MapAreaException extends Exception {

    public static final class UnknownMapAreaException extends MapAreaException {
    }

}
