/*
 * Encoder available as one static instance. On first use of the class, its static initializer
 * registers field numbers 1 and 2, each a FieldConfig with Encoding.DEFAULT in a one-entry map
 * keyed by ProtobufField.class.
 */
package app.codec;

import b2.ErrorMessageFormatter;

public final class TwoOpNotifier implements com.google.firebase.encoders.ObjectEncoder {
   public static final TwoOpNotifier instance;

   static {
      instance = new TwoOpNotifier();
      Class<ProtobufField> fieldType = ProtobufField.class;
      Encoding encoding = Encoding.DEFAULT;
      ErrorMessageFormatter.register(StringUtils.singletonMap(fieldType, new FieldConfig(1, encoding)));
      fieldType = ProtobufField.class;
      encoding = Encoding.DEFAULT;
      ErrorMessageFormatter.register(StringUtils.singletonMap(fieldType, new FieldConfig(2, encoding)));
   }

   @Override
   public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
      // A value of another type throws ClassCastException here.
      OpaqueToken message = (OpaqueToken)value;
      com.google.firebase.encoders.ObjectEncoderContext handlerContext = (com.google.firebase.encoders.ObjectEncoderContext)context;
      throw null;
   }
}
