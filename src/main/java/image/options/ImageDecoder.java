/*
 * Narrows the file contract to Glide resources of T and adds an encode-strategy lookup for the
 * given options.
 */
package image.options;

public interface ImageDecoder<T> extends FileDecoder<com.bumptech.glide.load.engine.Resource<T>> {
    com.bumptech.glide.load.EncodeStrategy getEncoder(Options options);
}
