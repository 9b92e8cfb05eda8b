package app.codec;

import b2.ErrorMessageFormatter;
import tc.Callback2;
import tc.Handler2;

/**
 * INSTANCE is constructed before the descriptors below are built, because static initializers run
 * in source order.
 */
public final class TypeRegistryFour implements Handler2 {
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
        // Both casts run first. Arguments of other types throw ClassCastException here.
        UnitsClickAction unitsClickAction = (UnitsClickAction) schedulingContext;
        Callback2 startResult = (Callback2) coroutineContext;
        throw null;
    }
}
