/*
 * Declares three media kinds, Image, Video and Audio, with no fields or methods.
 */
package app.quicklook;

public enum  MediaKind {
    Image,
    Video,
    Audio
}
