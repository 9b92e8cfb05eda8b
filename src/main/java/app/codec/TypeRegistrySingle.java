package app.codec;

import b2.ErrorMessageFormatter;
import tc.Callback2;
import tc.Handler2;

public final class TypeRegistrySingle implements Handler2 {
    public static final TypeRegistrySingle INSTANCE = new TypeRegistrySingle();

    // Field descriptor for tag 1
    static {
        ErrorMessageFormatter.buildDescriptor(StringUtils.singletonMap(ProtobufField.class, new FieldConfig(1, Encoding.DEFAULT)));
    }

    @Override
    public final void encode(Object schedulingContext, Object coroutineContext) {
        // Both casts run first. A caller passing any other types gets ClassCastException at this
        // point.
        ChannelMessage channelMessage = (ChannelMessage) schedulingContext;
        Callback2 startResult = (Callback2) coroutineContext;
        throw null;
    }
}
