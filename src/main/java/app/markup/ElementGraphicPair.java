/*
 * Immutable pair of a markup element and its map graphic with value equality: two pairs are equal
 * when both parts are equal by equals.
 */
package app.markup;

import com.esri.arcgisruntime.mapping.view.Graphic;

import kotlin.jvm.internal.Intrinsics;

import app.markup2.MarkupElement;

public final class ElementGraphicPair {
    public final MarkupElement element;
    public final Graphic graphic;

    public ElementGraphicPair(MarkupElement element2, Graphic graphic2) {
        this.element = element2;
        this.graphic = graphic2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementGraphicPair)) {
            return false;
        }
        ElementGraphicPair that = (ElementGraphicPair) other;
        if (!Intrinsics.areEqual(this.element, that.element) || !Intrinsics.areEqual(this.graphic, that.graphic)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines both hashes so that equal pairs hash alike; an element hash of 2 and a graphic
        // hash of 5 give 2 * 31 + 5 = 67.
        return (this.element.hashCode() * 31) + this.graphic.hashCode();
    }

    public String toString() {
        return "ElementGraphicPair(element=" + this.element + ", graphic=" + this.graphic + ')';
    }
}
