package app.registry;

import app.util.LifecycleWaiter;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import r4.i_2;

import x3.k_2;
import x3.t_2;

/**
 * Holds a per-id map of loaded values plus the current id, with one shared fallback instance for
 * lookups that find nothing.
 */
public final class SharedDefaults {
    public final l0.b_2<i_2, t_2<?, ?, ?>> loaded = new l0.b_2<>();
    public final AtomicReference<i_2> currentId = new AtomicReference<>();
    /**
     * A single static instance shared by every caller, built from Object.class bounds with one
     * entry whose list is empty.
     */
    public static final t_2<?, ?, ?> DEFAULT = new t_2<>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new k_2<>(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new LifecycleWaiter(),
                            null)),
            null);
}
