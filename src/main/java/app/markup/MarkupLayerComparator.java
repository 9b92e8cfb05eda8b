package app.markup;

import app.common.AuthSettings;
import app.markup2.MarkupLayer;

import java.util.Comparator;

/**
 * Orders markup layers by lastModified, using the nullable comparison of AuthSettings.
 */
public final class MarkupLayerComparator<T> implements Comparator {

    /**
     * The arguments are swapped to reverse the order.
     */
    @Override
    public final int compare(Object first, Object second) {
        // newest first
        return AuthSettings.compareNullable(((MarkupLayer) second).lastModified,
                ((MarkupLayer) first).lastModified);
    }
}
