/*
 * Builds the level 6 LevelOfDetail at scale 9244648.868618, which is half, to the digits shown, of
 * level 5's 18489297.737236.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel6Factory extends Lambda implements Function0 {
    public static final ScaleLevel6Factory instance = new ScaleLevel6Factory();

    public ScaleLevel6Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(9244648.868618, null);
    }
}
