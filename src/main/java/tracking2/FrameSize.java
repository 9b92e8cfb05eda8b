/*
 * Two size choices, Small and Large, with no attached data.
 */
package tracking2;

public enum FrameSize {
    Small,
    Large
}
