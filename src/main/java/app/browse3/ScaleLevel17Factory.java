/*
 * Builds the level 17 LevelOfDetail at scale 4513.988705, which is half, to the digits shown, of
 * level 16's 9027.977411.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel17Factory extends Lambda implements Function0 {
    public static final ScaleLevel17Factory instance = new ScaleLevel17Factory();

    public ScaleLevel17Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(4513.988705, null);
    }
}
