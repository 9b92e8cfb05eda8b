package imageload;

/**
 * Hears an image load that a binding adapter starts: when it starts, and the image once it is ready.
 */
public interface ImageLoadListener<T> {
    void onResourceReady(T resource);

    void onLoadStarted();
}
