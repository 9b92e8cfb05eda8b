package app.download;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.i0_2;

import be.p_2;

import app.work.u_2;

import ce.x_2;

import rd.o_2;

import vd.i_2;

/**
 * Coroutine body that registers the work observer on the live data; observing must happen on the
 * thread the live data requires, which is why it is launched rather than called inline.
 */
@vd.e_2(c = "com.esri.offline.download.MapDownloader$startDownloadWorker$3", f = "MapDownloader.kt", l = {}, m = "invokeSuspend")
public final class StartDownloadWorkerCoroutine extends i_2 implements p_2 {
    public final LiveData<u_2> $data;
    public final x_2<i0_2<u_2>> $observerRef;

    public StartDownloadWorkerCoroutine(LiveData<u_2> liveData, x_2<i0_2<u_2>> observerRef, td.d_2<? super StartDownloadWorkerCoroutine> continuation) {
        super(2, (td.d_2) continuation);
        this.$data = liveData;
        this.$observerRef = observerRef;
    }

    @Override
    public final td.d_2<o_2> v(Object obj, td.d_2<?> continuation) {
        return (td.d_2<o_2>) (td.d_2) new StartDownloadWorkerCoroutine($data, $observerRef, (td.d_2) continuation);
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        return ((StartDownloadWorkerCoroutine) (Object) v(obj, (td.d_2) obj2)).y(o_2.a);
    }

    @Override
    public final Object y(Object obj) {
        ud.a_2 suspended = ud.a_2.COROUTINE_SUSPENDED;
        ad.e_2.i0(obj);
        // Registers the observer held by the shared reference, which the observer later uses to
        // remove itself.
        $data.f($observerRef.a);
        return o_2.a;
    }
}
