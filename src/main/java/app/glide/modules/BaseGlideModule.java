/*
 * Abstract base that carries the LegacyModuleCallback contract for module classes.
 */
package app.glide.modules;

public abstract class BaseGlideModule implements LegacyModuleCallback {
}
