/*
 * Orders OffsetProvider values by their display titles, read with the held context, in natural
 * string order. Elements must be OffsetProvider instances, otherwise the cast throws
 * ClassCastException.
 */
package app.settings3;

import android.content.Context;

import app.auth.AuthSettings;

import java.util.Comparator;

public final class ProviderTitleComparator<T> implements Comparator {
    public final Context context;

    public ProviderTitleComparator(Context context) {
        this.context = context;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((OffsetProvider) first).getTitle(this.context), ((OffsetProvider) second).getTitle(this.context));
    }
}
