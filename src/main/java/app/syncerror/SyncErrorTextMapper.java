/*
 * Singleton function that turns a SyncErrorItem into its title and content joined by a newline;
 * for example, title "A" and content "B" give "A\nB".
 */
package app.syncerror;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class SyncErrorTextMapper extends Lambda implements Function1 {
    public static final SyncErrorTextMapper INSTANCE = new SyncErrorTextMapper();

    public SyncErrorTextMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SyncErrorItem syncErrorItem = (SyncErrorItem) obj;
        // A null item passes the cast and then fails here with NullPointerException from
        // Intrinsics.
        Intrinsics.checkNotNullParameter(syncErrorItem, "it");
        return syncErrorItem.title + "\n" + syncErrorItem.content;
    }
}
