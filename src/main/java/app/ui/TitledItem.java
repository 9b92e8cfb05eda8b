/*
 * Value type holding a non-null title; equality and hashCode depend on the title alone, so two
 * instances with the same title are interchangeable as keys.
 */
package app.ui;

public class TitledItem {

    public final String title;

    public TitledItem(String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        // Anything that is not a TitledItem, including null, is unequal. A subclass instance with
        // the same title compares equal.
        TitledItem titledItem = obj instanceof TitledItem ? (TitledItem) obj : null;
        if (titledItem != null) {
            equal = kotlin.jvm.internal.Intrinsics.areEqual(titledItem.title, this.title);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return this.title.hashCode();
    }
}
