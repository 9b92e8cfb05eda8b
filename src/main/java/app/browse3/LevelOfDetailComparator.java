/*
 * Orders levels of detail by their scale field in ascending order, so smaller scale values sort
 * first.
 */
package app.browse3;

import kotlin.comparisons.ComparisonsKt;
import app.levelofdetail.LevelOfDetail;
import java.util.Comparator;

public final class LevelOfDetailComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((LevelOfDetail) first).scale, ((LevelOfDetail) second).scale);
    }
}
