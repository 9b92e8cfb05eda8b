/*
 * Builds a new Paint on every call whose CLEAR transfer mode sets the pixels it covers to zero
 * color and zero alpha, so anything drawn with it cuts transparent areas into a canvas.
 */
package app.browse3;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPaintProvider extends Lambda implements Function0 {
    public final Context context;

    public ClearPaintProvider(Context context) {
        this.context = context;
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Paint paint = new Paint();
        paint.setColor(ContextCompat.getColor(this.context, android.R.color.transparent));
        // Under CLEAR the result does not depend on the source color, so the transparent color set
        // above does not change what is drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return paint;
    }
}
