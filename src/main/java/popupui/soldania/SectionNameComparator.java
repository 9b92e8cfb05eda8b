package popupui.soldania;

import java.util.Comparator;

/* Orders entries by the name of their subtype layer. */
public final class SectionNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Compares subtype layer names. Changing this order changes the order entries are listed
        // in.
        return kotlin.comparisons.ComparisonsKt.compareValues(((SoldaNiaResultsViewModel.LayerFeature) t).getLayer().getName(), ((SoldaNiaResultsViewModel.LayerFeature) t2).getLayer().getName());
    }
}
