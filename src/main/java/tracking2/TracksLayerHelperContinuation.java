/*
 * Continuation object for a suspending TracksLayerHelper routine. Its fields keep values that
 * persist across a suspension: segments, points, an iterator, two indices, a distance, an envelope
 * and two double refs. invokeSuspend stores the resumed value, sets the sign bit of state, and
 * calls TracksLayerHelper.createSegments$default with null and zero arguments and this object.
 */
package tracking2;

import com.esri.arcgisruntime.geometry.Envelope;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.tracks.TracksLayerHelper", f = "TracksLayer.kt", l = 188, m = "pointsAndAnglesAlong")
public final class TracksLayerHelperContinuation extends ContinuationImpl {
    public double distance;
    public Envelope envelope;
    public kotlin.jvm.internal.Ref.DoubleRef endRef;
    public final TracksLayerHelper helper;
    public Iterator iterator;
    public List points;
    public int pointIndex;
    public List segments;
    public kotlin.jvm.internal.Ref.DoubleRef startRef;
    public int state;
    public int segmentIndex;
    public Object result;

    public TracksLayerHelperContinuation(TracksLayerHelper tracksLayerHelper, Continuation continuation) {
        super(continuation);
        this.helper = tracksLayerHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return TracksLayerHelper.createSegments$default(this.helper, null, 0.0d, null, this);
    }
}
