package app.glide.modules;

/**
 * The second half of LegacyGlideModule: the module type that LegacyModuleLoader accepts. Its callers
 * call no member of it.
 */
public interface ModuleRegistrar {
}
