/*
 * Bundles what an image source needs (header parsers, a byte array pool, a Glide ArrayPool and a
 * ContentResolver) as public final fields set once by the constructor. Loading the class also
 * creates an ImageParserCompanion.
 */
package app.imageload;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import app.favorites.ImageParserCompanion;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class ImageSourceContext {

    static {
        // Instantiated once when the class loads; the instance is not kept.
        new ImageParserCompanion();
    }

    public final ByteArrayPool byteArrayPool;
    public final ArrayPool bitmapPool;
    public final ContentResolver contentResolver;

    public final List<ImageHeaderParser> parsers;

    public ImageSourceContext(List<ImageHeaderParser> parsers,
            ByteArrayPool byteArrayPool, ArrayPool bitmapPool,
            ContentResolver contentResolver) {
        this.byteArrayPool = byteArrayPool;
        this.bitmapPool = bitmapPool;
        this.contentResolver = contentResolver;
        // The list reference is stored as passed, so later changes the caller makes to that list
        // are visible through parsers.
        this.parsers = parsers;
    }
}
