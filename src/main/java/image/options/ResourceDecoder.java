package image.options;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of the data the resource will be decoded from.
 * @param <Z> The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {
    /**
     * Returns whether this decoder can decode the given source with the given options.
     */
    boolean handles(T source, Options options) throws IOException;
    
    /**
     * Decodes a resource from the given source.
     *
     * @param source  The source data.
     * @param width   The requested width of the resource.
     * @param height  The requested height of the resource.
     * @param options The options for this decode.
     */
    com.bumptech.glide.load.engine.Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
