package tracking2;

import java.util.Calendar;

@vd.e_2(c = "com.esri.tracks.LineManager", f = "LineManager.kt", l = {78, 92, 99}, m = "regenerateFeaturesInternal")
public final class LineManagerRegenerateContinuation extends vd.c_2 {
    public Object result;
    public int label;
    public boolean forceRegenerate;
    public Calendar startTime;
    public Calendar endTime;
    public LineManager currentManager;
    public final LineManager lineManager;

    public LineManagerRegenerateContinuation(LineManager lineManager, td.d_2<? super LineManagerRegenerateContinuation> continuation) {
        super((td.d_2) continuation);
        this.lineManager = lineManager;
    }

    // Resume entry: stores the result and sets the high bit of label so queryTracks knows it is
    // resuming, not starting; the null times and false are placeholders because state comes from
    // this object.
    @Override
    public Object y(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LineManager.queryTracks(this.lineManager, (Calendar)null, (Calendar)null, false, this);
    }
}
