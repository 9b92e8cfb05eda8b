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
}
