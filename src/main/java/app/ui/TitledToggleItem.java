/*
 * A titled item with a live selected flag; equality adds the current selected value to
 * TitledItem's own equality.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public class TitledToggleItem extends TitledItem {
    public final androidx.lifecycle.MutableLiveData<Boolean> selected;
    
    public TitledToggleItem() {
        super(null);
        // throw null raises a NullPointerException, so this constructor never yields an instance.
        throw null;
    }
    
    public TitledToggleItem(String title, boolean selected) {
        super(title);
        Intrinsics.checkNotNullParameter(title, "title");
        this.selected = new androidx.lifecycle.MutableLiveData<>(Boolean.valueOf(selected));
    }
    
    @Override
    public boolean equals(Object object) {
        TitledToggleItem titledToggleItem = object instanceof TitledToggleItem ? (TitledToggleItem)object : null;
        // Equality reads the live value, so two items equal now become unequal after a setValue on
        // one; avoid keeping them in hashed collections while selection can change.
        return titledToggleItem != null && super.equals(object) && Intrinsics.areEqual(titledToggleItem.selected.getValue(), this.selected.getValue());
    }
    
    @Override
    public int hashCode() {
        int i = super.hashCode();
        // Hashes the current selected value, matching equals.
        return java.util.Objects.hashCode(this.selected.getValue()) + i;
    }
}
