/*
 * Lists the fixed time windows the user can choose for showing tracks. Each window has a stable id
 * used for storage and a localized title used for display. getConverter returns the shared
 * Companion, whose convert turns a stored id back into a constant.
 */
package tracking2;

import android.content.Context;
import app.ui.ConvertibleItem;
import app.ui.StringConverter;
import com.esri.fieldmaps.R;

/**
 * Each id is the persisted key matched by Companion.convert; renaming one makes stored values stop
 * resolving.
 */
public enum TracksDisplayRange implements ConvertibleItem<TracksDisplayRange> {
    Today("tracks_to_display_today"),
    Yesterday("tracks_to_display_yesterday"),
    Last48Hours("tracks_to_display_last_48_hrs"),
    Last72Hours("tracks_to_display_last_72_hrs");

    public static final Companion Companion = new Companion();

    TracksDisplayRange(String id) {
        this.id = id;
    }

    @Override
    public StringConverter<TracksDisplayRange> getConverter() {
        return Companion;
    }

    public final String getTitle(Context context) {
        String string;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");

        // Each of the four constants has its own branch, so the default throw is reached only if a
        // constant is added without a title.
        switch(this) {
            case Today: {
                string = context.getResources().getString(R.string.tracks_display_today);
                break;
            }
            case Yesterday: {
                string = context.getResources().getString(R.string.tracks_display_yesterday);
                break;
            }
            case Last48Hours: {
                string = context.getResources().getString(R.string.tracks_display_last_48_hours);
                break;
            }
            case Last72Hours: {
                string = context.getResources().getString(R.string.tracks_display_last_72_hours);
                break;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "when (this) {\n        To\u2026play_last_72_hours)\n    }");
        return string;
    }

    private final String id;

    @Override
    public String getId() {
        return this.id;
    }

    public static final class Companion implements StringConverter<TracksDisplayRange> {
        @Override
        public final TracksDisplayRange convert(String id) {
            // Scans the four constants in order; the comparison is exact and case-sensitive.
            for (TracksDisplayRange range : TracksDisplayRange.values()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(id, range.getId())) {
                    return range;
                }
            }
            // An unknown, renamed or null id gives null rather than an exception, so callers must
            // supply their own default.
            return null;
        }
    }
}
