/*
 * Encoder held as a single static instance. On first use of the class, the static initializer
 * registers field numbers 1, 2 and 3 through ErrorMessageFormatter.register, each as a FieldConfig
 * with Encoding.DEFAULT keyed by ProtobufField.class.
 */
package app.codec;

import b2.ErrorMessageFormatter;

public final class JobRequest implements com.google.firebase.encoders.ObjectEncoder {
   public static final JobRequest instance;

   static {
      instance = new JobRequest();
      Class<ProtobufField> fieldType = ProtobufField.class;
      Encoding encoding = Encoding.DEFAULT;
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
      // A value of any other type throws ClassCastException here.
      UnusedPlaceholderB message = (UnusedPlaceholderB)value;
      com.google.firebase.encoders.ObjectEncoderContext handlerContext = (com.google.firebase.encoders.ObjectEncoderContext)context;
      throw null;
   }
}
