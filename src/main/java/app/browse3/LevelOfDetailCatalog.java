package app.browse3;

import app.levelofdetail.LevelOfDetail2;
import java.util.List;
import kotlin.SynchronizedLazyImpl;
import kotlin.collections.CollectionsKt;

/**
 * Holds levels of detail sorted by ascending scale value, with a shared default catalog of 24
 * fixed scales.
 */
public final class LevelOfDetailCatalog {
    public static final Companion Companion = new Companion();
    /**
     * Each scale level is built once on first access and shared; SynchronizedLazyImpl makes first
     * access thread-safe.
     */
    public static final SynchronizedLazyImpl scaleLevel0 = new SynchronizedLazyImpl<>(ScaleLevel0Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel1 = new SynchronizedLazyImpl<>(ScaleLevel1Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel10 = new SynchronizedLazyImpl<>(ScaleLevel10Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel11 = new SynchronizedLazyImpl<>(ScaleLevel11Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel12 = new SynchronizedLazyImpl<>(ScaleLevel12Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel13 = new SynchronizedLazyImpl<>(ScaleLevel13Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel14 = new SynchronizedLazyImpl<>(ScaleLevel14Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel15 = new SynchronizedLazyImpl<>(ScaleLevel15Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel16 = new SynchronizedLazyImpl<>(ScaleLevel16Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel17 = new SynchronizedLazyImpl<>(ScaleLevel17Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel18 = new SynchronizedLazyImpl<>(ScaleLevel18Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel19 = new SynchronizedLazyImpl<>(ScaleLevel19Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel2 = new SynchronizedLazyImpl<>(ScaleLevel2Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel20 = new SynchronizedLazyImpl<>(ScaleLevel20Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel21 = new SynchronizedLazyImpl<>(ScaleLevel21Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel22 = new SynchronizedLazyImpl<>(ScaleLevel22Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel23 = new SynchronizedLazyImpl<>(ScaleLevel23Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel3 = new SynchronizedLazyImpl<>(ScaleLevel3Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel4 = new SynchronizedLazyImpl<>(ScaleLevel4Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel5 = new SynchronizedLazyImpl<>(ScaleLevel5Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel6 = new SynchronizedLazyImpl<>(ScaleLevel6Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel7 = new SynchronizedLazyImpl<>(ScaleLevel7Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel8 = new SynchronizedLazyImpl<>(ScaleLevel8Factory.instance);
    public static final SynchronizedLazyImpl scaleLevel9 = new SynchronizedLazyImpl<>(ScaleLevel9Factory.instance);
    /**
     * Built from scaleLevel0 to scaleLevel23 by LevelOfDetailListFactory, so those lazies must be
     * initialised before first access, which static field order guarantees.
     */
    public static final SynchronizedLazyImpl defaultCatalog;
    public final List<LevelOfDetail2> levelsOfDetail;

    static {
        defaultCatalog = new SynchronizedLazyImpl<>(LevelOfDetailListFactory.instance);
    }

    public LevelOfDetailCatalog(List<LevelOfDetail2> levelOfDetails) {
        // The input list is not kept: a sorted copy is stored. The smallest scale value comes
        // first, so the default catalog becomes level 23 (70.53) through level 0 (591657527.59).
        levelsOfDetail = CollectionsKt.sortedWith((Iterable) levelOfDetails, new LevelOfDetailComparator<>());
    }

    public static final class Companion {
    }
}
