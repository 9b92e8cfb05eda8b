/*
 * Resolves the transparent_overlay color through the given context each time it is invoked.
 */
package app.scanner.viewmodel;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.esri.fieldmaps.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The viewfinder's dimmed backdrop color.
 */
public final class BackdropColorSource extends Lambda<Integer> implements Function0<Integer> {
    public final Context context;

    public BackdropColorSource(Context context) {
        // Arity 0 matches Function0, so invoke takes no arguments.
        super(0);
        this.context = context;
    }

    @Override
    public final Integer invoke() {
        return ContextCompat.getColor(context, R.color.transparent_overlay);
    }
}
