package app.location2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

public class LocationProviderManager2 {

    // startRequestingLocationUpdates 挂起后的续体，恢复时重新进入该函数
    @DebugMetadata(c = "com.esri.mapping.tools.location.InternalLocationProvider", f = "InternalLocationProvider.kt", l = {246,
            248}, m = "startRequestingLocationUpdates")
    public static final class StartUpdatesContinuation extends ContinuationImpl {

        public LocationProviderManager2 savedOwner;
        public Object result;
        public int continuationLabel;

        public final LocationProviderManager2 owner;

        public StartUpdatesContinuation(LocationProviderManager2 manager, Continuation completion) {
            super((Continuation) completion);
            this.owner = manager;
        }

        @Override
        public final Object invokeSuspend(Object o) {
            this.result = o;
            // Setting the sign bit tells the resumed function it was entered from this
            // continuation and must resume at the saved label, not start over.
            this.continuationLabel |= -2147483648;
            return this.owner.startRequestingLocationUpdates(this);
        }
    }

}
