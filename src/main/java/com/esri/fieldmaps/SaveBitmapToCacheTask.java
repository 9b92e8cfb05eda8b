/*
 * Writes the captured bitmap as a PNG into a shared_markup folder in the app cache and returns the
 * new File. Older images in that folder are deleted first, one by one, and a failed delete is
 * skipped. The folder is then created if needed before the image is written. Any error, including
 * checked I/O errors, propagates to the caller.
 */
package com.esri.fieldmaps;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveBitmapToCacheTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MainFragment fragment;
    public final String fileNamePrefix;
    public final Bitmap bitmap;

    public SaveBitmapToCacheTask(MainFragment fragment, String fileNamePrefix, Bitmap bitmap) {
        super(0);
        this.fragment = fragment;
        this.fileNamePrefix = fileNamePrefix;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        try {
            String cachePath = fragment.requireContext().getCacheDir().getPath();
            File markupPath = new File(cachePath, "shared_markup");
            // Earlier shared images are cleared before a new one is written
            File[] files = markupPath.listFiles();
            // listFiles returns null when the folder does not exist yet, e.g. on first use, so the
            // loop is skipped.
            if (files != null) {
                File[] fileArr2 = files;
                int length2 = fileArr2.length;

                int i = 0;
                while (i < length2) {
                    File file = fileArr2[i];
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(file, "child");
                    try {
                        // delete removes only files and empty folders, and a non-empty subfolder
                        // stays.
                        file.delete();
                    } catch (Throwable th) {
                        // A file that cannot be deleted is left in place
                    }
                    i++;
                }
            }

            // Created after cleanup so the very first save has a folder to write into; mkdirs does
            // nothing when the folder already exists.
            markupPath.mkdirs();

            // E.g. prefix markup at 1234 ms gives markup_1234.png.
            File imageFile = new File(markupPath, fileNamePrefix + "_" + System.currentTimeMillis() + ".png");
            String path = imageFile.getAbsolutePath();
            FileOutputStream fileOutputStream = new FileOutputStream(path);

            try {
                // PNG is lossless, so the quality value 80 is ignored by the encoder.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
            } catch (Throwable th2) {
                // The stream is closed on both paths, with any close failure attached to the
                // original error.
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th2);
                throw th2;
            }
            kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
            return imageFile;
        } catch (Throwable thrown) {
            // Checked I/O errors reach the caller unchanged, even though invoke() declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
