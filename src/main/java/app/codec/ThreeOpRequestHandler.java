/*
 * Single shared encoder instance. Its static initializer runs once, on first use, and registers
 * three field descriptions through ErrorMessageFormatter.register, each a FieldConfig with
 * Encoding.DEFAULT in a one-entry map keyed by ProtobufField.class.
 */
package app.codec;

import b2.ErrorMessageFormatter;

public final class ThreeOpRequestHandler implements com.google.firebase.encoders.ObjectEncoder {
   public static final ThreeOpRequestHandler instance;

   static {
      instance = new ThreeOpRequestHandler();
      Class<ProtobufField> fieldType = ProtobufField.class;
      Encoding encoding = Encoding.DEFAULT;
      // Field numbers 1, 2 and 3 are registered in that order, with a separate map for each call.
      ErrorMessageFormatter.register(StringUtils.singletonMap(fieldType, new FieldConfig(1, encoding)));
      fieldType = ProtobufField.class;
      encoding = Encoding.DEFAULT;
      ErrorMessageFormatter.register(StringUtils.singletonMap(fieldType, new FieldConfig(2, encoding)));
      fieldType = ProtobufField.class;
      encoding = Encoding.DEFAULT;
      ErrorMessageFormatter.register(StringUtils.singletonMap(fieldType, new FieldConfig(3, encoding)));
   }

   @Override
   public final void encode(Object value, com.google.firebase.encoders.ObjectEncoderContext context) {
      // Any value that is not a CoordinateBindingBase throws ClassCastException at this cast.
      CoordinateBindingBase message = (CoordinateBindingBase)value;
      com.google.firebase.encoders.ObjectEncoderContext handlerContext = (com.google.firebase.encoders.ObjectEncoderContext)context;
      throw null;
   }
}
