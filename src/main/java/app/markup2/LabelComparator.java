/*
 * Orders MarkupLayer objects by title, ignoring case, for sorting the layer list.
 */
package app.markup2;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LabelComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The raw Comparator accepts any Object, so both arguments must be MarkupLayer or the cast
        // throws.
        String firstTitle = ((MarkupLayer)first).title;
        if (firstTitle == null) {
            firstTitle = "";
        }

        // Null titles were turned into "" above, so untitled layers sort before titled ones.
        // Lowercasing under Locale.ROOT ignores the device language: "Zebra" vs "apple" compares
        // "zebra" with "apple", so apple comes first.
        firstTitle = firstTitle.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(firstTitle, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String secondTitle = ((MarkupLayer)second).title;
        secondTitle = secondTitle != null ? secondTitle : "";
        secondTitle = secondTitle.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(secondTitle, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return ComparisonsKt.compareValues(firstTitle, secondTitle);
    }
}
