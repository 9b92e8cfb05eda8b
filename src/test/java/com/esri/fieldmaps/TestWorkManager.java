package com.esri.fieldmaps;

/** WorkManager keeps its instance in a static: the tests that run work start and end without one. */
public final class TestWorkManager {
    private TestWorkManager() {
    }

    public static void reset() throws ReflectiveOperationException {
        for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** A new WorkManager (an earlier test of the run may have left one behind) that runs its work and its tasks on threads of their own. */
    public static void initializeOnOwnThreads(android.content.Context context) throws ReflectiveOperationException {
        reset();
        androidx.work.WorkManager.initialize(context, new androidx.work.Configuration.Builder().setExecutor(java.util.concurrent.Executors.newSingleThreadExecutor())
                .setTaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).build());
    }

    /**
     * The device's process start: the startup provider's initializers make WorkManager. They run once a run, so
     * after an earlier test dropped its WorkManager it is made here as the provider's initializer makes it.
     */
    public static void start(android.content.Context context) {
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(context, new androidx.work.Configuration.Builder().build());
        }
    }

    /** The device's process start in the app's own process (where WorkManager runs its workers), with a new WorkManager. */
    public static void startInTheAppsProcess(android.app.Application application) throws ReflectiveOperationException {
        reset();
        application.getApplicationInfo().processName = application.getPackageName();
        org.robolectric.shadows.ShadowApplication.setProcessName(application.getPackageName());
        start(application);
    }
}
