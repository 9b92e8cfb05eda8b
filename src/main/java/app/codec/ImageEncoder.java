/*
 * Encodes a KeyValuePair as three named fields through a Callback2. imageFormat (field 1) takes
 * the pair's first value and originalImageSize (field 2) takes its second. compressedImageSize
 * (field 3) is written as null. The static initializer builds each FieldDescriptor from a
 * read-only copy of a config map keyed by ProtobufField.class.
 */
package app.codec;

import java.io.IOException;
import java.util.HashMap;

import app.encoding.Callback2;
import app.encoding.FieldDescriptor;
import app.encoding.Handler2;

public final class ImageEncoder implements Handler2 {
    public static final ImageEncoder INSTANCE = new ImageEncoder();
    public static final FieldDescriptor compressedSizeKey;
    public static final FieldDescriptor imageFormatKey;
    public static final FieldDescriptor originalSizeKey;

    @Override // app.encoding.Handler2
    public final void encode(Object obj, Object obj2) throws IOException {
        KeyValuePair pair = (KeyValuePair) obj;
        Callback2 callback = (Callback2) obj2;
        // Fields are added in descriptor-number order, 1, 2 and then 3. Any IOException from the
        // callback propagates to the caller.
        callback.add(imageFormatKey, pair.first);
        callback.add(originalSizeKey, pair.second);
        callback.add(compressedSizeKey, null);
    }

    static {
        Class cls = ProtobufField.class;
        HashMap singletonMap = StringUtils.singletonMap(cls, new FieldConfig(1, Encoding.DEFAULT));
        // Copying into a new HashMap before wrapping it unmodifiable keeps later changes to the
        // temporary map from reaching the descriptor.
        imageFormatKey = new FieldDescriptor(java.util.Collections.unmodifiableMap(new HashMap(singletonMap)), "imageFormat");
        HashMap singletonMap2 = StringUtils.singletonMap(cls, new FieldConfig(2, Encoding.DEFAULT));
        originalSizeKey = new FieldDescriptor(java.util.Collections.unmodifiableMap(new HashMap(singletonMap2)), "originalImageSize");
        HashMap singletonMap3 = StringUtils.singletonMap(cls, new FieldConfig(3, Encoding.DEFAULT));
        compressedSizeKey = new FieldDescriptor(java.util.Collections.unmodifiableMap(new HashMap(singletonMap3)), "compressedImageSize");
    }
}
