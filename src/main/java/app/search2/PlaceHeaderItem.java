/*
 * A toggleable section header whose title is the localized place-search header template filled
 * with a count, created with true as the toggle argument.
 */
package app.search2;

import android.content.Context;

import app.ui.TitledToggleItem;


import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

public final class PlaceHeaderItem extends TitledToggleItem {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public PlaceHeaderItem(Context context, int i) {
        // The int is boxed and placed into the template's format specifier, using the default
        // locale.
        super(String.format(context.getString(R.string.place_search_header_title), Integer.valueOf(i)), true);
        Companion.getClass();
        Intrinsics.checkNotNullExpressionValue(context.getString(R.string.place_search_header_title), "context.getString(R.stri\u2026lace_search_header_title)");
    }
}
