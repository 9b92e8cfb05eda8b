package image.options;

/**
 * Writes a decoded resource to a file and supplies the encoder chosen for the given options.
 */
public interface ImageDecoder<T> extends FileDecoder<com.bumptech.glide.load.engine.Resource<T>> {
    u3.c_2 getEncoder(Options options);
}
