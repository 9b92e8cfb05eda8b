/*
 * Resolves the markup_white color through the given context each time it is invoked.
 */
package app.scanner.viewmodel;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.esri.fieldmaps.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The viewfinder's corner bracket color while nothing is recognized.
 */
public final class BorderColorSource extends Lambda<Integer> implements Function0<Integer> {
    public final Context context;

    public BorderColorSource(Context context) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final Integer invoke() {
        return ContextCompat.getColor(context, R.color.markup_white);
    }
}
