/*
 * Keeps decoded bitmaps in memory under string keys. Each entry is sized by the bytes its bitmap
 * allocates, so the 4194304 cap below means 4 MiB of bitmap memory.
 */
package com.esri.fieldmaps;

import android.graphics.Bitmap;
import kotlin.jvm.internal.Intrinsics;
import android.util.LruCache;

public final class BitmapCache extends LruCache {
    public BitmapCache() {
        super(4194304);
    }

    @Override
    public final int sizeOf(Object obj, Object obj2) {
        String key = (String) obj;
        Bitmap bitmap = (Bitmap) obj2;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // getAllocationByteCount can be larger than the visible pixel data when a bitmap is
        // reused, so entries are counted at their full allocation.
        return bitmap.getAllocationByteCount();
    }
}
