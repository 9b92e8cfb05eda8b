/*
 * Stateless view predicate used through the shared instance. It returns Boolean true only for a
 * TextInputEditText or a subclass of it.
 */
package com.esri.fieldmaps.editing;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Returns whether the given view is a {@link TextInputEditText}.
 */
public final class TextInputEditTextPredicate extends Lambda implements Function1 {
    public static final TextInputEditTextPredicate instance = new TextInputEditTextPredicate();

    public TextInputEditTextPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view is rejected with an exception instead of returning false.
        Intrinsics.checkNotNullParameter(view, "it");
        return view instanceof TextInputEditText;
    }
}
