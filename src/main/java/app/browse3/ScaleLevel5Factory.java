/*
 * Builds the level 5 LevelOfDetail at scale 18489297.737236, which is half, to the digits shown,
 * of level 4's 36978595.474472.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel5Factory extends Lambda implements Function0 {
    public static final ScaleLevel5Factory instance = new ScaleLevel5Factory();

    public ScaleLevel5Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(18489297.737236, null);
    }
}
