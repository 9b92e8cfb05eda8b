/*
 * Comparator that casts both entries to SublayerFeature and compares sublayer names with
 * compareValues, so a null name sorts before any non-null name.
 */
package popupui.soldania;

import java.util.Comparator;

/* Orders entries by the name of their sublayer. */
public final class ItemNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((SoldaNiaResultsViewModel.SublayerFeature) t).getSublayer().getName(), ((SoldaNiaResultsViewModel.SublayerFeature) t2).getSublayer().getName());
    }
}
