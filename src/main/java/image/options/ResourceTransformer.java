package image.options;

/**
 * An interface for an object that can transform a given resource into a new resource.
 *
 * @param <T> The type of the resource that will be transformed.
 */
public interface ResourceTransformer<T> extends Key {
    /**
     * Returns the resource to use in place of the input. The result may be the input itself.
     */
    com.bumptech.glide.load.engine.Resource transform(android.content.Context glide, com.bumptech.glide.load.engine.Resource resource, int width, int height);
}
