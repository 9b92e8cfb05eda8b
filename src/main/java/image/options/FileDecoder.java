/*
 * Contract that takes data of type T, a file and options, and returns a boolean.
 */
package image.options;

import java.io.File;

public interface FileDecoder<T> {
    boolean decode(T data, File file, Options options);
}
