/*
 * Encoder for TemplateListCollector values, shared through INSTANCE. Its static initializer runs
 * once when the class loads and builds protobuf field descriptors for tags 1, 2 and 3, each with
 * default encoding.
 */
package app.codec;

import b2.ErrorMessageFormatter;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeRegistryFirst implements ObjectEncoder {
    public static final TypeRegistryFirst INSTANCE = new TypeRegistryFirst();

    // Field descriptors for tags 1 to 3
    static {
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(1, Encoding.DEFAULT)));
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(2, Encoding.DEFAULT)));
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(3, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object schedulingContext, Object coroutineContext) {
        // The arguments must be a TemplateListCollector and an ObjectEncoderContext; other types
        // raise ClassCastException.
        TemplateListCollector listCollector = (TemplateListCollector) schedulingContext;
        ObjectEncoderContext startResult = (ObjectEncoderContext) coroutineContext;
        throw null;
    }
}
