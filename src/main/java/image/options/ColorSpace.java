package image.options;

/**
 * Color spaces that can be requested.
 */
public enum ColorSpace {
    /** The sRGB color space. */
    SRGB,
    
    /** The Display P3 color space. */
    DISPLAY_P3
}
