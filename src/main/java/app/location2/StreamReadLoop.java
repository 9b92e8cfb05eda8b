/*
 * Pumps raw bytes from the provider's TCP socket into its NMEA data source while the coroutine
 * scope stays active. The provider launches it on the IO dispatcher after connecting and keeps its
 * job so that stop can cancel it. invokeSuspend never suspends: it blocks in read. It ends by
 * calling the provider's disconnect, whether the stream ended, failed or was cancelled.
 */
package app.location2;

import kotlinx.coroutines.CoroutineScopeKt;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;

import java.io.InputStream;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.mapping.tools.location.TcpIpLocationProvider$startReadingStream$1", f = "TcpIpLocationProvider.kt", l = {}, m = "invokeSuspend")
public final class StreamReadLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    // The coroutine scope handed to create, checked on every pass of the loop.
    public Object scope;
    public final InputStream stream;
    public final TcpIpLocationProvider provider;

    public StreamReadLoop(InputStream inputStream, TcpIpLocationProvider provider, Continuation<? super StreamReadLoop> continuation) {
        super(2, (Continuation) continuation);
        this.stream = inputStream;
        this.provider = provider;
    }

    @Override
    public final Object invoke( Object p1, Object p2) {
        return ((StreamReadLoop) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    // Builds a fresh copy that carries the same stream and provider, then stores the receiving
    // scope on it for invokeSuspend to read.
    public final Continuation<Unit> create(Object $this$create, Continuation<?> $completion) {
        StreamReadLoop streamReadLoop = new StreamReadLoop(this.stream, this.provider, (Continuation) $completion);
        streamReadLoop.scope = $this$create;
        return (Continuation) streamReadLoop;
    }

    public final Object invokeSuspend(Object $result) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure($result);

        CoroutineScope object = (CoroutineScope) this.scope;

        final InputStream inputStream = this.stream;
        final TcpIpLocationProvider provider = this.provider;

        try {
            // A single buffer is reused for every read, and each read may fill only part of it.
            byte[] buffer = new byte[1024];
            while (CoroutineScopeKt.isActive(object)) {
                // Returns -1 at end of stream: the receiver closed the connection, which is lost.
                int read = inputStream.read(buffer);
                if (read < 0)
                    throw new java.io.EOFException();

                if (read > -1)
                    if (CoroutineScopeKt.isActive(object)) {
                        // The first access here builds the data source and starts it
                        // asynchronously, so chunks read before it reports STARTED are dropped.
                        boolean startedDataSource = ((NmeaLocationDataSource) provider.nmeaSource.getValue()).getStatus() == LocationDataSource.Status.STARTED;

                        // Only the bytes actually read are copied out, because the next read
                        // overwrites the buffer.
                        if (startedDataSource)
                            ((NmeaLocationDataSource) provider.nmeaSource.getValue()).pushData(Arrays.copyOf(buffer, read));
                    }
            }
        } catch (Throwable e) {
            // Any throwable, including the end-of-stream signal above, marks the connection as
            // lost before the socket is released.
            provider.mutableState.setValue(LocationProvider.ProviderState.ConnectionLost);
        }
        // disconnect returns at once if stop has already cleared the socket.
        provider.disconnect();
        unit = Unit.INSTANCE;
        return unit;
    }
}
