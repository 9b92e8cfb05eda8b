/*
 * Single-method callback whose register() takes no arguments and returns nothing.
 */
package app.glide.modules;

@Deprecated
public interface LegacyModuleCallback {
    void register();
}
