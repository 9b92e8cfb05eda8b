/*
 * Orders related-record items by the position of their feature table in a given list, so related
 * tables appear in that list's order.
 */
package popup.details;

import app.relatedrecords.LayerItemModel;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.List;

final public class FeatureTableComparator<T> implements Comparator {
	final public List tableOrder;
	public FeatureTableComparator(List $tableOrder) { tableOrder = $tableOrder; }
	@Override final public int compare(Object o1, Object o2) {
		// indexOf gives -1 when the table is not in the list; the next line turns that into null.
		Integer indexA = tableOrder.indexOf(((LayerItemModel)o1).relationship.getFeatureTable());
		if( indexA.intValue() < 0 ) indexA = null;
		Integer indexB = tableOrder.indexOf(((LayerItemModel)o2).relationship.getFeatureTable());
		if( indexB.intValue() < 0 ) indexB = null;
		// tables missing from the order sort last
		return ComparisonsKt.compareValues(
			indexA != null ? indexA.intValue() : Integer.MAX_VALUE,
			indexB != null ? indexB.intValue() : Integer.MAX_VALUE
		);
	}
}
