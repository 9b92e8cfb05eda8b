/*
 * Object encoder kept as one shared instance. Its static initializer runs once, on first use of
 * the class, and passes five field descriptions to ErrorMessageFormatter.register. They are
 * numbered 1 through 5, and each is a FieldConfig with Encoding.DEFAULT placed in a one-entry map
 * keyed by ProtobufField.class.
 */
package app.codec;

import b2.ErrorMessageFormatter;

public final class FiveOpRequestHandler implements com.google.firebase.encoders.ObjectEncoder {
   public static final FiveOpRequestHandler instance;

   static {
      instance = new FiveOpRequestHandler();
      Class<ProtobufField> fieldType = ProtobufField.class;
      Encoding encoding = Encoding.DEFAULT;
      // Every call builds a fresh one-entry map, so the five registrations stay separate and
      // differ only in field number.
      ErrorMessageFormatter.register(StringUtils.singletonMap(fieldType, new FieldConfig(1, encoding)));
      fieldType = ProtobufField.class;
      encoding = Encoding.DEFAULT;
      ErrorMessageFormatter.register(StringUtils.singletonMap(fieldType, new FieldConfig(2, encoding)));
      fieldType = ProtobufField.class;
      encoding = Encoding.DEFAULT;
      ErrorMessageFormatter.register(StringUtils.singletonMap(fieldType, new FieldConfig(3, encoding)));
      fieldType = ProtobufField.class;
      encoding = Encoding.DEFAULT;
      ErrorMessageFormatter.register(StringUtils.singletonMap(fieldType, new FieldConfig(4, encoding)));
      fieldType = ProtobufField.class;
      encoding = Encoding.DEFAULT;
      ErrorMessageFormatter.register(StringUtils.singletonMap(fieldType, new FieldConfig(5, encoding)));
   }

   @Override
   public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
      // A value that is not a RecenterContinuation throws ClassCastException here.
      RecenterContinuation message = (RecenterContinuation)value;
      com.google.firebase.encoders.ObjectEncoderContext handlerContext = (com.google.firebase.encoders.ObjectEncoderContext)context;
      throw null;
   }
}
