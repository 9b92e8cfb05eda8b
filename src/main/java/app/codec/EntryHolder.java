/*
 * Holds the entries list taken from an EntryListBuilder and bases equality and hashing on that one
 * field, so two holders with equal lists are equal.
 */
package app.codec;

import java.util.Arrays;

import account.ObjectUtils;
import app.holder.EntryListBuilder;

public final class EntryHolder {
    public final EmptyStateBindingBase<RendererType> entries;

    public EntryHolder(EntryListBuilder builder) {
        // The builder's field is cast. A value of another type throws ClassCastException here,
        // while null passes through.
        this.entries = (EmptyStateBindingBase) builder.entries;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryHolder)) {
            return false;
        }
        EntryHolder other = (EntryHolder) obj;
        return ObjectUtils.equal(this.entries, other.entries);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing a one-element array stays consistent with equals on the same field; a null list
        // hashes to 31.
        return Arrays.hashCode(new Object[]{this.entries});
    }
}
