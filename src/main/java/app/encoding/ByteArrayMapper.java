/*
 * Serves two roles. As a ValueTransformer it returns its input cast to byte[]. As a
 * DependencyFactory it builds an InfoCollector from the container's InfoSource and Registrar
 * providers.
 */
package app.encoding;

import app.components.DependencyContainer;
import app.components.DependencyFactory;
import app.platform.InfoCollector;
import app.platform.InfoSource;
import app.registry.Registrar;
import app.transport.ValueTransformer;

public final class ByteArrayMapper implements ValueTransformer, DependencyFactory {
    public static final ByteArrayMapper INSTANCE = new ByteArrayMapper();
    /**
     * A second shared instance that behaves exactly like INSTANCE, because the class keeps no
     * state.
     */
    public static final ByteArrayMapper ALTERNATE_INSTANCE = new ByteArrayMapper();

    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public Object create(DependencyContainer componentContainer) {
        // Every call builds a new InfoCollector, so callers that want one shared object must cache
        // it.
        return new InfoCollector(componentContainer.provider(InfoSource.class), componentContainer.provider(Registrar.class));
    }
}
