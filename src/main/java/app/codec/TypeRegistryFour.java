/*
 * Encoder for UnitsClickAction values, shared through INSTANCE. Its static initializer runs once
 * when the class loads and builds protobuf field descriptors for tags 1 through 4, each with
 * default encoding.
 */
package app.codec;

import b2.ErrorMessageFormatter;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeRegistryFour implements ObjectEncoder {
    public static final TypeRegistryFour INSTANCE = new TypeRegistryFour();

    // Field descriptors for tags 1 to 4
    static {
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(1, Encoding.DEFAULT)));
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(2, Encoding.DEFAULT)));
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(3, Encoding.DEFAULT)));
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(4, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object schedulingContext, Object coroutineContext) {
        // The arguments must be a UnitsClickAction and an ObjectEncoderContext; other types raise
        // ClassCastException.
        UnitsClickAction unitsClickAction = (UnitsClickAction) schedulingContext;
        ObjectEncoderContext startResult = (ObjectEncoderContext) coroutineContext;
        throw null;
    }
}
