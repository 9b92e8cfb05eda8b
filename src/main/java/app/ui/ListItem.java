/*
 * Base for popup rows. It wraps a required label and an optional icon in live data, so bound views
 * update whenever either value is set.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public abstract class ListItem {
    public final androidx.lifecycle.MutableLiveData<String> text;
    public final androidx.lifecycle.MutableLiveData<Drawable> icon;

    public ListItem(String text, Drawable icon) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = new androidx.lifecycle.MutableLiveData<>(text);
        this.icon = new androidx.lifecycle.MutableLiveData<>(icon);
    }
}
