/*
 * Holds 24 fixed scale levels, each built lazily by its own factory, plus a default catalog that
 * gathers them. A catalog instance keeps its levels sorted by ascending scale. The first read of
 * defaultCatalog runs the list factory, which forces all 24 per-level lazies, so every level is
 * created at that moment.
 */
package app.browse3;

import app.levelofdetail.LevelOfDetail;
import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class LevelOfDetailCatalog {
    public static final Companion Companion = new Companion();
    /**
     * Each scale level is built once on first access and shared; Lazy makes first
     * access thread-safe.
     */
    public static final Lazy scaleLevel0 = kotlin.LazyKt.lazy(ScaleLevel0Factory.instance);
    /**
     * Fields are declared in name order (1, 10, 11 and so on) rather than numeric order; this has
     * no effect, because each field is read by name.
     */
    public static final Lazy scaleLevel1 = kotlin.LazyKt.lazy(ScaleLevel1Factory.instance);
    public static final Lazy scaleLevel10 = kotlin.LazyKt.lazy(ScaleLevel10Factory.instance);
    public static final Lazy scaleLevel11 = kotlin.LazyKt.lazy(ScaleLevel11Factory.instance);
    public static final Lazy scaleLevel12 = kotlin.LazyKt.lazy(ScaleLevel12Factory.instance);
    public static final Lazy scaleLevel13 = kotlin.LazyKt.lazy(ScaleLevel13Factory.instance);
    public static final Lazy scaleLevel14 = kotlin.LazyKt.lazy(ScaleLevel14Factory.instance);
    public static final Lazy scaleLevel15 = kotlin.LazyKt.lazy(ScaleLevel15Factory.instance);
    public static final Lazy scaleLevel16 = kotlin.LazyKt.lazy(ScaleLevel16Factory.instance);
    public static final Lazy scaleLevel17 = kotlin.LazyKt.lazy(ScaleLevel17Factory.instance);
    public static final Lazy scaleLevel18 = kotlin.LazyKt.lazy(ScaleLevel18Factory.instance);
    public static final Lazy scaleLevel19 = kotlin.LazyKt.lazy(ScaleLevel19Factory.instance);
    public static final Lazy scaleLevel2 = kotlin.LazyKt.lazy(ScaleLevel2Factory.instance);
    public static final Lazy scaleLevel20 = kotlin.LazyKt.lazy(ScaleLevel20Factory.instance);
    public static final Lazy scaleLevel21 = kotlin.LazyKt.lazy(ScaleLevel21Factory.instance);
    public static final Lazy scaleLevel22 = kotlin.LazyKt.lazy(ScaleLevel22Factory.instance);
    public static final Lazy scaleLevel23 = kotlin.LazyKt.lazy(ScaleLevel23Factory.instance);
    public static final Lazy scaleLevel3 = kotlin.LazyKt.lazy(ScaleLevel3Factory.instance);
    public static final Lazy scaleLevel4 = kotlin.LazyKt.lazy(ScaleLevel4Factory.instance);
    public static final Lazy scaleLevel5 = kotlin.LazyKt.lazy(ScaleLevel5Factory.instance);
    public static final Lazy scaleLevel6 = kotlin.LazyKt.lazy(ScaleLevel6Factory.instance);
    public static final Lazy scaleLevel7 = kotlin.LazyKt.lazy(ScaleLevel7Factory.instance);
    public static final Lazy scaleLevel8 = kotlin.LazyKt.lazy(ScaleLevel8Factory.instance);
    public static final Lazy scaleLevel9 = kotlin.LazyKt.lazy(ScaleLevel9Factory.instance);
    /**
     * Lazy catalog over all 24 levels. Its initializer is assigned in the static block below and
     * reads the per-level lazies only when first accessed.
     */
    public static final Lazy defaultCatalog;
    /**
     * Sorted copy of the constructor input, smallest scale first. With the default levels, index 0
     * holds level 23 (scale 70.5310735) and index 23 holds level 0 (591657527.591555).
     */
    public final List<LevelOfDetail> levelsOfDetail;

    static {
        defaultCatalog = kotlin.LazyKt.lazy(LevelOfDetailListFactory.instance);
    }

    public LevelOfDetailCatalog(List<LevelOfDetail> levelOfDetails) {
        // sortedWith returns a new list and leaves the argument unchanged. The sort is stable, so
        // levels with equal scale keep their input order.
        levelsOfDetail = CollectionsKt.sortedWith((Iterable) levelOfDetails, new LevelOfDetailComparator<>());
    }

    public static final class Companion {
    }
}
