package app.scanner.viewmodel;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Fill that clears the pixels it covers, punching the viewfinder window out of the backdrop.
 */
public final class ClearPaintSource extends Lambda<Paint> implements Function0<Paint> {
    public final Context context;

    public ClearPaintSource(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        return paint;
    }
}
