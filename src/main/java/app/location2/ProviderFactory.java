/*
 * Singleton no-argument function that creates a new CameraListenerRegistry on every invoke, so
 * callers never share a registry through INSTANCE.
 */
package app.location2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactory extends Lambda implements Function0 {

    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CameraListenerRegistry();
    }
}
