/*
 * Builds the level 18 LevelOfDetail at scale 2256.994353, which is half, to the digits shown, of
 * level 17's 4513.988705.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel18Factory extends Lambda implements Function0 {
    public static final ScaleLevel18Factory instance = new ScaleLevel18Factory();

    public ScaleLevel18Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(2256.994353, null);
    }
}
