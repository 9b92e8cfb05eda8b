/*
 * Coroutine body that pumps raw bytes from a receiver InputStream into the provider's
 * NmeaLocationDataSource. It runs until the scope is cancelled, the stream ends or a read fails.
 * create copies the job and records the scope it runs in, invoke runs that copy, and invokeSuspend
 * does the reading. Each way out of the loop calls provider.onReadingFinished once before
 * returning, and end of stream and read errors first set the connection state to ConnectionLost.
 */
package app.location2;

import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;

import app.featureutils.ResultKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.io.InputStream;
import java.util.Arrays;

// Coroutine reading stream data and pushing it to Esri NMEA data source
@DebugMetadata(
    c = "com.esri.mapping.tools.location.BluetoothLocationProvider$startReadingStream$1",
    f = "BluetoothLocationProvider.kt",
    l = {},
    m = "invokeSuspend"
)
public final class StreamReadingJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // stream containing NMEA data from the location provider
    public final InputStream stream;

    // Provider owning the NMEA data source
    public final BluetoothLocationProvider provider;

    // Coroutine scope the block runs in
    public Object scope;

    public StreamReadingJob(
            InputStream stream,
            BluetoothLocationProvider provider,
            Continuation<? super StreamReadingJob> continuation
    ) {
        super(2, (Continuation) continuation);
        this.stream = stream;
        this.provider = provider;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StreamReadingJob streamReadingJob = new StreamReadingJob(
                stream, provider, (Continuation) continuation
        );
        // invokeSuspend reads its scope from this field, so the copy made here must carry the
        // scope before invoke runs it.
        streamReadingJob.scope = obj;
        return (Continuation<Unit>) (Continuation) streamReadingJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (
                (StreamReadingJob) (Object) create(
                        (CoroutineScope) obj,
                        (Continuation) obj2
                )).invokeSuspend(Unit.INSTANCE
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // One 1024-byte buffer is reused for every read. Each chunk is copied out before it is
        // pushed, so the next read can't overwrite bytes already handed over.
        byte[] byteArray = new byte[1024];

        while (true) {
            // Cancellation is checked only between reads. A blocked read keeps the loop waiting
            // until bytes arrive, the stream ends or the read throws.
            while (CoroutineScopeKt.isActive(coroutineScope)) {
                try {
                    int bytesRead = this.stream.read(byteArray);
                    // A read of -1, meaning end of stream, marks the connection as lost and ends
                    // reading.
                    if (bytesRead <= -1) {
                        this.provider.mutableConnectionState.setValue(LocationProvider.ProviderState.ConnectionLost);
                        break;
                    }

                    if (!CoroutineScopeKt.isActive(coroutineScope)) {
                        // continue goes back to the isActive check above, which now fails and
                        // leads to onReadingFinished, so bytes read after cancellation are
                        // dropped.
                        continue;
                    }

                    LocationDataSource.Status status = ((NmeaLocationDataSource)
                            this.provider.dataSource.getValue()).getStatus();
                    Intrinsics.checkNotNullExpressionValue(
                            status, "nmeaLocationDataSource.status"
                    );
                    // Bytes read while the data source is not STARTED are discarded, not buffered,
                    // and reading carries on.
                    if (status != LocationDataSource.Status.STARTED) {
                        continue;
                    }

                    NmeaLocationDataSource dataSource = (NmeaLocationDataSource)
                            this.provider.dataSource.getValue();
                    // Trims the chunk to the bytes actually read: a 300-byte read pushes a
                    // 300-byte array, and a read of 0 pushes an empty one.
                    byte[] data = Arrays.copyOf(byteArray, bytesRead);
                    Intrinsics.checkNotNullExpressionValue(
                            data, "copyOf(this, newSize)"
                    );
                    dataSource.pushData(data);
                    continue;
                } catch (Throwable e) {
                    // Any exception from the read or the push ends reading after the connection is
                    // marked lost.
                    this.provider.mutableConnectionState.setValue(LocationProvider.ProviderState.ConnectionLost);
                }

                this.provider.onReadingFinished();
                return Unit.INSTANCE;
            }

            this.provider.onReadingFinished();
            return Unit.INSTANCE;
        }
    }
}
