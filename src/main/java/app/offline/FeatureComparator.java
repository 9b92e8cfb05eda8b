/*
 * Passing the second feature's date first reverses compareValues, which ranks null lowest, so
 * features whose getEditDate is null sort last.
 */
package app.offline;

import app.auth.AuthSettings;

import app.portal.FeatureExtensions;

import com.esri.arcgisruntime.data.Feature;

import java.util.Comparator;

/** Orders features by edit date, newest first. */
public final class FeatureComparator<T> implements Comparator {

	@Override
	public final int compare(Object t, Object t2) {
		return kotlin.comparisons.ComparisonsKt.compareValues(FeatureExtensions.getEditDate((Feature) t2), FeatureExtensions.getEditDate((Feature) t));
	}
}
