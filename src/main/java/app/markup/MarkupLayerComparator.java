package app.markup;

import kotlin.comparisons.ComparisonsKt;
import app.markup2.MarkupLayer;

import java.util.Comparator;

/**
 * Orders markup layers by lastModified, using the nullable comparison of ComparisonsKt.
 */
public final class MarkupLayerComparator<T> implements Comparator {

    /**
     * The arguments are swapped to reverse the order.
     */
    @Override
    public final int compare(Object first, Object second) {
        // newest first
        return ComparisonsKt.compareValues(((MarkupLayer) second).lastModified,
                ((MarkupLayer) first).lastModified);
    }
}
