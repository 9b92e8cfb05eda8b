/*
 * Builds the level 14 LevelOfDetail at scale 36111.909643, which is half, to the digits shown, of
 * level 13's 72223.819286.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel14Factory extends Lambda implements Function0 {
    public static final ScaleLevel14Factory instance = new ScaleLevel14Factory();

    public ScaleLevel14Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(36111.909643, null);
    }
}
