/*
 * Stand-in for the step of an Android app process's start that installs the Android key store's
 * security provider: Robolectric (the host here) calls it as it sets up each run's application, so
 * every run starts with a new, empty key store (see AndroidKeyStoreProvider). Registered in
 * src/test/resources/META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
package androidkeystore;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class AndroidKeyStoreInstaller implements TestEnvironmentLifecyclePlugin {

  @Override
  public void onSetupApplicationState() {
    AndroidKeyStoreProvider.install();
  }
}
