/*
 * Snapshots a markup element's color and current text as an immutable value with equality over
 * both fields.
 */
package app.markup2;

import kotlin.jvm.internal.Intrinsics;

public final class LabelPair {

    public final MarkupColor color;

    public final String label;

    public LabelPair(final MarkupElement element) {

        MarkupColor color = element.getColor();
        // Reads the text flow once. Later edits to the element do not change this pair.
        String description = element.textFlow().getValue();

        Intrinsics.checkNotNullParameter(color, "color");

        // A null text is stored as "", so two elements without text and with the same color are
        // equal.
        if (description == null) {

            description = "";
        }

        this.color = color;
        this.label = description;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
        if (!(other instanceof LabelPair)) return false;

        var that = (LabelPair)other;

        // Enum constants are singletons, so comparing references is enough.
        if (this.color != that.color) return false;
        if (!Intrinsics.areEqual(this.label, that.label)) return false;

        return true;
    }

    @Override
    public final int hashCode() {

        // Hashes the same two fields equals compares, so equal pairs hash alike.
        return color.hashCode() * 31 + label.hashCode();
    }

    @Override
    public final String toString() {

        return "LabelPair(color=" + color + ", label=" + label + ")";
    }
}
