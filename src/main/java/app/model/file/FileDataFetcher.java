/*
 * Holds a file as a Glide resource whose get returns that same file; recycle frees nothing, and
 * the reported size is always 1 whatever the file's length.
 */
package app.model.file;

import java.io.File;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public final class FileDataFetcher implements Resource {
    public final Object file;

    public FileDataFetcher(final File file) { Preconditions.checkNotNull(file); this.file = file; }

    @Override
    public final void recycle() {}

    @Override
    public final Class<File> getResourceClass() { return (Class<File>) this.file.getClass(); }

    @Override
    public final Object get() { return this.file; }

    @Override
    public final int getSize() { return 1; }
}
