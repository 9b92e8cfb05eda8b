/*
 * Protobuf-style binary writer that implements ObjectEncoderContext and writes straight to an
 * OutputStream. add dispatches on the value's runtime type. Strings, byte arrays, floats, doubles,
 * other numbers, booleans, collections and maps are written inline. Other objects go to a
 * registered object encoder, then a value encoder, then an int for IntValued values or the ordinal
 * for enums, and finally the fallback encoder. Null, zero, false and empty values write nothing.
 * encodeNested runs an encoder twice, first into a counting stream to learn the length prefix,
 * swapping the out field in between, so calls on one instance must not overlap.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoWriter implements com.google.firebase.encoders.ObjectEncoderContext {
    public static final Charset UTF8;
    /**
     * Descriptors named "key" and "value" with tags 1 and 2 and default encoding, the two-field
     * layout of a map entry.
     */
    public static final com.google.firebase.encoders.FieldDescriptor KEY_DESCRIPTOR;
    public static final com.google.firebase.encoders.FieldDescriptor VALUE_DESCRIPTOR;
    /**
     * Encoder that add passes to encodeNested for each Map entry, so every entry becomes one
     * nested message under the map's field.
     */
    public static final MapEntryEncoder IGNORED_CONFIG;
    public final com.google.firebase.encoders.ObjectEncoder<Object> fallbackEncoder;
    public final Map<Class<?>, com.google.firebase.encoders.ObjectEncoder<?>> objectEncoders;
    public final Map<Class<?>, tc.f<?>> valueEncoders;
    /**
     * Not final, because encodeNested points it at a counting stream for the length pass and then
     * restores it.
     */
    public OutputStream out;

    static {
        UTF8 = Charset.forName("UTF-8");
        Encoding encoding = Encoding.DEFAULT;
        FieldConfig keyConfig = new FieldConfig(1, encoding);
        HashMap keyMap = new HashMap<>();
        keyMap.put(ProtobufField.class, keyConfig);
        KEY_DESCRIPTOR = new com.google.firebase.encoders.FieldDescriptor(Collections.unmodifiableMap(new HashMap(keyMap)), "key");
        FieldConfig valueConfig = new FieldConfig(2, encoding);
        HashMap valueMap = new HashMap<>();
        valueMap.put(ProtobufField.class, valueConfig);
        VALUE_DESCRIPTOR = new com.google.firebase.encoders.FieldDescriptor(Collections.unmodifiableMap(new HashMap(valueMap)), "value");
        IGNORED_CONFIG = MapEntryEncoder.INSTANCE;
    }

    public ProtoWriter(ByteArrayOutputStream out, Map map, Map map2, com.google.firebase.encoders.ObjectEncoder handler2) {
        this.out = out;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = handler2;
    }

    /**
     * Throws EncodingException when the descriptor has no ProtobufField config.
     */
    public static int fieldNumber(com.google.firebase.encoders.FieldDescriptor descriptor) {
        // The descriptor's annotation map is keyed by annotation class; the ProtobufField entry is
        // then read as a FieldConfig to get its tag.
        ProtobufField annotation = (ProtobufField) descriptor.b.get(ProtobufField.class);
        if (annotation == null) {
            throw new com.google.firebase.encoders.EncodingException("Field has no @Protobuf config");
        }
        return ((FieldConfig) annotation).tag;
    }

    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext add(com.google.firebase.encoders.FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        if (obj == null) {
            return this;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (charSequence.length() == 0) {
                return this;
            }
            // The key is the field number shifted left 3, ORed with the wire type. For field 3 and
            // the string "abc", the bytes are 26 (3<<3|2), then the length 3, then 'a', 'b', 'c'.
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(UTF8);
            writeVarint32(bytes.length);
            out.write(bytes);
            return this;
        }
        if (obj instanceof Collection) {
            // Each element is written as its own field with the same tag, so a list encodes as a
            // repeated field. Null elements hit the null check and are skipped.
            for (Object item : (Collection) obj) {
                add(fieldDescriptor, item);
            }
            return this;
        } else if (obj instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                encodeNested(IGNORED_CONFIG, fieldDescriptor, entry);
            }
            return this;
        } else if (obj instanceof Double) {
            double longValue = ((Double) obj).doubleValue();
            // In Java, -0.0 == 0.0 is true, so negative zero is skipped as well.
            if (longValue == 0.0d) {
                return this;
            }
            // Wire type 1: eight bytes of the double in little-endian order follow the key.
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 1);
            out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(longValue).array());
            return this;
        } else if (obj instanceof Float) {
            float f = ((Float) obj).floatValue();
            if (f == 0.0f) {
                return this;
            }
            // Wire type 5: four little-endian bytes of the float follow the key.
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 5);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            return this;
        } else if (obj instanceof Number) {
            encodeInt64(fieldDescriptor, ((Number) obj).longValue());
            return this;
        } else if (obj instanceof Boolean) {
            // false writes nothing; true is written as the int 1.
            if (((Boolean) obj).booleanValue()) {
                encodeInt32(fieldDescriptor, 1);
            }
            return this;
        } else if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            if (length == 0) {
                return this;
            }
            writeVarint32((fieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(length);
            out.write(bArr);
            return this;
        } else {
            Class<?> cls = obj.getClass();
            // The lookup uses the exact runtime class, so a subclass does not match an encoder
            // registered for its superclass.
            com.google.firebase.encoders.ObjectEncoder handler2 = objectEncoders.get(cls);
            if (handler2 != null) {
                encodeNested(handler2, fieldDescriptor, obj);
                return this;
            }
            Class<?> cls2 = obj.getClass();
            tc.f valueEncoder = valueEncoders.get(cls2);
            if (valueEncoder != null) {
                // The value encoder receives a ContextWriter that wraps this descriptor and this
                // writer.
                valueEncoder.a(obj, new ContextWriter(fieldDescriptor, this));
                return this;
            } else if (obj instanceof IntValued) {
                encodeInt32(fieldDescriptor, ((IntValued) obj).getNumber());
                return this;
            } else if (obj instanceof Enum) {
                encodeInt32(fieldDescriptor, ((Enum) obj).ordinal());
                return this;
            } else {
                encodeNested(fallbackEncoder, fieldDescriptor, obj);
                return this;
            }
        }
    }

    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext addNamed(Object obj, String str) throws IOException {
        // The descriptor built here has no ProtobufField entry. Any path that needs a tag, such as
        // a non-empty string or a non-zero double, throws EncodingException; values skipped as
        // empty or zero never reach that check.
        return add(new com.google.firebase.encoders.FieldDescriptor(Collections.emptyMap(), str), obj);
    }

    @Override
    public final com.google.firebase.encoders.ObjectEncoderContext addNamedLong(long j, String str) throws IOException {
        // A zero value returns before the config lookup. Any other value throws EncodingException,
        // because this descriptor has no ProtobufField entry.
        encodeInt64(new com.google.firebase.encoders.FieldDescriptor(Collections.emptyMap(), str), j);
        return this;
    }

    public final void encodeInt32(com.google.firebase.encoders.FieldDescriptor descriptor, int i) throws IOException {
        // Zero returns before the config check, so 0 on an unconfigured descriptor writes nothing
        // and does not throw.
        if (i == 0) {
            return;
        }
        ProtobufField annotation = (ProtobufField) descriptor.b.get(ProtobufField.class);
        if (annotation == null) {
            throw new com.google.firebase.encoders.EncodingException("Field has no @Protobuf config");
        }
        Encoding encoding = Encoding.DEFAULT;
        FieldConfig config = (FieldConfig) annotation;
        // Encoding ordinal 0 is a plain varint, 1 is a zigzag varint and 2 is fixed 32-bit. Any
        // other ordinal writes nothing.
        int ordinal = config.encoding.ordinal();
        int i2 = config.tag;
        if (ordinal == 0) {
            writeVarint32(i2 << 3);
            // A negative int goes through writeVarint32 unsigned, so -1 takes five bytes: 0xFF
            // four times, then 0x0F.
            writeVarint32(i);
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                // fixed 32-bit little-endian
                writeVarint32((i2 << 3) | 5);
                out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
            }
        } else {
            // zigzag-encoded signed varint
            writeVarint32(i2 << 3);
            // Zigzag maps signed values to small unsigned ones: 0→0, -1→1, 1→2, -2→3. For example,
            // -2 gives (-4) ^ (-1) = 3.
            writeVarint32((i + i) ^ (i >> 31));
        }
    }

    public final void encodeInt64(com.google.firebase.encoders.FieldDescriptor descriptor, long j) throws IOException {
        if (j == 0) {
            return;
        }
        ProtobufField annotation = (ProtobufField) descriptor.b.get(ProtobufField.class);
        if (annotation == null) {
            throw new com.google.firebase.encoders.EncodingException("Field has no @Protobuf config");
        }
        Encoding encoding = Encoding.DEFAULT;
        FieldConfig config = (FieldConfig) annotation;
        int ordinal = config.encoding.ordinal();
        int i = config.tag;
        if (ordinal == 0) {
            writeVarint32(i << 3);
            // Plain varint of the full long; a negative value takes ten bytes.
            writeVarint64(j);
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                // fixed 64-bit little-endian
                writeVarint32((i << 3) | 1);
                out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(j).array());
            }
        } else {
            // zigzag-encoded signed varint
            writeVarint32(i << 3);
            // This is the 64-bit form of zigzag: -1 gives (-2) ^ (-1) = 1, so small negatives stay
            // short.
            writeVarint64((j + j) ^ (j >> 63));
        }
    }

    /**
     * Writes the message at top level with no tag or length prefix. Throws EncodingException when no encoder
     * is registered for RelatedTableLoader.
     */
    public final void encodeMessage(RelatedTableLoader relatedTableLoader) throws IOException {
        com.google.firebase.encoders.ObjectEncoder handler2 = objectEncoders.get(RelatedTableLoader.class);
        if (handler2 != null) {
            // The encoder writes straight into out through this context, with nothing placed
            // before its fields.
            handler2.a(relatedTableLoader, this);
            return;
        }
        String valueOf = String.valueOf(RelatedTableLoader.class);
        // 15 is the length of "No encoder for ", so the builder is sized exactly for the message.
        StringBuilder sb = new StringBuilder(valueOf.length() + 15);
        sb.append("No encoder for ");
        sb.append(valueOf);
        throw new com.google.firebase.encoders.EncodingException(sb.toString());
    }

    public final void encodeNested(com.google.firebase.encoders.ObjectEncoder handler2, com.google.firebase.encoders.FieldDescriptor descriptor, Object obj) throws IOException {
        // First pass only counts the encoded length, second pass writes the bytes.
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        // j receives the byte count from the length pass.
        long j;
        try {
            OutputStream outputStream = this.out;
            // Writes during the first pass land in the counting stream. The finally block restores
            // the real stream even if the encoder throws, so later writes do not vanish into the
            // counter.
            this.out = countingOutputStream;
            try {
                handler2.a(obj, this);
            } finally {
                this.out = outputStream;
            }
            j = countingOutputStream.count;
        } catch (Throwable th2) {
            try {
                countingOutputStream.close();
            } catch (Throwable th3) {
                // A failure while closing is attached to the original error as suppressed, and the
                // original error is rethrown.
                TracksLayerHelper.INSTANCE.addSuppressed(th2, th3);
            }
            throw th2;
        }
        countingOutputStream.close();
        // A nested message with no bytes writes nothing, not even its key.
        if (j == 0) {
            return;
        }
        // Key with wire type 2, then the counted length, then the body from a second run of the
        // encoder. The encoder must produce the same bytes on both runs, or the length prefix will
        // not match the body.
        writeVarint32((fieldNumber(descriptor) << 3) | 2);
        writeVarint64(j);
        handler2.a(obj, this);
    }

    public final void writeVarint32(int i) throws IOException {
        while (true) {
            long j = (long) i;
            // -128 & j is non-zero while any bit above the low seven remains. For 300: the first
            // byte is 44|128 = 172, then i becomes 2 and is written as the final byte, giving 0xAC
            // 0x02.
            if ((-128 & j) != 0) {
                OutputStream outputStream = out;
                int i2 = i & 127;
                outputStream.write(i2 | 128);
                i >>>= 7;
            } else {
                out.write(i & 127);
                return;
            }
        }
    }

    public final void writeVarint64(long j) throws IOException {
        while (true) {
            // >>> shifts in zeros, so a negative long loops until the top bits are gone and takes
            // ten bytes, for example -1L.
            long j2 = -128 & j;
            if (j2 != 0) {
                OutputStream outputStream = out;
                int i = ((int) j) & 127;
                outputStream.write(i | 128);
                j >>>= 7;
            } else {
                out.write(((int) j) & 127);
                return;
            }
        }
    }
}
