package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for popup list rows; text and icon are observable holders so bound views update when either
 * changes.
 */
public abstract class ListItem {
    public final androidx.lifecycle.h0_2<String> text;
    public final androidx.lifecycle.h0_2<Drawable> icon;

    public ListItem(String text, Drawable icon) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = new androidx.lifecycle.h0_2<>(text);
        this.icon = new androidx.lifecycle.h0_2<>(icon);
    }
}
