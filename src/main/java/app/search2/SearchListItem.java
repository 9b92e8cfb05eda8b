/*
 * Base search row with a non-null title and a possibly null icon. onClick does nothing here;
 * subclasses override it to report a selection.
 */
package app.search2;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public class SearchListItem {
    public final Drawable icon;
    public final String title;

    public SearchListItem(String title, Drawable icon) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.icon = icon;
    }

    public void onClick() {
    }
}
