/*
 * Defines the contract for a position source: three observable flows for the latest location, the
 * satellite count and the connection state, plus a suspending start and a plain stop. start
 * reports its outcome as one of the StartResult singletons, or as a Failure that carries the
 * exception. SatelliteCount is a value type compared by both of its counts. ProviderState names
 * the connection stages an implementation moves through.
 */
package app.location2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface LocationProvider {
    enum ProviderState {
        Enabled,
        Disabled,
        Connected,
        Connecting,
        ConnectionLost,
        Disconnecting,
        Disconnected
    }

    MutableStateFlow getLocation();

    MutableStateFlow getSatellites();

    MutableStateFlow getState();

    /**
     * Suspends until the provider has tried to start; the returned StartResult tells whether it
     * succeeded, was cancelled, is unsupported, failed or never began.
     */
    Object start(Continuation<? super StartResult> $completion);

    void stop();

    public final class SatelliteCount {
        public final short inUse;
        public final short inView;

        public SatelliteCount(short use, short view) {
            this.inUse = use;
            this.inView = view;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SatelliteCount)) {
                return false;
            }
            SatelliteCount satelliteCount = (SatelliteCount) other;
            return this.inUse == satelliteCount.inUse && this.inView == satelliteCount.inView;
        }

        public String toString() {
            return "Satellites(inUse=" + ((int) this.inUse) + ", inView=" + ((int) this.inView) + ")";
        }

        /**
         * Combines both counts as 31 * inUse + inView, so 5 satellites in use and 9 in view give a
         * hash of 164.
         */
        public int hashCode() {
            return (Short.hashCode(this.inUse) * 31) + Short.hashCode(this.inView);
        }
    }

    /**
     * Every outcome except Failure is a stateless singleton reached through its instance field, so
     * callers can compare it by identity.
     */
    public static abstract class StartResult {

        public static final class Cancelled extends StartResult {
            public static final Cancelled instance = new Cancelled();
        }

        public static final class Failure extends StartResult {
            public final Exception exception;

            public Failure(Exception exception) {
                this.exception = exception;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Two failures are equal when their exceptions are equal.
                return (other instanceof Failure) && Intrinsics.areEqual(this.exception, ((Failure) other).exception);
            }

            public String toString() {
                return "FailedCheckSettings(exception=" + this.exception + ")";
            }

            public int hashCode() {
                return this.exception.hashCode();
            }
        }

        public static final class NotStarted extends StartResult {
            public static final NotStarted instance = new NotStarted();
        }

        public static final class Success extends StartResult {
            public static final Success instance = new Success();
        }

        public static final class Unsupported extends StartResult {
            public static final Unsupported instance = new Unsupported();
        }
    }
}
