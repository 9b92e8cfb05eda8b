/*
 * Suspending lambda that loads a thumbnail for a name within a folder from the on-disk thumbnail
 * cache, returning null when the file is absent or cannot be read. A decoded bitmap is also stored
 * in the shared in-memory bitmap cache, so later lookups can be answered from memory. Checking the
 * file and decoding it block the thread that runs this.
 */
package com.esri.fieldmaps;

import app.featureutils.ResultKt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import kotlin.jvm.functions.Function2;
import java.io.File;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.esri.fieldmaps.ThumbnailCache$image$2", f = "ThumbnailCache.kt", l = {}, m = "invokeSuspend")
public final class LoadCachedThumbnailCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Bitmap>, Object> {

    public final String name;
    public final String folder;

    public LoadCachedThumbnailCoroutine(String name, String folder, Continuation<? super LoadCachedThumbnailCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.name = name;
        this.folder = folder;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Bitmap> continuation) {
        return ((LoadCachedThumbnailCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadCachedThumbnailCoroutine(this.name, this.folder, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String folder = this.folder;
        String name = this.name;
        Bitmap bitmap = null;
        try {
            ThumbnailCache.INSTANCE.getClass();
            File file = ThumbnailCache.INSTANCE.cacheFile(name, folder);
            // A missing file is an ordinary miss: it returns null and leaves the memory cache
            // unchanged.
            if (!file.exists()) {
                return null;
            }
            Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
            // decodeFile returns null for data it cannot decode; that null is returned but never
            // cached.
            if (decodeFile != null) {
                // The key is folder followed directly by name, for example folder "thumbs/" and
                // name "42" give "thumbs/42".
                ThumbnailCache.INSTANCE.getBitmapCache().put(folder + name, decodeFile);
            }
            return decodeFile;
        } catch (Exception exception) {
            return bitmap;
        }
    }
}
