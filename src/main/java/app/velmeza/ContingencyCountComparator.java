/*
 * Sorts ContingencyValueItem entries by count, highest first, by comparing the second item's count
 * against the first's.
 */
package app.velmeza;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders items by descending count
public final class ContingencyCountComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues(((ContingencyValueItem) second).count,
         ((ContingencyValueItem) first).count
      );
   }
}
