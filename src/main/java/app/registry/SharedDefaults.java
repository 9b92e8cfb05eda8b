/*
 * Holds shared Glide load-path state: a map from MultiClassKey to LoadPath, an atomic reference to
 * one key, and a shared DEFAULT path.
 */
package app.registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

public final class SharedDefaults {
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loaded = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> currentId = new AtomicReference<>();
    /**
     * DEFAULT is a LoadPath over Object types holding a single DecodePath. That DecodePath has an
     * empty decoder list and a UnitTranscoder, so it carries no decoder of its own.
     */
    public static final LoadPath<?, ?, ?> DEFAULT = new LoadPath<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new DecodePath<>(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new UnitTranscoder<>(),
                            null)),
            null);
}
