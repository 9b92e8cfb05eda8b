/*
 * Writes one packed Android color int into a JSON array as four integers, red, green, blue and
 * then alpha, each between 0 and 255.
 */
package app.layers2;

import android.graphics.Color;

import app.featureutils.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.serialization.json.JsonArrayBuilder;

public final class ColorArrayBuilder extends Lambda implements Function1 {
    public final int color;

    public ColorArrayBuilder(int i) {
        super(1);
        color = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        JsonArrayBuilder jsonArrayBuilder = (JsonArrayBuilder) obj;
        Intrinsics.checkNotNullParameter(jsonArrayBuilder, "$this$putJsonArray");
        // For example, color 0x80FF0000 yields [255, 0, 0, 128]. Alpha is written last even though
        // it is the top byte of the int.
        ResultKt.addInt(jsonArrayBuilder, Color.red(color));
        ResultKt.addInt(jsonArrayBuilder, Color.green(color));
        ResultKt.addInt(jsonArrayBuilder, Color.blue(color));
        ResultKt.addInt(jsonArrayBuilder, Color.alpha(color));
        return Unit.INSTANCE;
    }
}
