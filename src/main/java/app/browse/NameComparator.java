/*
 * Orders data items by their current title, using the given collator so sorting follows its locale
 * rules. Arguments that are not DataItem throw ClassCastException.
 */
package app.browse;

import app.offline2.DataItem;

import java.text.Collator;
import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    public final Comparator collator;

    public NameComparator(Collator collator) {
        this.collator = collator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return this.collator.compare((String) ((DataItem) obj).getTitleFlow().getValue(), (String) ((DataItem) obj2).getTitleFlow().getValue());
    }
}
