/*
 * Choices for where a new point comes from; PointTypeHandler maps dialog buttons onto two of them.
 */
package app.editing;

public enum PointSource {
    DoNotUsePoint,
    UsePoint,
    CenterOnGPS
}
