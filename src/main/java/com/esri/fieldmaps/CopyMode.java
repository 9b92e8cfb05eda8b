/*
 * Defines three copy modes, and getTitle maps each one to a localized title string read from the
 * given context.
 */
package com.esri.fieldmaps;

import android.content.Context;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public enum CopyMode {
    Attributes,
    Geometry,
    All;

    public final String getTitle(Context context) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");
        // The switch uses the ordinal, so reordering the constants changes each title. Attributes
        // (0) gets the copy-attributes title, Geometry (1) the shape title and All (2) the
        // copy-all title.
        switch (ordinal()) {
            case 0:
                str = context.getString(R.string.copy_attributes_title);
                break;
            case 1:
                str = context.getString(R.string.copy_shape_title);
                break;
            case 2:
                str = context.getString(R.string.copy_all_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(str, "when (this) {\n        At\u2026ing.copy_all_title)\n    }");
        return str;
    }
}
