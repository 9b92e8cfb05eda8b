/*
 * Header row for the favorites section of search. Its title shows the favorite count when that is
 * requested and more than one favorite exists. Equality adds the hasFavorites flag to the parent's
 * comparison.
 */
package app.search2;

import android.content.Context;
import app.ui.TitledToggleItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.esri.fieldmaps.R;
import kotlin.Unit;

public final class FavoritesHeaderItem extends TitledToggleItem {
    public static final Companion Companion = new Companion();
    public final Function0<Unit> onClick;
    public final boolean hasFavorites;

    public static final class Companion {
    }

    /**
     * i is the favorite count, and i > 0 goes to the parent as its second argument, so a count of
     * 0 passes false; z allows the count in the title, and z2 is stored as hasFavorites.
     */
    public FavoritesHeaderItem(Context context, int i, boolean z, boolean z2, Function0<Unit> function0) {
        super(createHeaderText(context, i, z), i > 0);
        this.hasFavorites = z2;
        this.onClick = function0;
    }

    private static String createHeaderText(Context context, int i, boolean z) {
        Companion.getClass();
        String string;
        // The count appears only when z is true and i > 1: i = 3 fills the format string with 3,
        // while i = 1 or z false gives the plain header.
        if (z && i > 1) {
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(i);
            string = context.getString(R.string.favorites_search_header_format, objArr);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026r_format, favoritesCount)");
        } else {
            string = context.getString(R.string.favorites_search_header);
            Intrinsics.checkNotNullExpressionValue(string, "{\n                contex\u2026rch_header)\n            }");
        }
        return string;
    }

    @Override
    public final boolean equals(Object obj) {
        // Parent equality is checked first; then the other object must also be a
        // FavoritesHeaderItem with the same hasFavorites.
        boolean z = super.equals(obj);
        if (z) {
            FavoritesHeaderItem favoritesHeaderItem = obj instanceof FavoritesHeaderItem ? (FavoritesHeaderItem) obj : null;
            if (favoritesHeaderItem != null && this.hasFavorites == favoritesHeaderItem.hasFavorites) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the flag's hash, so items that differ only in hasFavorites tend to hash apart,
        // while equal items still hash equal.
        return super.hashCode() + Boolean.hashCode(this.hasFavorites);
    }
}
