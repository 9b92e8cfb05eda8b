/*
 * Creates startup components and their dependencies at most once per instance, under one
 * process-wide lock, and caches each created value by component class. The caller passes a set
 * that tracks the classes being built along the current chain.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.startup.Initializer;

/** Manages Components. */
public final class AppInitializer {
  public static final Object LOCK = new Object();

  public static volatile AppInitializer instance;

  public final Context applicationContext;
  public final HashSet inProgress;
  public final HashMap initialized;

  public AppInitializer(
    Context context
  ) {
    applicationContext = context.getApplicationContext();
    inProgress = new HashSet();
    initialized = new HashMap();
  }

  /** Initializes a Component and its dependencies. */
  public final Object initializeComponent(Class componentClass, HashSet set) {
    // The lock is static and reentrant, so recursive dependency calls on the same thread pass
    // through it.
    synchronized (LOCK) {
      Object result;
      boolean tracing = androidx.tracing.Trace.isEnabled();
      try {
        if (tracing) {
          Trace.beginSection(componentClass.getSimpleName());
        }
        // Reaching a class that is already in the chain, as when A needs B and B needs A, means a
        // cycle.
        if (set.contains(componentClass)) {
          String message = String.format("Cannot initialize %s. Cycle detected.", componentClass.getName());
          throw new IllegalStateException(message);
        }
        if (!initialized.containsKey(componentClass)) {
          set.add(componentClass);
          try {
            Object object = componentClass.getDeclaredConstructor().newInstance();
            Initializer instance = (Initializer) object;
            List dependencies = instance.dependencies();
            if (!dependencies.isEmpty()) {
              for (Class dependency : (List<Class>) dependencies) {
                if (!initialized.containsKey(dependency)) {
                  // A failure in a dependency, a cycle included, surfaces inside this try and is
                  // wrapped again in InitializationException.
                  initializeComponent(dependency, set);
                }
              }
            }
            result = instance.create(applicationContext);
            set.remove(componentClass);
            // The class leaves the chain before it is cached, so a later sibling that depends on
            // it hits the cache instead of a false cycle.
            initialized.put(componentClass, result);
          } catch (Throwable th) {
            throw new InitializationException(th);
          }
        } else {
          result = initialized.get(componentClass);
        }
      } finally {
        Trace.endSection();
      }
      return result;
    }
  }
}
