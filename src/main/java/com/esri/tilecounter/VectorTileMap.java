/*
 * Wraps a native tile map built from a byte array and exposes its handle for native tile counting.
 * The native library loads once with the class, the handle is fixed at construction, and dispose
 * releases the native map.
 */
package com.esri.tilecounter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VectorTileMap {
    public static final Companion Companion = new Companion(null);
    private final long nativeHandle;

    static {
        System.loadLibrary("native-tile-count");
    }

    public VectorTileMap(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.nativeHandle = nativeCreateTileMap(data);
    }

    private final native long nativeCreateTileMap(byte[] data);

    private final native void nativeFreeTileMap(long nativeHandle);

    /**
     * The stored handle is left unchanged after the native map is freed.
     */
    public final void dispose() {
        nativeFreeTileMap(this.nativeHandle);
    }

    public final long getNativeHandle() {
        return this.nativeHandle;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
