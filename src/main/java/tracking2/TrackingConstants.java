/*
 * Holds one shared boxed false value.
 */
package tracking2;

public final class TrackingConstants {
    public static final Boolean FALSE_VALUE = Boolean.FALSE;
}
