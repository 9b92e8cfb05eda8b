/*
 * Shared one-argument function that turns a regex match into the first of its group values, which
 * in Kotlin is the text of the whole match.
 */
package app.popup.expression;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;

import kotlin.text.MatchResult;

public final class FirstGroupExtractor extends Lambda implements Function1 {
    public static final FirstGroupExtractor INSTANCE = new FirstGroupExtractor();

    public FirstGroupExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        MatchResult match = (MatchResult) obj;
        Intrinsics.checkNotNullParameter(match, "match");
        return CollectionsKt.first(match.getGroupValues());
    }
}
