package app.velmeza;

@vd.e_2(c = "com.esri.fieldmaps.editing.velmeza.VelmeZaManager", f = "VelmeZaManager.kt", l = {345, 348}, m = "evaluateExpressions")
public final class EvaluateExpressionsContinuation extends vd.c_2 {
    public Object result;
    public int label;
    public final VelmeZaManager manager;

    public EvaluateExpressionsContinuation(VelmeZaManager manager, td.d_2<? super EvaluateExpressionsContinuation> completion) {
        this.manager = manager;
        super((td.d_2) completion);
    }

    @Override
    public final Object y(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.manager.evaluateExpressions(this);
    }
}
