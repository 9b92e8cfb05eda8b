package app.files;

import android.content.Context;

import java.io.File;

/**
 * File locations used by the editing code.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A "temp" directory under the app's cache directory, created when missing; PhotoAttachmentAdder
     * writes its scaled copies there.
     */
    public static File getTempDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "temp");
        dir.mkdirs();
        return dir;
    }
}
