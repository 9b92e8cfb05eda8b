/*
 * Builds the level 4 LevelOfDetail at scale 36978595.474472, which is half, to the digits shown,
 * of level 3's 73957190.948944.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScaleLevel4Factory extends Lambda implements Function0 {
    public static final ScaleLevel4Factory instance = new ScaleLevel4Factory();

    public ScaleLevel4Factory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LevelOfDetail(36978595.474472, null);
    }
}
