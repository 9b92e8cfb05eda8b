/*
 * Provides a base for kotlinx.serialization encoders that also walks node trees through a family
 * of visit overloads. Each *Element method runs the writeElementHeader hook and then the matching
 * single-value method, so a subclass that overrides the hook and the value methods controls the
 * whole output. beginStructure and beginCollection return this same object, so nested structures
 * share its state. Byte, short, int and long writing is abstract, while boolean, char, float,
 * double, enum and string writing fall back to unsupportedValue, which throws, as does encodeNull.
 * Every visit overload forwards to dispatchMarkers, which calls back into this visitor for each
 * linked child, and static helpers check instantiability and write UTF-8 straight into a
 * ByteBuffer.
 */
package app.featureutils;

import android.graphics.Typeface;

import com.google.android.gms.internal.clearcut.e3_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import tf.a0_2;
import tf.z_2;

public abstract class AbstractEncoder implements Encoder, kotlinx.serialization.encoding.CompositeEncoder, a0_2 {
    /**
     * The interface test must come first: the modifiers of an interface also carry the abstract
     * flag, so with the checks swapped an interface would get the abstract-class message.
     */
    public static void checkInstantiable(Class type) {
        if (Modifier.isInterface(type.getModifiers())) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + type.getName());
        }
        if (Modifier.isAbstract(type.getModifiers())) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + type.getName());
        }
    }

    /**
     * Writes with absolute puts starting at the buffer's current position and moves the position
     * only once every character is written, so on overflow the position stays where it was. Space
     * is not checked beforehand; running past the limit raises IndexOutOfBoundsException, which
     * the catch below turns into ArrayIndexOutOfBoundsException.
     */
    public static void encodeUtf8(CharSequence charSequence, ByteBuffer byteBuffer) {
        int length = charSequence.length();
        int position = byteBuffer.position();
        int index = 0;
        try {
            // Leading ASCII is written relative to the start position
            char ascii;
            // For "ab" with the buffer at position 5, bytes go to 5 and 6 and index ends at 2.
            while (index < length && (ascii = charSequence.charAt(index)) < 128) {
                byteBuffer.put(position + index, (byte) ascii);
                index++;
            }
            // An all-ASCII input, including an empty one, finishes here with the position just
            // past the last byte.
            if (index == length) {
                ((Buffer) byteBuffer).position(position + index);
                return;
            }
            // From here position is the absolute write slot and index the character slot; they
            // drift apart as multi-byte characters are written.
            position += index;
            while (index < length) {
                char charAt = charSequence.charAt(index);
                if (charAt < 128) {
                    byteBuffer.put(position, (byte) charAt);
                } else if (charAt < 2048) {
                    // Two bytes for code units below 2048, e.g. 'é' (233) gives 233>>>6=3|192=195,
                    // then 233&63=41|128=169.
                    byteBuffer.put(position++, (byte) ((charAt >>> 6) | 192));
                    byteBuffer.put(position, (byte) ((charAt & 63) | 128));
                } else if (charAt < 55296 || 57343 < charAt) {
                    byteBuffer.put(position++, (byte) ((charAt >>> 12) | 224));
                    byteBuffer.put(position++, (byte) (((charAt >>> 6) & 63) | 128));
                    byteBuffer.put(position, (byte) ((charAt & 63) | 128));
                } else {
                    // A surrogate must be followed by its pair; together they form one 4-byte sequence
                    char low;
                    // A high surrogate at the very end, a high one followed by a non-low unit, or
                    // a lone low surrogate all fail isSurrogatePair and throw e3_2; the ++index
                    // has already stepped onto the second unit when the pair check runs.
                    if (index + 1 == length
                            || !Character.isSurrogatePair(charAt, low = charSequence.charAt(++index))) {
                        throw new e3_2(index, length);
                    }
                    // For the pair 55357, 56832 the code point is 128512, written as 240, 159,
                    // 152, 128.
                    int codePoint = Character.toCodePoint(charAt, low);
                    byteBuffer.put(position++, (byte) ((codePoint >>> 18) | 240));
                    byteBuffer.put(position++, (byte) (((codePoint >>> 12) & 63) | 128));
                    byteBuffer.put(position++, (byte) (((codePoint >>> 6) & 63) | 128));
                    byteBuffer.put(position, (byte) ((codePoint & 63) | 128));
                }
                // Each branch leaves position on the last byte it wrote, so this step moves to the
                // next free slot; the surrogate branch already advanced index once for the low
                // half.
                index++;
                position++;
            }
            ((Buffer) byteBuffer).position(position);
            return;
        } catch (IndexOutOfBoundsException e) {
            // The buffer's position is still the start here, so position minus it plus one counts
            // bytes reached; e.g. start 0, index 3, position 4 reports max(3, 5) = 5.
            int failedIndex = byteBuffer.position() + Math.max(index, (position - byteBuffer.position()) + 1);
            char failedChar = charSequence.charAt(index);
            StringBuilder message = new StringBuilder(37);
            message.append("Failed writing ");
            message.append(failedChar);
            message.append(" at index ");
            message.append(failedIndex);
            throw new ArrayIndexOutOfBoundsException(message.toString());
        }
    }

    @Override
    public void encodeBoolean(boolean value) {
        // unsupportedValue always throws, so the throw null that follows is never reached;
        // subclasses must override to accept booleans.
        unsupportedValue(Boolean.valueOf(value));
        throw null;
    }

    /**
     * Every *Element method checks the descriptor, runs writeElementHeader for the index and then
     * delegates to the plain value method, so the header always precedes the value.
     */
    @Override
    public void encodeBooleanElement(SerialDescriptor sd, int index, boolean value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sd, "descriptor");
        writeElementHeader(sd, index);
        encodeBoolean(value);
    }

    @Override
    public abstract void encodeByte(byte value);

    @Override
    public void encodeByteElement(SerialDescriptor sd, int index, byte value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sd, "descriptor");
        writeElementHeader(sd, index);
        encodeByte(value);
    }

    @Override
    public void encodeChar(char value) {
        unsupportedValue(Character.valueOf(value));
        throw null;
    }

    @Override
    public void encodeCharElement(SerialDescriptor sd, int index, char value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sd, "descriptor");
        writeElementHeader(sd, index);
        encodeChar(value);
    }

    /**
     * Unlike most element methods, the index comes first and the descriptor last here, so callers
     * must keep this argument order.
     */
    @Override
    public void encodeIntElement(int index, int value, SerialDescriptor sd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sd, "descriptor");
        writeElementHeader(sd, index);
        encodeInt(value);
    }

    @Override
    public void encodeDouble(double value) {
        unsupportedValue(Double.valueOf(value));
        throw null;
    }

    @Override
    public void encodeDoubleElement(SerialDescriptor sd, int index, double value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sd, "descriptor");
        writeElementHeader(sd, index);
        encodeDouble(value);
    }

    @Override
    public void encodeEnum(SerialDescriptor serialDescriptor, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDescriptor, "enumDescriptor");
        unsupportedValue(Integer.valueOf(index));
        throw null;
    }

    @Override
    public void encodeFloat(float value) {
        unsupportedValue(Float.valueOf(value));
        throw null;
    }

    @Override
    public void encodeFloatElement(SerialDescriptor sd, int index, float value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sd, "descriptor");
        writeElementHeader(sd, index);
        encodeFloat(value);
    }

    @Override
    public abstract void encodeInt(int value);

    /**
     * Inline values are written through this same encoder with no wrapper, so they look exactly
     * like their underlying value.
     */
    @Override
    public Encoder encodeInline(SerialDescriptor inlineDescriptor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inlineDescriptor, "inlineDescriptor");
        return this;
    }

    @Override
    public abstract void encodeLong(long value);

    @Override
    public void encodeLongElement(SerialDescriptor serialDescriptor, int index, long value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        writeElementHeader(serialDescriptor, index);
        encodeLong(value);
    }

    /**
     * Does nothing, while encodeNull throws, so nullable values that are present pass through but
     * a null fails unless a subclass overrides encodeNull.
     */
    @Override
    public void encodeNotNullMark() {
    }

    @Override
    public void encodeNull() {
        throw new kotlinx.serialization.SerializationException("'null' is not supported by default");
    }

    /**
     * The header is written first, then the value and serializer are handed to Encoder.a_2.a
     * together with this encoder.
     */
    @Override
    public void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(kSerializer, "serializer");
        writeElementHeader(serialDescriptor, index);
        Encoder.a_2.a(this, kSerializer, value);
    }

    @Override
    public void encodeSerializableElement(SerialDescriptor serialDescriptor, int index, kotlinx.serialization.SerializationStrategy serializer, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serializer, "serializer");
        writeElementHeader(serialDescriptor, index);
        encodeSerializableValue(serializer, value);
    }

    /**
     * The serializer calls back into this encoder's methods to emit the value's parts.
     */
    @Override
    public void encodeSerializableValue(kotlinx.serialization.SerializationStrategy serializer, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serializer, "serializer");
        serializer.serialize(this, value);
    }

    @Override
    public abstract void encodeShort(short value);

    @Override
    public void encodeShortElement(SerialDescriptor serialDescriptor, int index, short value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        writeElementHeader(serialDescriptor, index);
        encodeShort(value);
    }

    @Override
    public void encodeStringElement(int index, String str, SerialDescriptor serialDescriptor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "value");
        writeElementHeader(serialDescriptor, index);
        encodeString(str);
    }

    @Override
    public void encodeString(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "value");
        unsupportedValue(str);
        throw null;
    }

    @Override
    public void endStructure(SerialDescriptor sd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sd, "descriptor");
    }

    public abstract KSerializer createSerializer(kotlin.reflect.KClass type, List typeArgs);

    public abstract float sizeOf(Object value);

    public abstract kotlinx.serialization.DeserializationStrategy findPolymorphicSerializer(String name, kotlin.reflect.KClass baseClass);

    public abstract kotlinx.serialization.SerializationStrategy findSerializer(Object value, kotlin.reflect.KClass baseClass);

    public abstract com.google.firebase.inject.Provider findContextual(Class type);

    public abstract com.google.firebase.inject.Provider resolveStore(Class type);

    public abstract int encodeUtf8Bytes(byte[] bytes, int startIndex, int endIndex);

    public abstract int encodeUtf8Into(CharSequence string, byte[] utf8Bytes,
            int startIndex, int endIndex);

    public abstract void encodeUtf8Buffer(CharSequence string, ByteBuffer buffer);

    public abstract Object newInstanceReflective(Class type) throws IllegalAccessException, InvocationTargetException;

    /**
     * Returns null when no contextual provider exists instead of failing, otherwise whatever the
     * provider yields.
     */
    public Object resolveInstance(Class type) {
        com.google.firebase.inject.Provider provider = findContextual(type);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    /**
     * No null check is done: resolveStore must return a provider, and its result must be a Set or
     * the cast fails with ClassCastException.
     */
    public Set resolveSet(Class type) {
        return (Set) resolveStore(type).get();
    }

    public abstract void addSuppressed(Throwable t, Throwable suppressed);

    public abstract void setFieldFloat(Object field, float value);

    public abstract void setTypeface(Typeface typeface, boolean isBold);

    public abstract void writeInt(int value);

    /**
     * The collection size is dropped, so a subclass that needs sizes up front must override this.
     */
    @Override
    public kotlinx.serialization.encoding.CompositeEncoder beginCollection(SerialDescriptor serialDescriptor, int collectionSize) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return beginStructure(serialDescriptor);
    }

    @Override
    public kotlinx.serialization.encoding.CompositeEncoder beginStructure(SerialDescriptor serialDescriptor) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return this;
    }

    /**
     * Always true, so properties still holding their default values are written too.
     */
    @Override
    public boolean shouldEncodeElementDefault(SerialDescriptor serialDescriptor, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return true;
    }

    @Override
    public void visit(tf.c_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.u_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.k_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.g_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.t_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.n_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.j_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.l_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.m_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.i_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.d_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(of.a_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(z_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.y_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.x_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.v_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.o_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.f node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.q_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.h_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.e_2 node) {
        dispatchMarkers(node);
    }

    @Override
    public void visit(tf.b_2 node) {
        dispatchMarkers(node);
    }

    /**
     * Follows the chain from field b through each child's e field, calling child.a(this) so each
     * child dispatches back to the matching visit overload; a null b means no children and nothing
     * happens.
     */
    public void dispatchMarkers(tf.r_2 markerHolder) {
        tf.r_2 next;
        // The next sibling is read first, so a child may detach itself while being visited
        for (tf.r_2 child = markerHolder.b; child != null; child = next) {
            next = child.e;
            child.a(this);
        }
    }

    /**
     * Hook run by every *Element method before the value; by default it only null-checks, so
     * subclasses override it to write whatever must precede an element.
     */
    public void writeElementHeader(SerialDescriptor sd, int index) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sd, "descriptor");
    }

    /**
     * Never returns normally: it either fails the null check or throws SerializationException.
     */
    public void unsupportedValue(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        // For example, an Int value gives "Non-serializable " + the name kotlin.jvm.internal.Reflection returns for its
        // class + " is not supported by " + the encoder's own class name + " encoder".
        StringBuilder message = new StringBuilder("Non-serializable ");
        message.append(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(value.getClass()));
        message.append(" is not supported by ");
        message.append(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(getClass()));
        message.append(" encoder");
        throw new kotlinx.serialization.SerializationException(message.toString());
    }

    public abstract void writeMessage(ue.SketchEditor message);
}
