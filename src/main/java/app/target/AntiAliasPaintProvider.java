/*
 * A singleton supplier that creates a new anti-aliased Paint on every invoke, so each caller gets
 * its own instance to configure.
 */
package app.target;

import android.graphics.Paint;

import kotlin.jvm.internal.Lambda;

public final class AntiAliasPaintProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AntiAliasPaintProvider INSTANCE = new AntiAliasPaintProvider();

    public AntiAliasPaintProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }
}
