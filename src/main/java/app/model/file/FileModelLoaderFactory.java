/*
 * Decodes a file into a FileDataFetcher resource, ignoring the requested width, height and
 * options.
 */
package app.model.file;

import java.io.File;

import image.options.Options;
import image.options.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class FileModelLoaderFactory implements ResourceDecoder {

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) {
        File file = (File) obj;
        return new FileDataFetcher(file);
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        // The cast runs before true is returned, so a non-null model that is not a File throws
        // ClassCastException instead of being declined.
        File file = (File) obj;
        return true;
    }
}
