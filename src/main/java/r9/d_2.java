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

    o9.d_2 F();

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

    void e(o9.d_2 value);

    T f(float x, float y, n9.i_2.a_2 mode);

    void f0();

    float h0();

    boolean isVisible();

    float k();

    boolean k0();

    float l();

    void p();

    m9.i_2.a_2 p0();

    T q(float x, float y);

    int q0();

    u9.e_2 r0();

    int s(T item);

    boolean t0();

    boolean u();

    m9.e_2.c_2 v();

    float z();
}
