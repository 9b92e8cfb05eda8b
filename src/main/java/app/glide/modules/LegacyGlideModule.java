/*
 * Combines the register callback with ModuleRegistrar into the type LegacyModuleLoader returns.
 */
package app.glide.modules;

@Deprecated
public interface LegacyGlideModule extends LegacyModuleCallback, ModuleRegistrar {
}
