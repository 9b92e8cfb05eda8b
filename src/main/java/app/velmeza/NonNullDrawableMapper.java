/*
 * Maps a drawable to a Boolean that is true exactly when the drawable is non-null.
 */
package app.velmeza;

import android.graphics.drawable.Drawable;

public final class NonNullDrawableMapper<I, O> implements androidx.arch.core.util.Function {
    @Override
    public final Object apply(Object drawable) {
        return (Drawable) drawable != null;
    }
}
