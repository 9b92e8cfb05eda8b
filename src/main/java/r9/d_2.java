/*
 * Chart data-set contract over com.github.mikephil.charting types. It covers a ValueFormatter
 * getter and setter, YAxis.AxisDependency, Legend.LegendForm and an MPPointF. Entries are looked
 * up by int index, by x and y, by x and y with a DataSet.Rounding mode, and by x into an
 * ArrayList.
 */
package r9;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.data.Entry;

/**
 * Root of these interfaces. T is bounded by com.github.mikephil.charting.data.Entry, and the lookups I, f and q all return that
 * type.
 */
public interface d_2<T extends Entry> {
    void C();

    float E();

    com.github.mikephil.charting.formatter.ValueFormatter F();

    float H();

    T I(int index);

    float M();

    int N(int index);

    void R();

    boolean T();

    int U(int index);

    List<Integer> Y();

    String a();

    int b();

    void b0(float x, float y);

    ArrayList c0(float x);

    void e(com.github.mikephil.charting.formatter.ValueFormatter value);

    /**
     * Unlike q, this lookup also takes a DataSet.Rounding mode.
     */
    T f(float x, float y, com.github.mikephil.charting.data.DataSet.Rounding mode);

    void f0();

    float h0();

    boolean isVisible();

    float k();

    boolean k0();

    float l();

    void p();

    com.github.mikephil.charting.components.YAxis.AxisDependency p0();

    T q(float x, float y);

    int q0();

    com.github.mikephil.charting.utils.MPPointF r0();

    int s(T item);

    boolean t0();

    boolean u();

    com.github.mikephil.charting.components.Legend.LegendForm v();

    float z();
}
