/*
 * Turns a class name into a LegacyGlideModule by loading the class and calling its no-argument
 * constructor; each failure becomes an unchecked exception that carries the cause.
 */
package app.glide.modules;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class LegacyModuleLoader {
    public static LegacyGlideModule instantiateModule(String className) {
        Class clazz;
        Object module;
        try {
            // Resolves the name with the caller's class loader; an unknown name becomes
            // IllegalArgumentException.
            clazz = Class.forName(className);
            module = clazz;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            // Needs a public no-argument constructor; every reflective failure, including an
            // exception thrown by the constructor itself, goes through throwInstantiationError.
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            LegacyModuleLoader.throwInstantiationError(clazz, e);
            throw null;
        } catch (IllegalAccessException e) {
            LegacyModuleLoader.throwInstantiationError(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            LegacyModuleLoader.throwInstantiationError(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            LegacyModuleLoader.throwInstantiationError(clazz, e);
            throw null;
        }
        if (module instanceof LegacyGlideModule) {
            return (LegacyGlideModule) module;
        }
        // A class that loads but is not a LegacyGlideModule is rejected, with the created instance
        // in the message.
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }

    /**
     * Always throws a RuntimeException naming the class, with the reflective exception as its
     * cause.
     */
    public static void throwInstantiationError(Class<?> glideModuleClass, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + glideModuleClass, e);
    }
}
