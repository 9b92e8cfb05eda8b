package app.target;

import android.graphics.Paint;

import ce.k_2;

public final class AntiAliasPaintProvider extends k_2 implements be.a_2 {
    public static final AntiAliasPaintProvider INSTANCE = new AntiAliasPaintProvider();

    public AntiAliasPaintProvider() {
        super(0);
    }

    /**
     * Each call builds a new anti-aliased Paint, so callers never share paint state through the
     * singleton.
     */
    @Override
    public final Object r() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        return paint;
    }
}
