package image.options;

/**
 * Writes a decoded resource to a file and supplies the encoder chosen for the given options.
 */
public interface ImageDecoder<T> extends FileDecoder<x3.v_2<T>> {
    u3.c_2 getEncoder(Options options);
}
