/*
 * Abstract base for the markup elements a layer holds. Its companion hands out one polymorphic
 * serializer, built lazily by MarkupElementSerializerFactory, that chooses the point or line
 * subclass when elements are read or written.
 */
package com.esri.fieldmaps.markup.models.json;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@Serializable
public abstract class MarkupElementJson {
    public static final Companion Companion = new Companion();
    /**
     * PUBLICATION mode lets concurrent first callers each run the factory, but only the first
     * stored result is kept and returned.
     */
    public static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(
        LazyThreadSafetyMode.PUBLICATION,
        MarkupElementSerializerFactory.INSTANCE
    );

    public MarkupElementJson() {
    }

    // Used by the generated serializer constructors of the subclasses
    public MarkupElementJson(int seenFlags) {
    }

    public static final class Companion {
        public final KSerializer<MarkupElementJson> serializer() {
            return (KSerializer<MarkupElementJson>) (KSerializer<?>) lazySerializer.getValue();
        }
    }
}
